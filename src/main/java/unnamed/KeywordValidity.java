package unnamed;

/** Whether a search keyword can be searched for: empty, a regular expression that does not compile, or valid. */
public enum KeywordValidity {
    EMPTY,
    INVALID_REGEX,
    VALID
}
