/*
 * Declares the Dagger bindings for chat themes, each marked @Singleton, so within a component each
 * binding is built once and shared. The pieces stack: IStorage and the constructor's Context give
 * the SQL storage helper, which backs IThemesStorage; that storage and the xiphias product data
 * service feed the themes repository; the resources manager and the chat bubble manager give the
 * theme defaults; and the themes manager takes the repository, the defaults, the product payment
 * manager and several core services. The Context is the only state the module holds.
 */
package com.fenterex.modules;

import android.content.Context;

import com.fenterex.cache.ThemeSQLStorage;
import com.fenterex.content.IThemeDefaults;
import com.fenterex.kin.IProductPaymentManager;

import javax.inject.Singleton;

import dagger.Provides;
import kik.core.ICoreEvents;
import kik.core.assets.IAssetRepository;
import kik.core.chat.profile.IConvoProfileRepository;
import kik.core.datatypes.ConvoId;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.INetworkConnectivity;
import kik.core.interfaces.IStorage;
import kik.core.themes.repository.IThemesRepository;
import kik.core.themes.repository.ThemesRepository;
import kik.core.themes.storage.IThemesStorage;
import kik.core.xiphias.IProductDataService;
import kik.core.xiphias.XiphiasProductDataService;
import lynx.remix.chat.preferences.UserPreferenceManager;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.themes.IThemesManager;
import lynx.remix.themes.ThemeDefaults;
import lynx.remix.themes.ThemesManager;
import lynx.remix.util.ResourcesManager;

/**
 * Chat themes: the product catalogue over xiphias, the themes stored on the device, and the manager that applies
 * a theme to each conversation.
 */
@dagger.Module
public class ThemesModule {

    /**
     * Used only by the storage helper binding; no other provider here reads it.
     */
    private final Context context;

    public ThemesModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    IProductDataService providesProductDataService(ICommunication communication, IStorage storage) {
        return new XiphiasProductDataService(communication, storage);
    }

    /**
     * The helper gets the module's Context plus IStorage, and as a singleton one helper backs the
     * IThemesStorage binding below.
     */
    @Provides
    @Singleton
    ThemeSQLStorage.ThemeStorageHelper provideThemesStorage_ThemesStorageHelper(IStorage storage) {
        return new ThemeSQLStorage.ThemeStorageHelper(context, storage);
    }

    @Provides
    @Singleton
    IThemesStorage provideThemesStorage(ThemeSQLStorage.ThemeStorageHelper helper) {
        return new ThemeSQLStorage(helper);
    }

    @Provides
    @Singleton
    IThemesRepository providesThemesRepository(IProductDataService productDataService, IThemesStorage themesStorage) {
        // System::currentTimeMillis is passed as a method reference, so the repository gets the
        // current wall-clock time in milliseconds each time it calls it, not a time fixed when the
        // repository was built.
        return new ThemesRepository(productDataService, themesStorage, System::currentTimeMillis);
    }

    @Provides
    @Singleton
    IThemeDefaults providesThemeDefaults(ResourcesManager resourcesManager, ChatBubbleManager chatBubbleManager) {
        return new ThemeDefaults(resourcesManager, chatBubbleManager);
    }

    /**
     * Bound on IThemesManager<ConvoId>; an injection site asking for a raw IThemesManager or one
     * with a different type argument will not match this binding.
     */
    @Provides
    @Singleton
    IThemesManager<ConvoId> providesThemesManagerChatJid(IThemesRepository themesRepository, IAssetRepository assetRepository,
                                                         IThemeDefaults themeDefaults, IConversation conversation,
                                                         IConvoProfileRepository convoProfileRepository,
                                                         INetworkConnectivity connectivity, IStorage storage,
                                                         ChatBubbleManager chatBubbleManager, ICoreEvents coreEvents,
                                                         IProductPaymentManager productPaymentManager,
                                                         UserPreferenceManager userPreferenceManager) {
        return new ThemesManager(themesRepository, assetRepository, themeDefaults, conversation, convoProfileRepository,
                connectivity, storage, chatBubbleManager, coreEvents, productPaymentManager, userPreferenceManager);
    }
}
