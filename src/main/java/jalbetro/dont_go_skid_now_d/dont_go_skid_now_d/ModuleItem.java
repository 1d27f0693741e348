package jalbetro.dont_go_skid_now_d.dont_go_skid_now_d;

import jalbetro.dont_go_skid_now_d.dont_go_skid_now_a.dont_go_skid_now_a;
import jalbetro.dont_go_skid_now_d.dont_go_skid_now_c.dont_go_skid_now_e;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleItem {
    private ModuleItem parent;
    private dont_go_skid_now_a owner;
    private List results;

    public ModuleItem(dont_go_skid_now_a owner) {
        this.owner = owner;
    }

    public ModuleItem(dont_go_skid_now_a owner, ModuleItem parent) {
        this.owner = owner;
        this.parent = parent;
    }

    /**
     * Matches settings case-insensitively by substring; a null query throws, and a
     * non-dont_go_skid_now_e element fails the cast.
     */
    public List search(String query) {
        if (query.trim().isEmpty()) {
            // A blank or whitespace-only query returns getSettings() unfiltered, including type 2
            // settings.
            return getSettings();
        } else {
            if (null == results) {
                results = new ArrayList();
            }
            // One results list is shared across calls, so callers holding an earlier result see it
            // cleared.
            results.clear();
            for (Object obj : getSettings()) {
                dont_go_skid_now_e setting = (dont_go_skid_now_e) obj;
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

    public void setParent(ModuleItem parent) {
        this.parent = parent;
    }

    public ModuleItem getParent() {
        return parent;
    }

    public dont_go_skid_now_a getOwner() {
        return owner;
    }
}
