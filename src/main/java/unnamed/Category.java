package unnamed;

/** The kind of an ad unit, which picks the loader an ad network builds for it. */
public enum Category {
    BANNER,
    INTERSTITIAL,
    REWARD,
    NATIVE;

    /** The kind a remote config names, in any case; null for a name that is none of them. */
    public static Category fromString(String name) {
        for (Category category : values()) {
            if (category.name().equalsIgnoreCase(name)) {
                return category;
            }
        }
        return null;
    }
}
