/*
 * Keeps key-value entries in a doubly linked list in insertion order, with tail at the oldest
 * entry and head at the newest, and finds keys by linear scan. Every iterator handed out is
 * registered in a WeakHashMap. remove tells each live iterator about a node before unlinking it,
 * and iterators no longer referenced elsewhere can drop out of the registry. put does not check
 * for duplicate keys; only putIfAbsent does. Entries cannot be modified once added.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public class WeakLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    /**
     * Only the keys of this registry are read; each is notified when a node is removed.
     */
    public final WeakHashMap<NodeRemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    /**
     * Entry count, raised by put and lowered by a successful remove.
     */
    public int n = 0;
    public Node<K, V> tail;

    /**
     * Yields nodes from cursor through last inclusive. Subclasses choose the step direction, and
     * the removal hook keeps both ends on linked nodes.
     */
    public static abstract class BaseIterator<K, V> extends NodeRemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> cursor;
        public Node<K, V> last;

        public abstract Node<K, V> nextOf(Node<K, V> node);

        public abstract Node<K, V> prevOf(Node<K, V> node);

        public BaseIterator(Node<K, V> node, Node<K, V> node2) {
            this.last = node2;
            this.cursor = node;
        }

        @Override
        // java.util.Iterator
        public boolean hasNext() {
            return this.cursor != null;
        }

        @Override
        // java.util.Iterator
        public Map.Entry<K, V> next() {
            Node<K, V> node = this.cursor;
            this.cursor = computeNext();
            return node;
        }

        public final Node<K, V> computeNext() {
            Node<K, V> cursor = this.cursor;
            Node<K, V> last = this.last;
            // Returns null once the node just handed out is the end marker, or when there is no
            // end marker, as in an empty map. Over A,B,C: handing out B steps to C, and handing
            // out C yields null.
            if (cursor == last || last == null) {
                return null;
            }
            return nextOf(cursor);
        }

        // Keeps the cursor and end marker valid when a node is unlinked from the map.
        @Override
        public void onRemoved(Node<K, V> node) {
            Node<K, V> last = this.last;
            // When the removed node is both cursor and end, iteration simply ends. Clearing the
            // local copy stops the next check from moving the end.
            if (last == node && node == this.cursor) {
                this.last = null;
                this.cursor = null;
                last = null;
            }
            if (last == node) {
                // A removed end steps back one node so that the end stays linked; over A,B,C with
                // C removed, the end becomes B.
                this.last = prevOf(last);
            }
            if (this.cursor == node) {
                // A removed cursor advances past itself, using the end already adjusted above, so
                // a removed node is never handed out. Its links are still intact here because
                // remove notifies before unlinking.
                this.cursor = computeNext();
            }
        }
    }

    /**
     * List entry whose key and value are fixed at construction; only its links change.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        public final V value;

        public Node(K k, V v) {
            this.key = k;
            this.value = v;
        }

        @Override
        // java.util.Map.Entry
        public K getKey() {
            return this.key;
        }

        @Override
        // java.util.Map.Entry
        public V getValue() {
            return this.value;
        }

        @Override
        // java.util.Map.Entry
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        // java.util.Map.Entry
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            // Equality and the XOR hash compare key and value with Objects.equals and ignore the
            // links.
            return Objects.equals(this.key, node.key) && Objects.equals(this.value, node.value);
        }

        @Override
        // java.util.Map.Entry
        public int hashCode() {
            return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
        }

        @Override
        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    public static abstract class NodeRemovalListener<K, V> {
        public abstract void onRemoved(Node<K, V> node);
    }

    public int size() {
        return this.n;
    }

    @Override // java.lang.Iterable
    public Iterator<Map.Entry<K, V>> iterator() {
        // Runs from tail to head, oldest to newest, and registers the iterator for removal
        // callbacks.
        ForwardIterator forwardIterator = new ForwardIterator(this.tail, this.head);
        this.iterators.put(forwardIterator, false);
        return forwardIterator;
    }

    public V remove(K k) {
        Node<K, V> findNode = findNode(k);
        if (findNode == null) {
            return null;
        }
        this.n--;
        // Listeners are told before unlinking so they can still follow the removed node's prev and
        // next links.
        if (!this.iterators.isEmpty()) {
            Iterator<NodeRemovalListener<K, V>> it = this.iterators.keySet().iterator();
            while (it.hasNext()) {
                it.next().onRemoved(findNode);
            }
        }
        Node<K, V> prev = findNode.prev;
        Node<K, V> next = findNode.next;
        // With no predecessor the node was the oldest, so tail moves to its successor; with no
        // successor it was the newest, so head moves back. Removing the only node clears both.
        if (prev != null) {
            prev.next = next;
        } else {
            this.tail = next;
        }
        Node<K, V> successor = findNode.next;
        if (successor != null) {
            successor.prev = prev;
        } else {
            this.head = prev;
        }
        // Cleared links keep a detached node from reaching back into the list.
        findNode.next = null;
        findNode.prev = null;
        return findNode.value;
    }

    public Node<K, V> findNode(K k) {
        Node<K, V> node = this.tail;
        // Scans from the oldest end and returns the first match, which matters because put allows
        // duplicate keys. A stored null key makes this throw NullPointerException.
        while (node != null && !node.key.equals(k)) {
            node = node.next;
        }
        return node;
    }

    public V putIfAbsent(K k, V v) {
        Node<K, V> findNode = findNode(k);
        // An existing key keeps its value, and that value is returned. Null means the pair was
        // added, though a stored null value also returns null.
        if (findNode != null) {
            return findNode.value;
        }
        put(k, v);
        return null;
    }

    /**
     * Appends at head without looking for the key. A repeated key gets a second node that findNode
     * cannot reach until the older node is removed.
     */
    public Node<K, V> put(K k, V v) {
        Node<K, V> node = new Node<>(k, v);
        this.n++;
        Node<K, V> head = this.head;
        if (head == null) {
            this.tail = node;
            this.head = node;
        } else {
            head.next = node;
            node.prev = head;
            this.head = node;
        }
        return node;
    }

    public String toString() {
        // Entries print in insertion order, for example [a=1, b=2].
        StringBuilder sb = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeakLinkedMap)) {
            return false;
        }
        WeakLinkedMap weakLinkedMap = (WeakLinkedMap) obj;
        if (size() != weakLinkedMap.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator<Map.Entry<K, V>> otherIt = weakLinkedMap.iterator();
        while (it.hasNext() && otherIt.hasNext()) {
            Map.Entry<K, V> next = it.next();
            Map.Entry<K, V> otherNext = otherIt.next();
            // Entries are compared pairwise in iteration order, so the same pairs inserted in a
            // different order are unequal.
            if (next == null ? otherNext != null : !next.equals(otherNext)) {
                return false;
            }
        }
        return (it.hasNext() || otherIt.hasNext()) ? false : true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        for (Map.Entry<K, V> entry : this) {
            // Sums entry hashes, so unlike equals the result does not depend on order.
            i += entry.hashCode();
        }
        return i;
    }

    public static class ForwardIterator<K, V> extends BaseIterator<K, V> {
        @Override
        public Node<K, V> nextOf(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> prevOf(Node<K, V> node) {
            return node.prev;
        }

        public ForwardIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }
    }

    /**
     * Moves in the same direction as ForwardIterator, starting at tail and following next. It
     * reads tail only on the first call to next, so it starts from whatever entry is oldest at
     * that moment.
     */
    public class ReverseIterator extends NodeRemovalListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> current;
        /**
         * While true, the next call to next starts over from tail.
         */
        public boolean first = true;

        @Override
        // java.util.Iterator
        public boolean hasNext() {
            if (this.first) {
                return WeakLinkedMap.this.tail != null;
            }
            Node<K, V> node = this.current;
            // More remain only if the node last handed out still has a successor.
            return (node == null || node.next == null) ? false : true;
        }

        @Override
        public void onRemoved(Node<K, V> node) {
            // A removed current node steps back to its predecessor so next follows live links.
            // With no predecessor, first is set and iteration restarts from the new tail.
            if (node == this.current) {
                Node<K, V> prev = node.prev;
                this.current = prev;
                this.first = prev == null;
            }
        }

        @Override
        // java.util.Iterator
        public Map.Entry<K, V> next() {
            if (this.first) {
                this.first = false;
                Node<K, V> tail = WeakLinkedMap.this.tail;
                this.current = tail;
                return tail;
            }
            Node<K, V> current = this.current;
            Node<K, V> next = current != null ? current.next : null;
            this.current = next;
            return next;
        }
    }

    public ReverseIterator reverseIterator() {
        ReverseIterator reverseIterator = new ReverseIterator();
        this.iterators.put(reverseIterator, false);
        return reverseIterator;
    }
}
