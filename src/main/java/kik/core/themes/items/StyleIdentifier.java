/*
 * Names the seven themed UI regions, gives each a fixed integer, and offers a reverse lookup from
 * integer to constant.
 */
package kik.core.themes.items;

import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public enum StyleIdentifier {
    INCOMING_MESSAGE(0),
    OUTGOING_MESSAGE(1),
    CHAT(2),
    TOP_BAR(3),
    EXPRESSION_BAR(4),
    BACKGROUND(5),
    STATUS_BAR(6);

    private final int _backingInteger;
    StyleIdentifier(int backingInteger) {
        this._backingInteger = backingInteger;
    }
    @Nonnull
    public int getBackingInteger() {
        return _backingInteger;
    }

    /**
     * Filled once by the static block after all constants exist. `of` returns null for any integer
     * outside 0 to 6, for example of(7).
     */
    private static final HashMap<Integer, StyleIdentifier> _backingMap = new HashMap<Integer, StyleIdentifier>();
    static {
        for (StyleIdentifier _item : StyleIdentifier.values()) {
            _backingMap.put(_item._backingInteger, _item);
        }
    }

    @Nullable
    public static StyleIdentifier of(int backingInteger) {
        return _backingMap.get(backingInteger);
    }
}
