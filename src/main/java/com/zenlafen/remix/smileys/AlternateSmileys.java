package com.zenlafen.remix.smileys;

import com.fenterex.xdata.model.smileys.XAlternateSmileys;

/**
 * Which smiley of a category the user has chosen to show for that category's text.
 */
public class AlternateSmileys {
    private final String category;
    private final String activeId;

    public AlternateSmileys(String category, String activeId) {
        this.category = category;
        this.activeId = activeId;
    }

    public String getCategory() {
        return category;
    }

    public String getActiveId() {
        return activeId;
    }

    public XAlternateSmileys toXAlternateSmileys() {
        return new XAlternateSmileys().setCategoryId(category).setActiveId(activeId);
    }
}
