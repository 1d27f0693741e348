/*
 * Stores a callee operand, receiver and result terms, and two raw lists, args and types. The lists
 * are kept as passed rather than copied, so later changes to them are visible through the node.
 * Accept dispatches to the Visitor.
 */
package jalbetro.compiler.tree.ast;

import java.util.List;

public class Call extends Node {
    public final Operand callee;
    public final Term receiver;
    public final List args;
    public final List types;
    public final Term result;

    public Call(Operand callee, Term receiver, List args, List types, Term result) {
        this.callee = callee;
        this.receiver = receiver;
        this.args = args;
        this.types = types;
        this.result = result;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
