/*
 * Keeps bitmaps through soft references in an access-ordered map, so the least recently used entry
 * is evicted first, and recycles the evicted bitmap.
 */
package lynx.remix.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class LegacyBitmapLRUCache extends LinkedHashMap<String, SoftReference<Bitmap>> {

    private boolean enabled = true;
    private int maxSize;

    public LegacyBitmapLRUCache(int maxSize) {
        // 1.4 times the size keeps maxSize entries under the 0.75 load threshold, e.g. 50 gives
        // capacity 70; sizes under 10 are sized as 10; true selects access order.
        super((int) (Math.max(maxSize, 10) * 1.4), 0.75f, true);
        // A size of zero or less turns off eviction, so the map grows without limit.
        if (maxSize <= 0) {
            enabled = false;
        }
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
        // Checked after each insertion, so the map holds at most maxSize entries while enabled.
        if (this.size() > maxSize && enabled) {
            SoftReference<Bitmap> value = eldest.getValue();
            if (value != null) {
                Bitmap bm = value.get();
                if (bm != null && !bm.isRecycled()) {
                    // Holders still referencing the evicted bitmap can no longer draw it once it
                    // is recycled.
                    bm.recycle();
                }
            }
            return true;
        }
        return false;
    }

}
