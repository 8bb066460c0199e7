package unnamed;

/**
 * What a RequestExecutor does with a running load when a new one is dispatched: ABANDON drops
 * the running load's result (its stamp no longer matches) and cancels it.
 */
public enum CancelPolicy {
    ABANDON
}
