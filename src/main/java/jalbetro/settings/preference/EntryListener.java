package jalbetro.settings.preference;

/**
 * Told when the user changes a preference entry's value.
 */
public interface EntryListener {

    void onEntryChanged(PreferenceEntry entry);
}
