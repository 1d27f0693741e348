/*
 * Adapter that shows a list of PreferenceEntry rows, each of which builds its own view.
 */
package jalbetro.settings.preference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreferenceListAdapter extends ArrayAdapter
{
    /**
     * Entries are read from this list, while the base class keeps its own copy, filled by
     * setItems, for its count.
     */
    private List items;

    @Override
    public Object getItem(int position)
    {
        return this.getEntry(position);
    }

    public PreferenceListAdapter(Context context)
    {
        super(context, 0);
        this.setItems(new ArrayList());
    }

    public PreferenceListAdapter(Context context, List items)
    {
        super(context, 0);
        this.setItems(items);
    }

    public void setItems(List items)
    {
        this.items = items;
        // Clearing before adding stops the base copy from keeping entries of an earlier list.
        this.clear();
        this.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount()
    {
        return 4;
    }

    public PreferenceEntry getEntry(int position)
    {
        return (PreferenceEntry)this.items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so every call builds a fresh view from the entry.
        return this.getEntry(position).createView(this.getContext());
    }
}
