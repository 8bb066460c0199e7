/*
 * Has two calls: one answers an AdRequest2 with a LookupScope, the other receives AdEvent
 * notifications.
 */
package unnamed;

public interface CallbackBridge {

    LookupScope handleRequest(AdRequest2 request);

    void notifyEvent(AdEvent event);
}
