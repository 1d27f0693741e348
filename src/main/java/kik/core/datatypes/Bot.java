package kik.core.datatypes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A bot as the bot store's REST API describes it (JSON, read with {@link #getGsonInstance()}).
 */
public class Bot {

    private static final Gson GSON = new GsonBuilder().create();

    @SerializedName("jid")
    private String _jid;

    @SerializedName("username")
    private String _username;

    @SerializedName("displayName")
    private String _displayName;

    @SerializedName("byline")
    private String _byline;

    @SerializedName("tags")
    private String[] _tags;

    @SerializedName("profilePicture")
    private ProfilePicture _profilePicture;

    @SerializedName("staticKeyboard")
    private StaticKeyboard _staticKeyboard;

    public static Gson getGsonInstance() {
        return GSON;
    }

    public String getJid() {
        return _jid;
    }

    public String getUsername() {
        return _username;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public String getByline() {
        return _byline;
    }

    /**
     * Never null: a bot without tags has an empty array.
     */
    public String[] getTags() {
        return _tags == null ? new String[0] : _tags;
    }

    /**
     * Never null: a bot without a picture has an empty one (no url, modified at 0).
     */
    public ProfilePicture getProfilePicture() {
        return _profilePicture == null ? new ProfilePicture() : _profilePicture;
    }

    /**
     * The keyboard the bot offers before any message, or null.
     */
    public StaticKeyboard getStaticKeyboard() {
        return _staticKeyboard;
    }

    public static class ProfilePicture {
        @SerializedName("url")
        private String _url;

        @SerializedName("lastModified")
        private long _lastModified;

        public String getUrl() {
            return _url;
        }

        public long getProfileLastModified() {
            return _lastModified;
        }
    }

    /**
     * The suggested responses a bot shows as its keyboard.
     */
    public static class StaticKeyboard {
        @SerializedName("type")
        private String _type;

        @SerializedName("responses")
        private List<Response> _responses;

        public List<Response> getResponses() {
            return _responses;
        }
    }

    public static class Response {
        @SerializedName("type")
        private String _type;

        @SerializedName("body")
        private String _body;

        public String getBody() {
            return _body;
        }
    }
}
