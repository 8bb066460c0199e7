/*
 * Renders a node tree into one ContentBuilder by sending each visit through a handler map keyed by
 * the node's exact class. When no handler is registered, the printer walks the node's children
 * instead. Nodes reaching dispatch or add go to the fallback listener. Components made by the
 * context's clock are inserted at given offsets. PrinterBuilder collects handlers and builds
 * printers that share an unmodifiable view of its map, with a TransitionListener as the default
 * fallback.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NodePrinter implements ContentRenderer {

    public final ComponentSet context;
    /**
     * Passed, together with the context, to every factory and resolver that appendByClass and
     * appendIfRegistered call.
     */
    public final KeyValueStore2 options;
    public final ContentBuilder buffer;
    /**
     * Looked up by the node's runtime class in dispatch2, so a handler registered for a superclass
     * does not match its subclasses.
     */
    public final Map<Class<? extends TreeNode3>, TypedCallback<? extends TreeNode3>> handlers;
    public final ActionListener fallback;

    public NodePrinter(ComponentSet context, KeyValueStore2 options, ContentBuilder buffer,
                         Map<Class<? extends TreeNode3>, TypedCallback<? extends TreeNode3>> handlers, ActionListener fallback) {
        this.context = context;
        this.options = options;
        this.buffer = buffer;
        this.handlers = handlers;
        this.fallback = fallback;
    }

    /**
     * Appends a single line break and keeps the existing buffer contents.
     */
    @Override
    public void clearAll() {
        this.buffer.append('\n');
    }

    @Override
    public void visitBreak(LiteralNode node) {
        dispatch2(node);
    }

    @Override
    public ContentBuilder builder() {
        return this.buffer;
    }

    @Override
    public void visitCase(Token2 node) {
        dispatch2(node);
    }

    @Override
    public void visitCatch(VisitorNode node) {
        dispatch2(node);
    }

    @Override
    public void visitClass(Navigation node) {
        dispatch2(node);
    }

    @Override
    public void visitConst(Token node) {
        dispatch2(node);
    }

    @Override
    public void visitContinue(VisitableNode node) {
        dispatch2(node);
    }

    /**
     * Depends only on whether the node has a next sibling, not on whether a handler is registered
     * for it.
     */
    @Override
    public boolean canHandle(TreeNode3 node) {
        return node.getNext() != null;
    }

    @Override
    public void visitElse(ElementNode node) {
        dispatch2(node);
    }

    @Override
    public void visitExtends(NamedItem node) {
        dispatch2(node);
    }

    @Override
    public void visitFinal(NavigationNode node) {
        dispatch2(node);
    }

    @Override
    public void visitFinally(VisitorBlock node) {
        dispatch2(node);
    }

    /**
     * Hands this printer and the node to the fallback's onItemUnbound, so the listener can write
     * through builder() or updateAt.
     */
    @Override
    public void dispatch(TreeNode3 node) {
        this.fallback.onItemUnbound(this, node);
    }

    @Override
    public void visitGoto(SegmentNode node) {
        dispatch2(node);
    }

    /**
     * Always creates a component through the clock's factory for the class, then inserts it at the
     * position with updateAt.
     */
    public <N extends TreeNode3> void appendByClass(Class<N> clazz, int position) {
        updateAt(position, this.context.clock().factoryFor(clazz).create(this.context, this.options));
    }

    @Override
    public void visitImport(EntryNode node) {
        dispatch2(node);
    }

    /**
     * Unlike appendByClass, nothing is inserted when the clock has no resolver for the class.
     */
    public <N extends TreeNode3> void appendIfRegistered(Class<N> clazz, int offset) {
        Resolver resolver = this.context.clock().resolverFor(clazz);

        if (resolver != null)
            updateAt(offset, resolver.resolve(this.context, this.options));
    }

    /**
     * An empty buffer stays empty, and calling finish twice adds at most one line break because
     * the second call sees the trailing '\n'.
     */
    @Override
    public void finish() {
        // Adds a line break only when the buffer does not already end with one
        if (this.buffer.length()>0 && '\n' != this.buffer.lastChar())
            this.buffer.append('\n');
    }

    @Override
    public int length() {
        return this.buffer.length();
    }

    @Override
    public void visitNative(FragmentNode node) {
        dispatch2(node);
    }

    /**
     * Passes the current buffer length along with the offset to ContentBuilder.insert.
     */
    @Override
    public void updateAt(int offset, Object object) {
        ContentBuilder.insert(this.buffer, object, offset, this.buffer.length());
    }

    @Override
    public ComponentSet getRenderState() {
        return context;
    }

    @Override
    public void visitPrivate(TitledVisitable node) {
        dispatch2(node);
    }

    @Override
    public void visitProtected(NavigationItem node) {
        dispatch2(node);
    }

    /**
     * Uses the factory path, so a component is always created; bindRange uses the resolver path,
     * which may insert nothing.
     */
    @Override
    public <N extends TreeNode3> void bindItem(N child, int index) {
        appendByClass(child.getClass(), index);
    }

    @Override
    public KeyValueStore2 getLayoutConfig() {
        return this.options;
    }

    /**
     * Begins at the last child and follows getNext until it returns null, passing this printer to
     * each child's accept.
     */
    @Override
    public void remove(TreeNode3 node) {
        // The next sibling is read before visiting, so the visit may detach the child
        TreeNode3 child = node.getLastChild();
        while (child != null) {
            TreeNode3 prev = child.getNext();
            child.accept(this);
            child = prev;
        }
    }

    @Override
    public void visitStrictfp(VisitableBase node) {
        dispatch2(node);
    }

    @Override
    public void visitSuper(VisitableNode2 node) {
        dispatch2(node);
    }

    @Override
    public void visitSwitch(CharValueNode node) {
        dispatch2(node);
    }

    // Uses the handler registered for the node's class, otherwise visits its children
    @SuppressWarnings("unchecked")
    public final void dispatch2(TreeNode3 node) {
        // The unchecked cast relies on createBound storing each callback under the class that
        // callback accepts.
        TypedCallback<? super TreeNode3> t = (ContentRenderer.TypedCallback<? super TreeNode3>) handlers.get(node.getClass());

        if (null == t)
            remove(node);
        else
            t.accept(this, node);
    }

    /**
     * Mirrors dispatch by sending the node to the fallback's onItemBound.
     */
    @Override
    public void add(TreeNode3 node) {
        this.fallback.onItemBound(this, node);
    }

    @Override
    public void visitThrow(ItemNode node) {
        dispatch2(node);
    }

    @Override
    public void visitThrows(NamedValue node) {
        dispatch2(node);
    }

    @Override
    public void visitTransient(VisitorNode2 node) {
        dispatch2(node);
    }

    @Override
    public <N extends TreeNode3> void bindRange(N child, int location) {
        appendIfRegistered(child.getClass(), location);
    }

    @Override
    public void visitVolatile(Visitable node) {
        dispatch2(node);
    }

    @Override
    public void visitWhile(NavigationLink node) {
        dispatch2(node);
    }

    /**
     * Mutable and single-instance, so any number of printers can be built from the same handler
     * set.
     */
    public static class PrinterBuilder implements ProcessorFactory {

        public ActionListener fallback;
        /**
         * Printers get an unmodifiable view of this map, so later createBound calls also change
         * the handlers of printers that are already built.
         */
        public final Map<Class<? extends TreeNode3>, TypedCallback<? extends TreeNode3>> handlers = new HashMap<>();

        @Override
        public ContentRenderer build(ComponentSet state, KeyValueStore2 options) {
            ActionListener fb = this.fallback;

            // Each build with no fallback set creates a new TransitionListener, so printers built
            // this way do not share a listener.
            if (null == fb)
                fb = new TransitionListener();

            // Each printer gets its own new ContentBuilder.
            return new NodePrinter(state, options, new ContentBuilder(), Collections.unmodifiableMap(this.handlers), fb);
        }

        // A null action removes the handler registered for the class
        @SuppressWarnings({"unchecked", "UnusedReturnValue"})
        @Override
        public <N extends TreeNode3> ProcessorFactory createBound(Class<N> clazz, TypedCallback<? super N> action) {
            Map<Class<? extends TreeNode3>, TypedCallback<? extends TreeNode3>> m = this.handlers;

            // Both branches return this so that calls can be chained, and removing a class that
            // was never registered has no effect.
            if (null == action) {
                m.remove(clazz);

                return this;
            } else {
                m.put(clazz, (TypedCallback<N>) action);
                return this;
            }
        }
    }
}
