/*
 * Callback for a popup result that reports whether the popup came from the media tray. The nested
 * Source enum pairs each origin with that boolean value.
 */
package lynx.remix.chat.fragment;

public interface PopUpResultCallback {
    public void handlePopupResult(boolean isFromMediaTray);
    public static enum Source {
        FROM_MEDIA_TRAY(true),
        NOT_FROM_MEDIA_TRAY(false);

        private boolean fromMediaTray;

        private Source(boolean fromMediaTray) {
            this.fromMediaTray = fromMediaTray;
        }

        /**
         * This returns the flag passed at construction, which is true for FROM_MEDIA_TRAY and
         * false for NOT_FROM_MEDIA_TRAY.
         */
        public boolean getVal() {
            return fromMediaTray;
        }
    }
}
