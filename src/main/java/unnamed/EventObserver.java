/*
 * Accepts ChangeEvents through dispatch and offers a TypedFlow of ChangeEvents to observe.
 */
package unnamed;

public interface EventObserver {
 void dispatch(ChangeEvent event);

 TypedFlow<ChangeEvent> observeEvents();
}
