/*
 * A settings entry that builds its own slider row, fills it with title, summary and the stored
 * value, and hands change handling to a SliderChangeListener. The value is read from the key-value
 * store for kind 4 and from that kind's preferences file otherwise.
 */
package jalbetro.settings.preference;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import jalbetro.Preferences;
import jalbetro.core.storage.KeyValueStore;
import jalbetro.core.util.ViewFactory;
import jalbetro.ui.theme.ThemeHelper;

/**
 * A whole-number setting picked with a seek bar (0..max), shown with its unit.
 */
public class SliderEntry extends PreferenceEntry
{

    public SliderEntry(String title, String summary, int kind, String key, int defaultValue, int max, String unit)
    {
        super(title, summary);
        this.kind = kind;
        this.key = key;
        this.defaultValue = defaultValue;
        this.max = max;
        this.unit = unit;
    }

    /**
     * Package-level reads of kind and key, for code in this package that holds the entry.
     */
    static int getKind(SliderEntry entry)
    {
        return entry.kind;
    }

    static String getKey(SliderEntry entry)
    {
        return entry.key;
    }

    public String getUnit()
    {
        return this.unit;
    }

    @Override
    public int getViewType()
    {
        return 2;
    }

    @Override
    public View createView(Context context)
    {
        View view = ViewFactory.createSliderItem(context);
        TextView titleView = view.findViewById(android.R.id.title);
        titleView.setText(this.getTitle());
        TextView summaryView = view.findViewById(android.R.id.summary);
        summaryView.setText(this.getSummary());
        TextView valueView = view.findViewById(android.R.id.text1);
        SeekBar seekBar = view.findViewById(android.R.id.progress);
        // The seek bar runs from 0 to max.
        seekBar.setMax(this.max);

        // Kind 4 values are kept in the key-value store instead of the preferences.
        KeyValueStore store = new KeyValueStore(context).open();
        Preferences preferences = Preferences.forKind(this.kind);
        // Example: nothing stored under the key, with default 0 and unit " bps", gives progress 0
        // and the label "0 bps".
        int value = this.kind == 4 ? store.getInt(this.key, this.defaultValue) : preferences.getInt(this.key, this.defaultValue);
        seekBar.setProgress(value);
        valueView.setText(value + this.unit);
        // The listener gets both stores and the value label, as the kind decides which store
        // applies.
        seekBar.setOnSeekBarChangeListener(new SliderChangeListener(this, store, preferences, valueView));

        ThemeHelper.applyToItem(view, titleView, summaryView);
        return view;
    }

    private final int kind;
    private final String key;
    private final int defaultValue;
    private final int max;
    private final String unit;
}
