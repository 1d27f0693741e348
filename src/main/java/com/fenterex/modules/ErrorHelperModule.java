/*
 * Binds a @Singleton ErrorHelpers built from the injected Resources, and includes CoreModule in
 * any graph that installs this module.
 */
package com.fenterex.modules;

import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import kik.core.CoreModule;

import lynx.remix.chat.vm.profile.ErrorHelpers;

@Module(
        includes = CoreModule.class
)
public class ErrorHelperModule
{
    @Provides @Singleton
    ErrorHelpers provideErrorHelperModule(Resources resources)
    {
        return new ErrorHelpers(resources);
    }
}
