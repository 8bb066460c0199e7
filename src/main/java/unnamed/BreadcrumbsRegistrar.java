/*
 * Handles a completion callback by logging a warning that the breadcrumbs event handler could not
 * be registered.
 */
package unnamed;

public class BreadcrumbsRegistrar implements ResultListener6 {
    @Override
    public void onComplete(StringConsumer3 invalidTask) {
        LogHolder.get().warn("Could not register handler for breadcrumbs events.");
    }
}
