/*
 * Calls clean on the held Cleanable when clear runs, so cleanable must be set before then.
 */
package core.writer.util;

import e.r.g_2;
import e.r.n_2;
import e.r.y;

import common.base.util.clean.Cleanable;

public class AutoCleanProxy implements n_2 {
    public Cleanable cleanable;

    @y(g_2.b.ON_DESTROY)
    public void clear() {
        cleanable.clean();
    }
}
