/*
 * Supplies an elliptic-curve key pair for message encryption, backed by the secure data manager
 * passed to setup. Keys can be requested asynchronously or replaced from raw bytes, and keyReady
 * announces a key pair.
 */
package kik.core.interfaces;

import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.security.KeyPair;

import kik.core.xdata.ISecureXDataManager;

import org.spongycastle.jce.interfaces.ECPrivateKey;
import org.spongycastle.jce.interfaces.ECPublicKey;

public interface IMessageEncryptionProvider {
    void setup(ISecureXDataManager xDataManager);
    void teardown();

    Promise<ECPrivateKey> requestPrivateKey();
    void updatePrivateKey(byte[] privateKeyBytes);

    Promise<ECPublicKey> requestPublicKey();
    void updatePublicKey(byte[] publicKeyBytes);

    Event<KeyPair> keyReady();
    Promise<KeyPair> requestKeyPair(boolean forceReup);
    Promise<KeyPair> requestKeyPair();

    /**
     * Encryption pairs the recipient's public key with the sender's private key, and decryption
     * mirrors this, so each end combines one key from each party.
     */
    byte[] encryptMessagingKey(byte[] data, ECPublicKey destinationPublicKey, ECPrivateKey senderPrivateKey);
    byte[] decryptMessagingKey(byte[] data, ECPublicKey senderPublicKey, ECPrivateKey destinationPrivateKey);
}
