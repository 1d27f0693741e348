// Stand-in for com.vidyo.LmiDeviceManager.LmiVideoCapturerCapability of the Vidyo device manager, which no
// registry serves: one capture mode of a camera (pixel format, size, frame rate range).
package com.vidyo.LmiDeviceManager;

public class LmiVideoCapturerCapability {
    public final String format;
    public final int width;
    public final int height;
    public final int minFrameRate;
    public final int maxFrameRate;

    public LmiVideoCapturerCapability(String format, int width, int height, int minFrameRate, int maxFrameRate) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.minFrameRate = minFrameRate;
        this.maxFrameRate = maxFrameRate;
    }
}
