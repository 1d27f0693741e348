/*
 * Abstract base for a tree item that holds an owner and an optional parent link, and filters
 * subclass-supplied settings by title. Subclasses provide getTitle and getSettings, and search
 * reads getSettings on every call.
 */
package jalbetro.module.tree;

import jalbetro.module.owner.ModuleOwner;
import jalbetro.module.setting.ModuleSetting;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleItem {
    private ModuleItem parent;
    private ModuleOwner owner;
    /**
     * Shared by all non-blank searches on this item, so a list returned earlier is cleared and
     * refilled by the next search.
     */
    private List results;

    /**
     * Parent stays null until setParent is called.
     */
    public ModuleItem(ModuleOwner owner) {
        this.owner = owner;
    }

    public ModuleItem(ModuleOwner owner, ModuleItem parent) {
        this.owner = owner;
        this.parent = parent;
    }

    /**
     * Matches settings case-insensitively by substring; a null query throws, and a
     * non-ModuleSetting element fails the cast.
     */
    public List search(String query) {
        // A blank or whitespace-only query returns the subclass's own list unfiltered, type 2
        // settings included.
        if (query.trim().isEmpty()) {
            return getSettings();
        } else {
            if (null == results) {
                results = new ArrayList();
            }
            results.clear();
            for (Object obj : getSettings()) {
                ModuleSetting setting = (ModuleSetting) obj;
                // settings of type 2 never show up in search results
                if (setting.getTitle().toLowerCase().contains(query.toLowerCase()) && setting.getType() != 2) {
                    results.add(setting);
                }
            }
        }
        return results;
    }

    public abstract String getTitle();

    public abstract List getSettings();

    public void setParent(ModuleItem parent) {
        this.parent = parent;
    }

    public ModuleItem getParent() {
        return parent;
    }

    public ModuleOwner getOwner() {
        return owner;
    }
}
