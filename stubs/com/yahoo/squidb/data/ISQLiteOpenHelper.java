// Stand-in for com.yahoo.squidb.data.ISQLiteOpenHelper of the SquiDB library, which no registry serves:
// opens (creating or migrating) the database file of a SquidDatabase.
package com.yahoo.squidb.data;

public interface ISQLiteOpenHelper {
    ISQLiteDatabase openForWriting();

    void close();
}
