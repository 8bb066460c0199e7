/*
 * Drives a file-navigation panel that hosts one of two toolbar screens, FileSelectFragment or
 * FileBrowserFragment2, and forwards file, transfer and lifecycle events to whichever one is
 * active. getActiveNamespace picks the active screen lazily, from where the source file lives and
 * whether the granted check passes. Screens are cached per class in namespaceCache, so switching
 * between them reuses instances. FileBrowserFragment2 is gated: startActivityOf shows a purchase
 * dialog instead, and handleActivityResult switches to it once request code 1 returns with the
 * grant in place. File operations run through FileOperation with observers that either finish the
 * activity or notify the active screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import core.kit.CoreApp;
import core.kit.widget.state.StateLayout;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FileManagerFragment extends NavigationFragment2 implements
        FileTransferCallback, TransferListener, ActivityResultListener, FontSettingsView {

    /**
     * Lazily resolves the StateLayout bound to the navContainer id; getStateLayout reads it
     * through propertyRefs[0].
     */
    public final LazyView containerDelegate = ViewBinder2.bindDefault(this,
            ResourceIds11.navContainer, null, 2, null);

    /**
     * Screen currently shown; it stays null until getActiveNamespace or switchNamespace first sets
     * it.
     */
    public ToolbarScreen currentNamespace;
    /**
     * Holds one instance per screen class, filled only by getOrCreateNamespace.
     */
    public final Map<Class<?>, ToolbarScreen> namespaceCache = new LinkedHashMap<>();
    /**
     * Guards the one-time initState call in onFinished.
     */
    public boolean initialized;

    @Override
    public StateLayout getStateLayout() {
        return (StateLayout) containerDelegate.getValue(this, propertyRefs[0]);
    }

    /** The drawer is loading while its state layout shows the loading view. */
    @Override
    public boolean isLoading() {
        return getStateLayout().isLoadingShown();
    }

    @Override
    public void setFileSelectedListener(Function1<? super File, Unit> hl) {
        // Goes through getActiveNamespace, so if no screen was chosen yet, one is picked and
        // created before the listener is added.
        getActiveNamespace().addFileListener(hl);
    }

    @Override
    public void showFile(File file) {
        // The source is replaced only when the picked file is a different file; the panel is
        // hidden either way.
        if (!FileUtils.isSameFile(getData().getSource(), file)) {
            getData().setSource(file);
        }

        hide();
    }

    @Override
    public void openFile(File file) {
        // The edited file itself: finish the activity once the operation succeeds
        if (FileUtils.isSameOrUnder(file, getData().getSource())) {
            // While the undo option is enabled, opening a file that matches the edited source does
            // nothing at all.
            if (getEditor().getUndoOpt().isEnabled()) {
                return;
            }
            // Runs the operation with a titled progress dialog; on success the host activity is
            // finished if it is still attached.
            FileOperation m = FileOperation.Companion.create(file);
            m.setAutoDismiss(true);
            m.setCallback(new OperationObserver() {

                @Override
                public void onError(Throwable e) {
                    OperationObserver.super.onError(e);
                }

                @Override
                public void onSubscribe(Result3 mp) {
                    OperationObserver.super.onSubscribe(mp);
                }

                @Override
                public void onComplete() {
                    OperationObserver.super.onComplete();
                }

                @Override
                public void onSuccess(Object o) {
                    onSuccess((Unit) o);
                }

                public void onSuccess(Unit w) {

                    OperationObserver.super.onSuccess(w);
                    Activity activity = FileManagerFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            m.getDialog().setTitle(ResourceIds10.fileOperationTitle);
            m.setShowProgress(true);
            m.execute(getActivity());
            return;
        }

        // For any other file, the current screen is told the file was selected once the operation
        // succeeds.
        FileOperation m = FileOperation.Companion.create(file);
        m.setAutoDismiss(true);
        m.setCallback(new OperationObserver() {

            @Override
            public void onError(Throwable e) {
                OperationObserver.super.onError(e);
            }

            @Override
            public void onSubscribe(Result3 mp) {
                OperationObserver.super.onSubscribe(mp);
            }

            @Override
            public void onComplete() {
                OperationObserver.super.onComplete();
            }

            @Override
            public void onSuccess(Object o) {
                onSuccess((Unit) o);
            }

            public void onSuccess(Unit value) {

                OperationObserver.super.onSuccess(value);
                // Reads currentNamespace at completion time, not when the operation started; if it
                // is still unset, the uninitialized-property exception is thrown.
                ToolbarScreen nj = getCurrentNamespace(FileManagerFragment.this);
                if (nj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("namespace");
                    nj = null;
                }
                nj.onFileSelected(file);
            }
        });
        m.setShowProgress(true);
        m.execute(getActivity());
    }

    @Override
    public void onFileDownloaded(File file) {
        TransferListener.super.onFileDownloaded(file);
        getActiveNamespace().onFileLoaded(file);
    }

    @Override
    public void onFinished() {
        super.onFinished();
        // initState runs only on the first onFinished of this instance; every call still notifies
        // the active screen.
        if (!initialized) {
            initialized = true;

            // Explicitly show the default state
            getStateLayout().initState();
        }

        getActiveNamespace().onReady();
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        LifecycleOwner owner = getOwner();
        // The fragment registers with the result dispatcher only when its owner implements
        // ResultDispatcherHost.
        ResultDispatcherHost dispatcherOwner = owner instanceof ResultDispatcherHost ? (ResultDispatcherHost) owner : null;
        if (dispatcherOwner != null) {
            dispatcherOwner.getResultDispatcher().register(this, null);
        }
    }

    @Override
    public void onCancel() {
        TransferListener.super.onCancel();
    }

    @Override
    public boolean handleActivityResult(int i, int i2, Intent intent) {
        // Only request code 1 is handled, the code launchPurchase passes to
        // PaywallLauncher.launch; any other code returns false untouched.
        if (i != 1) {
            return false;
        }
        // The outcome is judged by the granted check, not by the result code or intent, and the
        // EDITOR_NAV setting records it as true or false.
        if (VersionBridge.instance.getImpl().isGranted()) {
            switchNamespace(FileBrowserFragment2.class);
            PropertyRegistry.getState().update(SettingsKey.Type.EDITOR_NAV, true);
            return true;
        }
        PropertyRegistry.getState().update(SettingsKey.Type.EDITOR_NAV, false);
        return false;
    }

    /**
     * Returns Unit so it can serve as the positive-button action of the purchase dialog in
     * startActivityOf.
     */
    public static Unit launchPurchase(FileManagerFragment fragment) {
        PaywallLauncher.launch(VersionBridge.instance.getImpl(), fragment, 1, null, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * Static accessor for the observer in openFile.
     */
    public static final ToolbarScreen getCurrentNamespace(FileManagerFragment fragment) {
        return fragment.currentNamespace;
    }

    @Override
    public void onFinish() {
        TransferListener.super.onFinish();
    }

    @Override
    public void onFileSaved(File f) {
        TransferListener.super.onFileSaved(f);
        getActiveNamespace().onFileChanged(f);
    }

    @Override
    public void transferFile(File src, File dest) {
        // Moves are forwarded with both the source and destination paths to the active screen.
        getActiveNamespace().onFileMoved(src, dest);
    }

    @Override
    public void onProgress(int i, TransferProgress ei) {
        TransferListener.super.onProgress(i, ei);
        // Progress events make the active screen show, while onPrepared makes it hide.
        getActiveNamespace().onShow();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        getActiveNamespace().onHide();
    }

    @Override
    public void onStart() {
        TransferListener.super.onStart();
    }

    @Override
    public <T extends ToolbarScreen> void startActivityOf(Class<T> cls) {
        // FileBrowserFragment2 is gated: without an enabled user state a purchase dialog is shown
        // and the screen is not changed.
        if (Intrinsics.areEqual(cls, FileBrowserFragment2.class)) {
            PaywallLauncher userState = VersionBridge.instance.getImpl();
            if (!userState.isGranted()) {
                // The message joins two string resources with a blank line between them.
                String message = AppContext2.getInstance().getString(ResourceIds10.premiumFeatureMessage) + "\n\n"
                        + AppContext2.getInstance().getString(ResourceIds10.premiumFeatureDetails);

                // The dialog offers a purchase button, which calls launchPurchase, and a cancel
                // button; the current screen stays as it is.
                DialogBuilder.setNegativeButtonDefaults(new DialogBuilder(Integer.valueOf(ResourceIds10.premiumDialogTitle), null, null,
                        message, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, -10, 3, null)
                        .setPositiveButton(ResourceIds10.purchaseAction, () -> launchPurchase(this)),
                        ResourceIds10.cancelAction, null, 2, null).showOrNull(getActivity());
                return;
            }

            switchNamespace(FileBrowserFragment2.class);
            return;
        }

        switchNamespace(cls);
    }

    public final <T extends ToolbarScreen> void switchNamespace(Class<T> cls) {
        // Calling getActiveNamespace first also picks an initial screen when none is set, so
        // currentNamespace is non-null when it is read below.
        if (Intrinsics.areEqual(getActiveNamespace().getClass(), cls)) {
            // Nothing to change
            return;
        }

        ToolbarScreen nj = getOrCreateNamespace(cls);

        ToolbarScreen nj2 = currentNamespace;
        if (nj2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("namespace");
            nj2 = null;
        }
        // The old screen hides its container before the new one gets its loading change and
        // becomes current.
        nj2.hideContainer();

        // Passes false here, whereas the first pick in getActiveNamespace passes true.
        nj.onLoadingChanged(false);

        currentNamespace = nj;
    }

    public final <T extends ToolbarScreen> ToolbarScreen getOrCreateNamespace(Class<T> type) {
        Map<Class<?>, ToolbarScreen> cache = namespaceCache;
        ToolbarScreen nj = cache.get(type);
        // Only FileSelectFragment and FileBrowserFragment2 can be created; any other class
        // fails.
        if (nj == null) {
            if (Intrinsics.areEqual(type, FileSelectFragment.class)) {
                nj = new FileSelectFragment();
            } else if (Intrinsics.areEqual(type, FileBrowserFragment2.class)) {
                nj = new FileBrowserFragment2();
            } else {
                SafeUtils.unsupported("Class " + type + " is not supported", 0, null);
                Unreachable.throwUnreachable();
                return null;
            }

            // Each new screen is linked to this fragment and attached before caching, so later
            // lookups return that same attached instance.
            nj.setComponent(this);
            nj.onAttach();

            cache.put(type, nj);
        }
        return nj;
    }

    public final ToolbarScreen getActiveNamespace() {
        if (currentNamespace != null) {
            ToolbarScreen nj = currentNamespace;
            if (nj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("namespace");
                return null;
            }
            return nj;
        }

        // No namespace chosen yet: pick one from where the source file lives
        File f = getData().getSource();
        // Files under the app's private files directory always use FileSelectFragment, and this
        // path skips onLoadingChanged.
        if (FileUtils.isDescendantOf(f, CoreApp.Companion.getContext().getFilesDir(), false, 2, null)) {
            currentNamespace = getOrCreateNamespace(FileSelectFragment.class);
            ToolbarScreen nj = currentNamespace;
            if (nj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("namespace");
                return null;
            }
            return nj;
        }

        PaywallLauncher purchase = VersionBridge.instance.getImpl();
        final ToolbarScreen nj;
        // FileBrowserFragment2 is used only for enabled users whose file is on external storage;
        // everything else falls back to FileSelectFragment.
        if (purchase.isGranted()) {
            // For an enabled user, a source under the external storage root yields
            // FileBrowserFragment2, and a source anywhere else yields FileSelectFragment.
            File externalDirectory = Environment.getExternalStorageDirectory();
            if (FileUtils.isDescendantOf(f, externalDirectory, false, 2, null)) {
                nj = getOrCreateNamespace(FileBrowserFragment2.class);
            } else {
                nj = getOrCreateNamespace(FileSelectFragment.class);
            }
        } else {
            nj = getOrCreateNamespace(FileSelectFragment.class);
        }

        currentNamespace = nj;

        ToolbarScreen nj2 = currentNamespace;
        if (nj2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("namespace");
            nj2 = null;
        }

        // The freshly chosen screen is told loading is on; switchNamespace later passes false to
        // whichever screen it activates.
        nj2.onLoadingChanged(true);

        ToolbarScreen nj3 = currentNamespace;
        if (nj3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("namespace");
            return null;
        }
        return nj3;
    }

    /**
     * Describes the container property for the delegate; getStateLayout passes index 0 to
     * containerDelegate.getValue.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] propertyRefs = new KProperty[] {
            new PropertyReference1Impl(FileManagerFragment.class,
                    "container", "getContainer()Lcore/kit/widget/state/StateLayout;", 0) };
}
