/*
 * Keeps key-value pairs in insertion order. A hash index maps each key to its node, and the nodes
 * form a doubly linked chain from head, the oldest, to tail, the newest. A node's next link points
 * to the node inserted before it, and its previous link to the node inserted after it. This lets
 * put link at the tail and remove relink the neighbours directly. Entries are immutable, a key
 * keeps its first value, and traversals skip nodes flagged as removed.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class LinkedMap2<K, V> {

    public Node<K, V> head;
    public Node<K, V> tail;
    public final HashIndex<K, Node<K, V>> index = new HashIndex<>(0, 1, null);

    /**
     * Inserts absent keys only. For a present key, the stored value is returned and nothing is
     * changed or moved. A new key returns null. Example: put(a,1), put(b,2), put(c,3) leaves head
     * a and tail c, with c.next b, b.next a, a.previous b and b.previous c.
     */
    public final V put(K key, V value) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        Node<K, V> existing = index.get(key);

        if (existing != null) {
            return existing.getValue();
        }
        Node<K, V> newNode = new Node<>(key, value);
        index.put(key, newNode);
        if (tail == null) {
            head = tail = newNode;
        } else {
            if (tail != null) {
                tail.setPrevious(newNode);
            }
            newNode.setNext(tail);
            tail = newNode;
        }
        return (V) null;
    }

    public final V remove(K key) {
        Objects.requireNonNull(key);

        LinkedMap2.Node<K, V> node = index.remove(key);

        if (node == null) {
            return null;
        }
        // A null next means the node is the oldest, so head moves to its newer neighbour.
        // Otherwise the older neighbour's previous link skips the node. Removing b from a, b, c
        // sets a.previous to c.
        if (node.getNext() == null) {
            head = node.getPrevious();
        } else {
            LinkedMap2.Node next = node.getNext();

            if (next != null) {
                next.setPrevious(node.getPrevious());
            }
        }

        // A null previous means the node is the newest, so tail moves back to its older neighbour.
        // Otherwise the newer neighbour's next link skips the node. Removing b from a, b, c sets
        // c.next to a.
        if (node.getPrevious() == null) {
            tail = node.getNext();
        } else {
            LinkedMap2.Node previous = node.getPrevious();
            if (previous != null) {
                previous.setNext(node.getNext());
            }
        }

        // The removed node keeps its own links and is only flagged. A traversal already standing
        // on it can still step past it, while the flag keeps it from being reported again.
        node.markRemoved();
        return (V) node.getValue();
    }

    public final int size() {
        return index.size();
    }

    /**
     * Returns the newest entry and throws on an empty map. lastEntry returns the same tail but
     * gives null when the map is empty.
     */
    public final Map.Entry<K, V> peekLast() {
        Map.Entry<K, V> last = tail;
        if (last == null) {
            throw new NoSuchElementException("Collection is empty.");
        } else {
            return last;
        }
    }

    // Returns the entry of the given key, if the key is present.
    public final Map.Entry<K, V> getEntry(K key) {
        Objects.requireNonNull(key);
        Node<K, V> node = index.get(key);
        if (node != null) {
            return node;
        }
        return null;
    }

    public final Map.Entry<K, V> lastEntry() {
        return tail;
    }

    /**
     * head is the oldest entry. Throws when the map is empty.
     */
    public final Map.Entry<K, V> firstEntry() {
        Map.Entry<K, V> entry = head;
        if (entry == null) {
            throw new NoSuchElementException("Collection is empty.");
        } else {
            return entry;
        }
    }

    /**
     * Walks from tail along next links, so entries come newest first. For insertions a, b, c the
     * order is c, b, a.
     */
    public final void forEachEntry(Function1<? super Map.Entry<? extends K, ? extends V>, Unit> action) {
        Objects.requireNonNull(action);

        LinkedMap2.Node node = tail;
        Map.Entry entry;
        for (; node != null; node = node.getNext()) {
            entry = node;
            if (!((LinkedMap2.Node) entry).isRemoved()) {
                ((Function1) action).invoke(entry);
            }
        }
    }

    /**
     * Walks from head along previous links, so entries come oldest first. For insertions a, b, c
     * the order is a, b, c.
     */
    public final void forEachNewestFirst(Function1<? super Map.Entry<? extends K, ? extends V>, Unit> action) {
        Objects.requireNonNull(action);

        LinkedMap2.Node node = head;
        Map.Entry entry;
        for (; node != null; node = node.getPrevious()) {
            entry = node;
            if (!((LinkedMap2.Node) entry).isRemoved()) {
                ((Function1) action).invoke(entry);
            }
        }
    }

    public final boolean containsKey(K key) {
        Objects.requireNonNull(key);
        return index.containsKey(key);
    }

    /**
     * A read-only entry that also serves as a chain link. Equality and the hash both use key and
     * value, and setValue always throws.
     */
    public static final class Node<K, V> implements KMappedMarker, Map.Entry<K, V> {

        public final K key;
        public final V value;
        public LinkedMap2.Node<K, V> next;
        public LinkedMap2.Node<K, V> previous;
        public boolean removed;

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        public V setValue(V newValue) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        public final LinkedMap2.Node<K, V> getNext() {
            return next;
        }

        public final void setNext(LinkedMap2.Node<K, V> next) {
            this.next = next;
        }

        public final LinkedMap2.Node<K, V> getPrevious() {
            return previous;
        }

        public final void setPrevious(LinkedMap2.Node<K, V> previous) {
            this.previous = previous;
        }

        public final boolean isRemoved() {
            return removed;
        }

        public final void markRemoved() {
            removed = true;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LinkedMap2.Node)) {
                return false;
            } else {
                LinkedMap2.Node that = (LinkedMap2.Node) other;
                if (!KotlinStubsKt.objectsEqual(this.key, that.key)) {
                    return false;
                } else {
                    return KotlinStubsKt.objectsEqual(this.value, that.value);
                }
            }
        }

        public int hashCode() {
            int result = (this.key == null ? 0 : this.key.hashCode()) * 31;
            return result + (this.value != null ? this.value.hashCode() : 0);
        }

        public String toString() {
            return "Entry(key=" + this.key + ", value=" + this.value + ")";
        }

        public Node(K key, V value) {
            super();

            this.key = key;
            this.value = value;
        }
    }
}
