package jalbetro.compiler.tree.ast;

import java.util.List;

public class Array extends Node {
    public final List items;

    public Array(List items) {
        this.items = items;
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    // Item count, or -1 when the last item is still open.
    public int index() {
        int size = items != null ? items.size() : 0;
        return size == 0 || !((Operand) items.get(size - 1)).isOpen() ? size : -1;
    }
}
