/*
 * Part of the chat server stand-in (see ChatServer): the video masks service (xiphias mobile.masks.v1.MasksData/List)
 * and the mask asset host it names. It lists a few masks of its own, each with a thumbnail and a zip of its frames on
 * a small HTTP server on the loopback interface, started on the first listing and stopped with the chat server. The
 * files are placeholders: each image is one solid pixel (PNG), each zip holds FRAMES of them.
 */
package chatserver;

import com.fenterex.masksdata.rpc.MasksdataService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class MaskAssets {

    /** The masks, in menu order: id and name. */
    static final String[][] MASKS = {{"cat", "Cat"}, {"crown", "Crown"}, {"glasses", "Glasses"}};
    static final int FRAMES = 3;
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final String PATH = "/masks/";

    private HttpServer http;

    /** The masks, their files at this host's address (started now if it is not yet). */
    synchronized MasksdataService.ListResponse list() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext(PATH, this::serve);
            http.start();
        }
        String base = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + PATH;
        MasksdataService.ListResponse.Builder out = MasksdataService.ListResponse.newBuilder();
        for (String[] mask : MASKS) {
            MasksdataService.Mask.Builder m = MasksdataService.Mask.newBuilder().setId(mask[0]).setName(mask[1])
                    .setThumbnailUrl(base + mask[0] + ".png").setSequenceZipUrl(base + mask[0] + ".zip")
                    .setRectangle(MasksdataService.Rectangle.newBuilder().setWidth(1).setHeight(1))
                    .setFrameCount(FRAMES).setFrameRate(10).setLoopCount(0);
            for (int i = 0; i < FRAMES; i++) {
                m.addSequenceOrder(i);
            }
            out.addMasks(m);
        }
        return out.build();
    }

    synchronized void close() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        byte[] file = null;
        for (String[] mask : MASKS) {
            if (name.equals(mask[0] + ".png")) {
                file = PIXEL;
            } else if (name.equals(mask[0] + ".zip")) {
                file = frames();
            }
        }
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/zip");
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(file);
        }
    }

    /** A zip of the frames, frame_0.png and on. */
    private static byte[] frames() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < FRAMES; i++) {
                zip.putNextEntry(new ZipEntry("frame_" + i + ".png"));
                zip.write(PIXEL);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
