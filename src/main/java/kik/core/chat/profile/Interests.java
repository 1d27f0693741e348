/*
 * Wraps a list of InterestItem and provides equality, text forms and a test for shared items. Both
 * constructors make sure the list is never null, putting an empty ArrayList in place of null
 * input. The list constructor keeps the caller's own list, while the copy constructor makes a new
 * one. The two join methods build comma-separated text from the ids or from the display strings,
 * and interestsInCommon compares two instances item by item using InterestItem equality.
 */
package kik.core.chat.profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import kik.core.util.ListUtils;

public class Interests {
    public final List<InterestItem> interestsList;

    /**
     * Keeps the list it is given rather than copying it, so later changes the caller makes to that
     * list show up in this object.
     */
    public Interests(List<InterestItem> _interestsList) {
        if (_interestsList == null) {
            interestsList = new ArrayList<InterestItem>();
        } else {
            interestsList = _interestsList;
        }
    }

    public Interests(Interests _interests) {
        if (_interests == null) {
            interestsList = new ArrayList<InterestItem>();
        } else {
            // A shallow copy: the new list is independent of the source's list, but the
            // InterestItem objects are shared.
            interestsList = new ArrayList<InterestItem>(_interests.interestsList);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Interests interests = (Interests) o;

        // List equality depends on order, so the same items in a different order are not equal.
        if (interestsList != null ? !interestsList.equals(interests.interestsList) : interests.interestsList != null)
            return false;

        return true;
    }

    @Override
    public String toString() {
        // Example: items with strings "Music" and "Art" give Interests{interestsList='Music',
        // 'Art'}, and an empty list gives Interests{interestsList=}.
        String interestString = "Interests{interestsList=";
        if (!ListUtils.isNullOrEmpty(interestsList)) {
            for (Iterator<InterestItem> it = interestsList.iterator(); it.hasNext(); ) {
                String item = "'" + it.next().getInterestString() + "'";
                if (it.hasNext()) {
                    item += ", ";
                }
                interestString += item;
            }
        }

        interestString += "}";
        return interestString;
    }

    @Override
    public int hashCode() {
        return interestsList != null ? interestsList.hashCode() : 0;
    }

    /**
     * <p> It will retrieve the interest ids of the {@code interestItems} and concatenate them
     * (separating each with a comma) in one string and return it
     *
     * @return is a single string containing the concatenated ids and separating them with commas
     */

    public String interestsIdString() {
        String interestStr = "";

        // Example: ids "a" and "b" give "a,b". A comma is added only when another item follows, so
        // there is no trailing comma, and an empty list gives the empty string.
        for (Iterator<InterestItem> it = interestsList.iterator(); it.hasNext(); ) {
            String item = it.next().getId();
            if (it.hasNext()) {
                item += ",";
            }
            interestStr += item;
        }

        return interestStr;
    }

    /**
     * Joins the display strings instead of the ids, in the same way as interestsIdString; for
     * example, "Music" and "Art" give "Music,Art".
     */
    public String interestsIdStringUnqualified() {
        String interestStr = "";

        for (Iterator<InterestItem> it = interestsList.iterator(); it.hasNext(); ) {
            String item = it.next().getInterestString();
            if (it.hasNext()) {
                item += ",";
            }
            interestStr += item;
        }

        return interestStr;
    }

    public static boolean interestsInCommon(@Nullable Interests interestsA, @Nullable Interests interestsB) {
        // A null on either side means there is nothing to compare, so the result is false.
        if (interestsA == null || interestsB == null) {
            return false;
        }

        List<InterestItem> itemsA = interestsA.interestsList;
        List<InterestItem> itemsB = interestsB.interestsList;

        if (ListUtils.isNullOrEmpty(itemsA) || ListUtils.isNullOrEmpty(itemsB)) {
            return false;
        }

        // Returns true at the first item of A that equals some item of B, which requires both the
        // id and the display string to match; the scan checks every pair of items in the worst
        // case.
        for (InterestItem item : itemsA) {
            if (itemsB.contains(item)) {
                return true;
            }
        }

        return false;
    }
}
