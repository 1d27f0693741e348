package lynx.remix.chat.theming;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kik.core.interfaces.IStorage;
import lynx.remix.chat.preferences.UserPreferenceManager;

/**
 * The colours the user may give their own chat bubbles, and the one picked. An older version kept
 * a colour rather than a bubble id: that colour's bubble is taken when no id was kept.
 */
public class ChatBubbleManager {

    /** One bubble colour on offer. */
    public static class ChatBubble {
        private final int id;
        private final int color;

        ChatBubble(int id, int color) {
            this.id = id;
            this.color = color;
        }

        public int getId() {
            return id;
        }

        public int getColor() {
            return color;
        }
    }

    static final int DEFAULT_BUBBLE_ID = 0;

    private final Context context;
    private final UserPreferenceManager userPreferenceManager;
    private final IStorage storage;
    private final List<ChatBubble> bubbles;

    public ChatBubbleManager(Context context, UserPreferenceManager userPreferenceManager, IStorage storage) {
        this.context = context;
        this.userPreferenceManager = userPreferenceManager;
        this.storage = storage;
        List<ChatBubble> list = new ArrayList<>();
        int[] colors = {
                Color.parseColor("#43A047"), Color.parseColor("#1E88E5"), Color.parseColor("#8E24AA"),
                Color.parseColor("#E53935"), Color.parseColor("#FB8C00"), Color.parseColor("#FDD835"),
                Color.parseColor("#EC407A"), Color.parseColor("#00ACC1"), Color.parseColor("#757575")};
        for (int i = 0; i < colors.length; i++) {
            list.add(new ChatBubble(i, colors[i]));
        }
        bubbles = Collections.unmodifiableList(list);
    }

    public List<ChatBubble> getBubbles() {
        return bubbles;
    }

    /** The bubble picked, else the one of the colour an older version kept, else the default. */
    public ChatBubble getSelectedBubble() {
        ChatBubble picked = findById(userPreferenceManager.getChatBubbleId());
        if (picked != null) {
            return picked;
        }
        Integer legacyColor = userPreferenceManager.getLegacyChatBubbleColor();
        if (legacyColor != null) {
            for (ChatBubble bubble : bubbles) {
                if (bubble.getColor() == legacyColor) {
                    return bubble;
                }
            }
        }
        return bubbles.get(DEFAULT_BUBBLE_ID);
    }

    /** Keeps the bubble as the user's pick; an id not on offer is ignored. */
    public void setSelectedBubble(int bubbleId) {
        if (findById(bubbleId) != null) {
            userPreferenceManager.setChatBubbleId(bubbleId);
        }
    }

    /** The colour of the user's own message bubbles. */
    public int getOutgoingBubbleColor() {
        return getSelectedBubble().getColor();
    }

    private ChatBubble findById(int id) {
        for (ChatBubble bubble : bubbles) {
            if (bubble.getId() == id) {
                return bubble;
            }
        }
        return null;
    }
}
