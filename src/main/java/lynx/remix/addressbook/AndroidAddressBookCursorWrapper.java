/*
 * Reads rows of a contacts Data cursor as typed email or phone entries with a display name and a
 * value. The column indexes are found once in the constructor and reused for every row. A column
 * absent from the cursor reads as an empty string. Once the cursor is closed, count gives 0 and
 * getEntryAtIndex gives null, so callers can keep the wrapper after the cursor is gone.
 */
package lynx.remix.addressbook;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class AndroidAddressBookCursorWrapper {
    public static class AndroidAddressBookEntry {
        public enum AddressBookEntryType {
            Email, Phone
        }

        public final AddressBookEntryType type;
        public final String name;
        public final String value;

        public AndroidAddressBookEntry(AddressBookEntryType type, String name, String value) {
            this.type = type;
            this.name = name;
            this.value = value;
        }
    }

    private final Cursor     cursor;
    private final int        displayNameIndex;
    private final int        dataIndex;
    private final int        mimetypeIndex;

    public AndroidAddressBookCursorWrapper(@NonNull Cursor cursor) {
        displayNameIndex = cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);
        // Phone.NUMBER is the generic first data column, which on email rows holds the address, so
        // one index serves both entry types.
        dataIndex        = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        mimetypeIndex    = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE);

        this.cursor = cursor;
    }

    public int count() {
        return cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Nullable
    public AndroidAddressBookEntry getEntryAtIndex(int i) {
        if (cursor.isClosed()) {
            return null;
        }

        cursor.moveToPosition(i);

        // Values default to empty when a column is absent, so a missing mimetype column makes
        // every row fall through to null.
        String displayName = "";
        if (displayNameIndex != -1) {
            displayName = cursor.getString(displayNameIndex);
        }

        String data = "";
        if (dataIndex != -1) {
            data = cursor.getString(dataIndex);
        }

        String mimetype = "";
        if (mimetypeIndex != -1) {
            mimetype = cursor.getString(mimetypeIndex);
        }

        final AndroidAddressBookEntry result;

        if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimetype)) {
            result = new AndroidAddressBookEntry(AndroidAddressBookEntry.AddressBookEntryType.Email, displayName, data);
        } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimetype)) {
            result = new AndroidAddressBookEntry(AndroidAddressBookEntry.AddressBookEntryType.Phone, displayName, data);
        } else {
            result = null;
        }

        return result;
    }

    public boolean isClosed() {
        return cursor.isClosed();
    }

    public void closeQuietly() {
        // Closing only when still open lets this be called repeatedly, for example after the
        // loader has already closed the cursor.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
