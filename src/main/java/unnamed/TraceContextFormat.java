/*
 * Abstract injector that writes a span context into a carrier of any type through a Setter. NOOP
 * checks that its three arguments are not null and writes nothing.
 */
package unnamed;

public abstract class TraceContextFormat {
    public static final Noop NOOP = new Noop();

    public static final class Noop extends TraceContextFormat {
        @Override
        public <C> void inject(TraceSpanContext spanContext, C carrier, Setter<C> setter) {
            Checks5.checkNotNull(spanContext, "spanContext");
            Checks5.checkNotNull(carrier, "carrier");
            Checks5.checkNotNull(setter, "setter");
        }

        public Noop() {
        }
    }

    /**
     * Callback that stores one key and value pair into a carrier of type C.
     */
    public abstract static class Setter<C> {
        public abstract void set(C carrier, String key, String value);
    }

    public abstract <C> void inject(TraceSpanContext spanContext, C c, Setter<C> setter);
}
