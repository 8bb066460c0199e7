/*
 * A tip popup with two styles, each coloured from theme attributes. showErrorBanner recolours the
 * arrow and text of an existing popup for an error. showMessage takes its colours from the host's
 * theme, sets the message, aligns the popup to the vertical end, may tie it to a lifecycle owner
 * and shows it as a drop-down from the host. When an attribute does not resolve,
 * ThemeErrors.createState gets the context's display name and that attribute, and the popup is not
 * changed further.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorBanner extends TipPopup {

    public static final Companion companion = new Companion(null);

    /**
     * Colours the arrow with the theme's error colour and makes the text white.
     */
    public final void showErrorBanner() {
        // The same default-argument call, with mask 1 and null, supplies the text view here and on
        // the lines below.
        Context context = TipPopup.getTextViewDefault(this, null, 1, null).getContext();
        int errorColorAttr = R.attr.error;
        Number errorColor = ThemeAttributes.resolveThemeColor(context, errorColorAttr);
        if (errorColor != null) {
            int color = errorColor.intValue();
            getArrowDrawable().setColor2(color);
            getArrowDrawable().setStrokeColor(color);
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            TipPopup.getTextViewDefault(this, null, 1, null).setTextColor(-1);
            return;
        }
        ThemeErrors.createState(ClassNames.displayNameOf(context), errorColorAttr);
    }

    public final void showMessage(LifecycleHolder owner, View host, int messageRes, long duration) {
        Context context = host.getContext();
        int arrowColorAttr = R.attr.arrowColor;
        Number arrowColor = ThemeAttributes.resolveThemeColor(context, arrowColorAttr);
        if (arrowColor != null) {
            getArrowDrawable().setColor2(arrowColor.intValue());
            Context textContext = host.getContext();
            int textColorAttr = R.attr.textColor;
            Number textColor = ThemeAttributes.resolveThemeColor(textContext, textColorAttr);
            if (textColor != null) {
                TipPopup.getTextViewDefault(this, null, 1, null).setTextColor(textColor.intValue());
                TipPopup.getTextViewDefault(this, null, 1, null).setText(messageRes);
                getPlacer().setVerticalAlign(Alignment.END);
                // duration only reaches the lifecycle binder, so with a null owner it has no
                // effect.
                if (owner != null) {
                    PopupLifecycleBinder.bindToLifecycle(this, owner, duration);
                }
                showAsDropDown(host);
                return;
            }
            ThemeErrors.createState(ClassNames.displayNameOf(textContext), textColorAttr);
            return;
        }
        ThemeErrors.createState(ClassNames.displayNameOf(context), arrowColorAttr);
    }

    // Bit 3 of the mask selects the default duration of 4000 ms.
    public static void showMessageDefault(ErrorBanner errorBanner, LifecycleHolder lifecycleOwner, View host, int messageRes, long duration, int mask, Object marker) {
        // For example, a mask of 8 replaces any passed duration with 4000, and a mask of 0 keeps
        // the caller's value.
        if ((mask & 8) != 0) {
            duration = 4000;
        }
        errorBanner.showMessage(lifecycleOwner, host, messageRes, duration);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
