package kik.core.datatypes;

/**
 * One email address or phone number from the device's address book, as added to the matching
 * filter.
 */
public class AddressBookEntry {

    public enum Type {
        EMAIL,
        PHONE
    }

    private final Type _type;
    private final String _value;

    public AddressBookEntry(Type type, String value) {
        _type = type;
        _value = value;
    }

    public Type getType() {
        return _type;
    }

    public String getValue() {
        return _value;
    }
}
