/*
 * Metric whose score is the sum of five counters taken from singletons and service lookups. The
 * sum is computed once for the superclass constructor and again on each score() call. A single
 * shared ScoreHelper does the lookups.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ScoreMetric extends Metric {

    public static final ScoreHelper helper = new ScoreHelper(null);

    public static final class ScoreHelper {

        /**
         * Only delegates to the no-argument constructor.
         */
        public ScoreHelper(DefaultConstructorMarker marker) {
            this();
        }

        public static final int scoreWith(ScoreHelper helper, Settings2 settings) {
            return helper.computeScore(settings);
        }

        // All counters are looked up first, then their counts are summed
        public final int computeScore(Settings2 settings) {
            Settings2 sup = Settings2.INSTANCE;
            Counter appCounter = AppContext.getInstance().getCounter();
            Counter tagCounter = FileMessage.Companion.getTag();
            Counter pausedCounter = ActivityTracker.INSTANCE.getPausedFlag();
            Counter handleCounter = ServiceLocator.getHandle().getHandleCounter();
            Counter limiterCounter = ServiceLocator.getLimiter().getLimiterCounter();
            return appCounter.getCount()
                    + tagCounter.getCount()
                    + pausedCounter.getCount()
                    + handleCounter.getCount()
                    + limiterCounter.getCount();
        }

        public ScoreHelper() {}
    }

    public ScoreMetric() {
        // The score is computed before the superclass is initialized, so all five counter sources
        // must already be reachable when a ScoreMetric is created.
        super(ScoreHelper.scoreWith(ScoreMetric.helper, Settings2.INSTANCE), null, 2, null);
    }

    @Override
    public int score() {
        // Recomputed on each call, so the result can differ from the value passed to the
        // constructor once any counter changes.
        return ScoreHelper.scoreWith(ScoreMetric.helper, Settings2.INSTANCE);
    }
}
