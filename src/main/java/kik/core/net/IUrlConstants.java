package kik.core.net;

/**
 * The addresses of the servers the app talks to. They come from the app's settings (never a fixed host), so runs
 * and tests can point them at a server on this machine.
 */
public interface IUrlConstants {

    /**
     * Host name of the chat server (the stanza connection).
     */
    String getChatServerHost();

    /**
     * TCP port of the chat server.
     */
    int getChatServerPort();

    /**
     * Base URL that content (pictures, videos, files) is uploaded to and fetched from.
     */
    String getContentUrl();
}
