/*
 * Declares two boolean-returning handlers that each receive a lifecycle owner, an activity and an
 * event.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;
import androidx.lifecycle.LifecycleOwner;

public interface ActivityEventHandler {

    boolean handleFirst(LifecycleOwner lifecycleOwner, BaseActivity activity, EventArg event);

    boolean handleSecond(LifecycleOwner lifecycleOwner, BaseActivity activity, EventArg event);
}
