/*
 * Supplies two unscoped config bindings: a ConfigService backed by XiphiasConfigService over the
 * injected ICommunication, and a FeatureConfig backed by DiskBasedFeatureConfig over IStorage and
 * Gson. Neither is @Singleton, so each request constructs a new object.
 */
package com.fenterex.modules;

import com.google.gson.Gson;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.storage.DiskBasedFeatureConfig;

import dagger.Module;
import dagger.Provides;

import kik.core.CoreModule;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.xiphias.ConfigService;
import kik.core.xiphias.XiphiasConfigService;

@Module(
        includes = {
                CoreModule.class,
                GsonModule.class
        }
)
public class FeatureConfigModule
{
    @Provides
    public ConfigService provideConfigService(ICommunication communication)
    {
        return new XiphiasConfigService(communication);
    }

    @Provides
    public FeatureConfig provideFeatureConfig(IStorage storage, Gson gson)
    {
        return new DiskBasedFeatureConfig(storage, gson);
    }
}
