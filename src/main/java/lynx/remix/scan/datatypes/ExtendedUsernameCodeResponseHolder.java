/*
 * Extends the remote code and data pair with a nonce and a username, both fixed at construction;
 * ScanInfoProvider.wrap reads the code, data and nonce through these getters.
 */
package lynx.remix.scan.datatypes;

import com.fenterex.scan.RemoteKikCode;

public class ExtendedUsernameCodeResponseHolder extends RemoteResponseHolder
{
    private final int nonce;
    private final String username;

    public ExtendedUsernameCodeResponseHolder(RemoteKikCode remoteCode, String data, int nonce, String username)
    {
        super(remoteCode, data);
        this.nonce = nonce;
        this.username = username;
    }

    public int getNonce()
    {
        return nonce;
    }

    public String getUsername()
    {
        return username;
    }
}
