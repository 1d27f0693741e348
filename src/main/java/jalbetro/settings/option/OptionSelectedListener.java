/*
 * Spinner listener that saves the zero-based index of the chosen item as an int preference. It
 * uses one fixed key, built once at class load. Clearing the selection writes nothing.
 */
package jalbetro.settings.option;

import android.view.View;
import android.widget.AdapterView;

import jalbetro.Preferences;

class OptionSelectedListener implements android.widget.AdapterView.OnItemSelectedListener
{
    private static final String PREFERENCE_KEY;

    // Decodes the preference key at class load.
    static
    {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        if (length <= 1 || length > i)
        {
            do
            {
                char c = chars[i];
                int mask;
                switch (i % 7)
                {
                    case 0:
                        mask = 32;
                        break;
                    case 1:
                        mask = 19;
                        break;
                    case 2:
                        mask = 92;
                        break;
                    case 3:
                        mask = 88;
                        break;
                    case 4:
                        mask = 6;
                        break;
                    case 5:
                        mask = 21;
                        break;
                    default:
                        mask = 76;
                        break;
                }
                // The mask depends on i % 7, and the XOR result replaces the character in place,
                // so chars holds the finished key once the loop ends.
                chars[i] = (char) (0x4d ^ mask ^ c);
            } while (length > ++i);
        }
        PREFERENCE_KEY = new String(chars).intern();
    }
    
    OptionSelectedListener(OptionView owner, Preferences preferences)
    {
        this.owner = owner;
        this.preferences = preferences;
    }
    
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // Every selection overwrites the previous value, so only the latest position survives; the
        // view and the long id are not used.
        this.preferences.putInt(PREFERENCE_KEY, position);
    }
    
    /**
     * Left empty so that losing the selection keeps the last stored position.
     */
    @Override
    public void onNothingSelected(AdapterView parent)
    {
    }
    
    final OptionView owner;
    final Preferences preferences;
}
