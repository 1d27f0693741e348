/*
 * Remembers one keyboard state together with the contact it belongs to, in static fields shared
 * across the process. A lookup returns that state only for a contact equal to the saved one, and
 * null otherwise.
 */
package lynx.remix.chat;

import android.support.annotation.Nullable;

import kik.core.datatypes.KikContact;

import lynx.remix.chat.presentation.MediaTrayPresenterImpl;

public class KikStateManager {
    private static MediaTrayPresenterImpl.KeyboardState savedKeyboardState;
    private static KikContact savedContact;

    public static void setKeyboardStateForChat(MediaTrayPresenterImpl.KeyboardState keyboardState, KikContact contact){
        savedKeyboardState = keyboardState;
        savedContact = contact;
    }

    @Nullable
    public static MediaTrayPresenterImpl.KeyboardState getSavedKeyboardStateForContact(KikContact contact){
        // Each set call replaces the previous pair, so only the latest chat's state can be
        // returned. A null contact always gets null.
        return (contact != null && contact.equals(savedContact)) ? savedKeyboardState : null ;
    }
}
