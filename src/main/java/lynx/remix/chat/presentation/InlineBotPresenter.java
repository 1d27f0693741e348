/*
 * Declares the contract for the inline bot host's presenter: it receives text edits, taps on bots
 * and on shop and error cells, reply clicks and configuration changes, and supplies the byline
 * data.
 */
package lynx.remix.chat.presentation;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;

import lynx.remix.chat.view.InlineBotHostView;

public interface InlineBotPresenter extends Presenter<InlineBotHostView> {

    public void setMediaTrayVisible(boolean visible);

    public void setContactId(String contactId);

    /**
     * @return Whether or not this text represents someone being mentioned
     */
    boolean isCurrentTextEmptyMention();

    public void configurationChanged();

    boolean showByline();

    String getBylineVariantString();

    void botShopCellTapped();

    void menuErrorCellTapped();

    void onTextChanged(CharSequence s);

    /**
     * Takes the same arguments as Android's TextWatcher.beforeTextChanged.
     */
    void beforeTextChanged(CharSequence s, int start, int count, int after);

    void inlineBotTapped(KikContact inlineBotContact, int position);

    void replyButtonClicked(Message replyToMessage);
}
