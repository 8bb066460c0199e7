/*
 * Supplies the default label flow through a singleton settings subclass: getLabels builds the flow
 * on first access and returns that cached value afterwards.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class DefaultSettings2 extends Settings3 {
    public static Flow2 createDefault() {
        return new ValueBuilder()
                .build();
    }

    public static final DefaultSettings2 INSTANCE = new DefaultSettings2();
    /**
     * LazyThreadSafetyMode.NONE takes no lock around initialization, so the first access should
     * come from a single thread.
     */
    public static final Lazy lazyValues = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, DefaultSettings2::createDefault);

    @Override
    public Flow2<FeedbackParams, String> getLabels() {
        return (Flow2) lazyValues.getValue();
    }
}
