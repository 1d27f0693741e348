/*
 * Group kind of code, whose payload is the invite code; the array is copied in the constructor and
 * in the getter.
 */
package com.fenterex.scan;

/**
 * A group's code: the group's invite code.
 */
public class GroupKikCode extends KikCode
{
    private final byte[] inviteCode;

    public GroupKikCode(byte[] inviteCode, int colour) {
        super(colour);
        // Rejects null and anything over MAX_PAYLOAD_LENGTH (35 − 2 = 33) bytes, so encode() never
        // fails its length check for this kind; an empty array passes.
        if (inviteCode == null || inviteCode.length > MAX_PAYLOAD_LENGTH) {
            throw new IllegalArgumentException("A group code needs an invite code of at most " + MAX_PAYLOAD_LENGTH + " bytes");
        }
        this.inviteCode = inviteCode.clone();
    }

    public byte[] getInviteCode() {
        return inviteCode.clone();
    }

    @Override
    protected byte getType() {
        return TYPE_GROUP;
    }

    @Override
    protected byte[] getPayload() {
        return inviteCode;
    }
}
