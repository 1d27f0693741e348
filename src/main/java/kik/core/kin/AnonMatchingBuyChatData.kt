/*
 * Offer data tagged ANON_MATCHING that carries a chat count, also exposed as numberOfChats.
 */
package kik.core.kin

class AnonMatchingBuyChatData(val chats : Int) : KikOfferData {
    override val featureType: FeatureGroup
        get() = FeatureGroup.ANON_MATCHING

    public val numberOfChats : Int
        get() = chats
}
