package com.fenterex.cache;

/**
 * A request that can follow a redirect: it is then fetched (and cached) from the redirect URL, while its origin
 * URL stays the one it was made with.
 */
public interface RedirectableRequest {
    String getOriginUrl();

    void setRedirectUrl(String url);
}
