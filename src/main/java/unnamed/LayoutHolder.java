/*
 * Fragment that supplies the layout_holder layout resource and keeps a replaceable ActionContext,
 * initially a new FeatureRegistry; Companion.create returns a new instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LayoutHolder extends DelegateFragment {
    public static final Companion companion = new Companion(null);
    public final int layoutRes14 = AppResourceIds.layout_holder;
    public ActionContext presenter = new FeatureRegistry();

    @Override
    public int getLayoutRes() {
        return layoutRes14;
    }

    @Override
    public ActionContext getCachedEvents() {
        return this.presenter;
    }

    @Override
    public void setCachedEvents(ActionContext moduleHost2) {
        this.presenter = moduleHost2;
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this overload only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LayoutHolder create() {
            return new LayoutHolder();
        }
    }

}
