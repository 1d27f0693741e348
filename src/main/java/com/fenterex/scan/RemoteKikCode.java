package com.fenterex.scan;

/**
 * A code that stands for data held by the server: the payload is the id the server gave it.
 */
public class RemoteKikCode extends KikCode
{
    private final byte[] payloadId;

    public RemoteKikCode(byte[] payloadId, int colour) {
        super(colour);
        if (payloadId == null || payloadId.length > MAX_PAYLOAD_LENGTH) {
            throw new IllegalArgumentException("A remote code needs a payload id of at most " + MAX_PAYLOAD_LENGTH + " bytes");
        }
        this.payloadId = payloadId.clone();
    }

    public byte[] getPayloadId() {
        return payloadId.clone();
    }

    @Override
    protected byte getType() {
        return TYPE_REMOTE;
    }

    @Override
    protected byte[] getPayload() {
        return payloadId;
    }
}
