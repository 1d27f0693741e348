/*
 * Decides whether the tip button of a received group message shows and whether it can be pressed.
 * Visibility depends only on the message's direction. Enabling combines two streams: a per-sender
 * Kin eligibility stream, built once in attach, and the tipping state stream the caller supplies.
 * The button is enabled only while the sender can be tipped and no tip is IN_FLIGHT. Tapping a
 * disabled button opens a dialog that explains why. attach must run before getEnableTipButton is
 * read, because attach is where the eligibility stream is swapped in.
 */
package lynx.remix.chat.vm.messagetipping;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.kin.IGroupKinAccessManager;
import com.fenterex.kin.IKinAccountsManager;
import com.fenterex.kin.IKinStellarSDKController;
import com.fenterex.metrics.service.MetricsService;

import javax.inject.Inject;

import kik.core.datatypes.ConvoId;
import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.INetworkConnectivity;
import com.fenterex.core.network.xmpp.jid.BareJid;

import lynx.remix.MessageTippingStatusLayout.MessageTippingState;
import lynx.remix.R;
import lynx.remix.chat.vm.AbstractResourceViewModel;
import lynx.remix.chat.vm.DialogViewModel;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;

/**
 * The tip button of one group message: shown on messages others sent, enabled while their sender can
 * receive Kin and no tip of this message is in flight.
 */
public class MessageTippingButtonViewModel extends AbstractResourceViewModel implements IMessageTippingButtonViewModel {

    @Inject
    UserRepository userRepository;
    @Inject
    IKinAccountsManager kinAccountsManager;
    @Inject
    IGroupKinAccessManager groupKinAccessManager;
    @Inject
    IKinStellarSDKController kinStellarSDKController;
    @Inject
    MetricsService metricsService;
    @Inject
    IConversation conversationManager;
    @Inject
    INetworkConnectivity networkConnectivity;

    private final ConvoId convoId;
    private final Message message;
    private final Observable<Message> nextMessage;
    private final Observable<MessageTippingState> tippingState;
    /**
     * Stays a single false, which keeps the button disabled, for outgoing messages, for messages
     * lacking a correspondent or authorizing user, and until attach replaces it.
     */
    private Observable<Boolean> senderCanBeTipped = Observable.just(false);

    public MessageTippingButtonViewModel(ConvoId convoId, Message message, Observable<Message> nextMessage,
                                         Observable<MessageTippingState> tippingState) {
        this.convoId = convoId;
        this.message = message;
        this.nextMessage = nextMessage;
        this.tippingState = tippingState;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);
        // Only received messages with a known author get an eligibility lookup; the author's
        // identifier is parsed as a bare JID.
        if (!message.isOutgoing() && message.getCorrespondentId() != null
                && message.getAuthorizingUserIdentifier() != null) {
            // A null answer maps to false, errors become false, and false is emitted first so the
            // button starts disabled. replay(1).autoConnect() shares one lookup among all
            // subscribers and hands late subscribers the latest answer.
            senderCanBeTipped = kinAccountsManager
                    .canUserBeTipped(BareJid.fromString(message.getAuthorizingUserIdentifier()))
                    .map(Boolean.TRUE::equals)
                    .onErrorReturn(e -> false)
                    .startWith(false)
                    .replay(1)
                    .autoConnect();
        }
    }

    @Override
    public Observable<Boolean> getShowTipButton() {
        return Observable.just(!message.isOutgoing());
    }

    @Override
    public Observable<Boolean> getEnableTipButton() {
        // The tipping state is seeded with DEFAULT so combineLatest can emit before the first real
        // state arrives. For example, (true, DEFAULT) enables and (true, IN_FLIGHT) disables;
        // distinctUntilChanged drops repeated values.
        return Observable.combineLatest(senderCanBeTipped, tippingState.startWith(MessageTippingState.DEFAULT),
                (canBeTipped, state) -> canBeTipped && state != MessageTippingState.IN_FLIGHT)
                .distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> getEnableKPlusButton() {
        // Follows exactly the same enabled rule as the tip button.
        return getEnableTipButton();
    }

    @Override
    public void disabledButtonTapped() {
        getNavigator().showDialog(new DialogViewModel.Builder<>()
                .title(getString(R.string.message_tipping_cannot_tip_title))
                .message(getString(R.string.message_tipping_cannot_tip_message))
                .cancelAction(getString(R.string.title_got_it), null)
                .build());
    }
}
