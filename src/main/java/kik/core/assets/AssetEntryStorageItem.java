/*
 * Holds one cache index record: a key of namespace plus URL, the local content URI, and an expiry
 * in server-time milliseconds where 0 means the record never expires. The policy constructor
 * derives the expiry from a CachePolicy, and isExpired compares it against server time. Equality
 * checks treat null and empty strings as the same.
 */
package kik.core.assets;

import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;

public class AssetEntryStorageItem {

    private PrimaryKey primaryKey;
    private String uri;
    private long expiry = 0;

    public AssetEntryStorageItem(String namespace, String url, String uri, long expiry) {
        this.primaryKey = new PrimaryKey(namespace, url);
        this.uri = uri;
        this.expiry = expiry;
    }

    public AssetEntryStorageItem(String url, String uri, CachePolicy policy) {
        this.primaryKey = new PrimaryKey(policy.getNamespace(), url);
        this.uri = uri;
        setExpiry(policy);
    }

    public PrimaryKey getPrimaryKey() {
        return primaryKey;
    }

    public String getUri() {
        return uri;
    }

    public long getExpiry() {
        return expiry;
    }

    /**
     * A MAX_DURATION policy sets expiry to now plus the duration, e.g. server time 1,000,000 with
     * duration 86,400,000 gives 87,400,000; FOREVER resets it to 0; any other type leaves it
     * unchanged.
     */
    public void setExpiry(CachePolicy policy) {
        if (policy.getType() == CachePolicy.CachePolicyType.MAX_DURATION) {
            expiry = TimeUtils.getServerTimeMillis() + policy.getMaxDuration();
        } else if (policy.getType() == CachePolicy.CachePolicyType.FOREVER) {
            expiry = 0;
        }
    }

    public boolean isExpired() {
        // Zero is the no-expiry marker and must be checked first, because the time comparison
        // alone would report it as expired.
        if (expiry == 0) {
            return false;
        }
        return expiry < TimeUtils.getServerTimeMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssetEntryStorageItem that = (AssetEntryStorageItem) o;

        if (primaryKey != null ? !primaryKey.equals(that.primaryKey) : that.primaryKey != null) {
            return false;
        }
        if (!StringUtils.isNullOrEmpty(uri) ? !uri.equals(that.getUri()) : !StringUtils
                .isNullOrEmpty(that.getUri()))
            return false;
        // Expiry is part of equality, so two records with the same key and URI stop being equal
        // once one is refreshed by setExpiry.
        return expiry == that.getExpiry();


    }

    public static class PrimaryKey {

        private String namespace;
        private String url;

        public PrimaryKey(String namespace, String url) {
            // A null namespace is stored as empty, matching the empty default namespace that
            // CachePolicyBuilder starts with.
            this.namespace = (namespace == null) ? "" : namespace;
            this.url = url;
        }

        public String getNamespace() {
            return namespace;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PrimaryKey that = (PrimaryKey) o;

            // A null namespace on one side and an empty one on the other count as equal here.
            if (!StringUtils.isNullOrEmpty(namespace) ? !namespace.equals(that.getNamespace()) : !StringUtils
                    .isNullOrEmpty(that.getNamespace())) {
                return false;
            }
            if (!StringUtils.isNullOrEmpty(url) ? !url.equals(that.getUrl()) : !StringUtils
                    .isNullOrEmpty(that.getUrl())) {
                return false;
            }

            return true;
        }
    }
}
