/*
 * Dagger module that builds an IMiscUserViewStateManager from an IXDataManager that is fixed when
 * the module is constructed.
 */
package com.fenterex.modules;

import dagger.Provides;

import kik.core.xdata.IMiscUserViewStateManager;
import kik.core.xdata.IXDataManager;
import kik.core.xdata.MiscUserViewStateManager;

@dagger.Module
public class MiscUserViewStateManagerModule {

    private IXDataManager xDataManager;

    public MiscUserViewStateManagerModule(IXDataManager xDataManager) {
        this.xDataManager = xDataManager;
    }

    @Provides
    IMiscUserViewStateManager provideMiscUserViewStateManager() {
        // There is no scope annotation, so each request builds a new manager, and all of them
        // share the one stored xDataManager.
        return new MiscUserViewStateManager(xDataManager);
    }
}
