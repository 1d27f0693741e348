/*
 * Binds IEmojiLoader to a new EmojiLoader made from the ContentImageLoader-named image loader,
 * Resources, client storage and shared-preference provider; the binding has no scope, so each
 * request builds another loader.
 */
package com.fenterex.modules;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.storage.IClientStorage;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import lynx.remix.util.EmojiLoader;
import lynx.remix.util.IEmojiLoader;
import lynx.remix.util.ISharedPrefProvider;

@Module
public class EmojiLoaderModule
{
    @Provides
    IEmojiLoader provideEmojiLoader(@Named("ContentImageLoader") KikVolleyImageLoader imageLoader, Resources resources,
                                    IClientStorage storage, ISharedPrefProvider sharedPrefProvider)
    {
        return new EmojiLoader(imageLoader, resources, storage, sharedPrefProvider);
    }
}
