/*
 * Tracks, per correspondent id, which message is the newest and reports that as a Boolean stream
 * for each message. feedMessage moves the "latest" marker forward by timestamp: it flips the
 * previous holder's subject to false and the new holder's to true. getIsLatest feeds the message
 * first and then returns that message's subject, creating one if needed. deleteMessage hands the
 * marker back to the newest remaining message that was once marked latest. All three maps are
 * keyed by correspondent id or by Message equality.
 */
package lynx.remix.chat.vm.messaging;

import com.fenterex.components.CoreComponent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kik.core.datatypes.Message;
import kik.core.interfaces.IProfile;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class MessageRecencyProvider implements IMessageRecencyProvider {

    @Inject
    protected IProfile _users;
    private boolean attached;
    /**
     * Holds one BehaviorSubject per message, so a late subscriber immediately receives the current
     * true or false. publish skips any message whose subject has never been requested.
     */
    private Map<Message, BehaviorSubject<Boolean>> subjects = new HashMap<Message, BehaviorSubject<Boolean>>();
    private Map<String, Message> latestByJid = new HashMap<String, Message>();
    /**
     * Lists, per correspondent, every message whose subject has held true at some point;
     * deleteMessage searches this list for a successor.
     */
    private Map<String, List<Message>> messagesByJid = new HashMap<String, List<Message>>();

    private Message getLatest(String jid) {
        return latestByJid.get(jid);
    }

    private void publish(Message message, boolean b) {
        BehaviorSubject<Boolean> subject = subjects.get(message);

        if (subject == null) {
            return;
        }

        subject.onNext(b);
        trackIfLatest(message, subject);
    }

    private boolean isLatest(Message message) {
        Message latest = getLatest(message.getCorrespondentId());
        return latest != null && latest.equals(message);
    }

    private void trackIfLatest(Message message, BehaviorSubject<Boolean> subject) {
        if (subject.getValue()) {
            String jid = message.getCorrespondentId();
            List<Message> list = messagesByJid.get(jid);
            if (list == null) {
                list = new LinkedList<Message>();
                messagesByJid.put(jid, list);
            }
            if (!list.contains(message)) {
                list.add(message);
            }
        }
    }

    @Override
    public void feedMessage(Message message) {
        String jid = message.getCorrespondentId();
        Message latest = latestByJid.get(jid);
        // Strictly older messages are ignored, and an equal timestamp replaces the current latest.
        // Example: with the latest at 100, feeding 90 does nothing, while feeding 120 sends false
        // to the 100 message's subject and true to the 120 one.
        if (latest != null && message.getTimestamp() < latest.getTimestamp()) {
            return;
        }

        resetForJID(jid);
        latestByJid.put(jid, message);
        publish(message, true);
    }

    @Override
    public Observable<Boolean> getIsLatest(Message message) {
        feedMessage(message);
        Observable<Boolean> observable = subjects.get(message);
        if (observable != null) {
            return observable.asObservable();
        }

        // Reached only when no subject exists yet. The subject starts true when the feed above
        // made this message the latest, and false when the message was older than the current one.
        BehaviorSubject<Boolean> subject = BehaviorSubject.create(isLatest(message));
        subjects.put(message, subject);
        trackIfLatest(message, subject);
        return subject.asObservable();
    }

    @Override
    public void deleteMessage(Message message) {
        BehaviorSubject<Boolean> subject = subjects.get(message);
        if (subject == null) {
            return;
        }
        String jid = message.getCorrespondentId();
        List<Message> list = messagesByJid.get(jid);
        if (list != null) {
            list.remove(message);
        }
        // Deleting a message that is not the current latest only drops it from the list; a
        // hand-over happens only when the deleted message was the current holder.
        if (!subject.getValue()) {
            return;
        }
        subject.onNext(false);

        Message newer = null;
        // Picks the greatest timestamp among the remaining tracked messages. On a tie, the first
        // in list order wins because the comparison is strict.
        for (Message aMessage : list) {
            if (newer == null || aMessage.getTimestamp() > newer.getTimestamp()) {
                newer = aMessage;
            }
        }

        if (newer != null) {
            subjects.get(newer).onNext(true);
            latestByJid.put(jid, newer);
        }
    }

    @Override
    public void resetForJID(String jid) {
        Message latest = getLatest(jid);
        if (latest == null) {
            return;
        }
        publish(latest, false);
        latestByJid.remove(jid);
    }

    @Override
    public void attach(CoreComponent coreComponent) {
        // Injection happens once per attach. A second attach before detach is ignored, and detach
        // only clears the flag, so a later attach injects again.
        if (attached) {
            return;
        }
        attached = true;

        coreComponent.inject(this);
    }

    @Override
    public void detach() {
        if (!attached) {
            return;
        }
        attached = false;
    }
}
