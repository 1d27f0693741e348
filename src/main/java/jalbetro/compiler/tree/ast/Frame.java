/*
 * Mutable node holding raw names and values lists and a result term. The constructor never sets
 * scope, so it stays null until assigned.
 */
package jalbetro.compiler.tree.ast;

import java.util.List;

public class Frame extends Node {
    public List names;
    public List values;
    public Term result;
    public Scope scope;

    public Frame(List names, List values, Term result) {
        this.names = names;
        this.values = values;
        this.result = result;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
