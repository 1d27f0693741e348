package com.fenterex.scan;

import java.nio.charset.Charset;

/**
 * A user's code: the username and a nonce (a new nonce makes a new code, which voids the old one).
 * Payload: the nonce in two bytes (big-endian), the username's length in one, then its UTF-8 bytes.
 */
public class UsernameKikCode extends KikCode
{
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String username;
    private final int nonce;

    public UsernameKikCode(String username, int nonce, int colour) {
        super(colour);
        if (username == null || username.getBytes(UTF8).length > MAX_PAYLOAD_LENGTH - 3) {
            throw new IllegalArgumentException("A username code needs a username of at most " + (MAX_PAYLOAD_LENGTH - 3) + " bytes");
        }
        this.username = username;
        this.nonce = nonce;
    }

    public String getUsername() {
        return username;
    }

    public int getNonce() {
        return nonce;
    }

    @Override
    protected byte getType() {
        return TYPE_USERNAME;
    }

    @Override
    protected byte[] getPayload() {
        final byte[] name = username.getBytes(UTF8);
        final byte[] payload = new byte[3 + name.length];
        payload[0] = (byte) (nonce >> 8);
        payload[1] = (byte) nonce;
        payload[2] = (byte) name.length;
        System.arraycopy(name, 0, payload, 3, name.length);
        return payload;
    }
}
