package jalbetro.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Theme values already read, by key, so that views get them without a background read.
 */
public class TranslationCache {

    public static final Map<String, Object> entries = new ConcurrentHashMap<>();
}
