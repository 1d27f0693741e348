/*
 * Stand-in for the sticker store and the smiley shop with their image hosts: a small working server on the loopback
 * interface with its own small set of sticker packs and smileys. The store lists its packs in the form the store
 * page hands the app's "Sticker" bridge to install (id, title, description, icon, storeLink, stickers: id, icon,
 * pngPreview), the shop lists its smileys in the form the shop page hands it to choose one (id, title,
 * category, text), and it serves their images: each sticker's and pack's image from /stickers/images/<name>.png and
 * each smiley from /smileys/<id>/<w>x<h>.png (the app's "smiley-cdn-url" setting is getSmileyCdnUrl()). The images
 * are one solid 1x1 pixel each. The store page (/stickers/store, the app's "sticker-store-url" setting) and the shop
 * page (/smileys/shop, "smiley-shop-url"; a smiley's own page at /smileys/shop/<id>) are plain pages whose buttons
 * hand a pack or a smiley to the app's "Sticker" bridge plugin (installPack, setActiveSmiley) through the page bridge. Start it with `java stickerserver.StickerServer [port]` (port 0 or none: a free port).
 * The images of the app's built-in response stickers (not in the store) are served beside the store's.
 */
package stickerserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StickerServer implements AutoCloseable {

    /** Pack id, title, description, then its sticker ids. */
    private static final String[][] PACKS = {
            {"cats", "Cats", "Cats doing cat things", "cat-wave", "cat-nap"},
            {"space", "Space", "Rockets and stars", "rocket", "star"},
    };

    /** The app's built-in response stickers (its asset response_stickers.json): not in the store, their images served. */
    private static final List<String> RESPONSE_STICKERS = Arrays.asList("hi-wave", "thumbs-up", "heart");

    /** Smiley id, title, category (the text it stands for), text. */
    private static final String[][] SMILEYS = {
            {"smile-sun", "Sunny smile", ":)", ":)"},
            {"wink-cool", "Cool wink", ";)", ";)"},
    };

    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final HttpServer server;
    private final List<String> imagesServed = new CopyOnWriteArrayList<>();

    private StickerServer(HttpServer server) {
        this.server = server;
    }

    public static StickerServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StickerServer stickers = new StickerServer(http);
        http.createContext("/", stickers::handle);
        http.start();
        return stickers;
    }

    public static void main(String[] args) throws IOException {
        StickerServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("sticker store on " + s.getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The value for the app's "smiley-cdn-url" setting. */
    public String getSmileyCdnUrl() {
        return getBaseUrl() + "smileys/";
    }

    /** The value for the app's "sticker-store-url" setting. */
    public String getStoreUrl() {
        return getBaseUrl() + "stickers/store";
    }

    /** The value for the app's "smiley-shop-url" setting. */
    public String getSmileyShopUrl() {
        return getBaseUrl() + "smileys/shop";
    }

    /** The paths of the images served so far, in order. */
    public List<String> getImagesServed() {
        return imagesServed;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/stickers/packs")) {
            StringBuilder json = new StringBuilder("{\"packs\":[");
            for (int i = 0; i < PACKS.length; i++) {
                json.append(i > 0 ? "," : "").append(pack(PACKS[i]));
            }
            send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/stickers/packs/") && find(PACKS, path.substring(16)) != null) {
            send(exchange, 200, "application/json", pack(find(PACKS, path.substring(16))).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/smileys/list")) {
            StringBuilder json = new StringBuilder("{\"smileys\":[");
            for (int i = 0; i < SMILEYS.length; i++) {
                String[] s = SMILEYS[i];
                json.append(i > 0 ? "," : "").append("{\"id\":\"").append(s[0]).append("\",\"title\":\"").append(s[1])
                        .append("\",\"category\":\"").append(s[2]).append("\",\"text\":\"").append(s[3]).append("\"}");
            }
            send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/stickers/store")) {
            send(exchange, 200, "text/html", page("Sticker store", PACKS, "stickers/packs/", "installPack", null));
        } else if (path.equals("/smileys/shop")) {
            send(exchange, 200, "text/html", page("Smiley shop", SMILEYS, "smileys/list", "setActiveSmiley", "smileys"));
        } else if (path.startsWith("/smileys/shop/") && find(SMILEYS, path.substring(14)) != null) {
            send(exchange, 200, "text/html", page("Smiley shop", new String[][]{find(SMILEYS, path.substring(14))},
                    "smileys/list", "setActiveSmiley", "smileys"));
        } else if (isImage(path)) {
            imagesServed.add(path);
            send(exchange, 200, "image/png", PIXEL);
        } else {
            send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A sticker or pack image of the store, or a smiley's image at some size. */
    private static boolean isImage(String path) {
        if (path.startsWith("/stickers/images/") && path.endsWith(".png")) {
            String name = path.substring(17, path.length() - 4);
            for (String[] pack : PACKS) {
                for (int i = 3; i < pack.length; i++) {
                    if (name.equals(pack[0]) || name.equals(pack[i]) || name.equals(pack[i] + "_preview")) {
                        return true;
                    }
                }
            }
            return RESPONSE_STICKERS.contains(name.replace("_preview", ""));
        }
        String[] parts = path.split("/");
        return parts.length == 4 && parts[1].equals("smileys") && find(SMILEYS, parts[2]) != null
                && parts[3].matches("\\d+x\\d+\\.png");
    }

    /**
     * A store or shop page: a button per item that fetches the item's JSON (from listPath + id, or the list's
     * arrayName entry of that id) and hands it to the bridge's Sticker plugin action.
     */
    private static byte[] page(String title, String[][] items, String listPath, String action, String arrayName) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>").append(title)
                .append("</title></head><body><h1>").append(title).append("</h1>");
        for (String[] item : items) {
            html.append("<p>").append(item[1]).append(" <button onclick=\"pick('").append(item[0])
                    .append("')\">Get</button></p>");
        }
        html.append("<script>function pick(id){fetch('/").append(listPath).append(arrayName == null ? "'+id" : "'")
                .append(").then(function(r){return r.json();}).then(function(j){var item=j;");
        if (arrayName != null) {
            html.append("item=j.").append(arrayName).append(".filter(function(s){return s.id==id;})[0];");
        }
        html.append("PicardBridge.invoke('Sticker','").append(action)
                .append("',JSON.stringify(item),'pick-'+id);});}</script></body></html>");
        return html.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String[] find(String[][] rows, String id) {
        for (String[] row : rows) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    private String pack(String[] pack) {
        String images = getBaseUrl() + "stickers/images/";
        StringBuilder json = new StringBuilder("{\"id\":\"").append(pack[0]).append("\",\"title\":\"").append(pack[1])
                .append("\",\"description\":\"").append(pack[2]).append("\",\"icon\":\"").append(images).append(pack[0])
                .append(".png\",\"storeLink\":\"").append(getBaseUrl()).append("stickers/packs/").append(pack[0])
                .append("\",\"stickers\":[");
        for (int i = 3; i < pack.length; i++) {
            json.append(i > 3 ? "," : "").append("{\"id\":\"").append(pack[i]).append("\",\"icon\":\"")
                    .append(images).append(pack[i]).append(".png\",\"pngPreview\":\"").append(images).append(pack[i])
                    .append("_preview.png\"}");
        }
        return json.append("]}").toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
