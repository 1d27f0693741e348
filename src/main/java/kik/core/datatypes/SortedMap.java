/*
 * Fills this StrongHashMap with the source's entries, inserting them in an order derived from hash
 * codes rather than in key order. The keys are sorted first. On each pass, a StrongHashMap copy of
 * the remaining entries, configured with the mode's base and offset, supplies a hash code; that
 * code, taken modulo the remaining count, picks which sorted key to insert next. toString renders
 * the entries as key="value" pairs separated by spaces.
 */
package kik.core.datatypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SortedMap<T, U> extends StrongHashMap<T, U>
{
    public SortedMap(Map<T,U> source, SortingMode sortingMode)
    {
        // ExtendedOrdering keeps these values; BaseOrdering replaces them with the other pair
        // below.
        int hashCodeBase = -1964139357;
        int hashCodeOffset = 7;
        
        List<T> hashCodePairsList = new ArrayList<T>(source.keySet());
        Object [] hashPairs = hashCodePairsList.toArray();
        // Keys must be mutually Comparable; otherwise Arrays.sort throws ClassCastException.
        Arrays.sort(hashPairs);
        List<T> sortedHashPairsList = new ArrayList<T>(Arrays.asList((T[])hashPairs));
        Map<T,U> sourceCopy = new LinkedHashMap<T,U>(source);
        for(T key : sortedHashPairsList)
        {
            sourceCopy.put(key, source.get(key));
        }

        if (sortingMode == SortingMode.BaseOrdering) {
            hashCodeBase = -310256979;
            hashCodeOffset = 13;
        }

        // The same base and offset are set on this map and on every temporary copy.
        setHashCodeBase(hashCodeBase);
        setHashCodeOffset(hashCodeOffset);

        // Each pass removes one key from both sortedHashPairsList and sourceCopy, which start with
        // the same keys, so the loop runs once per source entry.
        while(sourceCopy.isEmpty() == false)
        {
            Map<T,U> tempMap = new StrongHashMap<T, U>(sourceCopy);
            ((StrongHashMap<T, U>)tempMap).setHashCodeBase(hashCodeBase);
            ((StrongHashMap<T, U>)tempMap).setHashCodeOffset(hashCodeOffset);
            Set<Map.Entry<T, U>> tempElements = tempMap.entrySet();
            Iterator<Map.Entry<T, U>> tempIterator = tempElements.iterator();
            if (tempIterator.hasNext()) {
                Map.Entry<T,U> hashEntry = tempIterator.next();
                int hashCode = ((StrongHashMap<T, U>) tempMap).hashCode();
                // Java's % keeps the sign of the dividend, so a negative hash is shifted into
                // range: a hash of -7 with 3 keys left gives -1, which becomes index 2.
                int modHashCode = hashCode % tempMap.size();
                if (modHashCode < 0) {
                    modHashCode += tempMap.size();
                }
                // Removing by index keeps the sorted list holding exactly the keys still in
                // sourceCopy.
                T modKey = sortedHashPairsList.remove(modHashCode);
                put(modKey, sourceCopy.get(modKey));
                sourceCopy.remove(modKey); 
            }
        }                 
    }
    
    public String toString()
    {
        // Entries follow entrySet order, e.g. keys a and b with values 1 and 2 print as a="1"
        // b="2".
        StringBuffer buffer = new StringBuffer();
        boolean isFirst = true;
        
        for(Map.Entry<T,U> entry : this.entrySet())
        {
            if(!isFirst)
                buffer.append(" ");
            isFirst = false;
            
            buffer.append(entry.getKey().toString());
            buffer.append("=\"");
            buffer.append(entry.getValue().toString());
            buffer.append("\"");
        }
                
        return buffer.toString();
    }    
        
    public enum SortingMode
    {    
        BaseOrdering,
        ExtendedOrdering,
    }    
}
