/*
 * Node with no fields, carrying only its own Visitor dispatch through accept.
 */
package jalbetro.compiler.tree.ast;

public class Empty extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
