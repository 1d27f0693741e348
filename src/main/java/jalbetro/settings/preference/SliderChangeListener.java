/*
 * Seek bar listener that saves the slider value for its SliderEntry and shows it next to the bar.
 * Kind 4 entries store the value as text in the KeyValueStore, and other kinds store it as an int
 * preference.
 */
package jalbetro.settings.preference;

import android.widget.SeekBar;
import android.widget.TextView;

import jalbetro.Preferences;
import jalbetro.core.storage.KeyValueStore;

class SliderChangeListener implements android.widget.SeekBar.OnSeekBarChangeListener
{
    SliderChangeListener(SliderEntry owner, KeyValueStore store, Preferences preferences, TextView valueView)
    {
        this.owner = owner;
        this.store = store;
        this.preferences = preferences;
        this.valueView = valueView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Only changes made by the user are saved and shown, so setting progress in code writes
        // nothing.
        if (fromUser)
        {
            // Kind 4 values are kept in the key-value store instead of the preferences.
            if (SliderEntry.getKind(this.owner) == 4)
            {
                this.store.putString(SliderEntry.getKey(this.owner), String.valueOf(progress));
            } else
            {
                this.preferences.putInt(SliderEntry.getKey(this.owner), progress);
            }

            // The label appends the entry's unit to the number, so progress 40 with unit "%" shows
            // 40%.
            this.valueView.setText(progress + this.owner.getUnit());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }

    final SliderEntry owner;
    final KeyValueStore store;
    final Preferences preferences;
    final TextView valueView;
}
