package jalbetro;

import android.content.Context;

import kik.core.interfaces.IProfile;

/**
 * The module's hold on the host application: its context, and the contacts the settings lists
 * take names from (set by the host once its core is built, {@link #init}).
 */
public class App {

    private static final App instance = new App();

    /** Contacts, for showing names in the settings lists. */
    public IProfile contacts;

    public static void init(IProfile profile) {
        instance.contacts = profile;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return AppContext.get();
    }
}
