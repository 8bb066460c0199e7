/*
 * Pairs a RenderSource with a RenderHelper. The second constructor follows the Kotlin
 * default-argument pattern and builds a helper from the renderer when bit 2 of the mask is set.
 * The class also exposes a static companion and a class-name tag.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DualRenderer {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = DualRenderer.class.getSimpleName();
    public final RenderSource renderer;
    public final RenderHelper helper;

    public DualRenderer(RenderSource renderer, RenderHelper helper) {
        this.renderer = renderer;
        this.helper = helper;
    }

    // Default-argument constructor: bit 2 of the mask creates a new helper.
    public DualRenderer(RenderSource renderer, RenderHelper helper, int mask, DefaultConstructorMarker marker) {
        this(renderer, (mask & 2) != 0 ? new RenderHelper(renderer) : helper);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // The marker is ignored and only gives this constructor a distinct signature.
            this();
        }

        public Companion() {
        }
    }
}
