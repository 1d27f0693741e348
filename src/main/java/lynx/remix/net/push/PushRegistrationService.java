/*
 * Tracks whether push registration is possible and sends the token to the server. Connection
 * events from ICommunication feed a BehaviorSubject: a connected event pushes its boolean
 * argument, and a disconnected event pushes false. canRegisterForPush combines that subject with
 * the profile's hasUserProfileData stream. registerPushToken sends an FcmPushTokenRequest stanza
 * and turns the promise's outcome into a Single.
 */
package lynx.remix.net.push;

import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.PromiseListener;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IUserProfile;
import kik.core.net.outgoing.FcmPushTokenRequest;
import kik.core.net.outgoing.OutgoingXmppStanza;

import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;

/**
 * Abstraction on top of kik-communication push token related communications
 */
public class PushRegistrationService implements IPushRegistrationService {
    private final EventHub eventHub = new EventHub();
    /**
     * The subject starts with no value, so canRegisterForPush emits nothing until the first
     * connect or disconnect event arrives.
     */
    private BehaviorSubject<Boolean> canRegisterSubject = BehaviorSubject.create();
    private EventListener<Boolean> connectedListener = (sender, arg) -> canRegisterSubject.onNext(arg);
    private final EventListener<Long> disconnectedListener = (e, arg) -> canRegisterSubject.onNext(false);

    private ICommunication communication;
    private IUserProfile userProfile;

    PushRegistrationService(ICommunication communication, IUserProfile userProfile) {
        this.communication = communication;
        this.userProfile = userProfile;

        eventHub.attach(communication.eventConnected(), connectedListener);
        eventHub.attach(communication.eventDisconnected(), disconnectedListener);
    }

    @Override
    public Observable<Boolean> canRegisterForPush() {
        // combineLatest waits until both sources have emitted once and yields true only when
        // connected and profile data exists. distinctUntilChanged drops repeats, so false, false,
        // true reaches subscribers as false, true.
        return Observable.combineLatest(canRegisterSubject, userProfile.hasUserProfileData(), (canRegister, hasProfile) -> {
                    return canRegister && hasProfile;
                })
                .distinctUntilChanged();
    }

    @Override
    public Single<String> registerPushToken(String token) {
        // A BehaviorSubject keeps the acknowledgement if the promise resolves before anyone
        // subscribes to the returned Single.
        final BehaviorSubject<String> tokenPublishSubject = BehaviorSubject.create();

        this.communication.sendStanza(new FcmPushTokenRequest(token)).add(new PromiseListener<OutgoingXmppStanza>() {

            @Override
            public void succeeded(OutgoingXmppStanza result) {
                onTokenAcknowledged(result);
            }

            public void onTokenAcknowledged(OutgoingXmppStanza result) {
                tokenPublishSubject.onNext(token);
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                tokenPublishSubject.onError(reason);
            }
        });

        // The Single's value is the token that was sent, not anything read from the server reply;
        // take(1) lets it finish without an onCompleted call.
        return tokenPublishSubject.take(1).toSingle();
    }
}
