package unnamed;

/**
 * A markdown rule as its marks name it: the part that makes the spans of the marks it found.
 */
public interface ContentFactory<T> {
    InlineRuleGroup<T> getContentFactory();
}
