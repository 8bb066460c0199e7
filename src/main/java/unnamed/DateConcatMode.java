package unnamed;

/** What joins a date's parts in a generated name: DASH, the default. */
public enum DateConcatMode {
    DASH
}
