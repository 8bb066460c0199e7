/*
 * When invoked, the worker sets the editor's top layout to state 1 and returns Unit at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionTrigger extends BaseWorker {

    @Override
    public Object invoke(Unit input, Continuation<? super Unit> continuation) {
        NavigationTree.instance.getEditorTopLayout().setState(1);
        return Unit.INSTANCE;
    }

}
