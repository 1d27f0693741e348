/*
 * Maps keys to files in an access-ordered map and deletes the least recently used file from disk
 * when its entry is evicted.
 */
package lynx.remix.util;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class LegacyFileLRUCache extends LinkedHashMap<String, File> {

    private boolean enabled = true;
    private int maxSize;

    public LegacyFileLRUCache(int maxSize) {
        // 1.4 times the size stays under the 0.75 load threshold, e.g. 20 gives 28; sizes under 10
        // use 10; true selects access order.
        super((int) (Math.max(maxSize, 10) * 1.4), 0.75f, true);
        // A size of zero or less leaves eviction off, so entries and files are never removed here.
        if (maxSize <= 0) {
            enabled = false;
        }
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, File> eldest) {
        if (this.size() > maxSize && enabled) {
            File value = eldest.getValue();
            if ((value != null) && value.exists()) {
                // The evicted file is deleted from disk, not just dropped from the map.
                value.delete();
            }
            return true;
        }
        return false;

    }

}
