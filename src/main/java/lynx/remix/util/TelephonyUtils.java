/*
 * Phone number helpers. An input filter rejects inserted text that holds anything but digits,
 * spaces, parentheses, dashes and plus. The device's own line number is read only once the
 * phone-state permission is granted. normalizePhoneNumber reduces a number to an optional leading
 * plus followed by digits.
 */
package lynx.remix.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;

public class TelephonyUtils {

    public static class PhoneNumberInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!isValidPhoneCharacter(source.charAt(i))) {
                    // Returning "" drops the whole inserted chunk when any character is invalid,
                    // e.g. pasting "12-3a4" inserts nothing.
                    return "";
                }
            }

            // null keeps the source text as typed.
            return null;
        }
    }

    public static String getUserPhone(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE granted, the number is not read and null is returned.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return telephony.getLine1Number();
        } else {
            return null;
        }
    }

    /**
     * Returns the raw line number with no formatting applied.
     */
    public static String getFormattedUserPhone(Context context) {
        return getUserPhone(context);
    }

    public static String normalizePhoneNumber(String phone) {
        if (StringUtils.isNullOrEmpty(phone)) {
            return "";
        }

        StringBuilder normalized = new StringBuilder();
        // Only a leading plus is kept and every other non-digit is stripped, e.g. "+1 (23) 45-6"
        // gives "+123456".
        if (phone.startsWith("+")) {
            normalized.append('+');
        }
        return normalized.append(phone.replaceAll("[^0-9]", "")).toString();
    }

    /**
     * this is for filtering out invalid characters in phone numbers, so alphas and symbols.
     */
    public static boolean isValidPhoneCharacter(Character c) {
        // Space, parentheses and dash are allowed while typing even though normalizePhoneNumber
        // strips them later.
        return (c >= '0' && c <= '9') || c == '(' || c == ')' || c == ' ' || c == '-' || c == '+';
    }
}
