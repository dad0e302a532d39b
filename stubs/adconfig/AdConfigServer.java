// Stand-in for the app's server (MyConstant's service.php), which can't be had here: answers type=get_ads
// on 127.0.0.1 for each app_id it keeps (stubs/ad_config.json for the start) with that app_id's configuration,
// and nothing (404) for an app_id it doesn't know.
package adconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class AdConfigServer {
	/** Starts the server; returns the URL_GET_AD_CONFIG that reaches it. */
	public static String start(final JSONObject configs) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/service.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String type = null, appId = null;
				for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
					String[] kv = pair.split("=", 2);
					String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
					if (kv[0].equals("type")) type = value;
					if (kv[0].equals("app_id")) appId = value;
				}
				Object config = "get_ads".equals(type) && appId != null ? configs.opt(appId) : null;
				byte[] body = config == null ? new byte[0] : config.toString().getBytes("UTF-8");
				exchange.sendResponseHeaders(config == null ? 404 : 200, body.length == 0 ? -1 : body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort()
				+ "/service.php?key=YOUR_API_KEY&type=get_ads&app_id=APP_ID";
	}
}
