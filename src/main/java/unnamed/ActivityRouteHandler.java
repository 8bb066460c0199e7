package unnamed;

import core.base.arch.activity.BaseActivity;

public final class ActivityRouteHandler extends RouteHandler {
    public ActivityRouteHandler() {
        super(null);
    }

    @Override
    public boolean canHandle(RouteRequest request, BaseActivity activity, EventArg args) {
        // Depends only on the transformer's isEnabled flag; request, activity and args are
        // ignored.
        return EncryptedMmkvStore.getTransformer().isEnabled();
    }

    @Override
    public boolean handle(RouteRequest request, BaseActivity activity, EventArg args) {
        EventQueue2 eventQueue2 = ComponentAccess.getComponent(args);

        // Without an EventQueue2 for args the route is reported as not handled.
        if (eventQueue2 == null) {
            return false;
        }

        EventQueue2.push$default(eventQueue2, new PopupPack(RoutedPage.class, null, 2, null), false, 2, null);
        return true;
    }
}
