// Stand-in for com.yahoo.squidb.sql.Table of the SquiDB library, which no registry serves:
// a model's table, its columns and its row id column.
package com.yahoo.squidb.sql;

import com.yahoo.squidb.data.TableModel;

import java.util.List;

public class Table {
    private final Class<? extends TableModel> modelClass;
    private final List<Property<?>> properties;
    private final String name;
    private final String databaseName;
    private final String tableConstraint;
    private Property.LongProperty rowIdProperty;

    public Table(Class<? extends TableModel> modelClass, List<Property<?>> properties, String name,
                 String databaseName, String tableConstraint) {
        this.modelClass = modelClass;
        this.properties = properties;
        this.name = name;
        this.databaseName = databaseName;
        this.tableConstraint = tableConstraint;
    }

    public String getName() {
        return name;
    }

    public Class<? extends TableModel> getModelClass() {
        return modelClass;
    }

    /** The columns, in declaration order (a live view: it sees columns registered after construction). */
    public List<Property<?>> getProperties() {
        return properties;
    }

    public void setRowIdProperty(Property.LongProperty rowIdProperty) {
        this.rowIdProperty = rowIdProperty;
    }

    public Property.LongProperty getRowIdProperty() {
        return rowIdProperty;
    }

    /** The table's name, qualified by its attached database's name if it has one. */
    public String getQualifiedName() {
        return databaseName == null ? name : databaseName + "." + name;
    }

    /** CREATE TABLE IF NOT EXISTS for this table's columns and constraint. */
    public String getCreateTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getQualifiedName()).append('(');
        for (int i = 0; i < properties.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(properties.get(i).getColumnDefinitionSql());
        }
        if (tableConstraint != null && !tableConstraint.isEmpty()) {
            sql.append(", ").append(tableConstraint);
        }
        return sql.append(')').toString();
    }
}
