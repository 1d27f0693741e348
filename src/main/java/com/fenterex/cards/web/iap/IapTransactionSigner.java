/*
 * Signs an in-app purchase payload for a given user, using the auth manager's private key and cert
 * URL. The signed request is bound to the host and port of the supplied cards URL.
 */
package com.fenterex.cards.web.iap;

import com.fenterex.cards.web.UrlTools;

import java.net.URL;
import java.security.interfaces.RSAPrivateKey;

import kik.core.interfaces.IAuthManager;

import org.json.JSONObject;

/**
 * Signs IAP transaction content through the auth manager; returns an empty string without a key or cert url
 */
public class IapTransactionSigner implements TransactionSigner {
    private final IAuthManager authManager;

    public IapTransactionSigner(IAuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public String signContent(JSONObject payload, String username, String foreignKikCardsUrl) throws Exception {
        // Both the key and the cert URL are read on every call, so a missing credential is
        // detected per request.
        RSAPrivateKey privateKey = authManager.getPrivateKey();
        URL cardsCert = authManager.getCertUrl();
        if(privateKey == null || cardsCert == null) {
            return "";
        }

        // Only the host and port of the cards URL go into the signed request; its path is dropped.
        String cardsHostPort = UrlTools.getHostAndPort(foreignKikCardsUrl);
        String contentString = payload.toString();
        return authManager.generateSignedRequest(username, cardsHostPort, false, "iap", contentString);
    }

}
