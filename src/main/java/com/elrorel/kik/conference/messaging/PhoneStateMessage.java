package com.elrorel.kik.conference.messaging;

import com.google.gson.annotations.SerializedName;

/**
 * Tells the other participants whether this client's user is in a phone call.
 */
public class PhoneStateMessage extends BaseVidyoMessage {

    @SerializedName("isInCall")
    private boolean mStatus;

    public PhoneStateMessage() {
        mMessageType = MessageType.PHONE_STATE;
    }

    public void setStatus(boolean status) {
        mStatus = status;
    }

    public boolean getStatus() {
        return mStatus;
    }
}
