/*
 * Keeps two raw lists, left and right, as final fields stored as given. Accept dispatches to the
 * Visitor.
 */
package jalbetro.compiler.tree.ast;

import java.util.List;

public class Sequence extends Node {
    public final List left, right;

    public Sequence(List left, List right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
