/*
 * A singly linked list of values built on NodeListBase, which is given a fresh HashMap. createNode
 * builds its nodes, and the iterator walks from head through next(). Removing during iteration is
 * done by value through the list's own remove.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public class NodeList<T> extends NodeListBase<T> {
    public NodeList() {
        super(new HashMap<>());
    }

    @Override
    public BaseNode<T> createNode(T value, BaseNode<T> nextNode) {
        // Without a following node, the one-argument constructor is used, so the node ends the
        // chain.
        return (BaseNode)(nextNode != null ? new NodeList.Node(value, nextNode) : new NodeList.Node(value));
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            public ValueCursor<T> current = NodeList.this.head;
            public ValueCursor<T> lastReturned;

            @Override
            public boolean hasNext() {
                return current != null;
            }

            @Override
            public T next() {
                // Past the end this returns null instead of throwing, so a null result can also
                // mean the walk is finished.
                if (current == null) {
                    return null;
                } else {
                    T value = current.getValue();
                    lastReturned = current;
                    current = current.next();
                    return value;
                }
            }

            @Override
            public void remove() {
                // Removes the element that next last returned; the walk already stands past it.
                if (lastReturned == null) {
                    return;
                }

                // Removes by value, not by node position. lastReturned is cleared so a second
                // remove before the next call to next does nothing.
                NodeList.this.remove(lastReturned.getValue());
                lastReturned = null;
            }
        };
    }

    public static class Node<T> extends BaseNode<T> {
        public T value;

        public Node(T value) {
            this.value = value;
        }

        public Node(T value, BaseNode<T> nextNode) {
            super(nextNode);
            this.value = value;
        }

        @Override
        public T getValue() {
            return this.value;
        }
    }

}
