package com.fenterex.scan;

import java.util.Arrays;

/**
 * A scannable code: its kind, its colour (an index of the accent colours) and its payload, encoded
 * into the ENCODED_LENGTH bytes that the code's rings draw. Layout of the encoding:
 * byte 0 the kind, byte 1 the colour, then the kind's payload, zero-padded.
 */
public abstract class KikCode
{
    public static final int ENCODED_LENGTH = 35;
    protected static final int HEADER_LENGTH = 2;
    public static final int MAX_PAYLOAD_LENGTH = ENCODED_LENGTH - HEADER_LENGTH;

    public static final byte TYPE_REMOTE = 1;
    public static final byte TYPE_USERNAME = 2;
    public static final byte TYPE_GROUP = 3;

    private final int colour;

    protected KikCode(int colour) {
        this.colour = colour;
    }

    public int getColour() {
        return colour;
    }

    protected abstract byte getType();

    /** The kind's payload, at most MAX_PAYLOAD_LENGTH bytes. */
    protected abstract byte[] getPayload();

    public byte[] encode() {
        final byte[] payload = getPayload();
        if (payload.length > MAX_PAYLOAD_LENGTH) {
            throw new IllegalStateException("Code payload of " + payload.length + " bytes is longer than " + MAX_PAYLOAD_LENGTH);
        }
        final byte[] encoded = new byte[ENCODED_LENGTH];
        encoded[0] = getType();
        encoded[1] = (byte) colour;
        System.arraycopy(payload, 0, encoded, HEADER_LENGTH, payload.length);
        return encoded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Arrays.equals(encode(), ((KikCode) o).encode());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encode());
    }
}
