/*
 * Holds per-conversation state kept beside its messages. An instance is created once through
 * Builder and then changed in place through its setters. The Builder requires only the bin id and
 * sort order; every other value stays false, 0 or null unless its chained setter is called before
 * build. Only the bin id is fixed after construction, so anyone holding the same reference sees
 * later setter changes.
 */
package kik.core.datatypes;

import java.util.UUID;

/**
 * What the storage keeps about a conversation besides its messages: its sort order, whether it is
 * listed while empty, and the state of an anonymous-match chat (session end, session id, whether
 * it was reported, rated or friended, and whether it was retained).
 */
public class ChatMetaInfo {

    private final String _binId;
    /**
     * Ordering key for the conversation list; setSortOrder replaces it outright with whatever
     * value it is given.
     */
    private long _sortOrder;
    private boolean _showWhenEmpty;
    private boolean _anonymouslyMatched;
    /**
     * Read back through getChatEndTime; it stays 0 when the builder's sessionEndTime is never
     * called.
     */
    private long _sessionEndTime;
    /**
     * Stays null unless the builder or setAnonSessionId supplies one, so callers of
     * getAnonChatUUID must allow for null.
     */
    private UUID _anonSessionId;
    private boolean _chatRetained;
    private boolean _anonReported;
    private boolean _anonChatRated;
    private boolean _anonFriendingInitiated;

    /**
     * Private, so a Builder is the only way to create an instance; the values are copied, so later
     * builder calls leave an already built instance unchanged.
     */
    private ChatMetaInfo(Builder builder) {
        _binId = builder.binId;
        _sortOrder = builder.sortOrder;
        _showWhenEmpty = builder.showWhenEmpty;
        _anonymouslyMatched = builder.anonymouslyMatched;
        _sessionEndTime = builder.sessionEndTime;
        _anonSessionId = builder.anonSessionId;
        _chatRetained = builder.chatRetained;
        _anonReported = builder.anonReported;
        _anonChatRated = builder.anonChatRated;
        _anonFriendingInitiated = builder.anonFriendingInitiated;
    }

    public String getBinId() {
        return _binId;
    }

    public long getSortOrder() {
        return _sortOrder;
    }

    public void setSortOrder(long sortOrder) {
        _sortOrder = sortOrder;
    }

    public boolean shouldShowWhenEmpty() {
        return _showWhenEmpty;
    }

    public void setShouldShowWhenEmpty(boolean showWhenEmpty) {
        _showWhenEmpty = showWhenEmpty;
    }

    public boolean isAnonymouslyMatched() {
        return _anonymouslyMatched;
    }

    public void setIsAnonymouslyMatched(boolean anonymouslyMatched) {
        _anonymouslyMatched = anonymouslyMatched;
    }

    /**
     * When the anonymous chat session ends (server millis); 0 when unknown.
     */
    public long getChatEndTime() {
        return _sessionEndTime;
    }

    public void setSessionEndTime(long sessionEndTime) {
        _sessionEndTime = sessionEndTime;
    }

    public UUID getAnonChatUUID() {
        return _anonSessionId;
    }

    public void setAnonSessionId(UUID anonSessionId) {
        _anonSessionId = anonSessionId;
    }

    public boolean getChatRetained() {
        return _chatRetained;
    }

    public void setChatRetained(boolean chatRetained) {
        _chatRetained = chatRetained;
    }

    public boolean hasAnonBeenReported() {
        return _anonReported;
    }

    public void setHasAnonBeenReported(boolean reported) {
        _anonReported = reported;
    }

    public boolean hasAnonChatBeenRated() {
        return _anonChatRated;
    }

    public void setHasAnonChatBeenRated(boolean rated) {
        _anonChatRated = rated;
    }

    public boolean hasAnonFriendingInitiated() {
        return _anonFriendingInitiated;
    }

    public void setHasAnonFriendingInitiated(boolean initiated) {
        _anonFriendingInitiated = initiated;
    }

    /**
     * Each setter stores a value and returns the same builder, so calls can be chained before
     * build.
     */
    public static class Builder {
        private final String binId;
        private final long sortOrder;
        private boolean showWhenEmpty;
        private boolean anonymouslyMatched;
        private long sessionEndTime;
        private UUID anonSessionId;
        private boolean chatRetained;
        private boolean anonReported;
        private boolean anonChatRated;
        private boolean anonFriendingInitiated;

        /**
         * The bin id and sort order are required; everything else starts at false, 0 or null. For
         * example, new Builder(id, 0).build() gives info with sort order 0 and every flag false.
         */
        public Builder(String binId, long sortOrder) {
            this.binId = binId;
            this.sortOrder = sortOrder;
        }

        public Builder showWhenEmpty(boolean value) {
            showWhenEmpty = value;
            return this;
        }

        public Builder anonymouslyMatched(boolean value) {
            anonymouslyMatched = value;
            return this;
        }

        public Builder sessionEndTime(long value) {
            sessionEndTime = value;
            return this;
        }

        public Builder anonSessionId(UUID value) {
            anonSessionId = value;
            return this;
        }

        public Builder chatRetained(boolean value) {
            chatRetained = value;
            return this;
        }

        public Builder anonReported(boolean value) {
            anonReported = value;
            return this;
        }

        public Builder anonChatRated(boolean value) {
            anonChatRated = value;
            return this;
        }

        public Builder anonFriendingInitiated(boolean value) {
            anonFriendingInitiated = value;
            return this;
        }

        /**
         * Each call makes a new, independent instance from the builder's current values, so one
         * builder can produce several copies.
         */
        public ChatMetaInfo build() {
            return new ChatMetaInfo(this);
        }
    }
}
