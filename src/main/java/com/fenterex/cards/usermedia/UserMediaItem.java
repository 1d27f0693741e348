package com.fenterex.cards.usermedia;

import android.net.Uri;

/**
 * A photo the user picked or took: where to read it.
 */
public class UserMediaItem {
    private final Uri uri;

    public UserMediaItem(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return String.valueOf(uri);
    }
}
