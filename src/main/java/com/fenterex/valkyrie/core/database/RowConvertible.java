/*
 * Lets a value object turn itself into a SquiDB table row of type T.
 */
package com.fenterex.valkyrie.core.database;

import com.yahoo.squidb.data.TableModel;

public interface RowConvertible<T extends TableModel> {
    T toRow();
}
