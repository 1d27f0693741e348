package com.zenlafen.remix.smileys;

import com.fenterex.xdata.model.smileys.XSmiley;

/**
 * A smiley the user has: its title, the category it belongs to (the text it replaces, such as ":)"), its id,
 * its text and when it was installed (milliseconds; 0 for the built-in ones).
 */
public class Smiley {
    private final String title;
    private final String category;
    private final String id;
    private final String text;
    private final long installDate;

    protected Smiley(String title, String category, String id, String text, long installDate) {
        this.title = title;
        this.category = category;
        this.id = id;
        this.text = text;
        this.installDate = installDate;
    }

    public static Smiley create(String title, String category, String id, String text, long installDate) {
        return new Smiley(title, category, id, text, installDate);
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getInstallDate() {
        return installDate;
    }

    public XSmiley toXSmiley() {
        return new XSmiley().setId(id).setTitle(title).setCategoryId(category).setText(text).setInstallDate(installDate);
    }
}
