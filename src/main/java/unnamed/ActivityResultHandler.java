/*
 * Abstract dispatcher of a result request, with one shared result pairing code 101 with an empty
 * Intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public abstract class ActivityResultHandler {

    public static final Pair2<Integer, Intent> ACTIVITY_RESULT;

    static {
        ACTIVITY_RESULT = new Pair2<>(101, new Intent());
    }

    public abstract void dispatch(ResultRequest request, Bundle extra, Closable result, ResultCallback<Pair2<Integer, Intent>> callback);
}
