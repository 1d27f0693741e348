// Stand-in for com.yahoo.squidb.sql.TableModelName of the SquiDB library, which no registry serves:
// names the model class and the table that a property belongs to.
package com.yahoo.squidb.sql;

import com.yahoo.squidb.data.TableModel;

public final class TableModelName {
    public final Class<? extends TableModel> modelClass;
    public final String tableName;

    public TableModelName(Class<? extends TableModel> modelClass, String tableName) {
        this.modelClass = modelClass;
        this.tableName = tableName;
    }
}
