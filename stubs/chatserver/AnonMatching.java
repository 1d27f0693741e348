/*
 * Part of the chat server stand-in (see ChatServer): the anonymous matching service (xiphias
 * mobile.matching.v1.AnonMatching), answered from the server's own state. Two users who search in the same queue (the
 * find request's matching variant) are matched into a chat session of SESSION_MILLIS: each sees the other under an
 * alias jid (a local part of 52 characters and "_b", whose contact lookup answers the name "Stranger" and its first
 * characters), gets a start message from that alias, and their messages to
 * the alias are handed on from their own alias (ChatServer asks relayTarget), so neither learns the other's jid. A
 * user has FREE_CHATS matches and the chats of the packs he bought; the remaining ones are answered. A session ends
 * when one of them ends it (the other gets a session-ended message) or its time is up; either may rate it; when both
 * ask to be friends, each gets a friend-made message with the other's real jid.
 */
package chatserver;

import com.fenterex.matching.model.MatchingCommon;
import com.fenterex.matching.rpc.AnonMatchingService;
import com.fenterex.ximodel.XiUuid;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Timestamp;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class AnonMatching {

    static final String SERVICE = "mobile.matching.v1.AnonMatching";
    /** The matches a user has. */
    static final int FREE_CHATS = 3;
    /** How long a matched chat lasts. */
    static final long SESSION_MILLIS = 10 * 60 * 1000L;
    private static final String ALIAS_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /** A user waiting for a partner. */
    private static final class Search {
        final UUID id = UUID.randomUUID();
        final String node;
        final String queue;
        final Set<String> interests = new HashSet<>();

        Search(String node, String queue) {
            this.node = node;
            this.queue = queue;
        }
    }

    /** A matched chat: its two users, when it ends, whether one of them ended it, who asked to be friends. */
    private static final class Session {
        final UUID id = UUID.randomUUID();
        final long end = System.currentTimeMillis() + SESSION_MILLIS;
        boolean ended;
        final Set<String> friending = new HashSet<>();
        final Map<String, AnonMatchingService.ChatSessionRating.SmileyChatRating> ratings = new HashMap<>();

        boolean over() {
            return ended || System.currentTimeMillis() >= end;
        }
    }

    /** How viewer sees partner in a session; reverse is how partner sees viewer. */
    private static final class Alias {
        final String local;
        final String viewer;
        final String partner;
        final Session session;
        Alias reverse;

        Alias(String local, String viewer, String partner, Session session) {
            this.local = local;
            this.viewer = viewer;
            this.partner = partner;
            this.session = session;
        }

        String jid() {
            return local + "@" + ChatServer.USER_DOMAIN;
        }
    }

    private final ChatServer server;
    private final SecureRandom random = new SecureRandom();
    /** The users searching, by node, in the order they started. */
    private final Map<String, Search> searches = new LinkedHashMap<>();
    private final Map<String, Integer> chatsUsed = new HashMap<>();
    private final Map<String, Alias> aliases = new HashMap<>();

    AnonMatching(ChatServer server) {
        this.server = server;
    }

    /** Answers the method's call; caller holds the server's lock. */
    Message handle(ChatServer.Account me, String method, byte[] body)
            throws InvalidProtocolBufferException, IqHandlers.IqError {
        switch (method) {
            case "GetRemainingAnonChats":
                return AnonMatchingService.GetRemainingAnonChatsResponse.newBuilder().setRemainingChats(remaining(me.node)).build();
            case "FindChatPartner":
                return find(me, AnonMatchingService.FindChatPartnerRequest.parseFrom(body));
            case "CancelFindChatPartner": {
                UUID id = uuid(AnonMatchingService.CancelFindChatPartnerRequest.parseFrom(body).getFindChatRequestId());
                Search search = searches.get(me.node);
                if (search != null && search.id.equals(id)) {
                    searches.remove(me.node);
                }
                return AnonMatchingService.CancelFindChatPartnerResponse.getDefaultInstance();
            }
            case "GetChatSession": {
                Alias alias = alias(me, AnonMatchingService.GetChatSessionRequest.parseFrom(body).getSessionKey());
                return AnonMatchingService.GetChatSessionResponse.newBuilder().setSessionDetails(
                        AnonMatchingService.SessionDetails.newBuilder().setSessionId(xiUuid(alias.session.id))
                                .setSessionEndTime(Timestamp.newBuilder().setSeconds(alias.session.end / 1000)
                                        .setNanos((int) (alias.session.end % 1000) * 1000000))).build();
            }
            case "EndChatSession": {
                Alias alias = alias(me, AnonMatchingService.EndChatSessionRequest.parseFrom(body).getSessionKey());
                if (!alias.session.over()) {
                    alias.session.ended = true;
                    Element info = new Element("anon-session").add(new Element("session-ended"))
                            .addText("session-id", alias.session.id);
                    // a line of the chat's history, which the client takes the session's end from
                    server.deliverTo(jid(alias.partner), message(alias.reverse).add(info)
                            .addText("sysmsg", "The other person ended the chat"));
                }
                return AnonMatchingService.EndChatSessionResponse.getDefaultInstance();
            }
            case "RateChatSession": {
                AnonMatchingService.RateChatSessionRequest request = AnonMatchingService.RateChatSessionRequest.parseFrom(body);
                alias(me, request.getSessionKey()).session.ratings.put(me.node, request.getChatRating().getRating());
                return AnonMatchingService.RateChatSessionResponse.getDefaultInstance();
            }
            case "InitiateFriending": {
                Alias alias = alias(me, AnonMatchingService.InitiateFriendingRequest.parseFrom(body).getSessionKey());
                if (alias.session.friending.add(me.node) && alias.session.friending.size() == 2) {
                    for (Alias side : new Alias[]{alias, alias.reverse}) {
                        Element info = new Element("anon-session").addText("friend-made", jid(side.partner))
                                .addText("session-id", side.session.id);
                        server.deliverTo(jid(side.viewer), message(side).add(info).addText("alias-sender", side.jid()));
                    }
                }
                return AnonMatchingService.InitiateFriendingResponse.newBuilder()
                        .setResult(AnonMatchingService.InitiateFriendingResponse.Result.OK).build();
            }
            default:
                throw new IqHandlers.IqError(503, "cancel", SERVICE + "/" + method);
        }
    }

    /**
     * Where a message that sender addressed to the jid goes: {the partner's jid, the sender's alias as the partner
     * sees it}; null when the jid is no alias of the sender's; {null, null} when its session is over.
     */
    String[] relayTarget(String senderJid, String toJid) {
        String local = toJid == null || !toJid.contains("@") ? null : toJid.substring(0, toJid.indexOf('@'));
        Alias alias = local == null ? null : aliases.get(local);
        if (alias == null || !senderJid.equals(jid(alias.viewer))) {
            return null;
        }
        return alias.session.over() ? new String[2] : new String[]{jid(alias.partner), alias.reverse.jid()};
    }

    /** The name that the user named by viewerJid sees his alias under (its first characters), or null for another jid. */
    String aliasName(String viewerJid, String aliasJid) {
        return relayTarget(viewerJid, aliasJid) == null ? null
                : "Stranger " + aliasJid.substring(0, 4).toUpperCase(java.util.Locale.ROOT);
    }

    /** The alias under which the user named by userJid sees the user whom alias stands for, or null. */
    String aliasSeenBy(String userJid, String aliasJid) {
        String local = aliasJid == null || !aliasJid.contains("@") ? null : aliasJid.substring(0, aliasJid.indexOf('@'));
        Alias alias = local == null ? null : aliases.get(local);
        return alias != null && userJid.equals(jid(alias.partner)) ? alias.reverse.jid() : null;
    }

    /** The user bought chats (a chat pack): they come on top of the ones left. */
    void addChats(String node, int chats) {
        chatsUsed.merge(node, -chats, Integer::sum);
    }

    private int remaining(String node) {
        return Math.max(0, FREE_CHATS - chatsUsed.getOrDefault(node, 0));
    }

    /**
     * Starts the user's search, or matches them with the first other user searching in the same queue with an
     * interest in common (or none asked for by either). A user with no chats left may not search.
     */
    private AnonMatchingService.FindChatPartnerResponse find(ChatServer.Account me,
            AnonMatchingService.FindChatPartnerRequest request) throws IqHandlers.IqError {
        if (remaining(me.node) <= 0) {
            throw new IqHandlers.IqError(403, "auth", "no chats left");
        }
        Search search = new Search(me.node, request.getMatchingVariant());
        for (AnonMatchingService.ChatInterest interest : request.getInterestsList()) {
            search.interests.add(interest.getId());
        }
        searches.remove(me.node);
        for (Iterator<Search> it = searches.values().iterator(); it.hasNext(); ) {
            Search other = it.next();
            ChatServer.Account partner = server.accountsByNode.get(other.node);
            if (other.queue.equals(search.queue) && fits(search.interests, other.interests)
                    && !partner.blocked.contains(me.jid()) && !me.blocked.contains(partner.jid())) {
                it.remove();
                match(other, search);
                return AnonMatchingService.FindChatPartnerResponse.newBuilder().setFindChatRequestId(xiUuid(search.id)).build();
            }
        }
        searches.put(me.node, search);
        return AnonMatchingService.FindChatPartnerResponse.newBuilder().setFindChatRequestId(xiUuid(search.id)).build();
    }

    private static boolean fits(Set<String> a, Set<String> b) {
        if (a.isEmpty() || b.isEmpty()) {
            return true;
        }
        for (String interest : a) {
            if (b.contains(interest)) {
                return true;
            }
        }
        return false;
    }

    /** A session for the two searches: each user gets the start message from the other's alias. */
    private void match(Search first, Search second) {
        Session session = new Session();
        Alias ofSecond = new Alias(newAliasLocal(), first.node, second.node, session);
        Alias ofFirst = new Alias(newAliasLocal(), second.node, first.node, session);
        ofSecond.reverse = ofFirst;
        ofFirst.reverse = ofSecond;
        aliases.put(ofSecond.local, ofSecond);
        aliases.put(ofFirst.local, ofFirst);
        for (Search search : new Search[]{first, second}) {
            chatsUsed.merge(search.node, 1, Integer::sum);
            Alias seen = search == first ? ofSecond : ofFirst;
            Element info = new Element("anon-session").add(new Element("session-starting"))
                    .addText("session-id", session.id).addText("session-end-time", session.end)
                    .addText("request-id", search.id);
            server.deliverTo(jid(search.node), message(seen).add(info));
        }
    }

    /** A message to the alias's viewer from the alias. */
    private static Element message(Alias from) {
        return new Element("message").attr("type", "chat").attr("from", from.jid())
                .attr("id", UUID.randomUUID().toString()).attr("ts", System.currentTimeMillis());
    }

    /** The user's alias named by the key (by the partner's alias, or by the session's id). */
    private Alias alias(ChatServer.Account me, MatchingCommon.AnonMatchingSessionKey key) throws IqHandlers.IqError {
        if (key.getChatSessionIdCase() == MatchingCommon.AnonMatchingSessionKey.ChatSessionIdCase.CHAT_PARTNER_ALIAS) {
            Alias alias = aliases.get(key.getChatPartnerAlias().getLocalPart());
            if (alias != null && alias.viewer.equals(me.node)) {
                return alias;
            }
        } else if (key.getChatSessionIdCase() == MatchingCommon.AnonMatchingSessionKey.ChatSessionIdCase.SESSION_ID) {
            UUID id = uuid(key.getSessionId());
            for (Alias alias : aliases.values()) {
                if (alias.viewer.equals(me.node) && alias.session.id.equals(id)) {
                    return alias;
                }
            }
        }
        throw new IqHandlers.IqError(404, "cancel", "no such chat session");
    }

    private String newAliasLocal() {
        StringBuilder local = new StringBuilder();
        for (int i = 0; i < 52; i++) {
            local.append(ALIAS_CHARS.charAt(random.nextInt(ALIAS_CHARS.length())));
        }
        return local.append("_b").toString();
    }

    private static String jid(String node) {
        return node + "@" + ChatServer.USER_DOMAIN;
    }

    private static UUID uuid(XiUuid id) {
        return new UUID(id.getMsb(), id.getLsb());
    }

    private static XiUuid xiUuid(UUID id) {
        return XiUuid.newBuilder().setMsb(id.getMostSignificantBits()).setLsb(id.getLeastSignificantBits()).build();
    }
}
