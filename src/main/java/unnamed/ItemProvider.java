/*
 * Contract for loading an ItemList, either from scratch or from an existing list, with the result
 * delivered through a Kotlin continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ItemProvider {
    Object fetchItems(Continuation<? super ItemList> continuation);

    Object fetchItemsFor(ItemList list, Continuation<? super ItemList> continuation);
}
