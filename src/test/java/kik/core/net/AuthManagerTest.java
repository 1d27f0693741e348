/*
 * Makes a signed request with AuthManager and checks it as a three-part token. A second manager
 * over the same FakeStorage returns the kept private key, from which the public key is rebuilt.
 * The signature is verified with SHA256withRSA over the header and claims parts joined by a dot.
 * Both parts are decoded as URL-safe Base64 JSON.
 */
package kik.core.net;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import kik.core.FakeStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signed requests: signed with the user's kept key, naming the certificate under the content server's address. */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    /**
     * Builds URL constants where only the content address differs between the two managers.
     */
    private static IUrlConstants urls(String content) {
        return new IUrlConstants() {
            @Override
            public String getChatServerHost() {
                return "127.0.0.1";
            }

            @Override
            public int getChatServerPort() {
                return 1;
            }

            @Override
            public String getContentUrl() {
                return content;
            }
        };
    }

    @Test
    public void aSignedRequestVerifiesWithTheKeptKey() throws Exception {
        FakeStorage fake = new FakeStorage();
        String token = new AuthManager(fake.storage, urls("http://127.0.0.1:8080/content"))
                .generateSignedRequest("me", "127.0.0.1:9000", false, "iap", "{\"sku\":\"a\"}");

        // a new manager over the same storage signs with the same key
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) new AuthManager(fake.storage, urls(null)).getPrivateKey();
        // The private key's CRT form carries the modulus and public exponent, which are enough to
        // rebuild the public key.
        PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
        String[] parts = token.split("\\.");
        assertEquals(3, parts.length);
        Signature check = Signature.getInstance("SHA256withRSA");
        check.initVerify(pub);
        // The signed input is the first two parts exactly as sent, joined by a dot and encoded as
        // UTF-8.
        check.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
        assertTrue(check.verify(Base64.getUrlDecoder().decode(parts[2])));

        JSONObject header = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8));
        // The certificate address is the content URL with /cert appended.
        assertEquals("http://127.0.0.1:8080/content/cert", header.getString("x5u"));
        JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        assertEquals("127.0.0.1:9000", claims.getString("aud"));
        assertEquals("{\"sku\":\"a\"}", claims.getString("data"));

        // a changed claim no longer verifies
        check.initVerify(pub);
        // Dropping the first character of the claims part changes the signed input, so the same
        // signature must fail.
        check.update((parts[0] + "." + parts[1].substring(1)).getBytes(StandardCharsets.UTF_8));
        assertFalse(check.verify(Base64.getUrlDecoder().decode(parts[2])));
    }
}
