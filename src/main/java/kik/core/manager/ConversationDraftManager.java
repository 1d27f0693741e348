/*
 * Keeps unsent state for each conversation in memory: draft text plus a list of pending content
 * messages. Both live in one Draft object per conversation ID, held in a Guava cache. The cache's
 * size limit comes from the multi-send A/B test. Every save reads or creates the Draft, changes
 * it, and puts it back. Reads return null text or an empty list when the conversation has no
 * entry.
 */
package kik.core.manager;

import android.text.Spannable;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kik.core.datatypes.Message;
import kik.core.interfaces.IAbManager;

import lynx.remix.gallery.MultipleSelectionHandler;
import lynx.remix.util.ABTestUtils;

public class ConversationDraftManager implements IConversationDraftManager {
    private Cache<String, Draft> draftCache;
    private IAbManager abManager;

    public ConversationDraftManager(IAbManager abManager) {
        this.abManager = abManager;
        // The size limit is read once, here, so a later change to the A/B test does not resize the
        // cache. Once the cache holds more than that many conversations, it evicts older ones.
        draftCache = CacheBuilder.<String, Draft>newBuilder()
                .maximumSize(getMaxDraftSize()).build();
    }

    private int getMaxDraftSize() {
        return MultipleSelectionHandler.getMaxSelectedSize(isMultiSendEnabled());
    }

    private boolean isMultiSendEnabled() {
        return ABTestUtils.isInMultiSendTest(abManager);
    }

    @Override
    public void saveContentMessageForConversation(String conversationId, Message contentMessage) {
        try {
            // The loader creates an empty Draft when none exists. The put that follows re-stores
            // the same changed object.
            Draft draft = draftCache.get(conversationId, Draft::new);
            draft.addPendingMessage(contentMessage);
            draftCache.put(conversationId, draft);
        } catch (ExecutionException e) {
            // this cant happen for now
        }
    }

    @Override
    public void saveContentMessagesListForConversation(String conversationId, List<Message> contentMessage) {
        try {
            Draft draft = draftCache.get(conversationId, Draft::new);
            draft.setPendingMessages(contentMessage);
            draftCache.put(conversationId, draft);
        } catch (ExecutionException e) {
            // this cant happen for now
        }
    }

    @Override
    public Spannable getDraftForConversation(String conversationId) {
        Draft draft = draftCache.getIfPresent(conversationId);
        // Returns null both when the conversation has no entry and when its entry holds only
        // pending messages.
        return draft != null && draft.getDraft() != null ? draft.getDraft() : null;
    }

    @Override
    public List<Message> getPendingContentForConversation(String conversationId) {
        Draft draft = draftCache.getIfPresent(conversationId);
        // When no list exists, a new empty list is returned. Otherwise the cached list itself is
        // returned, so a caller that changes it changes the stored draft.
        return draft != null && draft.getPendingMessages() != null ? draft.getPendingMessages() : new ArrayList<>();
    }

    @Override
    public void saveDraftForConversation(String conversationId, Spannable draftMessage) {
        try {
            if (!isMultiSendEnabled()) {
                // Runs the cache's pending eviction work before the save, but only when multi-send
                // is off.
                draftCache.cleanUp();
            }
            Draft draft = draftCache.get(conversationId, Draft::new);
            draft.setDraft(draftMessage);
            draftCache.put(conversationId, draft);
        } catch (ExecutionException e) {
            // this cant happen for now
        }
    }

    @Override
    public void deleteDraftForConversation(String conversationId) {
        draftCache.invalidate(conversationId);
    }

    @Override
    public void deleteContentMessage(String conversationId) {
        Draft draft = draftCache.getIfPresent(conversationId);
        if (draft == null) return;
        // Drops only the pending messages; any draft text stays in the cache.
        draft.setPendingMessages(null);
        draftCache.put(conversationId, draft);
    }

    /**
     * A mutable holder whose two fields can each be null independently. It is an inner class, so
     * Draft::new can serve as the cache loader.
     */
    private class Draft {
        private Spannable draft;
        private List<Message> pendingMessages;

        public Spannable getDraft() {
            return draft;
        }

        public void setDraft(Spannable draft) {
            this.draft = draft;
        }

        public List<Message> getPendingMessages() {
            return pendingMessages;
        }

        public void addPendingMessage(Message pendingMessage) {
            // The list is created on the first add, so a Draft that only ever held text keeps a
            // null list.
            if (pendingMessages == null) {
                pendingMessages = new ArrayList<Message>();
            }
            pendingMessages.add(pendingMessage);
        }

        public void setPendingMessages(List<Message> pendingMessages) {
            this.pendingMessages = pendingMessages;
        }
    }
}
