package kik.core.datatypes;

/**
 * The user's address book matching choice as kept in xdata; null while the user has not chosen.
 */
public class AddressBookSettings {

    private final Boolean _optedIn;

    public AddressBookSettings(Boolean optedIn) {
        _optedIn = optedIn;
    }

    public Boolean isOptedIn() {
        return _optedIn;
    }
}
