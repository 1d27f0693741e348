/*
 * Builds a search row for a public group: the PublicGroup layout and a title that is the group's
 * display name or, failing that, its hashtag.
 */
package lynx.remix.chat.vm.chats.search;

import android.support.annotation.NonNull;

import kik.core.datatypes.KikGroup;
import kik.core.util.KikGroupUtils;

import lynx.remix.util.StringUtils;

import rx.Observable;

public class PublicGroupChatsSearchResultViewModel extends GroupChatsSearchResultViewModel {
    public PublicGroupChatsSearchResultViewModel(String groupJid, String searchTerm, boolean isLastInSection) {
        super(groupJid, searchTerm, isLastInSection);
    }

    @Override
    public LayoutType layoutType() {
        return LayoutType.PublicGroup;
    }

    @Override
    public Observable<String> displayName() {
        return Observable.just(getGroupDisplayName(_groupJid));
    }

    @NonNull
    private String getGroupDisplayName(String groupJid) {
        KikGroup group = groupManager.getGroupbyJid(groupJid, false);
        if (group == null) {
            // An unknown group gives an empty title.
            return "";
        }

        if (!StringUtils.isNullOrEmpty(group.getDisplayName())) {
            return StringUtils.nullToEmpty(group.getDisplayName());
        }

        // A null or empty display name falls back to the hashtag, passed through the same helper
        // the group subtitle uses when no member matches.
        return KikGroupUtils.ensureHashtagAtFront(group.getHashtag());
    }
}
