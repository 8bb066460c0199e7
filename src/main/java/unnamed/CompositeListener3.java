/*
 * Fans each lifecycle event (start, stop and destroy) out to every listener held in the inherited
 * list, running the interface's own default handling first and then each listener in list order.
 */
package unnamed;

import java.util.Iterator;

public final class CompositeListener3 extends SafeList<ResultListener5> implements ResultListener5 {
    public CompositeListener3() {
        super(false, 1, null);
    }

    @Override
    public void onStart(Message4 msg) {
        // Calling getClass() on msg throws NullPointerException for a null message before any
        // handler runs.
        msg.getClass();
        ResultListener5.super.onStart(msg);

        for (ResultListener5 resultListener5 : this.getList()) {
            resultListener5.onStart(msg);
        }

    }

    @Override
    public void onStop(Message4 msg) {
        msg.getClass();
        ResultListener5.super.onStop(msg);
        Iterator<ResultListener5> iterator = this.getList().iterator();

        while (iterator.hasNext()) {
            iterator.next().onStop(msg);
        }

    }

    @Override
    public void onDestroy(Message4 msg) {
        msg.getClass();
        ResultListener5.super.onDestroy(msg);
        Iterator<ResultListener5> iterator = this.getList().iterator();

        while (iterator.hasNext()) {
            iterator.next().onDestroy(msg);
        }

    }
}
