/*
 * Settings fragment that opens a detail screen for a key passed in its arguments. The key is read
 * under a constant that is built once when the class loads. A missing or empty key also triggers
 * the base class back handling.
 */
package jalbetro.settings.fragment;

import android.os.Bundle;

import jalbetro.settings.screen.DetailSettingsScreen;
import jalbetro.settings.screen.SettingsScreen;

public class DetailSettingsFragment extends BaseSettingsFragment
{
    private final static String KEY_ARGUMENT;

    // Decodes the argument key at class load.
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
                        mask = 62;
                        break;
                    case 1:
                        mask = 117;
                        break;
                    case 2:
                        mask = 55;
                        break;
                    case 3:
                        mask = 35;
                        break;
                    case 4:
                        mask = 38;
                        break;
                    case 5:
                        mask = 121;
                        break;
                    default:
                        mask = 57;
                        break;
                }
                // The mask cycles with the index modulo 7, so index 8 reuses the mask of index 1,
                // and every character is also XORed with the same fixed constant.
                chars[i] = (char) (0x1e ^ mask ^ c);
            } while (length > ++i);
        }
        KEY_ARGUMENT = new String(chars).intern();
    }

    @Override
    public SettingsScreen getDefaultScreen()
    {
        // Arguments are absent when the fragment was created without a bundle, so the key stays
        // null in that case.
        Bundle args = getArguments();
        String key = null;
        if (args != null)
        {
            key = args.getString(KEY_ARGUMENT);
        }
        // Even after handleBackPress the method goes on and returns a screen built with the null
        // or empty key.
        if ((key == null) || key.isEmpty())
        {
            handleBackPress();
        }
        return new DetailSettingsScreen(this, key);
    }
}
