package lynx.remix.chat.vm;

import android.graphics.drawable.Drawable;
import rx.Observable;

/**
 * The "buy more chats" dialog of anonymous matching: the chat packs on offer (a list of
 * IAnonMatchingBuyChatsItemViewModel), the Kin balance, and the buy button.
 */
public interface IAnonMatchingBuyChatsDialogViewModel extends IViewModel {
    AnonMatchingBuyChatsDialogViewModel viewModel();

    Observable<String> kinBalance();

    Observable<String> buttonText();

    Observable<Boolean> buyButtonEnabled();

    /** True while the balance is too low for the chosen pack: the button then takes its wide size. */
    Observable<Boolean> buttonSize();

    Observable<Integer> textColor();

    Observable<Drawable> drawableColor();

    /** How long until the free chats come back. */
    Observable<CharSequence> timeText();

    void onConfirm();

    Runnable getOnCancel();

    void setCancelAction(Runnable cancelAction);
}
