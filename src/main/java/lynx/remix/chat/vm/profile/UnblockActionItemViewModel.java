/*
 * An action item that unblocks a contact when tapped. tapped looks up the conversation for the jid
 * and logs analytics events. It then asks the profile service to unblock and, through a promise
 * listener, either runs the supplied callback or shows an error dialog. getErrorMessage picks that
 * dialog's text from the failure type and error code.
 */
package lynx.remix.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.PromiseListener;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.net.StanzaException;

import lynx.remix.R;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public class UnblockActionItemViewModel extends AbstractActionItemViewModel {
  @Inject Mixpanel mixpanel;
  @Inject ErrorHelpers errorHelpers;
  @Inject IConversation conversation;
  @Inject IProfile profile;

  private final BareJid jid;
  private Runnable onUnblocked;

  public UnblockActionItemViewModel(BareJid jid, Runnable onUnblocked) {
    this.jid = jid;
    this.onUnblocked = onUnblocked;
  }

  /**
   * Injection runs before the base attach, so the injected fields are already set when the base
   * class runs.
   */
  @Override public void attach(CoreComponent component, INavigator navigator) {
    component.inject(this);
    super.attach(component, navigator);
  }

  @Override public Observable<String> title() {
    return Observable.just(getString(R.string.title_unblock));
  }

  @Override public void tapped() {

    // This local shadows the conversation field and may be null if no conversation exists for the
    // jid; it is still passed to the unblock request below.
    ConversationInfoHolder conversation = (this.conversation.getConversation(this.jid.toString()));

    mixpanel.track("Chat Info Unblock Tapped").send();
    // The retained-chat event is sent only when a conversation exists and its meta info marks it
    // retained; the tap event always fires first.
    if (conversation != null
      && conversation.getMetaInfo().getChatRetained()) {
      mixpanel.track("Retained Chat Unblocked")
        .put("Screen", "Chat Info")
        .forwardToAugmentum()
        .send();
    }

    // The result is asynchronous. Success runs the onUnblocked callback given at construction, and
    // failure builds a cancellable dialog with a single OK button that has no action.
    profile.requestUnblockContact(Jid.fromBareJid(jid), conversation)
        .add(new PromiseListener<KikContact>() {
            @Override
            public void succeeded() {
              onUnblocked.run();
            }

            @Override
            public void failed(Throwable e) {

              DialogViewModel model = new DialogViewModel.Builder<>()
                  .title(errorHelpers.randomErrorTitle())
                  .message(getErrorMessage(e))
                  .isCancellable(true)
                  .cancelAction(getString(R.string.ok), null)
                  .build();

              getNavigator().showDialog(model);
            }
          });
  }

  /**
   * Starts from the default message for code 103 and keeps it for any failure that is not a
   * StanzaException. For a stanza error with code 104, the context is cast to String, so a
   * non-String context throws.
   */
  private String getErrorMessage(Throwable e) {
    String message = errorHelpers.getDefaultErrorMessage(103);
    if (e instanceof StanzaException) {
      StanzaException stanzaException = (StanzaException) e;
      int code = stanzaException.getErrorCode();
      // error code 104 carries its own message in the error context
      if (code == 104) {
        message = (String)stanzaException.getErrorContext();
      } else {
        message = errorHelpers.getDefaultErrorMessage(code);
      }
    }
    return message;
  }
}
