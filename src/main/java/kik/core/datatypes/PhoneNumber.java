/*
 * Turns phone input into an 11-digit canonical string starting with 1 and keeps a display form
 * built once from it. parse strips non-digits and accepts only 10 digits not starting with 0, or
 * 11 digits starting with 1; fromCanonical accepts any non-null string as it is. Equality and
 * hashing use only the canonical string.
 */
package kik.core.datatypes;

import kik.core.util.StringUtils;

public class PhoneNumber {
    /**
     * Shared by all instances; formatNumber locks it so that concurrent constructions don't
     * interleave their output.
     */
    private static StringBuffer formatBuffer = new StringBuffer();


    private String canonicalString;
    private String formattedString;

    @Override
    public boolean equals(Object o) {
        if (o instanceof PhoneNumber) {
            return equals((PhoneNumber) o);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return canonicalString.hashCode();
    }

    /**
     * The display string is computed once, here.
     */
    private PhoneNumber(String canonical) {
        canonicalString = canonical;
        formattedString = formatNumber(canonicalString);
    }

    private static String formatNumber(String canonical) {
        // An 11-digit number not starting with 1 gets its first digit and a space in front. Three
        // groups are then read from offsets length-10, length-7 and length-4, with lengths 3, 3
        // and 4, and written as a parenthesised group, a space-led group, and a dash-led group.
        synchronized (formatBuffer) {
            formatBuffer.setLength(0);
            int length = canonical.length();
            if (length == 11 && canonical.charAt(0) != '1') {
                formatBuffer.append(canonical.charAt(0));
                formatBuffer.append(' ');
            }
            formatBuffer.append('(');
            StringUtils.appendToStringBuffer(formatBuffer, canonical, length - 10, 3);
            formatBuffer.append(") ");
            StringUtils.appendToStringBuffer(formatBuffer, canonical, length - 7, 3);
            formatBuffer.append('-');
            StringUtils.appendToStringBuffer(formatBuffer, canonical, length - 4, 4);
            return formatBuffer.toString();
        }
    }

    /**
     * Performs no validation, unlike parse.
     */
    public static PhoneNumber fromCanonical(String canonical) {
        if (canonical == null) return null;
        return new PhoneNumber(canonical);
    }

    public static PhoneNumber parse(String unparsed) {
        String processed = processString(unparsed);
        if (processed != null) {
            return new PhoneNumber(processed);
        } else {
            return null;
        }
    }

    /**
     * Example: "(555) 123-4567" becomes "5551234567", which has 10 digits not starting with 0 and
     * so returns "15551234567". "0551234567" and 12-digit inputs return null.
     */
    public static String processString(String unprocessed) {
        if (unprocessed == null) return null;

        String processed = StringUtils.removeNonDigits(unprocessed);
        if (processed.length() == 10 && processed.charAt(0) != '0') {
            return "1" + processed;
        } else if (processed.length() == 11 && processed.charAt(0) == '1') {
            return processed;
        }
        return null;
    }

    /**
     * Behaves exactly like parse.
     */
    public static PhoneNumber parseIgnoreMiscChars(String input) {
        return parse(input);
    }

    public boolean equals(PhoneNumber o) {
        return this.canonicalString.equals(o.canonicalString);
    }

    public String getCanonicalString() {
        return canonicalString;
    }

    public String toString() {
        return canonicalString;
    }

    public String getFormattedString() {
        return formattedString;
    }
}
