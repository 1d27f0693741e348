/*
 * Fixed banner dimensions in dp; BrireNoAdLoader multiplies them by screen density to size a
 * centred layout in pixels.
 */
package ai.brireno.medialabads;

/**
 * The banner sizes the library serves, in dp.
 */
public enum AdSize {
    BANNER(320, 50),
    MEDIUM_RECTANGLE(300, 250);

    private final int widthDp;
    private final int heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public int getWidthDp() {
        return widthDp;
    }

    public int getHeightDp() {
        return heightDp;
    }
}
