/*
 * Expression subtype holding a type operand, a name and an init operand. The static factories
 * decide which of these stay null.
 */
package jalbetro.compiler.tree.ast;

public class Decl extends Expression {
    public final Operand type;
    public final String name;
    public final Operand init;

    public Decl(Operand type, String name, Operand init) {
        this.type = type;
        this.name = name;
        this.init = init;
    }

    /**
     * Unnamed form: the name is null.
     */
    public static Decl of(Operand type, Operand init) {
        return new Decl(type, null, init);
    }

    /**
     * Untyped form: the type is null.
     */
    public static Decl of(String name, Operand init) {
        return new Decl(null, name, init);
    }

    /**
     * Only the type is set; the name and init are both null.
     */
    public static Decl of(Operand type) {
        return new Decl(type, null, null);
    }

    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
