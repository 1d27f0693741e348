/*
 * Immutable pair of a remote code and its data string; the constructor is package-private, so only
 * code in this package can create one or subclass it through super.
 */
package lynx.remix.scan.datatypes;

import com.fenterex.scan.RemoteKikCode;

public class RemoteResponseHolder
{
    private final RemoteKikCode remoteCode;
    private final String data;

    RemoteResponseHolder(RemoteKikCode remoteCode, String data)
    {
        this.remoteCode = remoteCode;
        this.data = data;
    }

    public RemoteKikCode getRemoteCode()
    {
        return remoteCode;
    }

    public String getData()
    {
        return data;
    }
}
