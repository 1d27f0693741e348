package lynx.remix.scan;

import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import kik.core.datatypes.Message;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IProfile;
import kik.core.net.IUrlConstants;
import kik.core.xdata.IXDataManager;

/** Holds what the code scanner needs to act on scanned codes: the user's data, the server and its messages. */
public class ScanRequestManager {
    private final IXDataManager xDataManager;
    private final IUrlConstants urlConstants;
    private final Promise<Object> configChanged;
    private final ICommunication communication;
    private final Event<Message> messageReceived;
    private final IProfile profile;

    public ScanRequestManager(IXDataManager xDataManager, IUrlConstants urlConstants, Promise<Object> configChanged,
                              ICommunication communication, Event<Message> messageReceived, IProfile profile) {
        this.xDataManager = xDataManager;
        this.urlConstants = urlConstants;
        this.configChanged = configChanged;
        this.communication = communication;
        this.messageReceived = messageReceived;
        this.profile = profile;
    }
}
