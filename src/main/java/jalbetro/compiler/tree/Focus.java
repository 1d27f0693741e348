/*
 * Contract for a tree position: parent and child navigation by segment, counting, matching, and
 * attach, plug, prune and withFocus edits that each return a Focus.
 */
package jalbetro.compiler.tree;

interface Focus {
    int index(int start);
    Focus plug(Focus branch);
    Focus prune(Location target);
    Focus withFocus(Focus focus);
    Focus attach(Location target, Segment guide);
    Location parent();
    Location childAt(Segment guide);
    int count(int depth);
    boolean matches(Segment guide);
    Focus focus();
}
