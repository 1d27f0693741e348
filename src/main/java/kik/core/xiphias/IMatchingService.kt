/*
 * Declares the anonymous chat matching calls, each returning an rx Single of its RPC response. A
 * partner search can be cancelled by its request UUID. Sessions can be ended, rated, friended or
 * looked up, and some of these calls have overloads keyed by jid or by session id.
 */
package kik.core.xiphias

import com.fenterex.core.network.xmpp.jid.BareJid
import com.fenterex.matching.rpc.AnonMatchingService
import com.fenterex.ximodel.XiUuid
import java.util.UUID
import rx.Single

interface IMatchingService {
    /**
     * Interests are nullable, so null is a separate case from an empty list.
     */
    fun findChatPartner(interests: List<AnonMatchingService.ChatInterest>?, language: String): Single<AnonMatchingService.FindChatPartnerResponse>
    fun cancelFindChatPartner(requestId: UUID): Single<AnonMatchingService.CancelFindChatPartnerResponse>
    fun endChatSession(jid: BareJid): Single<AnonMatchingService.EndChatSessionResponse>
    /**
     * This overload ends the session by its UUID instead of by jid.
     */
    fun endChatSession(sessionId: UUID): Single<AnonMatchingService.EndChatSessionResponse>
    fun rateChatSession(jid: BareJid, rating: AnonMatchingService.ChatSessionRating.SmileyChatRating): Single<AnonMatchingService.RateChatSessionResponse>
    fun getRemainingAnonChats(): Single<AnonMatchingService.GetRemainingAnonChatsResponse>
    fun getWeeklyEarnOfferStatus(): Single<AnonMatchingService.GetEarnOfferDetailsResponse>
    fun initiateFriending(jid: BareJid): Single<AnonMatchingService.InitiateFriendingResponse>
    fun retrieveChatSessionDetails(identifier: BareJid): Single<AnonMatchingService.GetChatSessionResponse>
    /**
     * This overload looks up the session by its XiUuid instead of by jid.
     */
    fun retrieveChatSessionDetails(sessionId: XiUuid): Single<AnonMatchingService.GetChatSessionResponse>
}
