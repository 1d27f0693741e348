/*
 * Builds protobuf requests for the anonymous matching RPC service and sends them through the
 * request helpers inherited from XiphiasService, returning each reply as an RxJava Single decoded
 * with that operation's response parser. Every call targets MATCHING_SERVICE plus a per-operation
 * method name from the companion object. Chat sessions are addressed by an AnonMatchingSessionKey
 * holding either a session UUID or the chat partner's alias, and the alias carries only the local
 * part of a BareJid. The two endChatSession overloads and rateChatSession go through sendRequest,
 * while all other calls use sendRequestOnce.
 */
package kik.core.xiphias

import com.fenterex.common.XiAliasJid
import com.fenterex.core.network.xmpp.jid.BareJid
import com.fenterex.matching.model.MatchingCommon
import com.fenterex.matching.rpc.AnonMatchingService
import com.fenterex.ximodel.XiUuid
import java.util.UUID
import kik.core.interfaces.ICommunication
import rx.Single

class XiphiasAnonymousMatchingService(communicator: ICommunication) : XiphiasService(communicator), IMatchingService {

    /**
     * Copies the interests in list order, then maps the client-side variant flag onto a server
     * queue name, e.g. "show_quickchat_interest" becomes "v3queue_quickchat_interest" and
     * "show_v4_15chats_earn_spend" becomes "v4queue_earn_spend".
     */
    override fun findChatPartner(interests: List<AnonMatchingService.ChatInterest>?, matchingVariant: String): Single<AnonMatchingService.FindChatPartnerResponse> {
        val builder = AnonMatchingService.FindChatPartnerRequest.newBuilder()
        // A null list adds no interests, which gives the same request as an empty list.
        interests?.let {
            for (interest in interests) {
                builder.addInterests(interest)
            }
        }

        // Any flag other than the two matched constants lands on the spend queue, including
        // ANONYMOUS_MATCHING_V4_15CHATS_SPEND, an empty string or an unknown value.
        when (matchingVariant) {
            ANONYMOUS_MATCHING_V3_SHOW_QUICKCHAT_INTEREST -> builder.setMatchingVariant(MATCHING_FIND_CHAT_PARTNER_REQUEST_V3_MATCHING_VARIANT_QUICKCHAT_INTEREST)
            ANONYMOUS_MATCHING_V4_15CHATS_EARN_SPEND -> builder.setMatchingVariant(MATCHING_FIND_CHAT_PARTNER_REQUEST_V4_MATCHING_VARIANT_EARN_SPEND)
            else -> builder.setMatchingVariant(MATCHING_FIND_CHAT_PARTNER_REQUEST_V4_MATCHING_VARIANT_SPEND)
        }

        return sendRequestOnce(XiphiasRequest(
                MATCHING_SERVICE,
                MATCHING_FIND_CHAT_PARTNER_METHOD_NAME,
                builder.build(),
                AnonMatchingService.FindChatPartnerResponse.parser()))
    }

    /**
     * The requestId names the earlier find request to cancel; it is converted from java.util.UUID
     * to the protocol's XiUuid before being sent.
     */
    override fun cancelFindChatPartner(requestId: UUID): Single<AnonMatchingService.CancelFindChatPartnerResponse> {
        val builder = AnonMatchingService.CancelFindChatPartnerRequest.newBuilder()
        builder.findChatRequestId = XiphiasUtils.getXiUUIDFromUUID(requestId)

        return sendRequestOnce(XiphiasRequest(
                MATCHING_SERVICE,
                MATCHING_CANCEL_FIND_CHAT_PARTNER_METHOD_NAME,
                builder.build(),
                AnonMatchingService.CancelFindChatPartnerResponse.parser()))
    }

    /**
     * Keys the session by its id, so this ends a session without knowing the partner's alias.
     */
    override fun endChatSession(sessionId: UUID): Single<AnonMatchingService.EndChatSessionResponse> {
        val builder = AnonMatchingService.EndChatSessionRequest.newBuilder()
        builder.sessionKey = MatchingCommon.AnonMatchingSessionKey.newBuilder()
                .setSessionId(XiphiasUtils.getXiUUIDFromUUID(sessionId))
                .build()

        return sendRequest(XiphiasRequest(
                MATCHING_SERVICE,
                MATCHING_END_CHAT_SESSION_METHOD_NAME,
                builder.build(),
                AnonMatchingService.EndChatSessionResponse.parser()))
    }

    /**
     * Keys the session by the partner alias instead of an id; only the jid's local part is sent,
     * so two jids that share a local part but differ in domain produce identical requests.
     */
    override fun endChatSession(jid: BareJid): Single<AnonMatchingService.EndChatSessionResponse> {
        val builder = AnonMatchingService.EndChatSessionRequest.newBuilder()
        var alias = XiAliasJid.newBuilder()
        alias.localPart = jid.localPart
        builder.sessionKey = MatchingCommon.AnonMatchingSessionKey.newBuilder()
                .setChatPartnerAlias(alias)
                .build()

        return sendRequest(XiphiasRequest(
                MATCHING_SERVICE,
                MATCHING_END_CHAT_SESSION_METHOD_NAME,
                builder.build(),
                AnonMatchingService.EndChatSessionResponse.parser()))
    }

    /**
     * Takes an XiUuid that is already in protocol form, so unlike endChatSession(UUID) no
     * conversion is done here.
     */
    override fun retrieveChatSessionDetails(sessionId: XiUuid): Single<AnonMatchingService.GetChatSessionResponse> {
        val builder = AnonMatchingService.GetChatSessionRequest.newBuilder()
        builder.sessionKey = MatchingCommon.AnonMatchingSessionKey.newBuilder()
                .setSessionId(sessionId)
                .build()

        return sendRequestOnce(XiphiasRequest(
                MATCHING_SERVICE,
                MATCHING_GET_CHAT_SESSION_METHOD_NAME,
                builder.build(),
                AnonMatchingService.GetChatSessionResponse.parser()))
    }

    /**
     * Delegates to the companion builder, so this request always has the same shape as one built
     * through createChatSessionDetailsRequest.
     */
    override fun retrieveChatSessionDetails(identifier: BareJid): Single<AnonMatchingService.GetChatSessionResponse> {
        val xiphiasRequest = createChatSessionDetailsRequest(identifier)
        return sendRequestOnce(xiphiasRequest)
    }

    /**
     * The request message is sent with no fields set.
     */
    override fun getRemainingAnonChats(): Single<AnonMatchingService.GetRemainingAnonChatsResponse> {
        return sendRequestOnce(XiphiasRequest(
                MATCHING_SERVICE,
                MATCHING_GET_REMAINING_ANON_CHAT_METHOD_NAME,
                AnonMatchingService.GetRemainingAnonChatsRequest.newBuilder().build(),
                AnonMatchingService.GetRemainingAnonChatsResponse.parser()))
    }

    /**
     * Uses the same alias-only session key as endChatSession(BareJid), so the jid's domain is not
     * sent.
     */
    override fun initiateFriending(jid: BareJid): Single<AnonMatchingService.InitiateFriendingResponse> {
        val builder = AnonMatchingService.InitiateFriendingRequest.newBuilder()
        var alias = XiAliasJid.newBuilder()
        alias.localPart = jid.localPart
        builder.sessionKey = MatchingCommon.AnonMatchingSessionKey.newBuilder()
                .setChatPartnerAlias(alias)
                .build()

        return sendRequestOnce(XiphiasRequest(
                MATCHING_SERVICE,
                MATCHING_ADD_FRIENDING_METHOD_NAME,
                builder.build(),
                AnonMatchingService.InitiateFriendingResponse.parser()))
    }

    /**
     * The session key is the partner alias built from the jid's local part, and the smiley rating
     * is wrapped in a ChatSessionRating message before it goes into the request.
     */
    override fun rateChatSession(jid: BareJid, rating: com.fenterex.matching.rpc.AnonMatchingService.ChatSessionRating.SmileyChatRating): Single<AnonMatchingService.RateChatSessionResponse> {
        val builder = AnonMatchingService.RateChatSessionRequest.newBuilder()
        val alias = XiAliasJid.newBuilder()
        alias.localPart = jid.localPart
        builder.sessionKey = MatchingCommon.AnonMatchingSessionKey.newBuilder()
                .setChatPartnerAlias(alias)
                .build()
        builder.chatRating = AnonMatchingService.ChatSessionRating.newBuilder()
                .setRating(rating).build()

        return sendRequest(XiphiasRequest(
                MATCHING_SERVICE,
                MATCHING_RATE_CHAT_SESSION_METHOD_NAME,
                builder.build(),
                AnonMatchingService.RateChatSessionResponse.parser()))
    }

    /**
     * The remote method is GetEarnOfferDetails even though this function is named for weekly earn
     * offer status.
     */
    override fun getWeeklyEarnOfferStatus(): Single<AnonMatchingService.GetEarnOfferDetailsResponse> {
        return sendRequestOnce(XiphiasRequest(MATCHING_SERVICE,
                MATCHING_GET_WEEKLY_EARN_OFFER_STATUS_METHOD_NAME,
                AnonMatchingService.GetEarnOfferDetailsRequest.newBuilder().build(),
                AnonMatchingService.GetEarnOfferDetailsResponse.parser()))
    }

    /**
     * Holds the service path and method names that together form each RPC address, plus two sets
     * of variant strings: the ANONYMOUS_* client flags that findChatPartner accepts and the
     * MATCHING_*_VARIANT_* queue names it sends.
     */
    companion object {
        const val MATCHING_SERVICE = "mobile.matching.v1.AnonMatching"
        const val MATCHING_FIND_CHAT_PARTNER_METHOD_NAME = "FindChatPartner"
        const val MATCHING_CANCEL_FIND_CHAT_PARTNER_METHOD_NAME = "CancelFindChatPartner"
        const val MATCHING_END_CHAT_SESSION_METHOD_NAME = "EndChatSession"
        const val MATCHING_GET_CHAT_SESSION_METHOD_NAME = "GetChatSession"
        const val MATCHING_ADD_FRIENDING_METHOD_NAME = "InitiateFriending"
        const val MATCHING_GET_REMAINING_ANON_CHAT_METHOD_NAME = "GetRemainingAnonChats"
        const val MATCHING_RATE_CHAT_SESSION_METHOD_NAME = "RateChatSession"
        /**
         * Server-side queue names written into FindChatPartnerRequest.matchingVariant.
         */
        const val MATCHING_FIND_CHAT_PARTNER_REQUEST_V3_MATCHING_VARIANT_QUICKCHAT_INTEREST = "v3queue_quickchat_interest"
        const val MATCHING_FIND_CHAT_PARTNER_REQUEST_V4_MATCHING_VARIANT_EARN_SPEND = "v4queue_earn_spend"
        const val MATCHING_FIND_CHAT_PARTNER_REQUEST_V4_MATCHING_VARIANT_SPEND = "v4queue_spend"

        const val MATCHING_GET_WEEKLY_EARN_OFFER_STATUS_METHOD_NAME = "GetEarnOfferDetails"

        /**
         * Client-side flags compared against the matchingVariant argument of findChatPartner.
         */
        const val ANONYMOUS_MATCHING_V3_SHOW_QUICKCHAT_INTEREST = "show_quickchat_interest"
        const val ANONYMOUS_MATCHING_V4_15CHATS_EARN_SPEND = "show_v4_15chats_earn_spend"
        const val ANONYMOUS_MATCHING_V4_15CHATS_SPEND = "show_v4_15chats_spend"

        /**
         * Builds the request without sending it, so callers can construct it without an instance.
         * The key builder is handed over unbuilt and is built together with the outer request.
         */
        fun createChatSessionDetailsRequest(identifier: BareJid): XiphiasRequest<AnonMatchingService.GetChatSessionResponse> {
            val builder = AnonMatchingService.GetChatSessionRequest.newBuilder()
            builder.setSessionKey(MatchingCommon.AnonMatchingSessionKey.newBuilder()
                    .setChatPartnerAlias(XiAliasJid.newBuilder().setLocalPart(identifier.localPart)))

            return XiphiasRequest(
                    MATCHING_SERVICE,
                    MATCHING_GET_CHAT_SESSION_METHOD_NAME,
                    builder.build(),
                    AnonMatchingService.GetChatSessionResponse.parser())
        }
    }
}
