package kik.core.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.UUID;

import kik.core.interfaces.IAuthManager;
import kik.core.interfaces.IStorage;

/**
 * Signs requests to other services for this user: a token of a header and claims signed with the user's RSA key
 * (SHA256withRSA, "RS256"), base64url parts joined with dots. The key is made once and kept in the storage; the
 * header names where its public certificate is published (under the content server's address from the settings).
 */
public class AuthManager implements IAuthManager {

    static final String KEY_PRIVATE = "AuthManager.private_key";
    private static final Base64.Encoder URL_SAFE = Base64.getUrlEncoder().withoutPadding();

    private final IStorage storage;
    private final IUrlConstants urlConstants;
    private RSAPrivateKey privateKey;

    public AuthManager(IStorage storage, IUrlConstants urlConstants) {
        this.storage = storage;
        this.urlConstants = urlConstants;
    }

    /** The user's signing key: the kept one, or a new one that is kept from now on. */
    @Override
    public synchronized RSAPrivateKey getPrivateKey() {
        if (privateKey != null) {
            return privateKey;
        }
        try {
            String kept = storage.getString(KEY_PRIVATE);
            if (kept != null) {
                privateKey = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                        .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(kept)));
                return privateKey;
            }
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            privateKey = (RSAPrivateKey) pair.getPrivate();
            storage.putString(KEY_PRIVATE, Base64.getEncoder().encodeToString(privateKey.getEncoded()));
            return privateKey;
        }
        catch (Exception e) {
            return null;
        }
    }

    /** Where the public certificate of the key is published: "cert" under the content server's address. */
    @Override
    public URL getCertUrl() {
        String content = urlConstants == null ? null : urlConstants.getContentUrl();
        if (content == null || content.isEmpty()) {
            return null;
        }
        try {
            return new URL(new URL(content.endsWith("/") ? content : content + "/"), "cert");
        }
        catch (MalformedURLException e) {
            return null;
        }
    }

    @Override
    public String generateSignedRequest(String method, String domain, boolean isImageRequest, String httpMethod,
                                        String path) throws Exception {
        JSONObject claims = claims(method, isImageRequest, httpMethod);
        claims.put("aud", domain);
        claims.put("data", path);
        return sign(claims);
    }

    /** As generateSignedRequest, for a user known only by an anonymous id; the body goes in as its SHA-256. */
    @Override
    public String generateAnonSignedRequest(String anonId, String method, boolean isImageRequest, String httpMethod,
                                            byte[] bytes) throws Exception {
        JSONObject claims = claims(method, isImageRequest, httpMethod);
        claims.put("anon", anonId);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes == null ? new byte[0] : bytes);
        claims.put("body-sha256", URL_SAFE.encodeToString(digest));
        return sign(claims);
    }

    private static JSONObject claims(String method, boolean isImageRequest, String httpMethod) throws JSONException {
        JSONObject claims = new JSONObject();
        claims.put("sub", method);
        claims.put("img", isImageRequest);
        claims.put("typ", httpMethod);
        claims.put("iat", System.currentTimeMillis() / 1000);
        claims.put("jti", UUID.randomUUID().toString());
        return claims;
    }

    private String sign(JSONObject claims) throws Exception {
        RSAPrivateKey key = getPrivateKey();
        if (key == null) {
            throw new IllegalStateException("no signing key");
        }
        JSONObject header = new JSONObject();
        header.put("alg", "RS256");
        header.put("typ", "JWT");
        URL cert = getCertUrl();
        if (cert != null) {
            header.put("x5u", cert.toString());
        }
        String signed = URL_SAFE.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + URL_SAFE.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(signed.getBytes(StandardCharsets.UTF_8));
        return signed + "." + URL_SAFE.encodeToString(signature.sign());
    }

    @Override
    public synchronized void teardown() {
        privateKey = null;
    }
}
