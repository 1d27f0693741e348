package jalbetro.module.setting;

/**
 * One setting of a module tree: its title (matched by search) and its type (type 2 settings are
 * left out of search results).
 */
public class ModuleSetting {

    private final String title;
    private final int type;

    public ModuleSetting(String title, int type) {
        this.title = title;
        this.type = type;
    }

    /** The type. */
    public int getType() {
        return type;
    }

    /** The title. */
    public String getTitle() {
        return title;
    }
}
