/*
 * Base for settings rows that holds a title, an optional summary and an optional listener, all
 * fixed at construction. Subclasses supply a row type and build their own view; CheckBoxEntry, for
 * example, returns type 1.
 */
package jalbetro.settings.preference;

import android.content.Context;
import android.view.View;

public abstract class PreferenceEntry
{

    /**
     * The shorter constructors chain to the full one, leaving summary and listener null.
     */
    public PreferenceEntry(String title)
    {
        this(title, null);
    }

    public PreferenceEntry(String title, String summary)
    {
        this(title, summary, null);
    }

    public PreferenceEntry(String title, String summary, EntryListener listener)
    {
        this.title = title;
        this.summary = summary;
        this.listener = listener;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final String getSummary()
    {
        return this.summary;
    }

    final EntryListener getListener()
    {
        return this.listener;
    }

    public abstract int getViewType();

    public abstract View createView(Context context);

    private String title;
    private String summary;
    private EntryListener listener;
}
