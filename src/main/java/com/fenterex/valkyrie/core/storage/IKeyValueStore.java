/*
 * Declares a typed key-value store contract: Integer, String, Long and boolean values each have a
 * plain getter, a getter that falls back to a default, and a put that reports success as a
 * boolean.
 */
package com.fenterex.valkyrie.core.storage;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface IKeyValueStore {

    @Nullable Integer getInteger(@Nonnull String key);
    Integer getInteger(@Nonnull String key, @Nonnull Integer defaultVal);
    boolean putInteger(@Nonnull String key, Integer value);

    @Nullable String getString(@Nonnull String key);
    @Nonnull String getString(@Nonnull String key, @Nonnull String defaultVal);
    boolean putString(@Nonnull String key, String value);

    @Nullable
    Long getLong(@Nonnull String key);
    Long getLong(@Nonnull String key, @Nonnull Long defaultVal);
    boolean putLong(@Nonnull String key, Long value);

    /**
     * Unlike the other plain getters, this one returns a primitive, so a missing key cannot show
     * up as null.
     */
    boolean getBoolean(@Nonnull String key);
    boolean getBoolean(@Nonnull String key, boolean defaultVal);
    boolean putBoolean(@Nonnull String key, boolean value);
}
