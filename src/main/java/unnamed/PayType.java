package unnamed;

/** A product's kind: bought once (INAPP) or a subscription (SUBS). */
public enum PayType {
    INAPP,
    SUBS
}
