package jalbetro.dont_go_skid_now_d.dont_go_skid_now_d;

import jalbetro.dont_go_skid_now_d.dont_go_skid_now_a.dont_go_skid_now_a;
import jalbetro.dont_go_skid_now_d.dont_go_skid_now_c.dont_go_skid_now_e;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleNode {
    private ModuleNode parent;
    private dont_go_skid_now_a owner;
    private List results;

    public ModuleNode(dont_go_skid_now_a owner) {
        this.owner = owner;
    }

    public ModuleNode(dont_go_skid_now_a owner, ModuleNode parent) {
        this.owner = owner;
        this.parent = parent;
    }

    /**
     * Case-insensitive substring match on getSettings(); a null query throws, and each element
     * must be a dont_go_skid_now_e.
     */
    public List search(String query) {
        if (query.trim().isEmpty()) {
            // A blank or whitespace-only query returns the settings list itself, type 2 settings
            // included.
            return this.getSettings();
        } else {
            if (null == results) {
                results = new ArrayList();
            }
            // The same list is reused, so each search empties the list returned by the previous
            // call.
            results.clear();
            for (dont_go_skid_now_e setting : (List<dont_go_skid_now_e>) this.getSettings()) {
                // settings of type 2 never show up in search results
                if (setting.dont_go_skid_now_b().toLowerCase().contains(query.toLowerCase()) && setting.dont_go_skid_now_a() != 2) {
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

    public dont_go_skid_now_a getOwner() {
        return owner;
    }
}
