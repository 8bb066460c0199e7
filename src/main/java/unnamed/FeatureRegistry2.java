/*
 * Builds an ActionContext that registers five fragment and feature instances in a fixed order at
 * construction, each through the same register call with identical trailing arguments. The nested
 * Companion has no members.
 */
package unnamed;

public final class FeatureRegistry2 extends ActionContext {
    public static final FeatureRegistry2.Companion Companion = new FeatureRegistry2.Companion(null);

    public FeatureRegistry2() {
        register(this, new ConvertPreviewFragment(), null, 2, null);
        register(this, new TunersFragment(), null, 2, null);
        register(this, new HeadTunerFragment(), null, 2, null);
        register(this, new AuxiliaryFeature(), null, 2, null);
        register(this, new ContentTextFragment(), null, 2, null);
    }

    public static final class Companion {
        public Companion(DefaultsMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
