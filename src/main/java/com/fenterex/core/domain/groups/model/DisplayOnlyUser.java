/*
 * Read-only user view exposing a JID string, display name and optional photo URL.
 */
package com.fenterex.core.domain.groups.model;

import javax.annotation.Nullable;

public interface DisplayOnlyUser {
    String getGroupJid();

    String getDisplayName();

    @Nullable
    String getPhotoUrl();
}
