package unnamed;

/** The order of a date's parts in a generated name: YMD (year, month, day), the default. */
public enum DateMode {
    YMD
}
