package lynx.remix.chat.vm.conversations;

import lynx.remix.chat.vm.IViewModel;
import rx.Observable;

/**
 * One page of an onboarding modal: its graphic, title and description.
 */
public interface IOnboardingBodyViewModel extends IViewModel {
    int getModalGraphicResource();

    Observable<String> getModalTitle();

    Observable<String> getModalDescription();
}
