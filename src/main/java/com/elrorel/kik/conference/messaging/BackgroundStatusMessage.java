/*
 * Carries a background or foreground status for a conference as a JSON message with both a status
 * code and a plain boolean. setStatus keeps the two in step, and getBackgroundStatus prefers the
 * code whenever a parsed message has one.
 */
package com.elrorel.kik.conference.messaging;

import com.google.gson.annotations.SerializedName;

public class BackgroundStatusMessage extends BaseVidyoMessage {

    @SerializedName("statusCode")
    private Status mStatus;

    @SerializedName("isInBackground")
    private boolean mBackgroundStatus;

    public BackgroundStatusMessage() {
        mMessageType = MessageType.BACKGROUND_STATUS;
    }

    public void setStatus(Status status) {
        mStatus = status;
        // Derives the serialized boolean from the code: IN_BACKGROUND gives true, while
        // IN_FOREGROUND or null give false.
        mBackgroundStatus = (status == Status.IN_BACKGROUND);
    }

    public Status getStatus() {
        return mStatus;
    }


    //falls back to the plain boolean when no status code is set
    public boolean getBackgroundStatus() {
        if (mStatus != null) {
            return mStatus == Status.IN_BACKGROUND;
        }

        return mBackgroundStatus;
    }

    public enum Status {
        @SerializedName("inBackground")
        IN_BACKGROUND,
        @SerializedName("inForeground")
        IN_FOREGROUND
    }
}
