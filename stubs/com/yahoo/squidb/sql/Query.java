// Stand-in for com.yahoo.squidb.sql.Query of the SquiDB library, which no registry serves:
// a SELECT of every column (Query.select(), what the storage code builds); SquidDatabase.query runs it on the
// model's table.
package com.yahoo.squidb.sql;

public class Query {
    private Query() {
    }

    public static Query select() {
        return new Query();
    }
}
