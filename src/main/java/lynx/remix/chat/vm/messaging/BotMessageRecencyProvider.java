/*
 * Narrows message recency tracking to bot conversations. Messages whose correspondent is neither a
 * bot nor a stub are never fed to the base tracker and always report not-latest. For the rest, the
 * base answer is also gated by a live view of whether the correspondent is currently a bot.
 */
package lynx.remix.chat.vm.messaging;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;

import rx.Observable;

public class BotMessageRecencyProvider extends MessageRecencyProvider {

    /**
     * startWith emits the correspondent id first, so the contact is looked up at once; after that,
     * only updates equal to that id pass the filter.
     */
    protected Observable<KikContact> correspondent(Message message) {
        return _users
                .contactUpdatedObservable()
                .startWith(message.getCorrespondentId())
                .filter(message.getCorrespondentId()::equals)
                .map(jid -> _users.getContact(jid, true));
    }

    @Override
    public void feedMessage(Message message) {
        KikContact contact = _users.getContact(message.getCorrespondentId(), true);
        boolean isBotMessage = contact.isBot() || contact.isStub();
        if (!isBotMessage) {
            return;
        }
        super.feedMessage(message);
    }

    @Override
    public Observable<Boolean> getIsLatest(Message message) {
        KikContact contact = _users.getContact(message.getCorrespondentId(), true);
        boolean isBotMessage = contact.isStub() || contact.isBot();
        if (!isBotMessage) {
            return Observable.just(false);
        }
        // combineLatest emits only after both sources have emitted, and correspondent emits
        // immediately. Example: for a stub contact, a base answer of true still yields false until
        // an update makes the contact a bot.
        return Observable.combineLatest(
                super.getIsLatest(message),
                correspondent(message),
                (isLatest, correspondent) -> {
                    if (!correspondent.isBot()) {
                        return false;
                    }
                    return isLatest;
                });
    }
}
