/*
 * A Focus that also exposes its segment, a tail segment and a Group.
 */
package jalbetro.compiler.tree;

interface Location extends Focus {
    Segment segment();
    Segment tail();
    Group group();
}
