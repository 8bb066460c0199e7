/*
 * An insertion-ordered map built as a doubly linked list of immutable Node entries. tail is the
 * oldest node and head the newest, and lookups scan linearly from tail. Each iterator it hands out
 * is registered in the weak listeners map. remove() calls onNodeRemoved on every live iterator
 * before unlinking, so each one can move its cursor off the removed node while that node's links
 * are still intact. equals compares entries in order, while hashCode sums them regardless of
 * order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public class LinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    // most recently appended node
    public Node<K, V> head;
    // oldest node; iteration starts here
    public Node<K, V> tail;
    /**
     * Weak keys let iterators the caller drops be garbage-collected without being unregistered;
     * the Boolean value is always false and is never read.
     */
    public final WeakHashMap<ModListener<K, V>, Boolean> listeners = new WeakHashMap();
    public int count = 0;

    /**
     * Never replaces an existing value. A null return means the pair was appended, or else that
     * the key already maps to null.
     */
    public V putIfAbsent(K key, V value) {
        Node<K, V> n = findNode(key);
        if (n != null) {
            return n.getValue();
        }
        appendNode(key, value);
        return null;
    }

    public V remove(K key) {
        Node<K, V> n = findNode(key);
        if (n == null) {
            return null;
        } else {
            // Listeners run before the unlinking below, because their onNodeRemoved logic reads
            // n.prev and n.next, which still point at the neighbours at this point.
            --this.count;
            if (!this.listeners.isEmpty()) {
                Iterator<ModListener<K, V>> listenerIt = this.listeners.keySet().iterator();

                while(listenerIt.hasNext()) {
                    ModListener<K, V> l = listenerIt.next();
                    l.onNodeRemoved(n);
                }
            }

            Node<K, V> prev = n.prev;
            Node<K, V> next = n.next;
            // If there is no prev, n was the oldest node, so tail moves to its successor. The else
            // branch after it likewise moves head back when n was the newest.
            if (prev != null) {
                prev.next = next;
            } else {
                this.tail = next;
            }

            if (n.next != null) {
                n.next.prev = prev;
            } else {
                this.head = prev;
            }

            n.prev = n.next = null;
            return n.getValue();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof LinkedMap)) {
            return false;
        } else {
            LinkedMap<K, V> other = (LinkedMap)obj;
            // Sizes are compared first. The entries are then compared pairwise in iteration order,
            // so the same pairs inserted in a different order are not equal.
            if (this.size() != other.size()) {
                return false;
            } else {
                Iterator<Map.Entry<K, V>> it = this.iterator();
                Iterator<Map.Entry<K, V>> otherIt = other.iterator();

                while(it.hasNext() && otherIt.hasNext()) {
                    Map.Entry<K, V> e = (Map.Entry)it.next();
                    Object otherEntry = (Map.Entry)otherIt.next();
                    if (e == null) {
                        if (otherEntry != null) {
                            return false;
                        }
                    } else if (!e.equals(otherEntry)) {
                        return false;
                    }
                }

                return !it.hasNext() && !otherIt.hasNext();
            }
        }
    }

    public Node<K, V> findNode(K key) {
        Node x;
        // Calls equals on each stored key, so stored keys must be non-null. The loop ends at null
        // when no key matches.
        for(x = this.tail; x != null && !x.getKey().equals(key); x = x.next) {
        }

        return x;
    }

    @Override
    public int hashCode() {
        int hc = 0;

        Map.Entry e;
        // A plain sum of Node hashes, so it ignores order. That still agrees with the
        // order-sensitive equals, because equal maps have equal sums.
        for(Iterator it = this.iterator(); it.hasNext(); hc += e.hashCode()) {
            e = (Map.Entry)it.next();
        }

        return hc;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The list's tail is passed as the start and its head as the end, so the walk runs oldest
        // to newest and stops at the node that was newest at the time of this call.
        ForwardIterator<K, V> li = new ForwardIterator(this.tail, this.head);
        this.listeners.put(li, false);
        return li;
    }

    public LinkedMap<K, V>.SafeIterator newListIterator() {
        SafeIterator li = new SafeIterator();
        this.listeners.put(li, false);
        return li;
    }

    public int size() {
        return this.count;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = this.iterator();

        while(it.hasNext()) {
            sb.append(((Map.Entry)it.next()).toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }

        return sb.append("]").toString();
    }

    public Node<K, V> appendNode(K key, V value) {
        Node<K, V> n = new Node(key, value);
        // count is kept by hand: it goes up here and down in remove, and size() returns it.
        ++this.count;
        Node<K, V> last;
        if ((last = this.head) == null) {
            this.head = this.tail = n;
            return n;
        } else {
            last.next = n;
            n.prev = last;
            this.head = n;
            return n;
        }
    }

    /**
     * Starts before the first node (atHead) and reads current.next lazily on each step. Unlike
     * BaseIterator, it therefore also visits nodes appended after iteration began.
     */
    public class SafeIterator extends ModListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> current;
        public boolean atHead = true;

        public SafeIterator() {
        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // If the current node is removed, the cursor steps back to its predecessor. Example:
            // with A,B,C and current B, removing B sets current to A, and next() then yields C. If
            // there is no predecessor, atHead resets so that next() starts again from the new
            // tail.
            if (node == this.current) {
                this.current = node.prev;
                this.atHead = this.current == null;
            }

        }

        @Override
        public boolean hasNext() {
            if (this.atHead) {
                return LinkedMap.this.tail != null;
            } else {
                return this.current != null && this.current.next != null;
            }
        }

        @Override
        public Map.Entry<K, V> next() {
            Node next;
            if (this.atHead) {
                this.atHead = false;
                next = LinkedMap.this.tail;
            } else {
                next = this.current != null ? this.current.next : null;
            }

            // Past the end this returns null rather than throwing NoSuchElementException.
            return this.current = next;
        }
    }

    public static class ForwardIterator<K, V> extends BaseIterator<K, V> {
        public ForwardIterator(Node<K, V> head, Node<K, V> tail) {
            super(head, tail);
        }

        @Override
        public Node<K, V> prevOf(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> nextOf(Node<K, V> node) {
            return node.next;
        }
    }

    public abstract static class BaseIterator<K, V> extends ModListener<K, V> implements Iterator<Map.Entry<K, V>> {
        public Node<K, V> next;
        public Node<K, V> end;

        /**
         * end is fixed at construction, so nodes appended later lie beyond it and are never
         * returned.
         */
        public BaseIterator(Node<K, V> head, Node<K, V> tail) {
            this.end = tail;
            this.next = head;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node next = this.next;
            this.next = this.advance();
            return next;
        }

        public final Node<K, V> advance() {
            Node n = this.next;
            // Returns null once the cursor has reached end, or when end has been cleared, which is
            // how hasNext becomes false.
            if (n != this.end && this.end != null) {
                n = this.nextOf(n);
                return n;
            } else {
                return null;
            }
        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // Removing the only node left in range clears both fields, so the two checks below
            // become no-ops.
            if (this.end == node && node == this.next) {
                this.end = null;
                this.next = null;
            }

            // Example: with A,B,C, next=B and end=C, removing C pulls end back to B. Removing B
            // instead leaves end alone and advances next to C through B's still-intact link.
            if (this.end == node) {
                this.end = this.prevOf(this.end);
            }

            if (this.next == node) {
                this.next = this.advance();
            }

        }

        @Override
        public boolean hasNext() {
            return this.next != null;
        }

        public abstract Node<K, V> prevOf(Node<K, V> node);

        public abstract Node<K, V> nextOf(Node<K, V> node);
    }

    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> prev;
        public Node<K, V> next;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Node)) {
                return false;
            } else {
                Node other = (Node)obj;
                return Objects.equals(this.key, other.key) && Objects.equals(this.value, other.value);
            }
        }

        @Override
        public K getKey() {
            return this.key;
        }

        @Override
        public V getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, matching the Map.Entry hashCode contract, so it
            // agrees with the key-and-value equals above.
            return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
        }

        @Override
        public V setValue(V v) {
            // key and value are final, so entries cannot be changed in place.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return "" + this.key + "=" + this.value;
        }
    }

    /**
     * Base for anything remove() must notify; it is implemented by both iterator kinds.
     */
    public abstract static class ModListener<K, V> {
        public ModListener() {
        }

        public abstract void onNodeRemoved(Node<K, V> node);
    }
}
