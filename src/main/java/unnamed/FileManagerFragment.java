package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import core.kit.widget.state.StateLayout;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class FileManagerFragment extends NavigationFragment2 implements
        FileTransferCallback, FileEventListener2, ActivityResultListener, FontSettingsView {

    /**
     * Bound lazily. getStateLayout reads it through propertyRefs[0], so that array must keep the
     * container entry at index 0.
     */
    public final LazyView containerDelegate = ViewBinder2.bindView(this,
            ResourceIds12.container, null, 2, null);

    public ToolbarScreen currentNamespace;
    /**
     * One screen per class; each is created and attached once, then reused on every switch.
     */
    public final Map<Class<?>, ToolbarScreen> namespaceCache = new LinkedHashMap<>();
    /**
     * Set on the first onFinished so the default state is shown only once.
     */
    public boolean initialized;

    @Override
    public StateLayout getStateLayout() {
        return (StateLayout) containerDelegate.getValue(this, propertyRefs[0]);
    }

    @Override
    public void setFileSelectedListener(Function1<? super File, Unit> hl) {
        getActiveNamespace().addFileListener(hl);
    }

    @Override
    public void showFile(File file) {
        // The source is replaced only when it names a different file; the view hides either way.
        if (!FileUtils2.isSameFile(getData().getSource(), file)) {
            getData().setSource(file);
        }

        hide();
    }

    @Override
    public void openFile(File file) {
        // The edited file itself: finish the activity once the operation succeeds
        if (FileUtils2.isSameOrSubpath(file, getData().getSource())) {
            // When undo is enabled, opening the edited file or a path matching it does nothing.
            if (getHostController().getUndoOpt().isEnabled()) {
                return;
            }
            FileOperation m = FileOperation.Companion.create(file);
            m.setAutoDismiss(true);
            m.setCallback(new ResultCallback10() {

                @Override
                public void onError(Throwable e) {
                    ResultCallback10.super.onError(e);
                }

                @Override
                public void onSubscribe(Result3 mp) {
                    ResultCallback10.super.onSubscribe(mp);
                }

                @Override
                public void onComplete() {
                    ResultCallback10.super.onComplete();
                }

                @Override
                public void onSuccess(Object o) {
                    onSuccess((Unit) o);
                }

                public void onSuccess(Unit w) {

                    ResultCallback10.super.onSuccess(w);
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

        FileOperation m = FileOperation.Companion.create(file);
        m.setAutoDismiss(true);
        m.setCallback(new ResultCallback10() {

            @Override
            public void onError(Throwable e) {
                ResultCallback10.super.onError(e);
            }

            @Override
            public void onSubscribe(Result3 mp) {
                ResultCallback10.super.onSubscribe(mp);
            }

            @Override
            public void onComplete() {
                ResultCallback10.super.onComplete();
            }

            @Override
            public void onSuccess(Object o) {
                onSuccess((Unit) o);
            }

            public void onSuccess(Unit value) {

                ResultCallback10.super.onSuccess(value);
                // Throws if no namespace has been chosen by the time the operation succeeds.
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
    public void onFileSelected(File f1) {
        FileEventListener2.super.onFileSelected(f1);
        getActiveNamespace().onFileLoaded(f1);
    }

    @Override
    public void onFinished() {
        super.onFinished();
        if (!initialized) {
            initialized = true;

            // Explicitly show the default state
            getStateLayout().showDefaultState();
        }

        // May choose and create the namespace if none is set yet.
        getActiveNamespace().onReady();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PendingResultResolver owner = getOwner();
        // Only owners that expose a result dispatcher route results here; otherwise this fragment
        // is not registered for results.
        ResultDispatcherHost dispatcherOwner = owner instanceof ResultDispatcherHost ? (ResultDispatcherHost) owner : null;
        if (dispatcherOwner != null) {
            dispatcherOwner.getResultDispatcher().register(this, null);
        }
    }

    @Override
    public void onCancel() {
        FileEventListener2.super.onCancel();
    }

    @Override
    public boolean onActivityResult(int i, int i2, Intent intent) {
        // Request code 1 is the one launchPurchase passes to the paywall; other codes are left for
        // other listeners.
        if (i != 1) {
            return false;
        }
        // Returning from the paywall: if now enabled, switch to the gated browser and remember it;
        // otherwise store false and leave the result unhandled.
        if (VersionBridge.instance.getImpl().isEnabled()) {
            switchNamespace(FileBrowserFragment3.class);
            PropertyUpdater.getInstance().setBoolean(Preferences.Key.EDITOR_NAV, true);
            return true;
        }
        PropertyUpdater.getInstance().setBoolean(Preferences.Key.EDITOR_NAV, false);
        return false;
    }

    /**
     * Opens the paywall with request code 1, which onActivityResult answers.
     */
    public static Unit launchPurchase(FileManagerFragment fragment) {
        PaywallLauncher.launch(VersionBridge.instance.getImpl(), fragment, 1, null, 4, null);
        return Unit.INSTANCE;
    }

    public static final ToolbarScreen getCurrentNamespace(FileManagerFragment fragment) {
        return fragment.currentNamespace;
    }

    @Override
    public void onDismiss() {
        FileEventListener2.super.onDismiss();
    }

    @Override
    public void onFileDeleted(File f) {
        FileEventListener2.super.onFileDeleted(f);
        getActiveNamespace().onFileChanged(f);
    }

    @Override
    public void onFileMoved(File f, File f1) {
        getActiveNamespace().onFileMoved(f, f1);
    }

    @Override
    public void onItemChanged(int i, Observer ei) {
        FileEventListener2.super.onItemChanged(i, ei);
        getActiveNamespace().onShow();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        getActiveNamespace().onHide();
    }

    @Override
    public void onReset2() {
        FileEventListener2.super.onReset2();
    }

    @Override
    public <T extends ToolbarScreen> void startActivityOf(Class<T> cls) {
        // FileBrowserFragment3 is gated: without an enabled user state a purchase dialog is shown
        // and the screen is not changed.
        if (Intrinsics.areEqual(cls, FileBrowserFragment3.class)) {
            UserState userState = VersionBridge.instance.getImpl();
            if (!userState.isEnabled()) {
                String message = AppContext2.getInstance().getString(ResourceIds10.premiumFeatureMessage) + "\n\n"
                        + AppContext2.getInstance().getString(ResourceIds10.premiumFeatureDetails);

                DialogBuilder.withTitle(new DialogBuilder(Integer.valueOf(ResourceIds10.premiumDialogTitle), null, null,
                        message, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, -10, 3, null)
                        .setPositiveButton(ResourceIds10.purchaseAction, () -> launchPurchase(this)),
                        ResourceIds10.cancelAction, null, 2, null).showOrNull(getActivity());
                return;
            }

            switchNamespace(FileBrowserFragment3.class);
            return;
        }

        switchNamespace(cls);
    }

    public final <T extends ToolbarScreen> void switchNamespace(Class<T> cls) {
        // getActiveNamespace may first pick and create a namespace, so currentNamespace is set
        // before the switch below.
        if (Intrinsics.areEqual(getActiveNamespace().getClass(), cls)) {
            // Nothing to change
            return;
        }

        // The new screen is created before the old one is hidden, and currentNamespace moves last,
        // so hideContainer reaches the old screen.
        ToolbarScreen nj = getOrCreateNamespace(cls);

        ToolbarScreen nj2 = currentNamespace;
        if (nj2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("namespace");
            nj2 = null;
        }
        nj2.hideContainer();

        nj.onLoadingChanged(false);

        currentNamespace = nj;
    }

    public final <T extends ToolbarScreen> ToolbarScreen getOrCreateNamespace(Class<T> type) {
        Map<Class<?>, ToolbarScreen> cache = namespaceCache;
        ToolbarScreen nj = cache.get(type);
        // Only FileBrowserFragment2 and FileBrowserFragment3 can be created; any other class
        // fails.
        if (nj == null) {
            if (Intrinsics.areEqual(type, FileBrowserFragment2.class)) {
                nj = new FileBrowserFragment2();
            } else if (Intrinsics.areEqual(type, FileBrowserFragment3.class)) {
                nj = new FileBrowserFragment3();
            } else {
                SafeUtils.unsupported("Class " + type + " is not supported");
                Unreachable.fail();
                return null;
            }

            // Attached once, before caching, so later lookups return an already attached screen.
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
        // Files under the app's private files directory always use FileBrowserFragment2, and this
        // path skips onLoadingChanged.
        if (FileUtils2.isInside(f, AppContext.getContext().getFilesDir(), false, 2, null)) {
            currentNamespace = getOrCreateNamespace(FileBrowserFragment2.class);
            ToolbarScreen nj = currentNamespace;
            if (nj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("namespace");
                return null;
            }
            return nj;
        }

        UserState purchase = VersionBridge.instance.getImpl();
        final ToolbarScreen nj;
        // FileBrowserFragment3 is used only for enabled users whose file is on external storage;
        // everything else falls back to FileBrowserFragment2.
        if (purchase.isEnabled()) {
            File externalDirectory = Environment.getExternalStorageDirectory();
            if (FileUtils2.isInside(f, externalDirectory, false, 2, null)) {
                nj = getOrCreateNamespace(FileBrowserFragment3.class);
            } else {
                nj = getOrCreateNamespace(FileBrowserFragment2.class);
            }
        } else {
            nj = getOrCreateNamespace(FileBrowserFragment2.class);
        }

        currentNamespace = nj;

        ToolbarScreen nj2 = currentNamespace;
        if (nj2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("namespace");
            nj2 = null;
        }

        // The first selection passes true, while switchNamespace passes false.
        nj2.onLoadingChanged(true);

        ToolbarScreen nj3 = currentNamespace;
        if (nj3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("namespace");
            return null;
        }
        return nj3;
    }

    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] propertyRefs = new KProperty[] {
            new PropertyReference1Impl(FileManagerFragment.class,
                    "container", "getContainer()Lcore/kit/widget/state/StateLayout;", 0) };
}
