/*
 * Forwards results to a replaceable delegate until an ON_DESTROY event arrives through d, after
 * which results are dropped.
 */
package core.writer.util;

import e.r.g_2;
import e.r.l_2;
import e.r.o_2;

import common.base.util.callback.Callback;

public class AutoCallback<T> implements Callback<T>, l_2 {
    public volatile Callback<T> delegate;

    @Override
    public void onResult(T t) {
        // Reading the volatile field once keeps the null check and the call on the same delegate.
        final Callback<T> delegate = this.delegate;
        if (null != delegate) delegate.onResult(t);
    }

    @Override
    public void d(o_2 source, g_2.b event) {
        if (event == g_2.b.ON_DESTROY) {
            clearDelegate();
        }
    }

    public void clearDelegate() {
        this.delegate = null;
    }
}
