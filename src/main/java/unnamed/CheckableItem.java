/*
 * Context element that carries a public selected flag and registers itself under its Companion
 * key, which ElementContext uses to look it up.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CheckableItem extends AbstractContextElement {
    public static final Companion Companion = new Companion(null);
    public boolean selected;

    public static final class Companion implements ElementContext.Key2<CheckableItem> {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public CheckableItem() {
        super(Companion);
    }
}
