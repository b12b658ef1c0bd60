// Stand-in for the app's content server (config, news posts and fixtures), which can't be had
// here: a small HTTP server that answers each GET with the file under FOLDER at the request's
// path, and 404 where there is none. The app reaches it through the JVM's proxy settings
// (http.proxyHost=127.0.0.1, http.proxyPort=PORT), so the request keeps the app's own URL.
// Start: java stubs/ContentServer.java PORT FOLDER
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ContentServer {

	public static void main(String[] args) throws IOException {
		final Path folder = Paths.get(args[1]).toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", (HttpExchange exchange) -> {
			Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			boolean found = file.startsWith(folder) && Files.isRegularFile(file)
					&& exchange.getRequestMethod().equals("GET");
			byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes("UTF-8");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("content server on 127.0.0.1:" + args[0] + " serving " + folder);
	}
}
