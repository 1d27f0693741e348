package jalbetro.dont_go_skid_now_d.dont_go_skid_now_c;

/**
 * One setting of a module tree: its title (matched by search) and its type (type 2 settings are
 * left out of search results).
 */
public class dont_go_skid_now_e {

    private final String title;
    private final int type;

    public dont_go_skid_now_e(String title, int type) {
        this.title = title;
        this.type = type;
    }

    /** The type. */
    public int dont_go_skid_now_a() {
        return type;
    }

    /** The title. */
    public String dont_go_skid_now_b() {
        return title;
    }
}
