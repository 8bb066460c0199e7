package unnamed;

/**
 * Where a prompt policy is asked to show its prompts: MAIN_POST is the main screen once it has
 * started.
 */
public enum RouteContext {
    MAIN_POST
}
