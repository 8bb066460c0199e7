/*
 * Transforms a PostHog event and returns the event to use in its place.
 */
package unnamed;

import com.posthog.PostHogEvent;

public interface EventProcessor {
    PostHogEvent process(PostHogEvent event);
}
