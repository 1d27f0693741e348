package lynx.remix.net;

import android.content.SharedPreferences;

import kik.core.net.IUrlConstants;

/**
 * The server addresses as the app's settings hold them: KEY_CHAT_HOST, KEY_CHAT_PORT and KEY_CONTENT_URL. Read on
 * each use, so a change of the settings takes effect at the next connection. There is no built-in address: with the
 * settings unset, connecting fails.
 */
public class SettingsUrlConstants implements IUrlConstants {

    public static final String KEY_CHAT_HOST = "server.chat_host";
    public static final String KEY_CHAT_PORT = "server.chat_port";
    public static final String KEY_CONTENT_URL = "server.content_url";

    private final SharedPreferences settings;

    public SettingsUrlConstants(SharedPreferences settings) {
        this.settings = settings;
    }

    @Override
    public String getChatServerHost() {
        return settings.getString(KEY_CHAT_HOST, null);
    }

    @Override
    public int getChatServerPort() {
        return settings.getInt(KEY_CHAT_PORT, -1);
    }

    @Override
    public String getContentUrl() {
        return settings.getString(KEY_CONTENT_URL, null);
    }
}
