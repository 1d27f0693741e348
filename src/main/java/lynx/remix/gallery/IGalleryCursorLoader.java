/*
 * Contract for a gallery source that is also its own LoaderManager cursor callback: it reloads and
 * re-emits cursors, exposes them as an Observable, builds image requests, turns a picker result
 * into a GalleryItem and is released by teardown.
 */
package lynx.remix.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.support.v4.app.LoaderManager;

import com.fenterex.cache.GalleryImageRequest;

import lynx.remix.chat.vm.INavigator;

import rx.Observable;

public interface IGalleryCursorLoader extends LoaderManager.LoaderCallbacks<Cursor>
{
    void reload();
    void forceRebind();
    void teardown();
    GalleryImageRequest getGalleryImageRequest(GalleryItem item, int size, BitmapFactory.Options options);
    Observable<Cursor> dataLoaded();
    GalleryItem getGalleryItemFromIntent(Intent intent, final int resultCode, final INavigator navigator);
    void notifyChange();
}
