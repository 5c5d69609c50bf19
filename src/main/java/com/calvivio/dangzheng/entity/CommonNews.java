/*
 * Article fields carried between screens, kept immutable. The class is Serializable so a whole
 * instance fits in an intent extra, as NewsRedActivity and PreviewImageNewsActivity do with only
 * the id set.
 */
package com.calvivio.dangzheng.entity;

import java.io.Serializable;

public class CommonNews implements Serializable {
	private String artID, artName, contents, source, publishDate;

	public CommonNews(String artID, String artName, String contents, String source, String publishDate) {
		this.artID = artID;
		this.artName = artName;
		this.contents = contents;
		this.source = source;
		this.publishDate = publishDate;
	}

	public String getArtID() {
		return artID;
	}

	public String getArtName() {
		return artName;
	}

	public String getContents() {
		return contents;
	}

	public String getSource() {
		return source;
	}

	public String getPublishDate() {
		return publishDate;
	}
}
