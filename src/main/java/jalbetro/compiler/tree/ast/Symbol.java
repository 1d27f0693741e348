/*
 * Named entry with an optional final Scope, which only the two-argument constructor sets, and
 * mutable hidden, target and local fields.
 */
package jalbetro.compiler.tree.ast;

import jalbetro.compiler.tree.Segment;

public class Symbol {
    public final String name;
    public final Scope scope;
    public boolean hidden;
    public Segment target;
    public boolean local;

    public Symbol(String name) {
        this.name = name;
        this.scope = null;
    }

    public Symbol(String name, Scope scope) {
        this.name = name;
        this.scope = scope;
    }

    public boolean hasScope() {
        return scope != null;
    }

    /**
     * Bound requires a target and the symbol not being hidden. A hidden symbol that has a target
     * still counts as unbound.
     */
    public boolean isBound() {
        return !hidden && target != null;
    }
}
