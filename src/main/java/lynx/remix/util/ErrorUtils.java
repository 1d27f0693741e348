/*
 * Returns one of four drawable resource ids, chosen uniformly at random from a fixed array by a
 * single shared Random.
 */
package lynx.remix.util;

import java.util.Random;

import lynx.remix.R;

public class ErrorUtils {
    private static final Random random = new Random();
    private static final int[] errorImageIds = {R.drawable.blue_cone, R.drawable.green_ps, R.drawable.orange_ps, R.drawable.pink_cone};

    public static int getRandomErrorImageId() {
        return errorImageIds[random.nextInt(errorImageIds.length)];
    }
}
