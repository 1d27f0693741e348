package lynx.remix.interfaces;

import android.app.Activity;

/**
 * What the app-wide managers ask of the Application: whether a screen of the app is showing, and which one.
 */
public interface IKikApplication {

    boolean isAppCurrentlyForeground();

    Activity getForegroundActivity();
}
