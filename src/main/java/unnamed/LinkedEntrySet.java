/*
 * Set that keeps each element both as a key in a map and as a node in a doubly linked list, with
 * new elements pushed at the head. add, addAll, clear and remove take the write lock of one shared
 * read-write lock, and contains takes the read lock. size and toArray read the map, and isEmpty
 * checks head. Each instance gets a distinct id from a static counter, and equals and hashCode use
 * only that id, so two sets holding the same elements are not equal. Subclasses supply the node
 * type through createNode.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class LinkedEntrySet<T> implements Set<T> {
    /**
     * Shared by all instances, so every set gets a distinct id.
     */
    public static final AtomicLong idCounter = new AtomicLong();
    public final long id = idCounter.getAndIncrement();
    /**
     * Maps each element to its list node, which insert stores directly; that is why remove can
     * compare an entry against head by identity.
     */
    public final Map<T, ValueCursor<T>> entryMap;
    public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    /**
     * Most recently inserted node, or null once the set is cleared.
     */
    public LinkedNode<T> head;

    public LinkedEntrySet(Map<T, ValueCursor<T>> map) {
        this.entryMap = map;
    }

    public abstract LinkedNode<T> createNode(T element, LinkedNode<T> next);

    @Override
    public boolean add(T element) {
        // Null elements are rejected before the lock is taken.
        if (element == null) return false;

        Lock lock = rwLock.writeLock();
        lock.lock();
        try {
            return insert(element);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        boolean changed = false;

        Lock lock = rwLock.writeLock();
        lock.lock();
        try {
            // Nulls are skipped, and changed becomes true if at least one element was new.
            for (T element : collection) {
                if (element != null) {
                    changed |= insert(element);
                }
            }
        } finally {
            lock.unlock();
        }

        return changed;
    }

    @Override
    public void clear() {
        Lock lock = rwLock.writeLock();
        lock.lock();
        try {
            // Dropping head discards the whole chain, and the map is cleared under the same lock
            // so that size and isEmpty agree afterwards.
            head = null;
            entryMap.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean contains(Object element) {
        Lock lock = rwLock.readLock();
        lock.lock();
        try {
            ValueCursor<T> entry = entryMap.get(element);
            // An element counts as present only when its cursor reports a non-null value.
            return entry != null && entry.getValue() != null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (getClass() != other.getClass()) return false;
        LinkedEntrySet<?> that = (LinkedEntrySet<?>) other;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int: for id 5 this gives 5 ^ 0 = 5, and 31 + 5 = 36.
        return 31 + (int)(id ^ (id >>> 32));
    }

    @Override
    public boolean isEmpty() {
        return head == null;
    }

    // New elements become the head of the linked list; caller must hold the write lock.
    public final boolean insert(T element) {
        // A duplicate leaves both the list and the map unchanged and returns false.
        if (!entryMap.containsKey(element)) {
            head = createNode(element, head);
            entryMap.put(element, head);
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(Object element) {
        if (!contains(element)) return false;

        Lock lock = rwLock.writeLock();
        lock.lock();
        try {
            ValueCursor<T> entry = entryMap.get(element);
            // Checked again under the write lock because another thread may have removed the
            // element after contains released its read lock.
            if (entry == null) return false;

            // A non-head node unlinks itself from its neighbours, while removing the head only
            // advances head to the next node.
            if (entry != head) {
                entry.remove();
            } else {
                head = head.next();
            }
            entryMap.remove(element);
        } finally {
            lock.unlock();
        }
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public int size() {
        return entryMap.size();
    }

    @Override
    public Object[] toArray() {
        return entryMap.keySet().toArray();
    }

    @Override
    public <T1> T1[] toArray(T1[] array) {
        return entryMap.keySet().toArray(array);
    }

    /**
     * Doubly linked list node; subclasses provide the value side of ValueCursor.
     */
    public static abstract class LinkedNode<T> implements ValueCursor<T> {
        public LinkedNode<T> nextNode;
        public LinkedNode<T> prevNode;

        /**
         * Links this node in front of next and points next back at it, so next must be non-null.
         */
        public LinkedNode(LinkedNode<T> next) {
            this.nextNode = next;
            next.prevNode = this;
        }

        @Override
        public LinkedNode<T> next() {
            return nextNode;
        }

        /**
         * Reconnects prev and next around this node, and this node's own links are left as they
         * are.
         */
        @Override
        public void remove() {
            LinkedNode<T> prev = this.prevNode;
            LinkedNode<T> next = this.nextNode;

            if (prev != null) {
                prev.nextNode = next;

                if (nextNode != null) {
                    nextNode.prevNode = prev;
                }
            } else if (next != null) {
                next.prevNode = null;
            }
        }

        /**
         * Creates an unlinked node with both links null.
         */
        public LinkedNode() {}
    }
}
