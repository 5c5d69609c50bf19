/*
 * Variant of NewsListFragment0000 whose article taps open NewsRedActivity with the column's name
 * and id, the fixed type id, the tapped index and an isInvitation flag set to true.
 */
package com.calvivio.dangzheng.fjyongtai.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.calvivio.dangzheng.fjyongtai.app.NewsRedActivity;

public class NewsListFragment0130 extends NewsListFragment0000 {

	@Override
	protected void toArticle(int position, String type) {
		Intent intent = new Intent(getActivity(), NewsRedActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("columnname", classname);
		bundle.putString("columnid", classid);
		bundle.putString("typeid", "9901");
		bundle.putString("types", type);
		bundle.putInt("index", position);
		
		bundle.putBoolean("isInvitation", true);  
		
		intent.putExtras(bundle);
		getActivity().startActivityFromFragment(this, intent, -1);
		
	}
}
