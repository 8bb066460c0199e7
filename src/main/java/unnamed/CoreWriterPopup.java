/*
 * Shows a tip popup whose click and button callbacks run the static Unit-returning helpers, where
 * the click launches the "core.writer" package. PopupFactory builds the PopupPack and sets the
 * "lv" flag only for a second open. createPopupWindow reads that flag back for PopupStats. Only
 * when a window was actually shown does it bump the session's shown-times counter.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoreWriterPopup extends BaseScreen {
    public static final CoreWriterPopup.PopupFactory FACTORY = new CoreWriterPopup.PopupFactory(null);

    @Override
    public PopupWindow createPopupWindow(PopupPack args, FragmentActivity activity) {
        PopupWindow popupWindow = null;
        // show may hand back null, in which case popupWindow stays null and is both reported and
        // returned as null.
        ViewCenterer viewCenterer = new TipPack(DrawableIds2.drawableThrow, null, null, null, ResourceIds10.tipTitle, null, ResourceIds10.tipMessage, null, null, null, null, false, null, null, 8000L, null, false, 114606, null).withClickCallback(() -> {
            return onOpenClick(this);
        }).withButton(ResourceIds10.tipButton, () -> {
            return onLaterClick(this);
        }).show(activity);
        if (viewCenterer != null) {
            popupWindow = viewCenterer.getBinder();
        }

        BaseBundle bundle = args.getBundle();
        // A missing bundle counts as a first open, because the factory creates a bundle only when
        // the flag is true.
        boolean isSecondOpen = bundle != null && bundle.getBoolean("lv");
        PopupStats.getInstance().reportPopup(2, popupWindow != null, isSecondOpen);
        // The counter is read and rewritten on the session from MmkvConfigStore, so it counts only
        // popups that produced a window.
        if (popupWindow != null) {
            Session session = MmkvConfigStore.getPublicValue();
            session.setUpdateAppNoticeShownTimes(session.getUpdateAppNoticeShownTimes2() + 1);
        }

        return popupWindow;
    }

    public final void openCoreWriter() {
        Intent intent = LaunchIntents.forPackage(CoreApp.Companion.getContext(), "core.writer");
        // The context comes from CoreApp rather than from an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CoreApp.Companion.getContext().startActivity(intent);
    }

    /**
     * Returns Unit so it can serve as a Kotlin function callback; the later-click twin does
     * nothing else.
     */
    public static Unit onOpenClick(CoreWriterPopup popup) {
        popup.openCoreWriter();
        return Unit.INSTANCE;
    }

    public static Unit onLaterClick(CoreWriterPopup popup) {
        return Unit.INSTANCE;
    }

    public static final class PopupFactory {
        public PopupFactory() {
        }

        public final PopupPack createArgs(Boolean isSecondOpen) {
            Bundle bundle = null;
            // Only Boolean.TRUE creates a bundle; null or false leave the PopupPack with a null
            // bundle.
            if (NullSafe.areEqual(isSecondOpen, Boolean.TRUE)) {
                bundle = new Bundle();
                bundle.putBoolean("lv", true);
            }

            return new PopupPack(CoreWriterPopup.class, bundle);
        }

        /**
         * The constructor that takes a marker just delegates; FACTORY is built through it with
         * null.
         */
        public PopupFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
