/*
 * Abstract Collection wrapper whose methods, along with equals, hashCode and toString, pass
 * straight to a delegate held in a public field. Subclasses override individual methods to change
 * behavior, and anything left alone reads and writes the delegate directly.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class ForwardingCollection implements Collection {
    public Collection delegate;

    public ForwardingCollection(Collection delegate) {
        // Errors2.fail is called with the message first; if it returns, throw null raises a
        // NullPointerException, so this constructor never stores a null delegate.
        if (delegate == null) {
            Errors2.fail("Collection must not be null");
            throw null;
        }
        this.delegate = delegate;
    }

    @Override // java.util.Collection
    public boolean add(Object obj) {
        return this.delegate.add(obj);
    }

    @Override // java.util.Collection
    public boolean addAll(Collection collection) {
        return this.delegate.addAll(collection);
    }

    @Override // java.util.Collection
    public void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Collection
    public boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override // java.util.Collection
    public boolean containsAll(Collection collection) {
        return this.delegate.containsAll(collection);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // A wrapper always equals itself; otherwise the delegate decides, so the result matches
        // what the delegate reports for obj.
        if (obj == this) {
            return true;
        }
        return this.delegate.equals(obj);
    }

    public Collection getDelegate() {
        return this.delegate;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // java.util.Collection
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        // Removing elements through the returned iterator changes the delegate directly.
        return this.delegate.iterator();
    }

    @Override // java.util.Collection
    public boolean remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override // java.util.Collection
    public boolean removeAll(Collection collection) {
        return this.delegate.removeAll(collection);
    }

    @Override // java.util.Collection
    public boolean retainAll(Collection collection) {
        return this.delegate.retainAll(collection);
    }

    @Override // java.util.Collection
    public int size() {
        return this.delegate.size();
    }

    @Override // java.util.Collection
    public Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override // java.lang.Object
    public String toString() {
        return this.delegate.toString();
    }

    @Override // java.util.Collection
    public Object[] toArray(Object[] objArr) {
        return this.delegate.toArray(objArr);
    }

    /**
     * Leaves delegate null, so forwarded calls throw NullPointerException until a subclass or
     * caller assigns the public field.
     */
    public ForwardingCollection() {
    }
}
