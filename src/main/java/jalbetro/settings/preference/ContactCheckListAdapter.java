/*
 * List adapter for picking contacts by key, where each row shows a display name, a formatted key
 * and a checkbox. It keeps the keys and a parallel list of checked flags at matching indices.
 * Clicks and bulk changes update only the flags and then ask the list to rebind, so rows always
 * reflect the flags. Callers read the result through getCheckedKeys and can drop a key with
 * removeKey.
 */
package jalbetro.settings.preference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import jalbetro.App;
import jalbetro.core.util.ContactFormat;
import jalbetro.core.util.ViewFactory;
import jalbetro.ui.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactCheckListAdapter extends BaseAdapter
{
    private Context context;
    private List keys;
    private List checkedStates;

    public ContactCheckListAdapter(Context context, List keys)
    {
        this.context = context;
        // The keys are copied, so later changes to the caller's list do not reach the adapter, and
        // every flag starts false.
        this.keys = new ArrayList(keys);
        this.checkedStates = new ArrayList(Collections.nCopies(keys.size(), false));
    }

    @Override
    public int getCount()
    {
        return this.keys.size();
    }

    @Override
    public Object getItem(int position)
    {
        return this.keys.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ContactViewHolder holder;

        // A new row builds and themes its views once and caches the child views in a holder stored
        // as its tag; a recycled row reuses that holder.
        if (convertView == null)
        {
            convertView = ViewFactory.createCheckBoxItem(this.context);
            holder = new ContactViewHolder(this);
            holder.checkBox = convertView.findViewById(android.R.id.checkbox);
            holder.titleView = convertView.findViewById(android.R.id.title);
            holder.summaryView = convertView.findViewById(android.R.id.summary);
            ThemeHelper.applyToItem(convertView, holder.titleView, holder.summaryView);
            ThemeHelper.applyToCheckBox(holder.checkBox);
            convertView.setTag(holder);
        } else
        {
            holder = (ContactViewHolder) convertView.getTag();
        }

        holder.titleView.setText((App.getInstance().contacts.getContact((String) this.keys.get(position), true)).getDisplayName());
        holder.summaryView.setText(ContactFormat.format((String) this.keys.get(position)));
        holder.checkBox.setChecked((Boolean) this.checkedStates.get(position));
        ContactViewHolder boundHolder = holder;
        // The listener is replaced on every bind so that it captures the current position. It only
        // flips the flag and rebinds, and the rebind then sets the checkbox from the flag.
        convertView.setOnClickListener(v -> {
            boolean newChecked = !boundHolder.checkBox.isChecked();
            checkedStates.set(position, newChecked);
            notifyDataSetChanged();
        });
        return convertView;
    }

    public void setAllChecked(boolean checked)
    {
        // Replaces the whole flag list, so its size again equals the key count.
        this.checkedStates = new ArrayList(Collections.nCopies(this.keys.size(), checked));
        this.notifyDataSetChanged();
    }

    public List getCheckedKeys()
    {
        // Keeps list order: keys [a, b, c] with flags [false, true, true] give [b, c].
        List checkedKeys = new ArrayList();

        for (int i = 0; i < this.keys.size(); ++i)
        {
            if ((Boolean) this.checkedStates.get(i))
            {
                checkedKeys.add(this.keys.get(i));
            }
        }

        return checkedKeys;
    }

    public void removeKey(String key)
    {
        int index = this.keys.indexOf(key);
        // Removing at the same index from both lists keeps keys and flags aligned.
        this.keys.remove(index);
        this.checkedStates.remove(index);
        this.notifyDataSetChanged();
    }
}
