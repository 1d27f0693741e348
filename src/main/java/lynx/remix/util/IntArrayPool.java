/*
 * Pools int arrays for reuse, keeping them in length order for lookup and in insertion order for
 * eviction. getBuf hands out the shortest pooled array that is long enough, or a new one.
 * returnBuf adds an array back and then evicts the oldest arrays until the total pooled length
 * fits the limit.
 */
package lynx.remix.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class IntArrayPool {
    protected final static Comparator<int[]> BUF_COMPARATOR = new Comparator<int[]>() {
        @Override
        public int compare(int[] object1, int[] object2) {
            return compareByLength(object1, object2);
        }

        public int compareByLength(int[] object1, int[] object2) {
            return object1.length - object2.length;
        }
    };

    private List<int[]> insertionOrder = new LinkedList<int[]>();

    private List<int[]> sortedBuffers = new ArrayList<int[]>(64);

    private int pooledSize = 0;
    private final int maxPoolSize;

    public IntArrayPool(int maxPoolBytes) {
        this.maxPoolSize = maxPoolBytes;
    }

    /**
     * A returned array may be longer than size and still holds its earlier contents.
     */
    public synchronized int[] getBuf(int size) {
        for (int i = 0; i < sortedBuffers.size(); i++) {
            int[] buf = sortedBuffers.get(i);

            if (buf.length >= size) {
                pooledSize -= buf.length;
                sortedBuffers.remove(i);
                insertionOrder.remove(buf);

                return buf;
            }
        }

        return new int[size];
    }

    public synchronized void returnBuf(int[] buf) {
        // An array longer than the whole limit is never pooled.
        if (buf == null || buf.length > maxPoolSize) {
            return;
        }

        insertionOrder.add(buf);

        int pos = Collections.binarySearch(sortedBuffers, buf, BUF_COMPARATOR);
        // On a miss, binarySearch returns minus the insertion point minus one, so -3 becomes
        // position 2.
        pos = pos < 0 ? -pos - 1 : pos;

        sortedBuffers.add(pos, buf);

        pooledSize += buf.length;

        trimToCapacity();
    }

    private synchronized void trimToCapacity() {
        while (pooledSize > maxPoolSize) {
            // Eviction is oldest first, and sortedBuffers.remove matches arrays by identity.
            int[] toFree = insertionOrder.remove(0);
            sortedBuffers.remove(toFree);
            pooledSize -= toFree.length;
        }
    }
}
