/*
 * Node carrying one string value, stored as given, with Visitor dispatch through accept.
 */
package jalbetro.compiler.tree.ast;

public class Literal extends Node {
    public final String value;

    public Literal(String value) {
        this.value = value;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
