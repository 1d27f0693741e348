/*
 * Keeps two raw lists, options and alternatives, exactly as passed in. Accept dispatches the node
 * to its Visitor overload.
 */
package jalbetro.compiler.tree.ast;

import java.util.List;

public class Choice extends Node {
    public final List options;
    public final List alternatives;

    public Choice(List options, List alternatives) {
        this.options = options;
        this.alternatives = alternatives;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
