package lynx.remix.interfaces;

/** Switches the media viewer's surroundings dark (full screen media) and back. */
public interface DarkModeCallback {
    void setDarkMode(boolean darkMode, int duration);

    void exitDarkMode();
}
