/*
 * Describes how a cached asset expires and which namespace its index entry belongs to. Instances
 * have no setters and are made through CachePolicyBuilder, whose build fills in a 24-hour duration
 * for a MAX_DURATION policy left at zero. AssetEntryStorageItem reads the type and duration to
 * compute an expiry, and the namespace becomes part of each entry's key.
 */
package kik.core.assets;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

/**
 * Define the policy for cache storage.
 * For now can define its namespace, or a maximum duration before refreshing the asset
 */

public class CachePolicy {
    public enum CachePolicyType {
        FOREVER,        // Cached asset will never expire until overriden
        MAX_DURATION    // Need to define maxDuration for cached asset
    }

    @Nonnull private CachePolicyType type;
    /**
     * Milliseconds added to server time by AssetEntryStorageItem; a FOREVER policy never reads it.
     */
    private long maxDuration;
    @Nonnull private String namespace;

    private CachePolicy(@Nonnull CachePolicyType type, long maxDuration, @Nonnull String namespace) {
        this.type = type;
        this.maxDuration = maxDuration;
        this.namespace = namespace;
    }

    public CachePolicyType getType() {
        return type;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public String getNamespace() {
        return namespace;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CachePolicy)) return false;

        CachePolicy that = (CachePolicy) o;

        if (maxDuration != that.maxDuration) return false;
        if (type != that.type) return false;
        // Both equals and hashCode cover all three fields, so policies that compare equal also
        // hash alike.
        return namespace.equals(that.namespace);

    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        // Folds the 64-bit duration into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (maxDuration ^ (maxDuration >>> 32));
        result = 31 * result + namespace.hashCode();
        return result;
    }

    public static class CachePolicyBuilder {
        private long maxDuration;
        private final long defaultMaxDuration = TimeUnit.HOURS.toMillis(24);
        private String namespace = "";
        private @Nonnull CachePolicyType type;

        public CachePolicyBuilder(@Nonnull CachePolicyType type) {
            this.type = type;
        }

        public CachePolicyBuilder setMaxDuration(long maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }

        public CachePolicyBuilder setNamespace(@Nonnull String namespace) {
            this.namespace = namespace;
            return this;
        }

        public CachePolicy build() {
            // Zero counts as unset, so a MAX_DURATION builder with no setMaxDuration call, or with
            // an explicit 0, yields 86,400,000 ms; other values pass through unchanged.
            if (type == CachePolicyType.MAX_DURATION && maxDuration == 0) {
                maxDuration = defaultMaxDuration;
            }
            return new CachePolicy(type, maxDuration, namespace);
        }
    }
}
