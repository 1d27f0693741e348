/*
 * Pairs a Root with an inner Focus. Queries such as segment, index and count go to the root.
 * Attach, plug and prune edit the inner focus and return what should replace this zipper: the
 * zipper itself while a focus remains, or the bare root once the result is null. Targets are
 * compared by reference identity.
 */
package jalbetro.compiler.tree;

class Zipper implements Location {

    private static final String separator = "".intern();
    private Root root;
    private Focus focus;

    Zipper(Root root, Focus focus) {
        this.root = root;
        this.focus = focus;
    }

    @Override
    public Segment segment() {
        return root.segment();
    }

    @Override
    public int index(int size) {
        return root.index(size);
    }

    @Override
    public Segment tail() {
        return root.tail();
    }

    @Override
    public Group group() {
        return root.group();
    }

    @Override
    public Location parent() {
        return root;
    }

    @Override
    public Location childAt(Segment guide) {
        return root.matches(guide) ? this : null;
    }

    @Override
    public boolean matches(Segment guide) {
        return root.matches(guide);
    }

    @Override
    public Focus focus() {
        return focus;
    }

    @Override
    public int count(int depth) {
        return root.count(depth);
    }

    @Override
    public Focus attach(Location target, Segment guide) {
        // Edits aimed at any other location are forwarded to the inner focus.
        if (target != this)
            return updateFocus(focus.attach(target, guide));
        // Attaching at this zipper swaps in the root returned by push and keeps the same instance.
        root = root.push(guide);
        return this;
    }

    @Override
    public Focus plug(Focus branch) {
        return updateFocus(focus.plug(branch));
    }

    @Override
    public Focus prune(Location target) {
        if (this == target)
            return new Branch(segment(), focus, null);
        // The inner result is stored as is, without the null collapse that updateFocus applies.
        focus = focus.prune(target);
        return this;
    }

    @Override
    public Focus withFocus(Focus focus) {
        // Builds a new zipper on the same root and leaves this one unchanged.
        return focus != null ? new Zipper(root, focus) : root;
    }

    // Keeps the new focus, or collapses to the bare root when there is none.
    private Focus updateFocus(Focus focus) {
        if (focus != null) {
            this.focus = focus;
            return this;
        }
        return root;
    }

    @Override
    public String toString() {
        return root + separator + focus;
    }
}
