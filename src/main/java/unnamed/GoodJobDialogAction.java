/*
 * Marks the transformer as shown when the session flag once_show_good_job_dlg is true, and
 * otherwise does nothing. In both cases it returns Unit at once without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GoodJobDialogAction extends BaseWorker {

    @Override
    public Object doWork(Unit unit, Continuation<? super Unit> continuation) {
        if (!AppServices.getSession().get().getBoolean("once_show_good_job_dlg", false)) {
            return Unit.INSTANCE;
        } else {
            AppServices.getTransformer().setShown(true);
            return Unit.INSTANCE;
        }
    }

}
