/*
 * Final pairing of a Prefix with an Argument. Accept passes the node to the Visitor overload for
 * Binding.
 */
package jalbetro.compiler.tree.ast;

public class Binding extends Node {
    public final Prefix prefix;
    public final Argument argument;

    public Binding(Prefix prefix, Argument argument) {
        this.prefix = prefix;
        this.argument = argument;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
