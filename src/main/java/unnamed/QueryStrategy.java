/*
 * Lookup, matching and removal of DelegateHolder entries keyed by WorkGenerationalId or a task id.
 * The factory builds a BaseQueryStrategy and, when concurrent, wraps it in a SynchronizedStore.
 * applyTo converts a ConstraintState through StateConverter and resolves the result.
 */
package unnamed;

import java.util.List;

public interface QueryStrategy {
    QueryStrategyFactory FACTORY = QueryStrategyFactory.INSTANCE;

    default DelegateHolder applyTo(ConstraintState value) {
        return resolve(StateConverter.toState(value));
    }

    boolean matches(WorkGenerationalId spec);

    DelegateHolder resolve(WorkGenerationalId request);

    List<DelegateHolder> remove(String taskId);

    DelegateHolder resolveLenient(WorkGenerationalId spec);

    final class QueryStrategyFactory {
        public static final QueryStrategyFactory INSTANCE = new QueryStrategyFactory();

        public static QueryStrategy createWithDefault(QueryStrategyFactory queryStrategyFactory, boolean concurrent, int mask, Object marker) {
            // Bit value 1 in the mask forces concurrent to true. Example: defaultInstance passes
            // false with mask 1, so createDefault returns a SynchronizedStore.
            return queryStrategyFactory.create((mask & 1) != 0 ? true : concurrent);
        }

        // A concurrent strategy wraps the base one in a synchronized store
        public final QueryStrategy create(boolean concurrent) {
            BaseQueryStrategy strategy = new BaseQueryStrategy();

            if (concurrent) {
                return new SynchronizedStore(strategy);
            }

            return strategy;
        }

        public final QueryStrategy defaultInstance() {
            return createWithDefault(this, false, 1, null);
        }
    }

    /**
     * Passing false returns the unwrapped BaseQueryStrategy.
     */
    static QueryStrategy ofBoolean(boolean concurrent) {
        return FACTORY.create(concurrent);
    }

    static QueryStrategy createDefault() {
        return FACTORY.defaultInstance();
    }
}
