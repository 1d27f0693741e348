/*
 * Dagger module that keeps an IXDataManager and builds a new TenorUidManager around it on every
 * call to its provider method.
 */
package com.fenterex.modules;

import dagger.Provides;

import kik.core.xdata.ITenorUidManager;
import kik.core.xdata.IXDataManager;
import kik.core.xdata.TenorUidManager;

@dagger.Module
public class TenorUidManagerModule {

    private IXDataManager xDataManager;

    public TenorUidManagerModule(IXDataManager xDataManager) {
        this.xDataManager = xDataManager;
    }

    @Provides
    ITenorUidManager provideTenorUidManager() {
        return new TenorUidManager(xDataManager);
    }

}
