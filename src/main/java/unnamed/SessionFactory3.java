/*
 * Element factory that creates a SubscriberRegistry from the given finder, factory and event bus.
 */
package unnamed;

public class SessionFactory3 implements ElementFactory {
    @Override
    public SubscriberRegistry create(SubscriberFinder subscriberFinder, SubscriberFactory subscriberFactory, EventBus eventBus) {
        return new SubscriberRegistry(subscriberFinder, subscriberFactory, eventBus);
    }
}
