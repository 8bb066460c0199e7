/*
 * Shortens a stack trace to at most maxDepth elements, trying each filter in order and truncating
 * when none brings it under the limit.
 */
package unnamed;

public class StackTraceFilterChain implements StackTraceFilter {

    public final int maxDepth;
    public final StackTraceFilter[] filters;
    public final StackTraceTruncator truncator;

    public StackTraceFilterChain(int maxDepth, StackTraceFilter... filters) {
        this.maxDepth = maxDepth;
        this.filters = filters;
        truncator = new StackTraceTruncator(maxDepth);
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        // Traces already within maxDepth are returned as the same array.
        if (elements.length <= maxDepth) return elements;
        StackTraceElement[] result = elements;
        // Each filter is tried on the original trace until one result is short enough.
        for (StackTraceFilter filter : filters) {
            if (result.length <= maxDepth)
                break;
            else
                result = filter.filter(elements);
        }
        // Example: maxDepth 10, a 50-element trace, and filters returning 30 then 20 elements; the
        // last result, 20 elements, is passed to the truncator.
        if (result.length > maxDepth)
            return truncator.filter(result);
        return result;
    }
}
