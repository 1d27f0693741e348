/*
 * Binds IStickerManager to a StickerManager built from the context, auth manager, user profile and
 * ISecureXDataManager stored at construction, plus a Volley request queue. The module includes
 * CoreModule and AbManagerModule, and its binding is @Singleton.
 */
package com.fenterex.modules;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.zenlafen.remix.stickers.StickerManager;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.interfaces.IAuthManager;
import kik.core.interfaces.IStickerManager;
import kik.core.interfaces.IUserProfile;
import kik.core.xdata.ISecureXDataManager;

@dagger.Module(includes = {CoreModule.class, AbManagerModule.class})
public class StickerManagerModule {

    private Context context;
    private IAuthManager authManager;
    private IUserProfile userProfile;
    private ISecureXDataManager secureXDataManager;

    public StickerManagerModule(Context context,
                                IAuthManager authManager,
                                IUserProfile userProfile,
                                ISecureXDataManager secureXDataManager) {

        this.context = context;
        this.authManager = authManager;
        this.userProfile = userProfile;
        this.secureXDataManager = secureXDataManager;
    }

    @Provides @Singleton
    IStickerManager provideStickerManager() {
        // Each call creates a new Volley request queue from the context, so the @Singleton scope
        // is what limits the component to one manager and one queue.
        return new StickerManager(context,
                                  authManager,
                                  userProfile,
                                  Volley.newRequestQueue(context),
                                  secureXDataManager);
    }

}
