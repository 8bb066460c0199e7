/*
 * Abstract injection of a span context into a carrier through a Setter, with a shared no-op
 * instance.
 */
package unnamed;

public abstract class TextPropagator {
    public static final NoopPropagator NOOP = new NoopPropagator();

    public static final class NoopPropagator extends TextPropagator {
        public NoopPropagator() {
        }

        /**
         * Passes each argument to Preconditions7.checkNotNull and never calls the setter, so no
         * key is written to the carrier.
         */
        @Override
        public <C> void inject(SpanContext spanContext, C c, Setter<C> setter) {
            Preconditions7.checkNotNull(spanContext, "spanContext");
            Preconditions7.checkNotNull(c, "carrier");
            Preconditions7.checkNotNull(setter, "setter");
        }
    }

    public static abstract class Setter<C> {
        public abstract void set(C c, String key, String value);
    }

    public abstract <C> void inject(SpanContext spanContext, C c, Setter<C> setter);
}
