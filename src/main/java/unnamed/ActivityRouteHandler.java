/*
 * Route handler that answers a route, when the stored native setting is enabled, by queueing a
 * popup for RoutedPage on the popup queue tied to the event argument.
 */
package unnamed;

import core.base.arch.activity.BaseActivity;

public final class ActivityRouteHandler extends RouteHandler {
    public ActivityRouteHandler() {
        super(null);
    }

    @Override
    public boolean canHandle(RouteRequest request, BaseActivity activity, EventArg args) {
        // Ignores the request and the activity, so the decision rests only on the config flag.
        return MmkvConfigStore.getNativeValue().isEnabled();
    }

    @Override
    public boolean handle(RouteRequest request, BaseActivity activity, EventArg args) {
        DialogView2 eventQueue2 = ComponentAccess.getComponent(args);

        // Without a popup queue for args the route is reported as not handled.
        if (eventQueue2 == null) {
            return false;
        }

        eventQueue2.enqueue(new PopupPack(RoutedPage.class, null, 2, null), false);
        return true;
    }
}
