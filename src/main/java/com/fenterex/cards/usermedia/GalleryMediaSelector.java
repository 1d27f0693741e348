/*
 * Opens a system content picker for any image type and resolves with the URI that the picker
 * returns. selectMedia checks that some app handles the GET_CONTENT intent, starts it through the
 * ActivityStarter and maps the result. An empty result raises an exception instead of producing an
 * item.
 */
package com.fenterex.cards.usermedia;

import android.app.Activity;
import android.content.Intent;

import com.fenterex.cards.web.ActivityStarter;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;

/**
 * Lets the user pick a photo from the device's gallery.
 */
public class GalleryMediaSelector {
    private final Activity activity;
    private final ActivityStarter activityStarter;

    public GalleryMediaSelector(Activity activity, ActivityStarter activityStarter) {
        this.activity = activity;
        this.activityStarter = activityStarter;
    }

    /**
     * Resolves with the picked photo; fails when none is picked.
     */
    public Promise<UserMediaItem> selectMedia() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // When no app can handle the intent, the method fails at once and nothing is launched.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return Promises.failedPromise(new IllegalStateException("No gallery"));
        }
        return Promises.apply(activityStarter.startActivityForResult(intent), result -> {
            // An intent without a data URI means the user backed out without picking.
            if (result == null || result.getData() == null) {
                throw new IllegalStateException("No photo picked");
            }
            return new UserMediaItem(result.getData());
        });
    }
}
