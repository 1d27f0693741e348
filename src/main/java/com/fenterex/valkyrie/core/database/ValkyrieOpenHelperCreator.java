/*
 * A single static slot for the factory that builds SQLite open helpers; ValkyrieDatabase reads it
 * through getCreator whenever SquiDB needs a helper.
 */
package com.fenterex.valkyrie.core.database;

import com.yahoo.squidb.data.ISQLiteOpenHelper;
import com.yahoo.squidb.data.SquidDatabase;

public abstract class ValkyrieOpenHelperCreator {
    private static ValkyrieOpenHelperCreator creator;

    public static ValkyrieOpenHelperCreator getCreator() {
        return creator;
    }

    /**
     * Replaces any creator that was set before.
     */
    public static void setCreator(ValkyrieOpenHelperCreator creator) {
        ValkyrieOpenHelperCreator.creator = creator;
    }

    protected abstract ISQLiteOpenHelper createOpenHelper(String databaseName, SquidDatabase.OpenHelperDelegate delegate, int version);
}
