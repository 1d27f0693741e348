/*
 * Static string helpers for digit checks, substitution, hex conversion, email and username
 * validation, random identifiers, ASCII case-insensitive comparison, splitting, size formatting
 * and code-point-aware substrings. getUUID and removeNonDigits both build their results in one
 * static buffer. Each holds that buffer's lock from clearing it until the result string is taken,
 * so concurrent callers cannot mix contents.
 */
package kik.core.util;

import com.google.common.base.Strings;

import java.text.NumberFormat;
import java.util.Random;
import java.util.Vector;

public class StringUtils {
    public static final int USERNAME_OK = 0;
    public static final int USERNAME_TOO_SHORT = 1;
    public static final int USERNAME_TOO_LONG = 2;
    public static final int USERNAME_INVALID_CHARACTERS = 3;

    private final static String BASE_36 = "0123456789abcdefghijklmnopqrstuvwxyz";

    private static Random random = new Random();

    /**
     * Scratch buffer reused across calls; it is emptied at the start of every use, so it must only
     * be touched while synchronized on it.
     */
    private static StringBuffer sharedBuffer = new StringBuffer();

    public static String nullToEmpty(String s)
    {
        if (s == null)
            return "";
        else
            return s;
    }

    /**
     * Returns true for an empty string, and only ASCII '0' to '9' count, unlike Character.isDigit
     * used by removeNonDigits.
     */
    public static boolean isDigits(String number) {
        for (int i=0; i < number.length(); i++)
            if (!isDigitChar(number.charAt(i)))
                return false;
        
        return true;
    }
    
    private static boolean isDigitChar(char c) {
        switch(c) {
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                return true;
            default:
                return false;
        }
    }
    
    public static String replaceAll(String s, String search, String replace)
    {
        int offset = s.indexOf(search);
        
        while(offset >= 0)
        {
            s = s.substring(0, offset) + replace + s.substring(offset + search.length());
            // The search resumes after the inserted text, so a replacement that contains the
            // search string is not rescanned. For example, "aa" with "a" replaced by "ab" gives
            // "abab".
            offset = s.indexOf(search, offset + replace.length());
        }
        
        return s;
    }
    
    public static String byteArrayToHexString(byte[] array)
    {
    	if(array == null)
    		return "";
        StringBuffer hexString = new StringBuffer(2 * array.length);
        for (int i = 0; i < array.length; i++) {
            // The byte is sign-extended, but masking keeps only the wanted nibble: byte -1 becomes
            // 0xFFFFFFFF, and (b & 0xF0) >> 4 and b & 0x0F are both 15, giving "ff".
            int b = (int) array[i];
            hexString.append("0123456789abcdef".charAt((b & 0xF0) >> 4));
            hexString.append("0123456789abcdef".charAt(b & 0x0F));
        }
        return hexString.toString();
    }
    
    public static byte[] hexStringToByteArray(String csHexIn)
    {
        byte[] bData = null;
        
        // An odd-length input gets one extra byte, and its last lone digit is parsed by itself:
        // "abc" becomes {0xab, 0x0c}. Characters that are not hex digits make parseInt throw.
        bData = new byte[(csHexIn.length() / 2) + (csHexIn.length() % 2)];
        
        for(int nCount = 0; nCount < csHexIn.length(); nCount += 2)
        {
            bData[nCount / 2] = (byte)Integer.parseInt(csHexIn.substring(nCount, Math.min(csHexIn.length(), nCount + 2)), 16);
        }
        
        return bData;
    }

    public static int tryParseInteger(String s, int def)
    {
        // Falls back to def for null or any text parseInt rejects, such as "12a" or a value beyond
        // int range.
        int val = def;
        if(s != null)
        {
            try
            {
                val = Integer.parseInt(s);
            }
            catch(NumberFormatException nfe)
            {
            }
        }
        return val;
    }
    
    /**
     * Parse a string to see if it is a valid email address
     * 
     * @param email the email address
     * @return whether or not the passed string is considered to be a valid email
     */
    public static boolean isValidEmail(String email)

    {
      boolean valid = true;
      
      boolean atSymbolFound = false;
      // onTld is true only between the '@' and the first domain character, which blocks a domain
      // that starts with a dot.
      boolean onTld = false;
      
      boolean onUser = true;
      
      int tldChars = 0;
      // tldWord counts characters in the current domain label, and tldParts counts dots that
      // closed a non-empty label, so "b..c" fails at the second dot.
      int tldParts = 0;
      int tldWord = 0;
      
      // Scanning stops at the first rejected character, because valid is part of the loop
      // condition.
      for(int i=0, len=email.length(); valid && i<len; i++)
      {
        char c = email.charAt(i);
        
        if (c == '@')
        {
          if (!atSymbolFound)
          {
            onTld = true;
            atSymbolFound = true;
          }
          else
            valid = false;
        }
        else if (!atSymbolFound)
        {
          if ((c >= 'a' && c <= 'z') ||
              (c >= 'A' && c <= 'Z') ||
              (c >= '0' && c <= '9') ||
              (c == '_') ||
              (c == '-') ||
              (c == '%') ||
              (c == '+') ||
              (c == '.' && !onUser /* can't start with a . */))
          {
            onUser = false;
          }
          else
            valid = false;
        }
        else
        {
          if ((c >= 'a' && c <= 'z') ||
              (c >= 'A' && c <= 'Z') ||
              (c >= '0' && c <= '9') ||
              (c == '.' && !onTld /* can't start with a . */))
          {
            if (c == '.')
            {
              if (tldWord != 0)
              {
                tldParts++;
                tldWord = 0;
                onTld = false;
              }
              else
                valid = false;
            }
            else
            {
              tldWord++;
              onTld = false;
            }
          }
          else
            valid = false;
        }
      }
      
      valid &= (!onUser && tldWord >= 2 && tldParts >= 1);
    
      return valid;
    }
    
    /**
     * Each character is drawn uniformly from the 36 lowercase base-36 digits, using the caller's
     * Random rather than the class's.
     */
    public static String GetRandomString(Random random, int length)
    {
        char[] c = new char[length];
        for(int i = 0 ; i < length ; i++)
            c[i] = BASE_36.charAt(random.nextInt(BASE_36.length()));
        return new String(c);
    }
    
    /*
     * A valid username is 2 to 20 chars, 
     * The only allowed characters are: alphanumeric, underscore (_), and dot (.) characters.
     */
    public static int validateUsername(String username) 
    {
        // 2 to 20 chars
        if (username.length() < 2) {
            return USERNAME_TOO_SHORT;
        }
        else if (username.length() > 20) {
            return USERNAME_TOO_LONG;
        }

        // Length is tested before characters, so a 25-character name with bad characters reports
        // USERNAME_TOO_LONG.
        int len = username.length();
        for (int i = 0; i < len; ++i) 
        {
            char c = username.charAt(i);
            if ((c >= 65 && c <= 90) || // A-Z
                (c >= 97 && c <= 122) || // a-z
                (c >= 48 && c <= 57) || // 0-9
                (c == 95) || // _
                (c == 46)) // .
            {
                // valid, so continue
            }
            else 
            {
                // invalid character
                return USERNAME_INVALID_CHARACTERS;
            }
        }
        
        // if all of the checks passed, then we have a valid username
        return USERNAME_OK;
    }

    public static String getUUID() 
    {
        synchronized (sharedBuffer) {
            
            sharedBuffer.setLength(0);
    
            // A negative nextInt prints with a '-', which is stripped before padding. The largest
            // magnitude, 0x80000000, still fits in 8 digits.
            String x = removeLeadingMinus(Integer.toString(random.nextInt(),16));
            
            sharedBuffer.append(Strings.padStart(x, 8, '0'));
            sharedBuffer.append('-');
            
            // Masking to 16 bits leaves a value below 0x10000, so it has at most four hex digits
            // and padding alone gives exactly four.
            x = Integer.toString(random.nextInt() & 0xFFFF, 16);
            sharedBuffer.append(Strings.padStart(x, 4, '0'));
            sharedBuffer.append('-');
            
            x = Integer.toString(random.nextInt() & 0xFFFF,16);
            sharedBuffer.append(Strings.padStart(x, 4, '0'));
            sharedBuffer.append('-');
            
            x = Integer.toString(random.nextInt() & 0xFFFF,16);
            sharedBuffer.append(Strings.padStart(x, 4, '0'));
            sharedBuffer.append('-');
            
            x = removeLeadingMinus(Long.toString(random.nextLong(),16));       
            // A long's magnitude can need up to 16 hex digits and padStart does not shorten, so
            // substring keeps the first 12, fixing the last group's width.
            sharedBuffer.append(Strings.padStart(x, 12, '0').substring(0,12));
            
            return sharedBuffer.toString();
        }
        
    }

    static String removeLeadingMinus(String str) 
    {
        // Null passes through unchanged.
        if(str != null && str.startsWith("-"))
            str = str.substring(1);
        return str;
    }
    
    /**
     * Compare two strings ignoring case, as if they were upper case.
     */
    public static int compareToIgnoreCase(String s1,String s2)
    { 
        int len1 = s1.length();
        int len2 = s2.length();
        int n = Math.min(len1,len2);
        int i = 0;
        while (i < n) {
            int c1 = s1.charAt(i);
            int c2 = s2.charAt(i);
            // Only ASCII a to z are folded to upper case, so '_' (0x5F) sorts after "A" as well as
            // after 'a'. "abc" against "ABD" gives 'C' minus 'D', which is -1.
            if ((c1 <= 'z') && (c1 >= 'a')) c1 = (char) (c1-0x20);
            if ((c2 <= 'z') && (c2 >= 'a')) c2 = (char) (c2-0x20);
            if (c1 != c2) {
                return c1 - c2;
            }
            i++;
        }
        // When one string is a prefix of the other, the shorter sorts first: "ab" against "abc"
        // gives -1.
        return len1 - len2;

    }
    
    public static void appendToStringBuffer(StringBuffer sb,String s,int start,int len) {
        for (int i = 0; i < len; i++) {
            // Copies len chars starting at start; a range past the end of s throws
            // StringIndexOutOfBoundsException.
            sb.append(s.charAt(i+start));
        }
        
    }
    
    /**
     * Removes all non-digit characters from a given string. If the string contains no non-digit
     * characters, the same string object will be returned. Otherwise the method will construct
     * and return a new String object. If the string is null, then null will be returned.
     * 
     */
    public static String removeNonDigits(String s) {
    	if (s == null) {
    		return null;
    	}
    	synchronized(sharedBuffer) {
            sharedBuffer.setLength(0);
		    boolean modified = false;
		    for (int i = 0; i < s.length(); i++) {
		    	// Character.isDigit keeps non-ASCII Unicode digits too, so this can return strings
		    	// that isDigits rejects.
		    	if (Character.isDigit(s.charAt(i))) {
		    		sharedBuffer.append(s.charAt(i));
		    	} else {
		    		modified = true;
		    	}
		    }
		    if (modified) {
		    	return sharedBuffer.toString();
		    } else {
		    	return s;
		    }
    	}
    }

    public static String[] split(String original, String separator) 
    {
        Vector<String> nodes = new Vector();
        // Parse nodes into vector
        int index = original.indexOf(separator);
        while(index >= 0) 
        {
            nodes.addElement(original.substring(0, index));
            // The consumed prefix and separator are cut off each time. Adjacent or trailing
            // separators therefore yield empty elements: "a,,b," split on "," gives {"a", "", "b",
            // ""}.
            original = original.substring(index+separator.length());
            index = original.indexOf(separator);
        }
        // Get the last node
        nodes.addElement(original);
    
        // Create split string array
        String[] result = new String[ nodes.size() ];
        if( nodes.size() > 0 ) 
        {
            for(int loop = 0; loop < nodes.size(); loop++) 
            {
                result[loop] = nodes.elementAt(loop);
            }
        }
        return result;
    }
    
    /**
     * Compare strings A and B (A==null and B==null compares equal).
     * @param A A nullable string.
     * @param B A nullable string.
     * @return A negative value if A is less than B, a positive value if greater.
     */
    public static int compareSafe(String A, String B) {
    	// Null is treated as the empty string, so null and "" compare equal.
    	String a = (A == null) ? "" : A, b = (B == null) ? "" : B;
    	return a.compareTo(b);
    }
    
    /**
     * Check for null or empty string.
     *
     * @param str A nullable string.
     * @return True if the string is null or empty.
     */
    public static boolean isNullOrEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Wrapper for Long.parseLong to handle 0x ...
     */
    public static long parseHexLong(String hexVal){
    	// Only a lowercase "0x" prefix is removed; "0X1F" reaches parseLong unchanged and throws
    	// NumberFormatException.
    	String val = (hexVal.startsWith("0x")) ? hexVal.substring(2) : hexVal;
    	
    	return Long.parseLong(val, 16);
    }

    public static String bytesToFileSize(long bytes)
    {
        final NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);

        // Each unit takes over at 500 of the smaller unit rather than at 1024, and output follows
        // the default locale. 600 goes to the KB branch, where 0.586 with no fraction digits
        // prints "1KB", while 600000 prints "0.6MB".
        if (bytes < 500) // Bytes
        {            
            return numberFormat.format(bytes) + "B";
        }
        else if (bytes < 512000L) // Kilobytes
        {
            numberFormat.setMaximumFractionDigits(0);
            return numberFormat.format(bytes * 1.0 / 1024) + "KB";
        }
        else if (bytes < 524288000L) // Megabyte
        {
            return numberFormat.format(bytes * 1.0 / 1024 / 1024) + "MB";
        }
        else // GigaByte
        {
            return numberFormat.format(bytes * 1.0 / 1024 / 1024 / 1024) + "GB";
        }
    }

    /**
     * Counts UTF-16 chars, unlike safeSubstring, which counts code points.
     */
    public static String trimToLength(String s, int newMaxLen) {
       if (s == null)
           return null;
       else if (s.length() > newMaxLen)
           return s.substring(0, newMaxLen);
       else 
           return s;
    }
    
    public static String safeSubstring(String str, int start, int length) {
        if (str == null) {
            return null;
        }
        
        // start and length count code points, and the end is checked against the code-point length
        // so an overlong range returns null instead of throwing. A surrogate pair counts as one.
        int len = start + length;
        if (len > safeLength(str)) {
            return null;
        }
        return str.substring(str.offsetByCodePoints(0, start), str.offsetByCodePoints(0, len));
    }
    
    public static int safeLength(String str) {
        return str.codePointCount(0, str.length());
    }

    public static int getLeadingWhitespace(String str) {
        for (int i = 0; i < str.length(); i++) {
            // Only spaces and newlines count, not tabs. An empty string or one made wholly of
            // these returns 0, the same as no leading whitespace.
            if (str.charAt(i) != '\n' && str.charAt(i) != ' ') {
                return i;
            }
        }
        return 0;
    }
}
