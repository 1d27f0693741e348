/*
 * Produces signed request strings for authenticated and anonymous calls, and exposes the RSA
 * private key and certificate URL.
 */
package kik.core.interfaces;

import java.net.URL;
import java.security.interfaces.RSAPrivateKey;

public interface IAuthManager {
    /**
     * Declared to throw any Exception, so callers must handle signing failures.
     */
    String generateSignedRequest(String method, String domain,
                                 boolean isImageRequest, String httpMethod, String path)
            throws Exception;
    
    /**
     * The anonymous form signs a byte payload under an anon id instead of a domain and path.
     */
    String generateAnonSignedRequest(String anonId, String method,
                                            boolean isImageRequest, String httpMethod, byte[] bytes) throws Exception;
    void teardown();
    
    RSAPrivateKey getPrivateKey();

    URL getCertUrl();
}
