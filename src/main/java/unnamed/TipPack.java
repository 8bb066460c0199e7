/*
 * Holds the settings for one tip: an icon, a tint, a title, a message, a button, a right-hand
 * icon, a dismiss delay, two callbacks and two dismiss flags. Several of these are given both as
 * an Integer and as a Drawable or CharSequence. show, buildAndShow and buildFor turn the tip into
 * a ViewCenterer: a DialogFactory3 obtained through CallbackRegistry builds it from this object
 * and the activity, and it is then attached to that activity. equals, hashCode and toString cover
 * all seventeen fields. withClickCallback and withButton change fields in place and return the
 * same object.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TipPack {
    /**
     * Every object field may hold null; the constructors store arguments without checks, and this
     * class reads the fields only in the getters, equals, hashCode and toString.
     */
    public Integer iconRes;

    public Drawable icon;

    public Integer iconTintRes;

    public Integer iconTintAttr;

    public Integer titleRes;

    public CharSequence title;

    public Integer messageRes;

    public CharSequence message;

    public Integer buttonRes;

    public CharSequence button;

    public ResultFunction<Unit> buttonCallback;

    public boolean dismissOnButtonClick;

    public Drawable rightIcon;

    public Integer rightIconRes;

    /**
     * Boxed, so null stays distinct from any delay, including 0L.
     */
    public Long dismissDelay;

    public ResultFunction<Unit> clickCallback;

    public boolean dismissOnClick;

    /**
     * Stores each argument unchanged; the boolean flags have no default here, whereas the masked
     * constructor below sets them to true when their bits are set.
     */
    public TipPack(Integer iconRes, Drawable icon, Integer iconTintRes, Integer iconTintAttr,
                   Integer titleRes, CharSequence title, Integer messageRes, CharSequence message,
                   Integer buttonRes, CharSequence button, ResultFunction<Unit> buttonCallback,
                   boolean dismissOnButtonClick, Drawable rightIcon, Integer rightIconRes,
                   Long dismissDelay, ResultFunction<Unit> clickCallback,
                   boolean dismissOnClick) {
        this.iconRes = iconRes;
        this.icon = icon;
        this.iconTintRes = iconTintRes;
        this.iconTintAttr = iconTintAttr;
        this.titleRes = titleRes;
        this.title = title;
        this.messageRes = messageRes;
        this.message = message;
        this.buttonRes = buttonRes;
        this.button = button;
        this.buttonCallback = buttonCallback;
        this.dismissOnButtonClick = dismissOnButtonClick;
        this.rightIcon = rightIcon;
        this.rightIconRes = rightIconRes;
        this.dismissDelay = dismissDelay;
        this.clickCallback = clickCallback;
        this.dismissOnClick = dismissOnClick;
    }

    public final DialogFactory3 requireHost() {
        CallbackRegistry.DialogHandler handler = CallbackRegistry.instance.getCallbacks();
        DialogFactory3 factory;
        // The registry's handler may be null, in which case no factory is looked up.
        if (handler != null) {
            factory = handler.getSecondaryHandler();
        } else {
            factory = null;
        }
        if (factory != null) {
            return factory;
        }
        // Reached when either the handler or its secondary handler is missing; the null return
        // below runs only if fail returns.
        StateErrors.fail("Required value was null.");
        return null;
    }

    public final Integer getIconRes() {
        return this.iconRes;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final Integer getIconTintRes() {
        return this.iconTintRes;
    }

    public final Integer getIconTintAttr() {
        return this.iconTintAttr;
    }

    public final Integer getTitleRes() {
        return this.titleRes;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final Integer getMessageRes() {
        return this.messageRes;
    }

    public final CharSequence getMessage() {
        return this.message;
    }

    public final Integer getButtonRes() {
        return this.buttonRes;
    }

    public final CharSequence getButton() {
        return this.button;
    }

    public final ResultFunction<Unit> getButtonCallback() {
        return this.buttonCallback;
    }

    public final boolean getDismissOnButtonClick() {
        return this.dismissOnButtonClick;
    }

    public final Drawable getRightIcon() {
        return this.rightIcon;
    }

    public final Integer getRightIconRes() {
        return this.rightIconRes;
    }

    public final Long getDismissDelay() {
        return this.dismissDelay;
    }

    public final ResultFunction<Unit> getClickCallback() {
        return this.clickCallback;
    }

    public final boolean getDismissOnClick() {
        return this.dismissOnClick;
    }

    /**
     * A null activity returns null at once, before any factory lookup, so callers can pass a
     * possibly missing activity.
     */
    public final ViewCenterer show(FragmentActivity fragmentActivity) {
        if (fragmentActivity == null) {
            return null;
        }
        return buildAndShow(fragmentActivity);
    }

    public final ViewCenterer buildAndShow(FragmentActivity fragmentActivity) {
        // Builds first, then attaches to the same activity, and returns the built object so the
        // caller can keep it.
        ViewCenterer viewCenterer = buildFor(fragmentActivity);
        viewCenterer.attach(fragmentActivity);
        return viewCenterer;
    }

    public final ViewCenterer buildFor(FragmentActivity fragmentActivity) {
        // Passes this object itself, not a copy made here, along with the activity.
        return requireHost().createDialog(this, fragmentActivity);
    }

    /**
     * Changes this instance rather than a copy; because clickCallback feeds equals and hashCode,
     * an instance should not be changed this way while it is a key in a hash-based set or map.
     */
    public final TipPack withClickCallback(ResultFunction<Unit> clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    /**
     * Sets only buttonRes and buttonCallback; button and dismissOnButtonClick keep their values,
     * so a CharSequence already in button stays next to the new id.
     */
    public final TipPack withButton(Integer buttonRes, ResultFunction<Unit> buttonCallback) {
        this.buttonRes = buttonRes;
        this.buttonCallback = buttonCallback;
        return this;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + hash, with null counting as 0 and
        // each boolean as Boolean.hashCode (1231 for true, 1237 for false); int overflow wraps
        // silently.
        return (((((((((((((((((((((((((((((((Objects.hashCode(this.iconRes) * 31) + Objects.hashCode(this.icon)) * 31) + Objects.hashCode(this.iconTintRes)) * 31) + Objects.hashCode(this.iconTintAttr)) * 31) + Objects.hashCode(this.titleRes)) * 31) + Objects.hashCode(this.title)) * 31) + Objects.hashCode(this.messageRes)) * 31) + Objects.hashCode(this.message)) * 31) + Objects.hashCode(this.buttonRes)) * 31) + Objects.hashCode(this.button)) * 31) + Objects.hashCode(this.buttonCallback)) * 31) + Boolean.hashCode(this.dismissOnButtonClick)) * 31) + Objects.hashCode(this.rightIcon)) * 31) + Objects.hashCode(this.rightIconRes)) * 31) + Objects.hashCode(this.dismissDelay)) * 31) + Objects.hashCode(this.clickCallback)) * 31) + Boolean.hashCode(this.dismissOnClick);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(obj instanceof TipPack)) {
            return false;
        }
        TipPack tipPack = (TipPack) obj;
        // Intrinsics.areEqual is a null-safe equals, so two null fields match; callbacks and
        // drawables are compared with their own equals and the booleans with ==. Every field must
        // match, the same set hashCode uses, which keeps the two consistent.
        return Intrinsics.areEqual(this.iconRes, tipPack.iconRes) && Intrinsics.areEqual(this.icon, tipPack.icon) && Intrinsics.areEqual(this.iconTintRes, tipPack.iconTintRes) && Intrinsics.areEqual(this.iconTintAttr, tipPack.iconTintAttr) && Intrinsics.areEqual(this.titleRes, tipPack.titleRes) && Intrinsics.areEqual(this.title, tipPack.title) && Intrinsics.areEqual(this.messageRes, tipPack.messageRes) && Intrinsics.areEqual(this.message, tipPack.message) && Intrinsics.areEqual(this.buttonRes, tipPack.buttonRes) && Intrinsics.areEqual(this.button, tipPack.button) && Intrinsics.areEqual(this.buttonCallback, tipPack.buttonCallback) && this.dismissOnButtonClick == tipPack.dismissOnButtonClick && Intrinsics.areEqual(this.rightIcon, tipPack.rightIcon) && Intrinsics.areEqual(this.rightIconRes, tipPack.rightIconRes) && Intrinsics.areEqual(this.dismissDelay, tipPack.dismissDelay) && Intrinsics.areEqual(this.clickCallback, tipPack.clickCallback) && this.dismissOnClick == tipPack.dismissOnClick;
    }

    @Override
    public String toString() {
        // The casts to Object make title, message and button print through toString, with null
        // shown as null.
        return "TipPack(iconRes=" + this.iconRes + ", icon=" + this.icon + ", iconTintRes=" + this.iconTintRes + ", iconTintAttr=" + this.iconTintAttr + ", titleRes=" + this.titleRes + ", title=" + ((Object) this.title) + ", messageRes=" + this.messageRes + ", message=" + ((Object) this.message) + ", buttonRes=" + this.buttonRes + ", button=" + ((Object) this.button) + ", buttonCallback=" + this.buttonCallback + ", dismissOnButtonClick=" + this.dismissOnButtonClick + ", rightIcon=" + this.rightIcon + ", rightIconRes=" + this.rightIconRes + ", dismissDelay=" + this.dismissDelay + ", clickCallback=" + this.clickCallback + ", dismissOnClick=" + this.dismissOnClick + ")";
    }

    /**
     * Bit n of mask replaces the n-th argument with its default. That default is null for every
     * argument except dismissOnButtonClick (2048) and dismissOnClick (65536), which default to
     * true. For example, mask = 1 | 2048 gives iconRes null and dismissOnButtonClick true, with every
     * other argument kept. The last parameter is never read.
     */
    public TipPack(Integer iconRes, Drawable icon, Integer iconTintRes, Integer iconTintAttr, Integer titleRes, CharSequence title, Integer messageRes, CharSequence message, Integer buttonRes, CharSequence button, ResultFunction buttonCallback, boolean dismissOnButtonClick, Drawable rightIcon, Integer rightIconRes, Long dismissDelay, ResultFunction clickCallback, boolean dismissOnClick, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit is tested on its own, so mask = 0 passes every argument through unchanged, and
        // bits above 65536 have no effect.
        this((mask & 1) != 0 ? null : iconRes, (mask & 2) != 0 ? null : icon, (mask & 4) != 0 ? null : iconTintRes, (mask & 8) != 0 ? null : iconTintAttr, (mask & 16) != 0 ? null : titleRes, (mask & 32) != 0 ? null : title, (mask & 64) != 0 ? null : messageRes, (mask & 128) != 0 ? null : message, (mask & 256) != 0 ? null : buttonRes, (mask & 512) != 0 ? null : button, (mask & 1024) != 0 ? null : buttonCallback, (mask & 2048) != 0 ? true : dismissOnButtonClick, (mask & 4096) != 0 ? null : rightIcon, (mask & 8192) != 0 ? null : rightIconRes, (mask & 16384) != 0 ? null : dismissDelay, (mask & 32768) != 0 ? null : clickCallback, (mask & 65536) != 0 ? true : dismissOnClick);
    }
}
