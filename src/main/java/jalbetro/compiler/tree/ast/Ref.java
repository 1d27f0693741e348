/*
 * Node wrapping one Reference, stored as passed in, with accept dispatching it to the Visitor.
 */
package jalbetro.compiler.tree.ast;

public class Ref extends Node {
    public final Reference reference;

    public Ref(Reference reference) {
        this.reference = reference;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
