/*
 * Event listener told when a collection change starts and again when it finishes.
 */
package unnamed;

import java.util.EventListener;

public interface ChangeListener2 extends EventListener {
    void onChangeStarted(CollectionChange collectionChange);
    void onChangeFinished(CollectionChange collectionChange);
}
