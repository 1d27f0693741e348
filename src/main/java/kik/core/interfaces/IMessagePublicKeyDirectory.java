package kik.core.interfaces;

import com.fenterex.events.Promise;

import org.spongycastle.jce.interfaces.ECPublicKey;

/**
 * Single asynchronous lookup; the result arrives through the Promise.
 */
public interface IMessagePublicKeyDirectory {
    /**
     * Request the public key associated with the provided id.
     * The id format will be determined by the service providing the key.
     */
    Promise<ECPublicKey> requestPublicKeyForId(String id);
}
