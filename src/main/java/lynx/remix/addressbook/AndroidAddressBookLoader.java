/*
 * Queries the device contacts through a support LoaderManager for email and phone rows of contacts
 * whose display name comes from a structured name. A search filter can narrow the rows, and
 * results are sorted by display name without regard to case. loadAddressBookForFilter restarts the
 * loader with the filter in a Bundle. onCreateLoader reads the filter back and builds the
 * CursorLoader. A finished, open cursor is wrapped and handed to the handler, and resets are
 * forwarded to it as well. Callbacks carrying any other loader id are ignored, so several loaders
 * can share one LoaderManager.
 */
package lynx.remix.addressbook;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import java.util.ArrayList;
import java.util.Arrays;

import lynx.remix.util.StringUtils;

public class AndroidAddressBookLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Bundle key under which the search filter travels from loadAddressBookForFilter to
     * onCreateLoader.
     */
    private static final String BUNDLE_KEY_FILTER = "lynx.remix.addressbook.AndroidAddressBookLoader.BUNDLE_KEY_FILTER";

    private final LoaderManager loaderManager;
    private final int loaderId;
    private final Context context;
    private final AddressBookLoadedHandler handler;

    public interface AddressBookLoadedHandler {
        void onAddressBookLoaded(AndroidAddressBookCursorWrapper addressBookCursorWrapper);
        void onAddressBookReset();
    }

    public AndroidAddressBookLoader(LoaderManager loaderManager, int loaderId, Context context, AddressBookLoadedHandler handler) {
        this.loaderId = loaderId;
        this.loaderManager = loaderManager;
        this.context = context;
        this.handler = handler;
    }

    public void loadAddressBookForFilter(String filter) {
        final Bundle bundle = new Bundle();
        // A null or empty filter leaves the bundle empty, so onCreateLoader reads null and builds
        // the unfiltered query.
        if (!StringUtils.isNullOrEmpty(filter)) {
            bundle.putString(AndroidAddressBookLoader.BUNDLE_KEY_FILTER, filter);
        }

        // restartLoader replaces any loader already running under this id, so each new filter
        // starts a fresh query instead of reusing old results.
        loaderManager.restartLoader(this.loaderId, bundle, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        if (id != loaderId) {
            return null;
        }

        final String filter = bundle.getString(AndroidAddressBookLoader.BUNDLE_KEY_FILTER);
        return createCursorLoader(filter);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        final int id = loader.getId();
        if (id != loaderId) {
            return;
        }

        // A cursor that is already closed is dropped without notifying the handler.
        if (data.isClosed()) {
            return;
        }

        this.handler.onAddressBookLoaded(new AndroidAddressBookCursorWrapper(data));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        final int id = loader.getId();
        if (id != loaderId) {
            return;
        }

        this.handler.onAddressBookReset();
    }

    private CursorLoader createCursorLoader(@Nullable String filter) {
        String[] projection = new String[] {
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data._ID,
        };

        // The selection and its arguments come from the same filter, so the placeholder counts
        // match: three without a filter and six with one.
        String[] selectionArgsArray = buildSelectionArgs(filter);

        return new CursorLoader(this.context,
                ContactsContract.Data.CONTENT_URI,
                projection,
                buildSelection(filter),
                selectionArgsArray,
                ContactsContract.Data.DISPLAY_NAME + " COLLATE NOCASE ASC");
    }

    private String buildSelection(@Nullable String filter) {
        String selection;
        if (StringUtils.isNullOrEmpty(filter)) {
            selection = ContactsContract.Data.DISPLAY_NAME_SOURCE + "=? AND (" +
                    ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=?)";
        } else {
            // The filtered form adds three LIKE clauses, two on the display name and one on the
            // number, after the source and mimetype tests.
            selection = ContactsContract.Data.DISPLAY_NAME_SOURCE + "=? AND (" +
                    ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=?)" +
                    "AND (" + ContactsContract.Data.DISPLAY_NAME + " LIKE ?" +
                    " OR " + ContactsContract.Data.DISPLAY_NAME + " LIKE ?" +
                    " OR " + ContactsContract.CommonDataKinds.Phone.NUMBER  + " LIKE ?)";
        }

        return selection;
    }

    private String[] buildSelectionArgs(@Nullable String filter) {
        // The array is copied into an ArrayList so the three filter patterns can be appended after
        // the fixed arguments.
        Object[] argsArray = new String[] {
                Integer.toString(ContactsContract.DisplayNameSources.STRUCTURED_NAME),
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
        };
        ArrayList<Object> selectionArgs = new ArrayList<>(Arrays.asList(argsArray));

        if (!StringUtils.isNullOrEmpty(filter)) {
            // For the filter "ann", these become "ann%" (name starts with it), "% ann%" (a later
            // word of the name starts with it) and "%ann%" (the number contains it), in the order
            // of the LIKE placeholders.
            selectionArgs.add(filter + "%");
            selectionArgs.add("% " + filter + "%");
            selectionArgs.add("%" + filter + "%");
        }

        String[] selectionArgsArray = new String[selectionArgs.size()];
        return selectionArgs.toArray(selectionArgsArray);
    }
}
