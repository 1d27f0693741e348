/*
 * Persists CoreInfo records: saving the active one, loading all of them, renaming the active
 * username, and deleting by username, with boolean results for save and delete.
 */
package kik.core.interfaces;

import java.util.List;

import kik.core.datatypes.CoreInfo;

public interface ICoreStorage {
    boolean saveActiveCore(CoreInfo activeCore);
    List<CoreInfo> loadCores();
    void updateActiveCoreUsername(String username);
    boolean deleteCore(String username);
}
