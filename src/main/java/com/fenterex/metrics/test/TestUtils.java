/*
 * Compares two events for test checks by name, then by their property lists, matching properties
 * pairwise by index with equals.
 */
package com.fenterex.metrics.test;

import com.fenterex.metrics.events.Event;

public class TestUtils {


    public static Boolean areEventsEquivalent(Event event1, Event event2) {

        if(event1 == null && event2 == null)
        {
            return true;
        }

        // Reached only when at least one event is non-null, so a single null fails.
        if(event1 == null || event2 == null)
        {
            return false;
        }

        if(!event2.getName().equals(event1.getName()))
        {
            return false;
        }

        if(!(event1.getEventProperties().size() == event2.getEventProperties().size()))
        {
            return false;
        }

        // Counts index pairs that match, so the same properties in another order fail: [a,b]
        // against [b,a] scores 0 of 2.
        int allPropertiesEqual = 0;

        for (int i = 0; i < event1.getEventProperties().size(); i++)
        {
            allPropertiesEqual += event1.getEventProperties().get(i).equals(event2.getEventProperties().get(i)) ? 1 : 0;
        }

        if (allPropertiesEqual == event1.getEventProperties().size())
        {
            return true;
        }

        return false;
    }

}
