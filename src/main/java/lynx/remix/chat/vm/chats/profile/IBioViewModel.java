package lynx.remix.chat.vm.chats.profile;

import lynx.remix.chat.vm.IViewModel;

import rx.Observable;

/**
 * A bio component. bio() emits the text to display.
 */
public interface IBioViewModel extends IViewModel {
    // Whether the bio component should be shown.
    Observable<Boolean> canShowBio();

    // Whether the user the bio belongs to is blocked.
    Observable<Boolean> isUserBlocked();

    Observable<String> bio();

    void onBioTapped();

    void onBioExpanded();

    void onBioContracted();
}
