/*
 * Abstract tree node with an owner and a parent that can be set after construction, searching its
 * subclass-supplied settings by title. Each search call reads getSettings afresh.
 */
package jalbetro.module.tree;

import jalbetro.module.owner.ModuleOwner;
import jalbetro.module.setting.ModuleSetting;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleNode {
    private ModuleNode parent;
    private ModuleOwner owner;
    /**
     * Created on the first non-blank search and cleared at the start of each later one, so a
     * caller holding a returned list sees it change.
     */
    private List results;

    public ModuleNode(ModuleOwner owner) {
        this.owner = owner;
    }

    public ModuleNode(ModuleOwner owner, ModuleNode parent) {
        this.owner = owner;
        this.parent = parent;
    }

    /**
     * Case-insensitive substring match on getSettings(); a null query throws, and each element
     * must be a ModuleSetting.
     */
    public List search(String query) {
        if (query.trim().isEmpty()) {
            return this.getSettings();
        } else {
            if (null == results) {
                results = new ArrayList();
            }
            results.clear();
            for (ModuleSetting setting : (List<ModuleSetting>) this.getSettings()) {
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

    public void setParent(ModuleNode parent) {
        this.parent = parent;
    }

    public ModuleNode getParent() {
        return parent;
    }

    public ModuleOwner getOwner() {
        return owner;
    }
}
