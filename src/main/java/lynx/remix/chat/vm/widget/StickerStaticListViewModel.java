/*
 * Shows a list of static stickers, taken from the sticker response manager, for one conversation
 * and sends the sticker the user taps. Sending first sends an add-contact request to the profile
 * for the conversation's contact, or for each group member, chaining those requests into one
 * promise. The parent class's click handling runs only when that promise completes. The
 * conversation's JID is also recorded in a stored set of chatted-with ids. attach must run before
 * the other methods, since it injects the services and loads the contact, the chatted set and the
 * stickers.
 */
package lynx.remix.chat.vm.widget;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.Message;
import kik.core.datatypes.Sticker;
import kik.core.datatypes.messageExtensions.FriendAttributeMessageAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStickerResponseManager;
import kik.core.interfaces.IStorage;
import kik.core.util.TimeUtils;

import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.widget.IStickerSentRateLimiter;

public class StickerStaticListViewModel extends AbstractStickerContentListViewModel implements IStickerStaticListViewModel {
    /**
     * Shared by every instance of this class, so the last-sent time handed to the parent is common
     * to all of them; it starts at 0.
     */
    private static final IStickerSentRateLimiter rateLimiter = new IStickerSentRateLimiter() {
        private long lastSentTime = 0L;
        @Override
        public long getLastSentTime() {
            return lastSentTime;
        }
        @Override
        public void setLastSentTime(long rateLimited) {
            this.lastSentTime = rateLimited;
        }
    };

    @Inject
    IAbManager abManager;
    @Inject
    IConversation conversation;
    @Inject
    IProfile profile;
    @Inject
    IStorage storage;
    @Inject
    IStickerResponseManager stickerResponseManager;
    @Inject
    Mixpanel mixpanel;

    private final String convoId;
    private MediaTrayPresenter mediaTrayPresenter;
    private KikContact contact;
    private List<Sticker> stickers = new ArrayList<>();
    private final boolean isResponse;
    private Set<String> chattedContactIds = new HashSet<>();

    public StickerStaticListViewModel(String convoId, boolean isDefaultResponseSticker) {
        super(rateLimiter);
        this.convoId = convoId;
        isResponse = isDefaultResponseSticker;
    }

    @Override
    public void attach(CoreComponent coreComponent, INavigator navigator) {
        coreComponent.inject(this);
        super.attach(coreComponent, navigator);

        // The contact may be null, in which case sendSticker does nothing.
        contact = profile.getContact(convoId, true);
        // Set of JIDs kept in storage under this key; sendSticker adds to it and writes it back.
        chattedContactIds = storage.getStringSet("kik.chat.fragment.contacts.chatted.with");

        // The shown event is tracked only for the default response list and only when
        // showRespondSticker passes.
        if (isResponse && showRespondSticker()) {
            mixpanel.track("Sticker Response Shown")
                    .put("Convo id", convoId)
                    .forwardToAugmentum()
                    .send();
        }

        stickers = stickerResponseManager.getStaticStickers();
    }

    @Override
    public int size() {
        return stickers.size();
    }

    @Override
    protected IStickerContentViewModel createItemViewModel(int position) {
        return new StickerContentViewModel(stickers.get(position), this, 70);
    }

    @Override
    protected String getUniqueIdentifierForIndex(int position) {
        return stickers.get(position).getId();
    }

    @Override
    public void sendStickerSentMetric(Sticker sticker) {
        // indexOf gives -1 for a sticker not in the list, and that value is sent as the position.
        final int position = stickers.indexOf(sticker);
        mixpanel.track("Response Sticker Sent")
                .put("Sticker id", sticker.getId())
                .put("Convo id", convoId)
                .put("Position", position)
                .forwardToAugmentum()
                .send();
    }

    @Override
    public PlatformHelper.StickerSource getSource() {
        return PlatformHelper.StickerSource.Intro;
    }

    @Override
    public void provideMediaTrayPresenter(MediaTrayPresenter presenter) {
        mediaTrayPresenter = presenter;
        // The callback reads the field at call time, so it skips resolution whenever the presenter
        // is null.
        setContentCallback(message -> { // implement sticker callback to resolve content
            if (mediaTrayPresenter == null) {
                return;
            }
            mediaTrayPresenter.resolveContent(message, true, true);
        });
    }

    @Override
    public void onStickerClick(Sticker sticker) {
        // Routed through sendSticker so that the contact requests finish before the parent's send.
        sendSticker(sticker);
    }

    @Override
    public boolean showRespondSticker() {
        // Shown for one-to-one chats when the user is in the show variant of either of the two
        // experiments.
        return !contact.isGroup() && (abManager.isIn("respond-sticker", "show") ||
                abManager.isIn("respond_sticker_shuffle", "show"));
    }

    private void sendSticker(final Sticker sticker) {
        if (contact == null) {
            return;
        }

        List<String> contactJids = new ArrayList<>();
        FriendAttributeMessageAttachment attachment = null;
        ConversationInfoHolder info = conversation.getConversation(convoId);

        // A group gets all member JIDs and a group-add-all attachment naming the group's JID and
        // the current server time.
        if (contact.isGroup()) {
            contactJids.addAll(((KikGroup) contact).getMembers());
            attachment = new FriendAttributeMessageAttachment("group-add-all", null,
                    null, null, contact.getJid().getJid(), false, "", TimeUtils.getServerTimeMillis(), false);
        } else {
            // A one-to-one chat targets the conversation id and reuses the attachment of the
            // latest friend attribute message when there is one.
            contactJids.add(convoId);
            Message friendAttributeRequestMessage = info.getLatestFriendAttributeMessage(true);
            if (friendAttributeRequestMessage != null) {
                attachment = MessageAttachment.getAttachment(friendAttributeRequestMessage,
                        FriendAttributeMessageAttachment.class);
            }
        }

        // Starting promise with an empty body, onto which each contact request is chained.
        Promise curr = Promise.run(r -> {});

        for (String s : contactJids) {
            final KikContact contact = profile.getContact(s, true);
            // Members the profile cannot resolve are skipped.
            if (contact == null) {
                continue;
            }
            if (attachment != null) {
                // When an attachment was found, every request carries that same attachment.
                curr = Promises.chain(profile.requestAddContact(attachment, contact.getJid()), curr);
            } else {
                curr = Promises.chain(profile.requestAddContact(contact.getJid()), curr);
            }
        }

        curr.add(new PromiseListener() {
            @Override
            public void done() {
                // Calls the parent's handler, not this class's override, which would otherwise
                // re-enter sendSticker.
                StickerStaticListViewModel.super.onStickerClick(sticker);
            }
        });

        // Recorded right away, without waiting for the contact requests; contact here is the field
        // holding the conversation's contact, not the loop variable.
        chattedContactIds.add(contact.getJid().getJid());
        storage.putStringSet("kik.chat.fragment.contacts.chatted.with", chattedContactIds);
    }
}
