/*
 * Builds a search row for a private group. It adds the PrivateGroup layout, a circular-image flag,
 * and a title that uses the group's own name or, failing that, one built from the group and the
 * profile.
 */
package lynx.remix.chat.vm.chats.search;

import android.support.annotation.NonNull;

import kik.core.datatypes.KikGroup;

import lynx.remix.util.StringUtils;

import rx.Observable;

public class PrivateGroupChatsSearchResultViewModel extends GroupChatsSearchResultViewModel implements IPrivateGroupChatsSearchResultViewModel {

    public PrivateGroupChatsSearchResultViewModel(String groupJid, String searchTerm, boolean isLastInSection) {
        super(groupJid, searchTerm, isLastInSection);
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.PrivateGroup;
    }

    @Override
    public boolean isCircularImage() {
        KikGroup group = groupManager.getGroupbyJid(_groupJid, false);
        // True when the group is unknown or has a non-empty photo URL; false only for a known
        // group without a photo.
        return group == null || !StringUtils.isNullOrEmpty(group.photoUrl());
    }

    @Override
    public Observable<String> displayName() {
        return Observable.just(getGroupDisplayName(_groupJid));
    }

    @NonNull
    private String getGroupDisplayName(String groupJid) {
        KikGroup group = groupManager.getGroupbyJid(groupJid, false);
        if (group == null) {
            return "";
        }

        // The group's own name is used only when it is non-empty.
        if (!StringUtils.isNullOrEmpty(group.getDisplayName())) {
            return StringUtils.nullToEmpty(group.getDisplayName());
        }


        // The fallback name from StringUtils.getGroupName; a null result becomes "".
        return StringUtils.nullToEmpty(StringUtils.getGroupName(group, profile));
    }
}
