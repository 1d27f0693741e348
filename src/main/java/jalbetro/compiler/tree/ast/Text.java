/*
 * Node holding one string value. It has the same shape as Literal but is dispatched to its own
 * Visitor overload.
 */
package jalbetro.compiler.tree.ast;

public class Text extends Node {
    public final String value;

    public Text(String value) {
        this.value = value;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
