/*
 * A HashMap subclass that keeps its entries in a separate inner map and runs in one of two modes,
 * chosen by the copyOnWrite flag. In locking mode, every operation synchronizes on the current
 * inner map and changes it in place. In copy-on-write mode, reads use the volatile map reference
 * without a lock, while writes lock on this object, change a clone and publish it by swapping the
 * reference. The key, value and entry views read through to whichever map is current. Their
 * iterators compare the map they started on with the current one to detect a swap.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public class CopyOnWriteMap extends HashMap {
    /**
     * Holds every entry. In copy-on-write mode this class's writes replace the reference instead
     * of changing the map it points to. The field is volatile so that unlocked readers see each
     * newly published copy.
     */
    public volatile HashMap map = null;
    /**
     * Read at the start of every operation to choose the branch. clone carries it over to the
     * copy.
     */
    public boolean copyOnWrite = false;

    public CopyOnWriteMap() {
        map = new HashMap();
    }

    public CopyOnWriteMap(Map map) {
        this.map = new HashMap(map);
    }

    public void setCopyOnWrite(boolean copyOnWrite) {
        this.copyOnWrite = copyOnWrite;
    }

    @Override
    public void clear() {
        // Copy-on-write clear publishes a new empty map instead of emptying the shared one, so
        // readers still holding the old reference keep its entries.
        if (copyOnWrite) {
            synchronized (this) {
                map = new HashMap();
            }
        } else {
            // Locking mode always locks the current inner map object, the same lock every other
            // locking-mode operation takes.
            synchronized (map) {
                map.clear();
            }
        }
    }

    @Override
    public Object clone() {
        CopyOnWriteMap copy;
        // In copy-on-write mode the published map is not changed in place, so it is copied here
        // without a lock. The constructor builds a separate HashMap from its entries.
        if (copyOnWrite) {
            copy = new CopyOnWriteMap(map);
        } else {
            synchronized (map) {
                copy = new CopyOnWriteMap(map);
            }
        }
        copy.setCopyOnWrite(isCopyOnWrite());
        return copy;
    }

    @Override
    public boolean containsKey(Object key) {
        if (copyOnWrite) {
            return map.containsKey(key);
        } else {
            synchronized (map) {
                return map.containsKey(key);
            }
        }
    }

    @Override
    public boolean containsValue(Object value) {
        if (copyOnWrite) {
            return map.containsValue(value);
        } else {
            synchronized (map) {
                return map.containsValue(value);
            }
        }
    }

    @Override
    public Set entrySet() {
        return new EntrySetView();
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Any Map can be equal to this one, not only another CopyOnWriteMap.
        if (!(obj instanceof Map)) {
            return false;
        }
        Map other = (Map) obj;


        // Both branches run the same comparison. The copy-on-write branch runs it on the current
        // snapshot without a lock, and the locking branch runs it under the map's lock.
        if (copyOnWrite) {
            if (other.size() != map.size()) {
                return false;
            }

            for (Iterator<Map.Entry> it = map.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry entry = it.next();
                Object key = entry.getKey();
                Object value = entry.getValue();
                // A null value matches only if the other map has that key mapped to null, which is
                // why containsKey is checked too. Example: {a=null} against {b=null}: sizes match
                // and other.get(a) is null, but containsKey(a) is false, so the result is false.
                if (value == null) {
                    if (other.get(key) != null || !other.containsKey(key)) {
                        return false;
                    }
                } else if (!value.equals(other.get(key))) {
                    return false;
                }
            }

            return true;
        } else {
            synchronized (map) {
                if (other.size() != map.size()) {
                    return false;
                }

                for (Iterator<Map.Entry> it = map.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry entry = it.next();
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    if (value == null) {
                        if (other.get(key) != null || !other.containsKey(key)) {
                            return false;
                        }
                    } else if (!value.equals(other.get(key))) {
                        return false;
                    }
                }

                return true;
            }

        }
    }

    @Override
    public Object get(Object key) {
        if (copyOnWrite) {
            return map.get(key);
        } else {
            synchronized (map) {
                return map.get(key);
            }
        }
    }

    @Override
    public int hashCode() {
        // Sums the entry hash codes so that maps equal under equals give equal hashes. The int sum
        // may wrap around on overflow.
        int sum = 0;
        if (copyOnWrite) {
            for (Iterator<Map.Entry> it = map.entrySet().iterator(); it.hasNext(); ) {
                sum += it.next().hashCode();
            }
        } else {
            synchronized (map) {
                for (Iterator<Map.Entry> it = map.entrySet().iterator(); it.hasNext(); ) {
                    sum += it.next().hashCode();
                }
            }
        }
        return sum;
    }

    @Override
    public boolean isEmpty() {
        if (copyOnWrite) {
            return map.isEmpty();
        } else {
            synchronized (map) {
                return map.isEmpty();
            }
        }
    }

    @Override
    public Set keySet() {
        return new KeySetView();
    }

    public boolean isCopyOnWrite() {
        return this.copyOnWrite;
    }

    @Override
    public Object put(Object key, Object value) {
        Object r;
        // Clone, change the clone, then swap the reference. The lock on this serializes writers,
        // so two concurrent puts cannot both clone the same base and lose one update. The previous
        // value is returned as HashMap.put returns it.
        if (copyOnWrite) {
            synchronized (this) {
                HashMap copy = ((HashMap) map.clone());
                r = copy.put(key, value);
                map = copy;
            }
        } else {
            synchronized (map) {
                r = map.put(key, value);
            }
        }
        return r;
    }

    @Override
    public void putAll(Map t) {
        if (copyOnWrite) {
            synchronized (this) {
                // putAll applies every entry to one clone, so readers see either none of them or
                // all of them.
                HashMap copy = ((HashMap) map.clone());
                copy.putAll(t);
                map = copy;
            }
        } else {
            synchronized (map) {
                map.putAll(t);
            }
        }
    }

    @Override
    public Object remove(Object key) {
        Object o;
        if (copyOnWrite) {
            synchronized (this) {
                // Even a key that is absent costs a full clone and a swap in this mode.
                HashMap copy = ((HashMap) map.clone());
                o = copy.remove(key);
                map = copy;
            }
        } else {
            synchronized (map) {
                o = map.remove(key);
            }
        }
        return o;
    }

    @Override
    public int size() {
        if (copyOnWrite) {
            return map.size();
        } else {
            synchronized (map) {
                return map.size();
            }
        }
    }

    @Override
    public Collection values() {
        return new ValuesView();
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        // Each default Map method is routed through apply with a flag saying whether it writes.
        return apply(false, m -> m.getOrDefault(key, defaultValue));
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        return apply(true, m -> m.putIfAbsent(key, value));
    }

    @Override
    public boolean remove(Object key, Object value) {
        // The Boolean result of HashMap.remove(key, value) is unboxed here. replace(key, oldValue,
        // newValue) below does the same.
        return (Boolean) apply(true, m -> m.remove(key, value));
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        return (Boolean) apply(true, m -> m.replace(key, oldValue, newValue));
    }

    @Override
    public Object replace(Object key, Object value) {
        return apply(true, m -> m.replace(key, value));
    }

    @Override
    public Object computeIfAbsent(Object key, Function mappingFunction) {
        return apply(true, m -> m.computeIfAbsent(key, mappingFunction));
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction remappingFunction) {
        return apply(true, m -> m.computeIfPresent(key, remappingFunction));
    }

    @Override
    public Object compute(Object key, BiFunction remappingFunction) {
        return apply(true, m -> m.compute(key, remappingFunction));
    }

    @Override
    public Object merge(Object key, Object value, BiFunction remappingFunction) {
        return apply(true, m -> m.merge(key, value, remappingFunction));
    }

    @Override
    public void forEach(BiConsumer action) {
        apply(false, m -> {
            m.forEach(action);
            return null;
        });
    }

    @Override
    public void replaceAll(BiFunction function) {
        apply(true, m -> {
            m.replaceAll(function);
            return null;
        });
    }

    /**
     * In copy-on-write mode, a read runs op on the current map without a lock. A write runs op on
     * a clone under the lock on this and publishes the clone only after op returns, so an
     * exception from op leaves the published map unchanged. In locking mode, both reads and writes
     * run on the live map under its lock.
     */
    private Object apply(boolean write, Function<HashMap, Object> op) {
        if (copyOnWrite) {
            if (!write) {
                return op.apply(map);
            }
            synchronized (this) {
                HashMap copy = ((HashMap) map.clone());
                // User functions passed to compute, merge or replaceAll run here while the lock is
                // held.
                Object r = op.apply(copy);
                map = copy;
                return r;
            }
        } else {
            synchronized (map) {
                return op.apply(map);
            }
        }
    }


    /**
     * Base for the three live views. selectView picks which collection of a HashMap to delegate
     * to, and toElement turns an entry into an element. Every call reads the owner's map field
     * afresh, so a view follows each swap.
     */
    public abstract class AbstractMapView implements Collection {
        public abstract Collection selectView(Map map);

        public abstract Object toElement(Map.Entry entry);

        /**
         * Static accessor for the enclosing map, used by ViewIterator.
         */
        public static CopyOnWriteMap getOwner(AbstractMapView view) {
            return view.owner();
        }

        private CopyOnWriteMap owner() {
            return CopyOnWriteMap.this;
        }

        /**
         * Additions are rejected, as they are in HashMap's own views.
         */
        @Override
        public boolean add(Object o) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection c) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            // Clearing any view empties the whole map. In copy-on-write mode it does so by
            // publishing a new empty map.
            if (copyOnWrite) {
                synchronized (CopyOnWriteMap.this) {
                    CopyOnWriteMap.this.map = new HashMap();
                }
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    selectView(map).clear();
                }
            }
        }

        @Override
        public boolean contains(Object o) {
            if (copyOnWrite) {
                return selectView(map).contains(o);
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    return selectView(map).contains(o);
                }
            }
        }

        @Override
        public boolean containsAll(Collection c) {
            if (copyOnWrite) {
                return selectView(map).containsAll(c);
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    return selectView(map).containsAll(c);
                }
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (copyOnWrite) {
                return selectView(map).equals(obj);
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    return selectView(map).equals(obj);
                }
            }
        }

        @Override
        public int hashCode() {
            if (copyOnWrite) {
                return selectView(map).hashCode();
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    return selectView(map).hashCode();
                }
            }
        }

        @Override
        public boolean isEmpty() {
            if (copyOnWrite) {
                return selectView(map).isEmpty();
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    return selectView(map).isEmpty();
                }
            }
        }

        @Override
        public Iterator iterator() {
            return new ViewIterator();
        }

        @Override
        public boolean remove(Object o) {
            boolean b;
            // The removal is applied to the chosen view of a clone. For example,
            // ValuesView.remove(v) drops one entry whose value is v from the clone, and then the
            // clone is published.
            if (copyOnWrite) {
                synchronized (CopyOnWriteMap.this) {
                    HashMap copy = ((HashMap) CopyOnWriteMap.this.map.clone());
                    b = selectView(copy).remove(o);
                    CopyOnWriteMap.this.map = copy;
                }
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    b = selectView(map).remove(o);
                }
            }
            return b;
        }

        @Override
        public boolean removeAll(Collection c) {
            boolean b;
            if (copyOnWrite) {
                synchronized (CopyOnWriteMap.this) {
                    HashMap copy = ((HashMap) CopyOnWriteMap.this.map.clone());
                    b = selectView(copy).removeAll(c);
                    CopyOnWriteMap.this.map = copy;
                }
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    b = selectView(map).removeAll(c);
                }
            }
            return b;
        }

        @Override
        public boolean retainAll(Collection c) {
            boolean b;
            // retainAll keeps only elements found in c. It also publishes a new copy when nothing
            // was removed.
            if (copyOnWrite) {
                synchronized (CopyOnWriteMap.this) {
                    HashMap copy = ((HashMap) CopyOnWriteMap.this.map.clone());
                    b = selectView(copy).retainAll(c);
                    CopyOnWriteMap.this.map = copy;
                }
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    b = selectView(map).retainAll(c);
                }
            }
            return b;
        }

        @Override
        public int size() {
            if (copyOnWrite) {
                return selectView(map).size();
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    return selectView(map).size();
                }
            }
        }


        @Override
        public Object[] toArray() {
            // Arrays are built from the current snapshot or under the lock, so they show one
            // consistent state.
            if (copyOnWrite) {
                return selectView(map).toArray();
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    return selectView(map).toArray();
                }
            }
        }

        @Override
        public Object[] toArray(Object[] o) {
            if (copyOnWrite) {
                return selectView(map).toArray(o);
            } else {
                synchronized (CopyOnWriteMap.this.map) {
                    return selectView(map).toArray(o);
                }
            }
        }


        /**
         * Walks the map that was current when the iterator was created. It works only while the
         * owner's map field still points to that same object. In copy-on-write mode any write
         * swaps the reference, so a later hasNext or next goes to ConcurrentModificationHelper
         * instead of reading the old copy.
         */
        public class ViewIterator implements Iterator {
            public Iterator delegate;
            public Map expectedMap;
            public Map.Entry lastEntry = null;

            {
                // The instance initializer captures the owner's current map, and delegate always
                // walks entries, whatever the view type.
                expectedMap = AbstractMapView.getOwner(AbstractMapView.this).map;
                delegate = expectedMap.entrySet().iterator();
            }

            @Override
            public boolean hasNext() {
                if (expectedMap == AbstractMapView.getOwner(AbstractMapView.this).map) {
                    return delegate.hasNext();
                }
                ConcurrentModificationHelper.throwConcurrentModification();
                return false;
            }

            @Override
            public Object next() {
                // toElement maps the entry to a key, a value or the entry itself, depending on the
                // view.
                if (expectedMap == AbstractMapView.getOwner(AbstractMapView.this).map) {
                    lastEntry = (Map.Entry) delegate.next();
                    return toElement(lastEntry);
                }
                ConcurrentModificationHelper.throwConcurrentModification();
                return null;
            }

            @Override
            public void remove() {
                // lastEntry is set by next and cleared after remove. So a remove without a
                // preceding next, or a second remove in a row, goes to Errors4.throwIllegalState.
                if (lastEntry != null) {
                    if (AbstractMapView.getOwner(AbstractMapView.this).copyOnWrite) {
                        synchronized (AbstractMapView.getOwner(AbstractMapView.this)) {
                            if (expectedMap == AbstractMapView.getOwner(AbstractMapView.this).map) {
                                // Removing through the owner publishes a new map. expectedMap then
                                // adopts that map so iteration can continue, while delegate keeps
                                // walking the old copy, whose remaining entries are unchanged.
                                AbstractMapView.getOwner(AbstractMapView.this).remove(lastEntry.getKey());
                                lastEntry = null;
                                expectedMap = AbstractMapView.getOwner(AbstractMapView.this).map;
                            } else {
                                throw new ConcurrentModificationException();
                            }
                        }
                    } else {
                        // In locking mode the removal goes through the HashMap iterator itself,
                        // which keeps delegate valid. No lock is taken here.
                        delegate.remove();
                        lastEntry = null;
                    }
                } else {
                    Errors4.throwIllegalState();
                }
            }
        }
    }


    /**
     * The elements are the keys.
     */
    public class KeySetView extends AbstractMapView implements Set {
        public Collection selectView(Map map) {
            return map.keySet();
        }

        public Object toElement(Map.Entry entry) {
            return entry.getKey();
        }
    }


    /**
     * Not a Set, because values may repeat.
     */
    public class ValuesView extends AbstractMapView {
        public Collection selectView(Map map) {
            return map.values();
        }

        public Object toElement(Map.Entry entry) {
            return entry.getValue();
        }
    }


    /**
     * Entries are handed out as the inner HashMap's own entry objects.
     */
    public class EntrySetView extends AbstractMapView implements Set {
        public Collection selectView(Map map) {
            return map.entrySet();
        }

        public Object toElement(Map.Entry entry) {
            return entry;
        }
    }

}
