/*
 * Dagger module that builds the IOneTimeUseRecordManager, backed by an IXDataManager that is given
 * when the module is created.
 */
package com.fenterex.modules;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.xdata.IOneTimeUseRecordManager;
import kik.core.xdata.IXDataManager;
import kik.core.xdata.OneTimeUseRecordManager;

@dagger.Module
public class OneTimeUseRecordManagerModule {

    private IXDataManager xDataManager;

    public OneTimeUseRecordManagerModule(IXDataManager xDataManager) {
        this.xDataManager = xDataManager;
    }

    @Singleton
    @Provides
    IOneTimeUseRecordManager provideOneTimeUseRecordManager() {
        return new OneTimeUseRecordManager(xDataManager);
    }

}
