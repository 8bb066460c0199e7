/*
 * Fill variants expose an opacity-adjusted fill and a style. The named variant requires a non-null
 * name, returns itself for any opacity, and always reports the blank span handler as its style.
 */
package unnamed;

public abstract class Fill {
    public abstract Fill withOpaque(boolean bl);

    public abstract ContextRef getStyle();

    public static final class NamedFill extends Fill {
        public NamedFill(String string) {
            Preconditions7.checkNotNull(string, "name");
        }

        public static NamedFill named(String string, ContextRef contextRef) {
            return new NamedFill(string);
        }

        @Override
        public Fill withOpaque(boolean bl) {
            return this;
        }

        @Override
        public ContextRef getStyle() {
            return BlankSpanHandler.INSTANCE;
        }
    }
}
