/*
 * Backs one quick-search tile in the public group list: the zero-based position picks a fixed
 * symbol, which supplies the tile's icon and stable id, and the search term supplies the hashtag
 * shown. After attach injects the Mixpanel tracker, a tap logs the position, tag and symbol name
 * and then navigates to a public group search prefilled with the term. tapped must run only after
 * attach, because mixpanel stays null until injection.
 */
package lynx.remix.chat.vm.chats.publicgroups;

import android.support.annotation.DrawableRes;

import com.fenterex.components.CoreComponent;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.util.KikGroupUtils;

import lynx.remix.chat.vm.AbstractViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IPublicGroupSearchViewModel;

/**
 * @see IPublicGroupQuickSearchItemViewModel
 */
public class PublicGroupQuickSearchItemViewModel extends AbstractViewModel implements IPublicGroupQuickSearchItemViewModel
{
    private final String searchTerm;
    private final int position;
    private final QuickSearchSymbol symbol;

    @Inject
    Mixpanel mixpanel;

    /**
     * @param position the zero-based position of this view in the quick search group list
     */
    public PublicGroupQuickSearchItemViewModel(String searchTerm, int position)
    {
        this.searchTerm = searchTerm;
        this.position = position;
        // The symbol is resolved once, here, so a position outside 0 to 3 makes the constructor
        // throw IllegalArgumentException instead of failing at a later call.
        symbol = QuickSearchSymbol.findByIndex(position);
    }

    @Override
    public void attach(CoreComponent core, INavigator navigator)
    {
        super.attach(core, navigator);
        core.inject(this);
    }

    @Override
    public long getId()
    {
        // The ordinal matches the index column for all four symbols, so ids run 0 to 3, one per
        // position.
        return symbol.ordinal();
    }

    @Override
    public void tapped()
    {
        // Position is reported one-based: the tile at position 0 is sent as 1.
        mixpanel.track("Public Group Quick Search Tapped")
                .put("Position", position + 1)
                .put("Tag", searchTerm)
                .put("Icon", symbol.metricName)

                .forwardToAugmentum()

                .send();

        // The anonymous search model carries only the term; its source is null and no tutorial is
        // requested.
        getNavigator().navigateTo(new IPublicGroupSearchViewModel()
        {
            @Override
            public String getSearch()
            {
                return searchTerm;
            }

            @Override
            public String getSource()
            {
                return null;
            }

            @Override
            public boolean shouldShowTutorial()
            {
                return false;
            }
        });
    }

    @Override
    public String hashtag()
    {
        return KikGroupUtils.ensureHashtagAtFront(searchTerm);
    }

    @Override
    public int icon()
    {
        return symbol.icon;
    }

    /**
     * Pairs each quick-search slot with the name reported in metrics and the drawable shown on the
     * tile.
     */
    enum QuickSearchSymbol
    {
        HEART     (0, "heart",     lynx.remix.R.drawable.img_emoji_heart_red),
        THUMB     (1, "thumbs-up", lynx.remix.R.drawable.img_emoji_thumb_blue),
        FIRE      (2, "fire",      lynx.remix.R.drawable.img_emoji_fire_orange),
        SMILE     (3, "smiley",    lynx.remix.R.drawable.img_emoji_smile_green),

        ;

        final int index;
        final String metricName;
        @DrawableRes
        final int icon;

        QuickSearchSymbol(int index, String metricName, @DrawableRes int icon)
        {
            this.index = index;
            this.metricName = metricName;
            this.icon = icon;
        }

        /**
         * Scans the four entries in order and throws when none has the given index.
         */
        public static QuickSearchSymbol findByIndex(int index)
        {
            for (QuickSearchSymbol symbol : values())
            {
                if (symbol.index == index)
                {
                    return symbol;
                }
            }
            throw new IllegalArgumentException(String.format("Index %d out of bounds, no QuickSearchSymbol found", index));
        }
    }
}
