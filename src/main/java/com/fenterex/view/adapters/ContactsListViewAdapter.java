package com.fenterex.view.adapters;

import android.content.Context;
import android.widget.Adapter;

/**
 * Contacts list split into sections. Each setter stores the identifier it was given, so later
 * count, remove and replace calls reach the same section in SeparatedListCursorAdapter.
 */
public class ContactsListViewAdapter extends SeparatedListCursorAdapter
{
    /**
     * The section identifier for the unique contacts adapter
     */
    private String uniqueSection;

    /**
     * The section identifier for the recent contacts adapter
     */
    private String recentSection;

    /**
     * The section identifer for the not chatting with adapter
     */
    private String notChattingSection;

    /**
     * The section identifer for the bots adapter
     */
    private String botsSection;

    /**
     * The section identifier for the actions adapter
     */
    private String actionSection;

    /**
     * The section identifer for "find People" section
     */
    private String findPeopleSection = "find_people";

    /**
     * The section identifer for the sponsored section
     */
    private String sponsoredSection;

    /**
     * The section identifer for the address book section
     */
    private String addressBookSection;

    /**
     * Our default constructor
     *
     * @param context for this view
     */
    public ContactsListViewAdapter(Context context) {
        super(context);
    }

    /**
     * Adds our recent contacts adapter
     *
     * @param adapter to add
     */
    public void setRecentContactsAdapter(String sectionIdentifier, Adapter adapter, boolean hasVisibleSectionHeader)
    {
        recentSection = sectionIdentifier;
        super.addSection(recentSection, adapter, hasVisibleSectionHeader);
    }

    /**
     * Adds our unique contacts adapter
     *
     * @param adapter to add
     */
    public void setUniqueContactsAdapter(String sectionIdentifier, Adapter adapter, boolean hasVisibleSectionHeader)
    {
        uniqueSection = sectionIdentifier;
        super.addSection(uniqueSection, adapter, hasVisibleSectionHeader);
    }

    /**
     * Gets the count of our unique contacts.
     *
     * @return unique contacts count
     */
    public int getUniqueContactCount()
    {
        // When getSection yields null for the stored identifier, the count is 0 rather than a
        // failure. This covers a section never added.
        return (super.getSection(uniqueSection) == null ? 0 : super.getSection(uniqueSection).getCount());
    }

    /**
     * Gets the count of our recent contacts.
     *
     * @return recent contacts count
     */
    public int getRecentContactCount()
    {
        return (super.getSection(recentSection) == null ? 0 : super.getSection(recentSection).getCount());
    }

    /**
     * Adds the find people row.
     *
     * @param adapter The adapter to use.
     */
    public void setFindPeopleActionsAdapter(Adapter adapter)
    {
        // The find-people section always uses the fixed "find_people" identifier and has no header
        // row.
        super.addHeaderlessSection(findPeopleSection, adapter);
    }

    /**
     * Adds a sponsored section
     */
    public void setSponsoredAdapter(final String s, final Adapter adapter)
    {
        sponsoredSection = s;
        // Sponsored, address-book, not-chatting and bots sections always get a visible header row.
        super.addSection(s, adapter, true);
    }

    /**
     * Adds an address book row
     */
    public void setAddressBookContactsAdapter(String s, final Adapter adapter)
    {
        addressBookSection = s;
        super.addSection(s, adapter, true);
    }

    /**
     * Adds the Not Chatting With title row.
     */
    public void setNotChattingWithAdapter(String s, final Adapter adapter)
    {
        notChattingSection = s;
        super.addSection(s, adapter, true);
    }

    /**
     * Adds the bots section.
     *
     * @param adapter The adapter to use.
     */
    public void setBotsAdapter(String s, final Adapter adapter)
    {
        botsSection = s;
        super.addSection(s, adapter, true);
    }

    /**
     * Adds the actions section.
     *
     * @param s section identifier
     * @param adapter The adapter to use.
     */
    public void setActionAdapter(String s, final Adapter adapter)
    {
        actionSection = s;
        // Headerless like find-people, but through the overload that also takes an int, passed
        // here as 0.
        super.addHeaderlessSection(s, adapter, 0);
    }

    /**
     * Remove the recent contacts section.
     */
    public void removeRecentSection()
    {
        // Removes by the identifier last given to setRecentContactsAdapter. Before that call the
        // identifier is still null.
        super.removeSection(recentSection);
    }

    /**
     * Remove the actions section.
     */
    public void removeActionSection()
    {
        super.removeSection(actionSection);
    }

    /**
     * Replace the actions section.
     */
    public void replaceActionSection(Adapter adapter)
    {
        // Only the action and sponsored sections can be swapped in place. Each needs its setter to
        // have run first so the identifier is stored.
        super.replaceSection(actionSection, adapter);
    }

    public void replaceSponsoredSection(Adapter adapter)
    {
        super.replaceSection(sponsoredSection, adapter);
    }
}
