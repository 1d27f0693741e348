/*
 * Wraps the name in a new Identifier that has no symbol yet. It keeps the returns, receiver and
 * argument operands and a body term as final fields. Only scope is mutable, and the constructor
 * leaves it null.
 */
package jalbetro.compiler.tree.ast;

public class Method extends Node {
    public final Identifier name;
    public final Operand returns;
    public final Operand receiver;
    public final Operand argument;
    public final Term body;
    public Scope scope;

    public Method(String name, Operand returns, Operand receiver, Operand argument, Term body) {
        this.name = new Identifier(name);
        this.returns = returns;
        this.receiver = receiver;
        this.argument = argument;
        this.body = body;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
