package lynx.remix.themes;

import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

import com.fenterex.content.IThemeDefaults;

import java.util.EnumMap;
import java.util.Map;

import kik.core.themes.items.IStyle;
import kik.core.themes.items.ITheme;
import kik.core.themes.items.IThemeMetadata;
import kik.core.themes.items.Style;
import kik.core.themes.items.StyleIdentifier;
import kik.core.themes.items.Theme;
import kik.core.themes.items.ThemeMetadata;
import lynx.remix.R;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.util.ResourcesManager;

/**
 * The look of a conversation without a theme: plain colours, with the user's own messages in the
 * chat bubble colour they picked. It is built anew on each read, so a new pick shows at once.
 */
public class ThemeDefaults implements IThemeDefaults {
    private final ResourcesManager resourcesManager;
    private final ChatBubbleManager chatBubbleManager;

    public ThemeDefaults(ResourcesManager resourcesManager, ChatBubbleManager chatBubbleManager) {
        this.resourcesManager = resourcesManager;
        this.chatBubbleManager = chatBubbleManager;
    }

    @Override
    public ITheme getDefaultTheme() {
        return new Theme(ITheme.DEFAULT_THEME_ID, getDefaultThemeMetadata(), getDefaultStyles());
    }

    @Override
    public IThemeMetadata getDefaultThemeMetadata() {
        return new ThemeMetadata("", resourcesManager.getResources().getString(R.string.default_theme_name), "", null, true, false);
    }

    @Override
    public Map<StyleIdentifier, IStyle> getDefaultStyles() {
        Map<StyleIdentifier, IStyle> styles = new EnumMap<>(StyleIdentifier.class);
        int bubble = chatBubbleManager.getOutgoingBubbleColor();
        // white words, or dark ones on a light bubble on which white would not read
        String words = ColorUtils.calculateContrast(Color.WHITE, bubble) < 3 ? "#DE000000" : "#FFFFFF";
        styles.put(StyleIdentifier.OUTGOING_MESSAGE, new Style.Builder()
                .setBackgroundColor(hex(bubble))
                .setTextColor(words)
                .setLinkTextColor(words)
                .build());
        styles.put(StyleIdentifier.INCOMING_MESSAGE, new Style.Builder()
                .setBackgroundColor("#FFFFFF")
                .setTextColor("#DE000000")
                .setLinkTextColor("#1E88E5")
                .build());
        styles.put(StyleIdentifier.CHAT, Style.EMPTY);
        styles.put(StyleIdentifier.TOP_BAR, Style.EMPTY);
        styles.put(StyleIdentifier.EXPRESSION_BAR, Style.EMPTY);
        styles.put(StyleIdentifier.BACKGROUND, Style.EMPTY);
        styles.put(StyleIdentifier.STATUS_BAR, Style.EMPTY);
        return styles;
    }

    static String hex(int argb) {
        return String.format("#%08X", argb);
    }
}
