package com.fenterex.cards.web.iap;

import org.json.JSONObject;

/**
 * Signs a purchase's content for the card's site, on behalf of the user.
 */
public interface TransactionSigner {
    String signContent(JSONObject payload, String username, String foreignKikCardsUrl) throws Exception;
}
