package unnamed;

/**
 * An activity whose new intents go through an IntentListenerHub.
 */
public interface IntentDispatcherHost {
    IntentListenerHub getIntentDispatcher();
}
