/*
 * Per-widget settings for a notes widget, stored through a PrefixedStore whose prefix includes the
 * app widget id, so each widget instance keeps separate values. Three delegated properties hold
 * show-title (default false), preview (default true) and quantity (default 10). Each getter and
 * setter passes its property object and the matching KProperty from PROPERTIES to the delegate.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class NotesWidgetSettings extends PrefixedStore<MmkvPreferences> {
    /**
     * Index order must match the getters and setters: 0 is showTitle, 1 is preview and 2 is
     * quantity.
     */
    public static final KProperty<Object>[] PROPERTIES =
        new KProperty[] {
            new PropertyReference1Impl(NotesWidgetSettings.class, "showTitle", "getShowTitle()Z", 0),
            new PropertyReference1Impl(NotesWidgetSettings.class, "preview", "getPreview()Z", 0),
            new PropertyReference1Impl(NotesWidgetSettings.class, "quantity", "getQuantity()I", 0)
        };
    /**
     * Companion has no members. Its marker constructor just delegates to the empty one.
     */
    public static final Companion Companion = new Companion(null);

    public final BooleanProperty showTitle;
    public final BooleanProperty preview;
    public final IntProperty quantity;

    public NotesWidgetSettings(Store<MmkvPreferences> store, int appWidgetId) {
        // For example, widget id 7 gives the prefix notes_widget_7_.
        super(store, String.format("notes_widget_%d_", appWidgetId));
        showTitle =
                new BooleanProperty(
                        this,
                        EncodingUtils2.bytesToHex(new byte[]{}),
                        false
                );
        preview =
                new BooleanProperty(
                        this,
                        EncodingUtils2.bytesToHex(new byte[]{}),
                        true
                );
        quantity =
                new IntProperty(
                        this,
                        EncodingUtils2.bytesToHex(new byte[]{}),
                        10
                );
    }

    public final boolean getShowTitle() {
        return (Boolean)showTitle.getValue(this, PROPERTIES[0]);
    }

    public final void setShowTitle(boolean p) {
        showTitle.setValue(this, PROPERTIES[0], p);
    }

    public final boolean getPreview() {
        return (Boolean)preview.getValue(this, PROPERTIES[1]);
    }

    public final void setPreview(boolean p) {
        preview.setValue(this, PROPERTIES[1], p);
    }

    public final int getQuantity() {
        // The delegate returns a boxed Number, which is unboxed here to an int.
        return ((Number)quantity.getValue(this, PROPERTIES[2])).intValue();
    }

    public final void setQuantity(int p) {
        quantity.setValue(this, PROPERTIES[2], p);
    }

    public static final class Companion {
        public Companion() {
        }

        public
        Companion(
                DefaultConstructorMarker marker) {
            this ();
        }
    }
}
