package lynx.remix.util;

import android.content.Context;

import com.fenterex.components.CoreComponent;

import lynx.remix.chat.ICoreComponentProvider;

/** The app's Dagger graph, reached from any context of the app. */
public class DaggerUtil {

    public static CoreComponent getCoreComponent(Context context) {
        return ((ICoreComponentProvider) context.getApplicationContext()).getCoreComponent();
    }

    /** The graph that injects the shared text views (markdown); the app's one graph serves them. */
    public static CoreComponent getKikCommonsComponent(Context context) {
        return getCoreComponent(context);
    }
}
