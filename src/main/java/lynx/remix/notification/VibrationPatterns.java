package lynx.remix.notification;

/** The vibration patterns of the app's notifications (off and on times in ms, starting with a pause). */
public class VibrationPatterns {

    private static final long[] SILENT = new long[]{0L};
    private static final long[] MESSAGE = new long[]{0L, 250L, 250L, 250L};

    private VibrationPatterns() {
    }

    /**
     * @param vibrate the user wants notifications to vibrate
     * @param silent  the notification must not disturb (e.g. an ongoing one)
     */
    public static long[] getVibrationPattern(boolean vibrate, boolean silent) {
        if (!vibrate || silent) {
            return SILENT.clone();
        }
        return MESSAGE.clone();
    }
}
