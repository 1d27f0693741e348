package lynx.remix.chat.theming;

import android.graphics.Color;

/** The accent colours a scan code can be drawn in, and the one in use (by index into AccentColours). */
public class AccentColourManager {

    public enum AccentColours {
        GREEN("#43A047"),
        BLUE("#1E88E5"),
        PURPLE("#8E24AA"),
        RED("#E53935"),
        ORANGE("#FB8C00"),
        TEAL("#00ACC1");

        private final int color;

        AccentColours(String hex) {
            color = Color.parseColor(hex);
        }

        public int getColor() {
            return color;
        }
    }

    private static volatile int currentIndex = 0;

    public static int getCurrentAccentColorIndex() {
        return currentIndex;
    }

    /** Makes the colour at the index (wrapped into range) the one in use. */
    public static void setCurrentAccentColorIndex(int index) {
        int count = AccentColours.values().length;
        currentIndex = ((index % count) + count) % count;
    }
}
