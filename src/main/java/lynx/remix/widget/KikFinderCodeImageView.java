/*
 * After a code is set, passes its encoded bytes and a fixed four-byte finder pattern on for
 * drawing; a null code sets no finder bytes and passes null data.
 */
package lynx.remix.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenterex.scan.KikCode;

public class KikFinderCodeImageView extends KikCodeImageView {

    public KikFinderCodeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setKikCode(KikCode kikCode) {
        super.setKikCode(kikCode);
        byte[] data = kikCode != null ? getKikCodeEncoded() : null;
        if (kikCode != null) {
            setFinderBytes(new byte[] {(byte) 0xB2, (byte) 0xCB, (byte) 0x25, (byte) 0xC6});
        }
        setDataByteArray(data);
    }
}
