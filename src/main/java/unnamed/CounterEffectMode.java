package unnamed;

/** The effect the editor's word counter shows as the count changes: DISABLED, the default. */
public enum CounterEffectMode {
    DISABLED,
    ONLY_INCREASING
}
