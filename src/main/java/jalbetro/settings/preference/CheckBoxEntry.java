/*
 * Settings row that shows a title, a summary and a checkbox, and binds the box to a stored boolean
 * when it is given a key. Kind 4 reads and writes that boolean through a KeyValueStore opened for
 * the view, and other kinds go through Preferences.forKind. Each click writes the negated state
 * first and then flips the box, so storage and view agree.
 */
package jalbetro.settings.preference;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import jalbetro.Preferences;
import jalbetro.core.storage.KeyValueStore;
import jalbetro.core.util.ViewFactory;
import jalbetro.ui.theme.ThemeHelper;

public class CheckBoxEntry extends PreferenceEntry
{

    /**
     * Without a key the row is display-only: createView sets no click handler and the box keeps
     * its default unchecked state.
     */
    public CheckBoxEntry(String title, String summary)
    {
        super(title, summary);
    }

    public CheckBoxEntry(String title, int kind, String key, boolean defaultValue)
    {
        super(title);
        this.kind = kind;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public CheckBoxEntry(String title, String summary, int kind, String key, boolean defaultValue)
    {
        super(title, summary);
        this.kind = kind;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public int getViewType()
    {
        return 1;
    }

    /**
     * Requires createView to have run, since checkBox is only assigned there; it reads through
     * Preferences even for kind 4.
     */
    public void updateChecked()
    {
        Preferences settings = Preferences.forKind(this.kind);
        this.checkBox.setChecked(settings.getBoolean(this.key, this.defaultValue));
    }

    @Override
    public View createView(Context context)
    {
        View view = ViewFactory.createCheckBoxItem(context);
        TextView titleView = view.findViewById(android.R.id.title);
        titleView.setText(this.getTitle());
        TextView summaryView = view.findViewById(android.R.id.summary);
        summaryView.setText(this.getSummary());
        this.checkBox = view.findViewById(android.R.id.checkbox);
        if (this.key != null)
        {
            // Kind 4 values are kept in the key-value store instead of the preferences.
            if (this.kind == 4)
            {
                KeyValueStore store = new KeyValueStore(context).open();
                this.checkBox.setChecked(store.getBoolean(this.key, this.defaultValue));
                view.setOnClickListener((v) ->
                {
                    // The store keeps the flag as text, so checking the box saves the string
                    // "true"; the value written is the negation of the state before this click.
                    store.putString(key, String.valueOf(!this.checkBox.isChecked()));
                    this.checkBox.setChecked(!this.checkBox.isChecked());
                });
            } else
            {
                Preferences preferences = Preferences.forKind(this.kind);
                this.checkBox.setChecked(preferences.getBoolean(this.key, this.defaultValue));
                view.setOnClickListener((v) ->
                {
                    preferences.putBoolean(key, !this.checkBox.isChecked());
                    this.checkBox.setChecked(!this.checkBox.isChecked());
                });
            }
        }

        // Theming runs for both keyed and keyless rows.
        ThemeHelper.applyToCheckBox(this.checkBox);
        ThemeHelper.applyToItem(view, titleView, summaryView);
        return view;
    }

    private int kind;
    private String key;
    private CheckBox checkBox;
    private boolean defaultValue;
}
