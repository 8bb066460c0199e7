/*
 * Callback that receives an activity, an intent, a typed result and a throwable.
 */
package unnamed;

import android.content.Intent;

import core.base.arch.activity.BaseActivity;

public interface ResultCallback7<T> {
    void onResult(BaseActivity baseActivity, Intent intent, T result, Throwable error);
}
