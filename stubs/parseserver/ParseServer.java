// Stand-in for Parse's server (api.parse.com), which cannot be had here: an HTTPS server on this
// machine that keeps the objects and analytics events the SDK posts. Its key and certificate are
// the JVM's javax.net.ssl.keyStore; the hosts file points api.parse.com at 127.0.0.1.
package parseserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;

public class ParseServer {

	private static HttpsServer server;
	private static final Map<String, List<String>> kept = new ConcurrentHashMap<String, List<String>>();

	// Starts the server once; later calls do nothing
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/1/", ParseServer::handle);
		server.start();
	}

	// The bodies posted to a path such as /1/classes/_Installation or /1/events/AppOpened
	public static List<String> kept(String path) {
		List<String> bodies = kept.get(path);
		return bodies == null ? new ArrayList<String>() : new ArrayList<String>(bodies);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String answer;
		int status;
		if (!"POST".equals(exchange.getRequestMethod())) {
			status = 404;
			answer = "{\"code\":101,\"error\":\"not found\"}";
		} else if (path.startsWith("/1/classes/")) {
			status = 201;
			SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
			iso.setTimeZone(TimeZone.getTimeZone("UTC"));
			answer = "{\"objectId\":\"" + keep(path, body) + "\",\"createdAt\":\"" + iso.format(new Date()) + "\"}";
		} else if (path.startsWith("/1/events/")) {
			status = 200;
			keep(path, body);
			answer = "{}";
		} else {
			status = 404;
			answer = "{\"code\":101,\"error\":\"not found\"}";
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	// Keeps a body and answers its object id
	private static String keep(String path, String body) {
		List<String> bodies = kept.computeIfAbsent(path, key -> new CopyOnWriteArrayList<String>());
		bodies.add(body);
		return "obj" + path.hashCode() % 1000 + "x" + bodies.size();
	}
}
