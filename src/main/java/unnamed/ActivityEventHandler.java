package unnamed;

import core.base.arch.activity.BaseActivity;

/**
 * Both handlers receive the same lifecycle owner, activity and event, and each returns a boolean.
 */
public interface ActivityEventHandler {

    boolean handleFirst(LifecycleHost lifecycleOwner, BaseActivity activity, EventArg event);

    boolean handleSecond(LifecycleHost lifecycleOwner, BaseActivity activity, EventArg event);
}
