/*
 * Base class for one row in the chat search results, holding whether it is last in its section and
 * the metric properties for the search that produced it. The list view model calls
 * setMixpanelProperties right after building each row. Subclasses map the search source to their
 * own labels and call fireSearchResultTappedMetric when the row is tapped.
 */
package lynx.remix.chat.vm.chats.search;

import android.support.annotation.Nullable;

import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.util.StringUtils;

public abstract class AbstractChatsSearchResultViewModel extends AbstractViewModel
        implements IChatsSearchResultViewModel {

    @Inject
    Mixpanel mixpanel;

    private int totalResults;
    private int position;
    private String source;
    private final boolean lastInSection;

    protected AbstractChatsSearchResultViewModel(boolean lastInSection) {
        this.lastInSection = lastInSection;
    }

    /**
     * Until this is called, position and totalResults are 0 and source is null, so the tapped
     * metric would carry no properties.
     */
    protected void setMixpanelProperties(int position, int totalResults, String source) {
        this.position = position;
        this.totalResults = totalResults;
        this.source = source;
    }

    @Override
    public boolean isFirstInSection() {
        // Every call throws; callers must not ask chat search rows whether they are first in their
        // section.
        throw new RuntimeException("isFirstInSection not implemented for Chats Search Results. Feel free to implement it.");
    }

    @Override
    public boolean isLastInSection() {
        return lastInSection;
    }

    /**
     * Only the two source values checked here produce a label; any other source, including null,
     * gives null.
     */
    @Nullable
    protected final String chatOpenSourceType() {
        if ("Send To".equals(source)) {
            return "Send To";
        } else if ("Pull to Search".equals(source)) {
            return "Pull to Search";
        }
        return null;
    }

    /**
     * Same two sources as chatOpenSourceType, but each maps to its own attribution string.
     */
    @Nullable
    protected String friendAttribution() {
        if ("Pull to Search".equals(source)) {
            return "pull-username-search";
        } else if ("Send To".equals(source)) {
            return "send-to-username-search";
        }
        return null;
    }

    protected void fireSearchResultTappedMetric() {
        Mixpanel.MixpanelEvent event = mixpanel.track("Chat Search Result Tapped");
        // The three properties are only attached when a source is set. Position is zero-based, so
        // the first row reports "Chat Position" 1.
        if (!StringUtils.isNullOrEmpty(source)) {
            event
                    .put("Source", source)
                    .put("Total Search Results", totalResults)
                    .put("Chat Position", position + 1);
        }
        // The event is forwarded and sent whether or not properties were added.
        event
                .forwardToAugmentum()
                .send();
    }
}
