// Stand-in for com.vidyo.LmiDeviceManager.LmiVideoCapturerDeviceInfo of the Vidyo device manager, which no
// registry serves: describes one camera offered to the video engine.
package com.vidyo.LmiDeviceManager;

public class LmiVideoCapturerDeviceInfo {
    private final String name;
    private final String id;
    private final String description;
    private final String position;

    public LmiVideoCapturerDeviceInfo(String name, String id, String description, String position) {
        this.name = name;
        this.id = id;
        this.description = description;
        this.position = position;
    }
}
