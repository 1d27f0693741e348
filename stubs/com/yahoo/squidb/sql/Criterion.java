// Stand-in for com.yahoo.squidb.sql.Criterion of the SquiDB library, which no registry serves:
// a WHERE condition with its bound arguments (the storage code passes none: null means every row).
package com.yahoo.squidb.sql;

public class Criterion {
    private final String selection;
    private final Object[] args;

    protected Criterion(String selection, Object... args) {
        this.selection = selection;
        this.args = args;
    }

    /** The condition's SQL, with ? for each argument. */
    public String getSelection() {
        return selection;
    }

    public Object[] getArgs() {
        return args;
    }
}
