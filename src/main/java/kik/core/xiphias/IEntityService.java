/*
 * Generic contract for fetching entities by key in one reply; MAX_KEYS_PER_REQUEST is declared
 * here, while getEntries itself accepts any number of keys.
 */
package kik.core.xiphias;

import javax.annotation.Nonnull;

import rx.Single;

public interface IEntityService<K, ServerResponse> {
    int MAX_KEYS_PER_REQUEST = 10;

    @Nonnull
    Single<ServerResponse> getEntries(@Nonnull K... ids);
}
