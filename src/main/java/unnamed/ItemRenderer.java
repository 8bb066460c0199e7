/*
 * Base for renderers that create, bind and unbind item views from a ViewState2 and supply their
 * own ViewState. Two view-type ids are read from integer resources once, when the class loads, and
 * each instance copies them into its own fields. The bind hooks do nothing until a subclass
 * overrides them, so a subclass only has to write createView and createViewModel.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ItemRenderer {
    public static final Companion Companion = new Companion(null);
    public static final int TYPE_PRIMARY = StringProvider.getInstance().getInteger(ResourceIds8.itemPrimary);
    public static final int TYPE_SECONDARY = StringProvider.getInstance().getInteger(ResourceIds8.itemSecondary);
    /**
     * Static fields are initialized when the class loads, before any constructor runs, so both
     * copies hold the resource values.
     */
    public final int primaryType = ItemRenderer.getTypePrimary();
    public final int secondaryType = ItemRenderer.TYPE_SECONDARY;

    public ItemRenderer() {
    }

    /**
     * Ignores the Kotlin marker argument and delegates to the no-argument constructor.
     */
    public ItemRenderer(DefaultConstructorMarker marker) {
        this();
    }

    public abstract View createView(ViewState2 state, ViewGroup parent);

    public void bindView(ViewState2 state, View view) {
    }

    public void unbindView(ViewState2 state, View view) {
    }

    public void bindItem(ViewState2 state, View view, BindPayload payload) {
    }

    public abstract ViewState createViewModel();

    public static final int getTypePrimary() {
        return TYPE_PRIMARY;
    }

    public int getPrimaryType() {
        return primaryType;
    }

    public int getSecondaryType() {
        return secondaryType;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same value as TYPE_PRIMARY, reached through the companion object.
         */
        public final int getPrimaryTypeValue() {
            return ItemRenderer.getTypePrimary();
        }
    }
}
