/*
 * Badge view model contract: the badge type and text are reactive streams, while size and the
 * attached flag are read synchronously.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IBadgeViewModel extends IViewModel {

    Observable<BadgeType> badgeType();
    Observable<String> badgeText();
    boolean isAttached();
    BadgeSize badgeSize();

    enum BadgeType {
        BADGE_TYPE_NONE,
        BADGE_TYPE_ANY_BOT,
        BADGE_TYPE_TRUSTED_BOT
    }

    enum BadgeSize {
        BADGE_SIZE_SMALL,
        BADGE_SIZE_LARGE
    }

}
