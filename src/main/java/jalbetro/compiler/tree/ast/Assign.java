/*
 * Holds a target term and an operand value as final fields, and passes itself to the Visitor's
 * Assign overload.
 */
package jalbetro.compiler.tree.ast;

public class Assign extends Node {
    public final Term target;
    public final Operand value;

    public Assign(Term target, Operand value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
