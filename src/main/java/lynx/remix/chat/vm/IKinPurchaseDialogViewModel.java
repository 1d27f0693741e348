/*
 * Purchase confirmation dialog contract: image, title, balance, cost, description and button text
 * are streams. It also has confirm and cancel handlers, and setters for a marketplace Runnable and
 * a cancel Runnable.
 */
package lynx.remix.chat.vm;

import rx.Observable;

public interface IKinPurchaseDialogViewModel extends IViewModel {
    Observable<String> getImage();
    Observable<String> getTitle();
    Observable<CharSequence> getUserBalance();
    Observable<String> getThemeCost();
    Observable<String> getThemeDescription();
    Observable<String> getPositiveText();
    void confirmClicked();
    void cancelClicked();

    void setMarketplaceAction(Runnable runnable);
    void setCancelAction(Runnable runnable);
}
