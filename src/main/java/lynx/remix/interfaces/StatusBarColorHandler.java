package lynx.remix.interfaces;

/** An activity whose status bar colour its screens set. */
public interface StatusBarColorHandler {
    void setStatusBarColor(int color);
}
