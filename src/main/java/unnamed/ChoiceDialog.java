/*
 * Dialog that offers the paywall, with its message picked by an integer type stored in the
 * fragment arguments. Companion.show first checks the grant state and a stored storage-guide flag,
 * and answers the callback at once when either settles the outcome. Otherwise it builds a
 * PopupPack whose DialogFactory copies the bundle into a new ChoiceDialog, attaches a listener and
 * shows it. The positive button and a button-wrapper tweak both launch the paywall with request
 * code 1, which onActivityResult matches to close the dialog once access is granted. The neutral
 * button shows a toast, sets the flag and dismisses.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChoiceDialog extends BaseDialogFragment2 {
    public static final Companion Companion = new Companion(null);

    /**
     * Computed on first access without locking (LazyThreadSafetyMode.NONE), and that first read
     * fixes the value for the dialog's lifetime.
     */
    public final kotlin.Lazy type$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> type_delegate$lambda$0(this));
    public boolean cancelable = true;

    public static Integer type_delegate$lambda$0(ChoiceDialog choiceDialog) {
        Bundle arguments = choiceDialog.getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when "type" is absent, and 0 falls through to the default
            // message.
            return arguments.getInt("type");
        }
        return null;
    }

    public final Integer getType() {
        return (Integer) this.type$delegate.getValue();
    }

    @Override
    public void configureBuilder(DialogBuilder dialogBuilder, Bundle bundle) {
        super.configureBuilder(dialogBuilder, bundle);
        dialogBuilder.setTitleRes(ResourceIds10.D6);
        Integer integer = getType();
        // Type 1, or any unlisted value including null and 0, gives cd. Type 2 gives ed, 3 gives
        // dd and 4 gives fd. For example, 3 fails the first two tests and matches the third.
        dialogBuilder.setMessageRes((integer == null || integer.intValue() != 1) ? (integer == null || integer.intValue() != 2) ? (integer == null || integer.intValue() != 3) ? (integer == null || integer.intValue() != 4) ? ResourceIds10.cd : ResourceIds10.fd : ResourceIds10.dd : ResourceIds10.ed : ResourceIds10.cd);
        dialogBuilder.setPositiveButton(ResourceIds10.S3, () -> configureBuilder$lambda$1(this))
                .setNeutralButton(ResourceIds10.u1, () -> configureBuilder$lambda$2(this))
                .appendWrapperTweak(new ButtonConfig(-1, () -> configureBuilder$lambda$3(this)));
    }

    public static Unit configureBuilder$lambda$1(ChoiceDialog choiceDialog) {
        // Request code 1 here is the code that onActivityResult checks before dismissing.
        PaywallLauncher.launch(VersionBridge.instance.defaultImpl(), choiceDialog, 1, null, 4, null);
        return Unit.INSTANCE;
    }

    public static Unit configureBuilder$lambda$2(ChoiceDialog choiceDialog) {
        ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.Jc, null, 0, 6, null);
        MmkvConfigStore.getNativeValue().setShownStorageGuide(true);
        choiceDialog.dismiss();
        return Unit.INSTANCE;
    }

    public static boolean configureBuilder$lambda$3(ChoiceDialog choiceDialog) {
        PaywallLauncher.launch(VersionBridge.instance.defaultImpl(), choiceDialog, 1, null, 4, null);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A resultCode of -1 is Activity.RESULT_OK, so the dialog closes only when the paywall
        // returned OK and access now reports granted.
        if (requestCode == 1 && resultCode == -1 && VersionBridge.instance.defaultImpl().isGranted()) {
            dismiss();
        }
    }

    @Override
    public boolean isPersist() {
        // isPersist is backed by the cancelable field, which starts as true.
        return this.cancelable;
    }

    @Override
    public void setPersist(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Pairs DialogFactory with a bundle holding the type under "type", the key that
         * type_delegate$lambda$0 reads back.
         */
        public final PopupPack createBuilder(int type) {
            kotlin.Pair[] pairs = {kotlin.TuplesKt.to("type", type)};
            Class<DialogFactory> factoryClass = DialogFactory.class;
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
            return new PopupPack(factoryClass, bundle);
        }

        public final void show(FragmentActivity fragmentActivity, int type, final UnaryFunction<? super Boolean, Unit> callback) {
            boolean isDisabled = MmkvConfigStore.getNativeValue().getShownStorageGuide2();
            // When access is already granted, the callback receives true and no dialog is shown;
            // if the flag was set, setShownStorageGuide(false) is called as well.
            if (VersionBridge.instance.defaultImpl().isGranted()) {
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                if (isDisabled) {
                    MmkvConfigStore.getNativeValue().setShownStorageGuide(false);
                    return;
                }
                return;
            }
            // Not granted but flagged: the callback receives false and nothing is shown.
            if (isDisabled) {
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                    return;
                }
                return;
            }
            DialogFragmentBase built = createBuilder(type).createPopupState();
            // If the built fragment is not a ChoiceDialog, nothing is shown and the callback is
            // never invoked.
            ChoiceDialog choiceDialog = built instanceof ChoiceDialog ? (ChoiceDialog) built : null;
            if (choiceDialog != null) {
                choiceDialog.attachDialogListener(new LifecycleCallbacks2() {
                    @Override
                    public void onExit(DialogFragmentBase dialogFragmentBase) {
                        LifecycleCallbacks2.super.onExit(dialogFragmentBase);
                    }

                    @Override
                    public void onSuspend(DialogFragmentBase dialogFragmentBase) {
                        LifecycleCallbacks2.super.onSuspend(dialogFragmentBase);
                    }

                    @Override
                    public void onEnter(DialogFragmentBase dialogFragmentBase) {
                        LifecycleCallbacks2.super.onEnter(dialogFragmentBase);
                        // When onEnter runs, the callback gets true if granted, false if the flag
                        // is set, and null otherwise.
                        if (VersionBridge.instance.defaultImpl().isGranted()) {
                            if (callback != null) {
                                callback.invoke(Boolean.TRUE);
                                return;
                            }
                            return;
                        }
                        boolean disabled = MmkvConfigStore.getNativeValue().getShownStorageGuide2();
                        if (disabled) {
                            if (callback != null) {
                                callback.invoke(Boolean.FALSE);
                            }
                        } else if (callback != null) {
                            // Neither unlocked nor declined
                            callback.invoke(null);
                        }
                    }
                });
                choiceDialog.showInActivity(fragmentActivity);
            }
        }

        public static final class DialogFactory extends BaseRenderer {

            @Override
            public ChoiceDialog createFragment(PopupPack popupPack) {
                ChoiceDialog choiceDialog = new ChoiceDialog();
                // The bundle carries the "type" argument that getType reads.
                choiceDialog.setArguments(popupPack.getBundle());
                return choiceDialog;
            }
        }
    }
}
