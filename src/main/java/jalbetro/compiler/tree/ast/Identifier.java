/*
 * Pairs a name string with a mutable Symbol slot that stays null until assigned.
 */
package jalbetro.compiler.tree.ast;

public class Identifier {
    public final String name;
    public Symbol symbol;

    public Identifier(String name) {
        this.name = name;
    }
}
