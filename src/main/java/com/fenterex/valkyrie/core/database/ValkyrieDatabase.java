/*
 * A lazily created, process-wide SquiDB database that holds the public_group_search table.
 * getInstance builds the single instance from a default config: a file name and schema version 1.
 * SquiDB then calls getName, getVersion, getTables and createOpenHelper to open it. Opening is
 * delegated to whatever ValkyrieOpenHelperCreator has been registered, so setCreator must run
 * before the database is first opened. Write-ahead logging is switched on as each connection is
 * configured.
 */
package com.fenterex.valkyrie.core.database;

import com.fenterex.valkyrie.core.database.models.PublicGroupsSearchRow;
import com.yahoo.squidb.data.ISQLiteDatabase;
import com.yahoo.squidb.data.ISQLiteOpenHelper;
import com.yahoo.squidb.data.SquidDatabase;
import com.yahoo.squidb.sql.Table;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ValkyrieDatabase extends SquidDatabase {
    private final DatabaseConfig config;

    private static DatabaseConfig defaultConfig;

    private static DatabaseConfig getDefaultConfig() {
        if (defaultConfig == null) {
            // Locks on DatabaseConfig rather than ValkyrieDatabase, so the two lazy initializers
            // never block each other.
            synchronized (DatabaseConfig.class) {
                if (defaultConfig == null) {
                    defaultConfig = new DatabaseConfig("valkyrie-db.db", 1);
                }
            }
        }
        return defaultConfig;
    }

    private static ValkyrieDatabase instance;

    public static ValkyrieDatabase getInstance() {
        if (instance == null) {
            synchronized (ValkyrieDatabase.class) {
                if (instance == null) {
                    instance = new ValkyrieDatabase();
                }
            }
        }
        return instance;
    }

    private ValkyrieDatabase() {
        this(getDefaultConfig());
    }

    private ValkyrieDatabase(DatabaseConfig config) {
        this.config = config;
    }

    @Nonnull
    @Override
    public String getName() {
        return this.config.name;
    }

    @Override
    protected int getVersion() {
        return this.config.version;
    }

    @Nullable
    @Override
    protected Table[] getTables() {
        // Only this table is created, so adding a model to the schema means listing its TABLE
        // here.
        return new Table[] { PublicGroupsSearchRow.TABLE };
    }

    @Override
    protected void onConfigure(@Nonnull ISQLiteDatabase db) {
        super.onConfigure(db);
        db.enableWriteAheadLogging();
    }

    @Nonnull
    @Override
    protected ISQLiteOpenHelper createOpenHelper(@Nonnull String databaseName, @Nonnull OpenHelperDelegate delegate, int version) {
        // Throws NullPointerException if no creator has been set yet, because getCreator returns
        // null until then.
        return ValkyrieOpenHelperCreator.getCreator().createOpenHelper(databaseName, delegate, version);
    }

    @Override
    protected boolean onUpgrade(@Nonnull final ISQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration steps are defined, so every version change is reported as not handled.
        return false;
    }

    private static class DatabaseConfig {
        private final int version;
        private final String name;

        DatabaseConfig(String name, int version) {
            this.name = name;
            this.version = version;
        }
    }
}
