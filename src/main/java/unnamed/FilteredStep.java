/*
 * Wraps a delegate action so that a file reaches it only when every configured filter matches. The
 * filters are read once from the context's filter config, at construction.
 */
package unnamed;

public final class FilteredStep extends DelegatingAction {
    public final MatchPredicate[] filters;

    public FilteredStep(ContextProvider context) {
        super(context);
        filters = context.getContext().getFilterConfig().getFilters();
    }

    public final boolean passesFilters(Object file) {
        // A null array filters nothing out, and an empty array also lets every file pass.
        if (filters == null) return true;

        for (MatchPredicate filter : filters) {
            if (!filter.matches(file, getContext())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void process(JobRunner runner, Object file, Iterable args) {
        if (passesFilters(file)) {
            getDelegate().process(runner, file, args);
        }
    }
}
