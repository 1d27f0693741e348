// Stand-in for com.yahoo.squidb.data.SquidCursor of the SquiDB library, which no registry serves:
// a cursor over a model's table that knows the table's columns.
package com.yahoo.squidb.data;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.yahoo.squidb.sql.Property;

import java.util.List;

public class SquidCursor<T extends TableModel> extends CursorWrapper {
    private final List<Property<?>> fields;

    public SquidCursor(Cursor cursor, List<Property<?>> fields) {
        super(cursor);
        this.fields = fields;
    }

    /** The columns this cursor selects. */
    public List<Property<?>> getFields() {
        return fields;
    }

    /** The value of property in the current row; null for SQL NULL or a column the cursor lacks. */
    public <P> P get(Property<P> property) {
        int index = getColumnIndex(property.getName());
        return index < 0 ? null : property.getFromCursor(this, index);
    }
}
