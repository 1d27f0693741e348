package com.fenterex.cards.web.config;

import android.content.Context;

import lynx.remix.config.IConfigurations;

/**
 * Where the configuration plugin finds the app's debug configurations.
 */
public interface ConfigurationProvider {
    IConfigurations getConfigurations();

    Context getContext();
}
