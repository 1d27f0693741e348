/*
 * Holds a type operand and a value term as final fields, and dispatches to the Visitor through
 * accept.
 */
package jalbetro.compiler.tree.ast;

public class Cast extends Node {
    public final Operand type;
    public final Term value;

    public Cast(Operand type, Term value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
