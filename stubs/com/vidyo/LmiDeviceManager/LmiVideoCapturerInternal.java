// Stand-in for com.vidyo.LmiDeviceManager.LmiVideoCapturerInternal of the Vidyo device manager, which no registry
// serves. A plain stand-in: there is no video engine here to take the camera frames, so the pool keeps only the
// latest few until it is cleared.
package com.vidyo.LmiDeviceManager;

import java.util.ArrayDeque;

public class LmiVideoCapturerInternal {
    private static final int POOL_SIZE = 4;

    private final ArrayDeque<byte[]> frames = new ArrayDeque<>(POOL_SIZE);

    public synchronized void addFrameToList(byte[] frame) {
        if (frames.size() == POOL_SIZE) {
            frames.removeFirst();
        }
        frames.addLast(frame);
    }

    public synchronized void clearCameraPool() {
        frames.clear();
    }
}
