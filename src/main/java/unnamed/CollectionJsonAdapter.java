/*
 * Converts collections element by element through one shared element adapter. Reading makes a
 * fresh collection, adds one element per loop pass while the reader reports more, and closes with
 * a final reader call. Writing emits every element between an opening and a closing writer call.
 * The factory picks an ArrayList-backed adapter for List or Collection types and a
 * LinkedHashSet-backed adapter for Set types. It returns null for any annotated type and for every
 * other raw type.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CollectionJsonAdapter<C extends Collection<T>, T> extends rf4<C> {
  
  public static final rf4.for_ FACTORY = new rf4.for_() {
    @Override
    public rf4<?> for__4(Type type, Set<? extends Annotation> annotations, gf5 moshi) {
      Class<?> rawType = n69.this__2(type);
      // Any annotation makes the factory decline with null, even when the raw type is a List or
      // Set.
      if (!annotations.isEmpty()) {
        return null;
      } else if (rawType != List.class && rawType != Collection.class) {
        if (rawType == Set.class) {
          return CollectionJsonAdapter.newSetAdapter(type, moshi).case__3();
        }
      } else {
        return CollectionJsonAdapter.newListAdapter(type, moshi).case__3();
      }
      
      return null;
    }
  };
  public final rf4<T> elementAdapter;
  
  public CollectionJsonAdapter(rf4<T> elementAdapter) {
    this.elementAdapter = elementAdapter;
  }
  
  public abstract C newCollection();
  
  @Override
  public C for__4(bh4 reader) throws IOException {
    // Each read builds a new collection from the subclass, so results are never shared between
    // calls.
    C result = this.newCollection();
    reader.for__4();
    
    while(reader.public__2()) {
      // Duplicate elements are kept in the list variant but collapse in the set variant.
      result.add(this.elementAdapter.for__4(reader));
    }
    
    reader.catch__2();
    return result;
  }
  
  @Override
  public void this__2(ci4 writer, C value) {
    writer.for__4();
    
    for (T element: value) {
      this.elementAdapter.this__2(writer, element);
    }
    
    writer.public__2();
  }
  
  @Override
  public String toString() {
    return this.elementAdapter + ".collection()";
  }
  
  public static <T> rf4<Collection<T>> newListAdapter(Type type, gf5 moshi) {
    // Resolves the element type of the declared type against Collection, then looks up that
    // element's adapter before building the list adapter.
    Type elementType = n69.try__3(type, Collection.class);
    rf4<T> elementAdapter = moshi.case__3(elementType);
    return new CollectionJsonAdapter<Collection<T>, T>(elementAdapter) {
      @Override
      public Collection<T> newCollection() {
        return new ArrayList<>();
      }
    };
  }
  
  public static <T> rf4<Set<T>> newSetAdapter(Type type, gf5 moshi) {
    Type elementType = n69.try__3(type, Collection.class);
    rf4<T> elementAdapter = moshi.case__3(elementType);
    return new CollectionJsonAdapter<Set<T>, T>(elementAdapter) {
      @Override
      public Set<T> newCollection() {
        // LinkedHashSet keeps first-read order, so a set read and written back emits its elements
        // in the order they arrived.
        return new LinkedHashSet<>();
      }
    };
  }
  
}
