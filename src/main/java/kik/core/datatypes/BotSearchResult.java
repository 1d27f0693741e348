package kik.core.datatypes;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * A page of bots from the bot store's search.
 */
public class BotSearchResult {

    @SerializedName("bots")
    private List<Bot> _bots;

    @SerializedName("useClientSearch")
    private boolean _useClientSearch;

    /**
     * Never null.
     */
    public List<Bot> getBots() {
        return _bots == null ? Collections.<Bot>emptyList() : _bots;
    }

    /**
     * True when the server asks the client to search its own bots instead.
     */
    public boolean useClientSearch() {
        return _useClientSearch;
    }
}
