/*
 * Holds the Resources of a Context; setNewContext swaps them so later getResources calls return
 * the new context's resources.
 */
package lynx.remix.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourcesManager
{
    private Resources resources;

    public ResourcesManager(Context context) {
        super();
        resources = context.getResources();
    }

    public Resources getResources() {
        return resources;
    }

    public void setNewContext(Context context) {
        resources = context.getResources();
    }
}
