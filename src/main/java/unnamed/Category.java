package unnamed;

/** The kind of an ad unit, which picks the loader an ad network builds for it. */
public enum Category {
    BANNER,
    INTERSTITIAL,
    REWARD,
    NATIVE
}
