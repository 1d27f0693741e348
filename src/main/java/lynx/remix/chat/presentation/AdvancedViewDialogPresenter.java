package lynx.remix.chat.presentation;

/**
 * The address book privacy dialog's logic: what its "done" button does with the "let friends find me"
 * choice.
 */
public interface AdvancedViewDialogPresenter {
    void confirmClicked();
}
