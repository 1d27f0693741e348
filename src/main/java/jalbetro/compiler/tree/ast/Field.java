/*
 * Wraps the given name string in a fresh Identifier, whose symbol starts null, and pairs it with
 * an Argument value.
 */
package jalbetro.compiler.tree.ast;

public class Field extends Node {
    public final Identifier name;
    public final Argument value;

    public Field(String name, Argument value) {
        this.name = new Identifier(name);
        this.value = value;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
