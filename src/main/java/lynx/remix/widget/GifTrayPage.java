package lynx.remix.widget;

/** The tabs of the GIF tray; the key is what is kept to reopen the last tab. */
public enum GifTrayPage {
    TRENDING(0, "Trending"),
    FEATURED(1, "Featured"),
    EMOJI(2, "Emoji"),
    FAVOURITES(3, "Favourites");

    private final int key;
    private final String metricsName;

    GifTrayPage(int key, String metricsName) {
        this.key = key;
        this.metricsName = metricsName;
    }

    public int getKey() {
        return key;
    }

    /** The tab kept under the key; trending for a key no tab has. */
    public static GifTrayPage getGifTrayPage(int key) {
        for (GifTrayPage page : values()) {
            if (page.key == key) {
                return page;
            }
        }
        return TRENDING;
    }

    /** The tab's name in the metrics reported. */
    public static String getMetricsGifName(GifTrayPage page) {
        return page == null ? TRENDING.metricsName : page.metricsName;
    }
}
