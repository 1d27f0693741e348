package lynx.remix.scan;

import com.fenterex.events.Event;
import com.fenterex.scan.GroupKikCode;
import com.fenterex.scan.KikCode;
import com.fenterex.scan.UsernameKikCode;
import com.fenterex.events.Promise;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kik.core.datatypes.KikContact;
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

    /**
     * The code that a reader's bytes stand for, laid out as KikCode.encode writes them: a user's code (nonce,
     * username) or a group's (invite code, up to the zero padding); null for any other kind or a broken code.
     */
    public static KikCode codeFrom(byte[] encoded) {
        if (encoded == null || encoded.length < KikCode.ENCODED_LENGTH) {
            return null;
        }
        int colour = encoded[1] & 0xff;
        if (encoded[0] == KikCode.TYPE_USERNAME) {
            int length = encoded[4] & 0xff;
            if (length == 0 || 5 + length > KikCode.ENCODED_LENGTH) {
                return null;
            }
            int nonce = ((encoded[2] & 0xff) << 8) | (encoded[3] & 0xff);
            return new UsernameKikCode(new String(encoded, 5, length, StandardCharsets.UTF_8), nonce, colour);
        }
        if (encoded[0] == KikCode.TYPE_GROUP) {
            int end = KikCode.ENCODED_LENGTH;
            while (end > 2 && encoded[end - 1] == 0) {
                end--;
            }
            return end == 2 ? null : new GroupKikCode(Arrays.copyOfRange(encoded, 2, end), colour);
        }
        return null;
    }

    /** The user whose code was read, as the server knows them. */
    public Promise<KikContact> userFor(UsernameKikCode code) {
        return profile.getContactInfoByUsername(code.getUsername());
    }
}
