/*
 * Stand-in for the app's content server (content.example and content-host.example, which can't
 * be had here). It serves a content folder by the request's path on a free loopback port, and
 * the JVM's http.proxyHost / http.proxyPort are pointed at it, so that every http request the
 * app makes, with its URL left as it is, reaches this server. /dating/gallery.php is made from
 * the listing of the folder's dating/gallery. What the folder does not hold is answered 404.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {

    private final HttpServer server;

    private ContentServer(final File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                File file = new File(root, path);
                if (path.equals("/dating/gallery.php")) {
                    send(exchange, 200, "application/json; charset=utf-8",
                            galleryJson(new File(root, "dating/gallery"),
                                    exchange.getRequestHeaders().getFirst("Host")));
                } else if (file.isFile()) {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain; charset=utf-8",
                            "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
    }

    /**
     * Starts a server for the content folder root, and points the JVM's http proxy at it.
     */
    public static ContentServer start(File root) throws IOException {
        ContentServer contentServer = new ContentServer(root);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(contentServer.server.getAddress().getPort()));
        return contentServer;
    }

    /**
     * Stops the server. The proxy setting stays, so that requests then find no host that answers.
     */
    public void stop() {
        server.stop(0);
    }

    /**
     * A JSON array of the URLs of the pictures in the gallery folder, on the host that was asked.
     */
    private static byte[] galleryJson(File gallery, String host) {
        String[] names = gallery.list();
        if (names == null) {
            names = new String[0];
        }
        Arrays.sort(names);
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < names.length; i++) {
            json.append(i == 0 ? "" : ",").append("\"http://").append(host)
                    .append("/dating/gallery/").append(names[i]).append('"');
        }
        return json.append(']').toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        }
        return (name.endsWith(".json") ? "application/json" : "text/html") + "; charset=utf-8";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
