/*
 * A set of values that hands a new HashMap to LinkedEntrySet and supplies its own node type and
 * iterator. createNode wraps each value in a Node, linked to a successor when one is given. The
 * iterator walks cursors from the set's head, and its remove goes through the set itself.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public class ClassSet<T> extends LinkedEntrySet<T> {

  public ClassSet() {
    super(new HashMap<>());
  }

  @Override
  public LinkedNode<T> createNode(T o, LinkedNode<T> next) {
    // A null next uses the one-argument constructor, which leaves the successor to LinkedNode's
    // no-argument constructor.
    if (next != null) {
      return new ClassSet.Node<T>(o, next);
    }
    return new ClassSet.Node<T>(o);
  }

  @Override
  public Iterator<T> iterator() {
    return new Iterator<T>() {
      public ValueCursor<T> current;
      public ValueCursor<T> lastReturned;
      @Override
      public boolean hasNext() {
        if (this.current != null)
           return true;
        return false;
      }
      @Override
      public T next() {
        // Past the end this returns null rather than throwing.
        if (this.current == null) {
          return null;
        }
        T value = this.current.getValue();
        this.lastReturned = this.current;
        this.current = this.current.next();
        return value;
      }
      @Override
      public void remove() {
         // Does nothing unless next has returned an element since the last remove.
         if (this.lastReturned == null) {
           return;
         }
         // Remove the element last returned by next; the cursor already points past it.
         ClassSet.this.remove(this.lastReturned.getValue());
         this.lastReturned = null;
         return;

      }

      {
        this.current = ClassSet.this.head;
      }
    };
  }

  public static class Node<T> extends LinkedNode<T> {
    public T value;

    @Override
    public T getValue() {
      return this.value;
    }

    public Node(T value) { super(); this.value = value; }

    public Node(T value, LinkedNode<T> next) {
      super(next);
      this.value = value;
    }
  }
}
