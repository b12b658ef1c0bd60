// Stand-in for the app's content server (config, news posts and fixtures), which can't be had
// here: a small server that answers each GET over TLS with the content at the request's path,
// and 404 where there is none or the request came in cleartext. The app reaches it through the JVM's proxy settings (http.proxyHost and
// https.proxyHost 127.0.0.1, http.proxyPort and https.proxyPort PORT), so a request keeps the
// app's own URL. An https request comes as a CONNECT, and the server answers it over TLS with
// a certificate for appconfig.example that it makes with keytool into KEYSTORE; the test JVM
// trusts that file (pom.xml).
// Start: java stubs/server/contentserver/ContentServer.java PORT FOLDER
package contentserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class ContentServer {
	/** The server's key and certificate, made on the first start. */
	public static final String KEYSTORE = "target/content-server.p12";
	private static final String PASSWORD = "content-server";
	private static final String HOST = "appconfig.example";

	/** The body served at a path, or null where there is none. */
	public interface Content {
		byte[] get(String path) throws IOException;
	}

	public static void main(String[] args) throws Exception {
		final Path folder = Paths.get(args[1]).toAbsolutePath().normalize();
		start(Integer.parseInt(args[0]), path -> {
			Path file = folder.resolve(path.substring(1)).normalize();
			return file.startsWith(folder) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
		});
		System.out.println("content server on 127.0.0.1:" + args[0] + " serving " + folder);
	}

	/** Serves on 127.0.0.1:port (0 takes a free port) until the returned socket is closed. */
	public static ServerSocket start(int port, Content content) throws Exception {
		SSLContext tls = context();
		ServerSocket listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try {
				while (true) {
					Socket socket = listener.accept();
					new Thread(() -> serve(socket, tls, content)).start();
				}
			} catch (IOException closed) {
			}
		}).start();
		return listener;
	}

	private static void serve(Socket socket, SSLContext tls, Content content) {
		try {
			String[] request = head(socket.getInputStream());
			if (request[0].equals("CONNECT")) {
				socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
				socket = tls.getSocketFactory().createSocket(socket, HOST, socket.getPort(), true);
				((SSLSocket) socket).setUseClientMode(false);
				request = head(socket.getInputStream());
			}
			// Only a GET that came over TLS is served: a cleartext request gets 404.
			byte[] body = request[0].equals("GET") && socket instanceof SSLSocket
					? content.get(URI.create(request[1]).getPath()) : null;
			String status = body == null ? "404 Not Found" : "200 OK";
			body = body == null ? "not found".getBytes("UTF-8") : body;
			OutputStream out = socket.getOutputStream();
			out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
					.getBytes("US-ASCII"));
			out.write(body);
			out.flush();
		} catch (Exception e) {
			System.out.println("content server: " + e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	/** Reads a request's head and returns its first line's method and target. */
	private static String[] head(InputStream in) throws IOException {
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		while (!head.toString("US-ASCII").endsWith("\r\n\r\n")) {
			int b = in.read();
			if (b == -1) {
				throw new IOException("request ended early");
			}
			head.write(b);
		}
		return head.toString("US-ASCII").split(" ", 3);
	}

	private static SSLContext context() throws Exception {
		File file = new File(KEYSTORE);
		if (!file.exists()) {
			file.getAbsoluteFile().getParentFile().mkdirs();
			Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
					"-genkeypair", "-keystore", KEYSTORE, "-storetype", "PKCS12", "-storepass", PASSWORD,
					"-alias", "content-server", "-keyalg", "EC", "-dname", "CN=" + HOST, "-ext", "san=dns:" + HOST,
					"-validity", "3650").inheritIO().start();
			if (keytool.waitFor() != 0) {
				throw new IOException("keytool could not make " + KEYSTORE);
			}
		}
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(file)) {
			store.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, PASSWORD.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);
		return tls;
	}
}
