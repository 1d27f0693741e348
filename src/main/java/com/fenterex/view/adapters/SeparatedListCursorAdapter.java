/*
 * Combines several list adapters into one list, each as a labeled section with an optional header
 * row. Sections and their labels are kept in two parallel lists in the same order, so a section's
 * index also selects its header view. Every position lookup walks the sections in order and skips
 * empty ones. It counts one extra row for a section only when that section's header is visible and
 * it has items. View types are partitioned: type 0 is the header, and each section gets its own
 * block of types after it, sized by its adapter's type count.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import lynx.remix.R;

public class SeparatedListCursorAdapter extends BaseAdapter {

    /**
     * Header rows report this view type and are disabled for clicks.
     */
    public final static int TYPE_SECTION_HEADER = 0;
    private final List<Section> sections;
    /**
     * Holds the labels in section order and builds header rows from them; its indexes must match
     * the sections list.
     */
    private final ArrayAdapter<String> headers;

    public SeparatedListCursorAdapter(Context context) {
        sections = new ArrayList<Section>();
        headers = new ArrayAdapter<String>(context, R.layout.list_talk_to_header);
    }

    /**
     * Returns the adapter of the first section with this label, or null when the key is null or no
     * section matches.
     */
    public Adapter getSection(String key) {
        if (key == null) {
            return null;
        }
        for (int index = 0; index < sections.size(); index++) {
            if (key.equals(sections.get(index).label)) {
                return sections.get(index).adapter;
            }
        }
        return null;
    }

    /**
     * True when no section contributes a row, which includes the case where every section's
     * adapter is empty.
     */
    public boolean isEmpty() {
        return getCount() == 0;
    }

    /**
     * A null adapter is ignored, so neither a label nor a section is added.
     */
    public void addSection(String section, Adapter adapter) {
        if (adapter != null) {
            headers.add(section);
            sections.add(new Section(section, adapter, true));
        }
    }

    public void addSection(String section, Adapter adapter, boolean visible) {
        if (adapter != null) {
            headers.add(section);
            sections.add(new Section(section, adapter, visible));
        }
    }

    /**
     * Inserts at the same position in both lists to keep them aligned; a position past the current
     * size throws.
     */
    public void addHeaderlessSection(String section, Adapter adapter, int position) {
        if (adapter != null) {
            headers.insert(section, position);
            sections.add(position, new Section(section, adapter, false));
        }
    }

    /**
     * Keeps the header visibility of the section being replaced; if no section has this label, a
     * section with a visible header is appended.
     */
    public void replaceSection(String section, Adapter adapter) {
        if (section == null || adapter == null) {
            return;
        }
        int index = 0;
        boolean visible = true;
        // When several sections share the label, the last match supplies the index and the
        // visibility.
        for (int i = 0; i < sections.size(); i++) {
            if (section.equals(sections.get(i).label)) {
                visible = sections.get(i).headerVisible;
                index = i;
            }
        }
        if (getSection(section) != null) {
            // The label is removed and reinserted at the same index so that headers stays aligned
            // with sections.
            headers.remove(section);
            sections.remove(index);
            headers.insert(section, index);
            sections.add(index, new Section(section, adapter, visible));
        } else {
            headers.add(section);
            sections.add(new Section(section, adapter, visible));
        }
    }

    public void addHeaderlessSection(String section, Adapter adapter) {
        if (adapter != null) {
            headers.add(section);
            sections.add(new Section(section, adapter, false));
        }
    }

    /**
     * A null label does nothing, and an unknown label leaves both lists unchanged.
     */
    public void removeSection(String section) {
        if (section == null) {
            return;
        }
        headers.remove(section);
        for (int i = 0; i < sections.size(); i++) {
            if (section.equals(sections.get(i).label)) {
                sections.remove(i);
            }
        }
    }

    @Override
    public Object getItem(int position) {
        // Example: section A has 3 items and a visible header, and section B has 2 items and no
        // header. A spans positions 0 to 3, with 0 as its header. Position 5 becomes 5 - 4 = 1 in
        // B, giving B's item 1.
        for (int section = 0; section < sections.size(); section++) {
            Section currentSection = sections.get(section);

            Adapter adapter = currentSection.adapter;
            if (adapter.getCount() != 0) {
                int size = adapter.getCount() + (isSectionVisible(currentSection) ? 1 : 0);

                // Position 0 of a section with a visible header is its header row, returned as the
                // label string.
                if (position == 0 && isSectionVisible(currentSection))
                {
                    return currentSection.label;
                }

                if (position < size) {
                    return adapter.getItem(position - (isSectionVisible(currentSection) ? 1 : 0));
                }

                // Shifts the position past this section before the next section is checked.
                position -= size;
            }
        }
        // Null for positions past the last row.
        return null;
    }

    @Override
    public int getCount() {
        // Total together all sections, plus one for each visible section header
        int total = 0;
        for (int i = 0; i < sections.size(); i++) {
            Section currentSection = sections.get(i);
            Adapter adapter = currentSection.adapter;
            // The header row is counted only when isSectionVisible, which also requires
            // headerVisible.
            int size = isSectionVisible(currentSection) ? 1 : 0;
            // Empty sections add nothing, not even their header.
            if (adapter.getCount() > 0) {
                total += adapter.getCount() + size;
            }
        }
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // Empty sections are included too, so the count matches the type blocks reserved in
        // getItemViewType.
        int total = 1; // Count our section header type

        for(int section = 0; section < sections.size(); section++) {
            total += sections.get(section).adapter.getViewTypeCount();
        }

        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        // Type numbering starts at 1, after header type 0.
        int type = 1;
        for(Section currentSection : sections) {
            int pos = position - offset;
            Adapter adapter = currentSection.adapter;

            // An empty section still uses up its block of type numbers, so later sections keep the
            // same types whether or not earlier ones have items.
            if( adapter.getCount() == 0 )  {
                type += adapter.getViewTypeCount();
                continue;
            }

            int size = adapter.getCount() + (isSectionVisible(currentSection) ? 1 : 0);

            // Example: A has 2 types, 3 items and a visible header, then B has 1 type, 2 items and
            // no header. Position 0 gives 0, positions 1 to 3 give 1 or 2, and positions 4 and 5
            // give 3 plus B's own type 0, which is 3.
            if (pos == 0 && isSectionVisible(currentSection)) { //the header
                return TYPE_SECTION_HEADER;
            }

            if (pos < size) {
                return type + adapter.getItemViewType(pos - (isSectionVisible(currentSection) ? 1 : 0));
            }

            offset += size;
            type += adapter.getViewTypeCount();
        }

        // -1 for positions past the last row.
        return -1;
    }

    /**
     * Only header rows are disabled; an out-of-range position returns -1 and so counts as enabled.
     */
    public boolean isEnabled(int position) {
        return (getItemViewType(position) != TYPE_SECTION_HEADER);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Counts every section, empty or not, so it stays equal to the section's index in headers.
        int sectionnum = 0;
        int pos = position;

        for (int section = 0; section < sections.size(); section++) {
            Section currentSection = sections.get(section);
            Adapter adapter = currentSection.adapter;
            if (adapter.getCount() == 0) {
                sectionnum++;
                continue;
            }

            int size = adapter.getCount() + (isSectionVisible(currentSection) ? 1 : 0);

            // Header rows are built by the headers adapter at this section's index, so the header
            // shows the section label.
            if (pos == 0 && isSectionVisible(currentSection)) {
                // Change the height if necessary
                View v = headers.getView(sectionnum, convertView, parent);
                if( currentSection.headerVisible ) {
                    v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    v.getLayoutParams().height = 1;
                }
                return v;
            }

            if (pos < size) {
                // Items are delegated to the section's own adapter, with the header row taken out
                // of the index.
                return adapter.getView(pos - (isSectionVisible(currentSection) ? 1 : 0), convertView, parent);
            }

            pos -= size;
            sectionnum++;
        }
        // Null for positions past the last row.
        return null;
    }

    /**
     * A header counts as a row only when it is requested and the section has at least one item.
     */
    private boolean isSectionVisible(Section section)  {
        return section != null && section.headerVisible && section.adapter != null && section.adapter.getCount() > 0;
    }

    private Section findSection(String key)  {
        if (key == null) {
            return null;
        }
        for (int index = 0; index < sections.size(); index++) {
            Section section = sections.get(index);
            if (key.equals(section.label)) {
                return section;
            }
        }
        return null;
    }

    /**
     * Counts a header row only for a non-empty section whose header is visible, as getItem does.
     */
    public Adapter getAdapter(int position)
    {
        // Returns the adapter whose item or header sits at this position, or null past the last
        // row.
        for (int section = 0; section < sections.size(); section++) {
            Adapter adapter = sections.get(section).adapter;
            if( adapter.getCount() == 0 ) {
                continue;
            }
            int size = adapter.getCount() + (isSectionVisible(sections.get(section)) ? 1 : 0);

            if (position < size) return adapter;
            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Changes the header visibility of the first section with this label in place; counts and
     * positions shift, but no change notification is sent here.
     */
    public void updateSectionHeaderOverride(String section, boolean headerVisible){
        Section currentSection = findSection(section);
        if (currentSection != null) {
            currentSection.headerVisible = headerVisible;
        }
    }


    /**
     * Contains the name, adapter and header visibility for a section.
     */
    private class Section {
        final String label;

        /**
         * Not final, so updateSectionHeaderOverride can toggle it after the section is created.
         */
        boolean headerVisible;

        final Adapter adapter;

        public Section(String label, Adapter adapter, boolean headerVisible)  {
            this.label = label;
            this.adapter = adapter;
            this.headerVisible = headerVisible;
        }
    }
}
