/*
 * Stand-in for the content host of the chat server (the app's IUrlConstants.getContentUrl(), setting
 * server.content_url): it takes the file of a content message that a client uploads (HTTP PUT to
 * {content url}/{content id}) and serves it back (GET of the same address, or of it + /thumb.jpg or /orig.jpg for a
 * profile or group picture), keeping the files in memory with the time of their upload; each upload
 * is told to the server with its uploader (the X-User-Jid header).
 */
package chatserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ContentHost {

    private static final String PATH = "/content";

    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Long> times = new ConcurrentHashMap<>();

    private final java.util.function.BiConsumer<String, String> uploaded;

    ContentHost(java.util.function.BiConsumer<String, String> uploaded) throws IOException {
        this.uploaded = uploaded;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    String getUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + PATH;
    }

    byte[] get(String contentId) {
        return files.get(contentId);
    }

    Long time(String contentId) {
        return times.get(contentId);
    }

    /** Serves a file of the server's own (a theme's preview) at {content url}/{content id}. */
    void put(String contentId, byte[] file) {
        files.put(contentId, file);
    }

    void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring(PATH.length()).replaceFirst("^/", "");
        try {
            if ("PUT".equals(exchange.getRequestMethod()) || "POST".equals(exchange.getRequestMethod())) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = exchange.getRequestBody()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                files.put(id, body.toByteArray());
                times.put(id, System.currentTimeMillis());
                uploaded.accept(id, exchange.getRequestHeaders().getFirst("X-User-Jid"));
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            // a friend's or a group's picture is asked for as its address + /thumb.jpg or /orig.jpg (ContactImageRequest)
            byte[] file = files.getOrDefault(id, files.get(id.replaceFirst("/(thumb|orig)\\.jpg$", "")));
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        } finally {
            exchange.close();
        }
    }
}
