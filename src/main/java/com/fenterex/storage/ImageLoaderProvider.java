package com.fenterex.storage;

import com.fenterex.cache.KikVolleyImageLoader;

/**
 * Hands out an image loader (with its caches) to code that loads pictures but does not own the loader.
 */
public interface ImageLoaderProvider {
    KikVolleyImageLoader getImageLoader();
}
