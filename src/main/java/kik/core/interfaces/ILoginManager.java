package kik.core.interfaces;

import java.util.Hashtable;

/**
 * Interface for interacting with a login manager. Effectively meaningless except for decoupling
 * from concrete classes
 */
public interface ILoginManager
{
    /**
     * Returns void; the login outcome reaches the caller only through the callback.
     */
    void performLogin(String userName, String passwordHash, String deviceId, String anid, Hashtable<String, String> clientProperties, LoginRequestCallback callback);
}
