// Stand-in for the news server: answers the app's form posts from data.json in its folder
// (columns of rows, replies by article id), appends feedback to feedback.txt beside it and
// serves the image files under img/.
package newsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsServer {
	public static HttpServer start(File dir, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			byte[] body = null;
			try {
				body = answer(dir, ex.getRequestURI().getPath().substring(1),
						form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
			} catch (JSONException e) {
				body = null;
			}
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				ex.getResponseBody().write(body);
			}
			ex.close();
		});
		server.start();
		return server;
	}

	static Map<String, String> form(String body) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		return form;
	}

	static byte[] answer(File dir, String path, Map<String, String> form) throws IOException, JSONException {
		if (path.startsWith("img/")) {
			File img = new File(dir, path);
			return img.isFile() ? Files.readAllBytes(img.toPath()) : null;
		}
		JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), UTF_8));
		JSONObject columns = data.getJSONObject("columns");
		switch (path) {
		case "column":
			JSONArray rows = columns.optJSONArray(form.get("ColumnID"));
			return (rows == null ? "[]" : rows.toString()).getBytes(UTF_8);
		case "article":
			for (Iterator<String> ids = columns.keys(); ids.hasNext();) {
				JSONArray col = columns.getJSONArray(ids.next());
				for (int i = 0; i < col.length(); i++) {
					if (col.getJSONObject(i).optString("resId").equals(form.get("ArtID"))) {
						return col.getJSONObject(i).toString().getBytes(UTF_8);
					}
				}
			}
			return null;
		case "replies":
			JSONArray all = data.getJSONObject("replies").optJSONArray(form.get("SoureID"));
			int count = Integer.parseInt(form.get("Count"));
			int from = (Integer.parseInt(form.get("PageIndex")) - 1) * count;
			JSONArray page = new JSONArray();
			for (int i = from; all != null && i < all.length() && i < from + count; i++) {
				page.put(all.getJSONObject(i).put("SoureID", form.get("SoureID")));
			}
			return new JSONObject().put("AllCount", all == null ? 0 : all.length()).put("data", page).toString()
					.getBytes(UTF_8);
		case "feedback":
			try (FileWriter out = new FileWriter(new File(dir, "feedback.txt"), UTF_8, true)) {
				out.write(form.get("Imei") + "\t" + form.get("Contents") + "\n");
			}
			return "{}".getBytes(UTF_8);
		}
		return null;
	}
}
