/*
 * Looks up a display-only group by hashtag or invite code; each lookup yields one result or an
 * error.
 */
package com.fenterex.core.domain.groups;

import com.fenterex.core.domain.groups.model.DisplayOnlyGroup;

import rx.Single;

public interface DisplayOnlyGroupRepository {
    Single<DisplayOnlyGroup> findDisplayOnlyGroupByHashtag(String hashtag);

    Single<DisplayOnlyGroup> findDisplayOnlyGroupByInviteCode(String inviteCode);
}
