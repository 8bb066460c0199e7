/*
 * Base menu fragment that hands menu creation, item selection, resume, view-ready and dialog
 * outcomes to a presenter, which a LazyInstance creates on demand and attaches to this fragment.
 * It reads a CounterStore view model whose store, extras and factory all come from the host
 * activity. While a view exists, it observes backup-service state and the data source's store, and
 * nudges the presenter when a backup runs during STARTED or later or when the store reports items.
 * Info loading and file export run as tasks on the mode's dispatcher; their results end in
 * dialogs, a toast or an opened file.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import core.kit.CoreApp;
import core.writer.service.backup.BackupService;

import java.io.File;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.FragmentViewModelLazyKt;

public abstract class BaseMenuFragment2 extends DelegateFragment implements MenuCallbacks {

    public static final Companion Companion = new Companion(null);
    /**
     * Optional string resources. When null, getTitleText returns null and getMessageText builds a
     * message from the data source's status string.
     */
    public Integer messageResId;
    public Integer titleResId;
    /**
     * Its factory is createPresenter, so every presenter the holder builds is attached to this
     * fragment before it is returned.
     */
    public final LazyInstance<BaseViewFragment> presenterHolder;
    public boolean observersRegistered;
    /**
     * Non-null once the first onResume has built it and added it to the data source's
     * pending-intent registry; later resumes skip that step.
     */
    public ChangeObserver<Boolean> resumeListener;
    /**
     * Resolved through getCounterStore. The activity is only needed when the value is first read,
     * not when the fragment is constructed.
     */
    public final Lazy viewModelLazy;

    /**
     * Data source whose pending intents, status string and store this fragment reads.
     */
    public abstract ConnectionType getDataSource();

    public abstract void reloadContent();

    public abstract Class<? extends BaseViewFragment> getDetailPresenterClass();

    public abstract Class<? extends BaseViewFragment> getPresenterClass();

    public Integer getTitleResId() {
        return this.titleResId;
    }

    public Integer getMessageResId() {
        return this.messageResId;
    }

    public BaseMenuFragment2() {

        // LazyInstance calls this lambda with the class of the presenter it needs.
        final LazyInstance<BaseViewFragment> holder = new LazyInstance<>(presenterClass -> createPresenter(this, presenterClass));
        // Hands InitialViewFragment to the holder during construction, before any lifecycle
        // callback calls presenterHolder.get().
        LazyInstance.setEnabled$default(holder, InitialViewFragment.class, null, 2, null);
        this.presenterHolder = holder;
        // No custom extras provider is passed, so the activity's default creation extras are
        // always used.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CounterStore.class),
                new ViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    /**
     * Positive-button handler of the info dialog. A finished result is confirmed to the presenter;
     * otherwise the error dialog appears and offers to authenticate the source.
     */
    public static Unit onDialogResult(boolean finished, BaseMenuFragment2 fragment, BackupMode mode) {
        if (finished) {
            fragment.presenterHolder.get().onDialogConfirmed();
        } else {
            fragment.showErrorDialog(mode);
        }
        return Unit.INSTANCE;
    }

    public static Unit showInfoDialogFromResult(BaseMenuFragment2 fragment, BackupMode mode, boolean finished, TaskResult2 result) {
        fragment.showInfoDialog(mode, result, finished);
        return Unit.INSTANCE;
    }

    /**
     * Factory used by presenterHolder. attach links the new presenter to this fragment before the
     * holder hands it out.
     */
    public static BaseViewFragment createPresenter(BaseMenuFragment2 fragment, Class presenterClass) {
        BaseViewFragment presenter = PresenterFactory.INSTANCE.create(presenterClass);
        presenter.attach(fragment);
        return presenter;
    }

    /**
     * Body of the registry listener; it tells the current presenter that the data source's pending
     * intents changed.
     */
    public static void notifyPendingIntentsChanged(BaseMenuFragment2 fragment, boolean value) {
        fragment.presenterHolder.get().onPendingIntentsChanged();
    }

    /**
     * Failure callback of prepareInfoDialog. After the error toast, the info dialog is still
     * shown, with an empty result in place of the one that failed to load.
     */
    public static Unit onInfoLoadFailed(BaseMenuFragment2 fragment, BackupMode mode, boolean finished, Throwable e) {
        Toasts.showError$default(AppContext2.getInstance(), ResourceIds10.msg_operation_failed, e, 0, 4, null);
        fragment.showInfoDialog(mode, TaskResult2.Companion.empty(), finished);
        return Unit.INSTANCE;
    }

    public static Unit logError(Throwable e) {
        Toasts.showError$default(AppContext2.getInstance(), ResourceIds10.msg_operation_failed, e, 0, 4, null);
        return Unit.INSTANCE;
    }

    /**
     * Only a running backup counts, and only while the view lifecycle is at least STARTED. When
     * there is no view owner, as between onDestroyView and the next view, nothing happens.
     */
    public static Unit onBackupStateChanged(BaseMenuFragment2 fragment, BackupState state) {
        if (state != null && state.isRunning()) {
            LifecycleOwner owner = (LifecycleOwner) fragment.getViewLifecycleOwnerLiveData().getValue();
            if (owner != null) {
                androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    androidx.lifecycle.Lifecycle.State currentState = lifecycle.getCurrentState();
                    if (currentState != null && currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                        fragment.presenterHolder.get().onBackupRunning();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Success callback of exportFile. A regular file is opened; anything else, such as a directory
     * or a missing path, shows a generic failure toast.
     */
    public static Unit onFileSelected(File file) {
        if (file.isFile()) {
            FileOpener.open$default(CoreApp.Companion.getInstance(), file, null, 2, null);
        } else {
            Toasts.showError$default(AppContext2.getInstance(), ResourceIds10.msg_operation_failed, null, 0, 6, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Positive action of the error dialog: it asks the mode's source for authentication again.
     */
    public static Unit onActionClicked(BackupMode mode) {
        mode.getSource().getAuthenticator().authenticate();
        return Unit.INSTANCE;
    }

    /**
     * Only a LoadedState with a count above zero notifies the presenter. Other states, a count of
     * zero and null (which fails instanceof) are ignored.
     */
    public static Unit onStoreStateChanged(BaseMenuFragment2 fragment, StoreState state) {
        if (state instanceof LoadedState && ((LoadedState) state).getCount() > 0) {
            fragment.presenterHolder.get().onItemsAvailable();
        }
        return Unit.INSTANCE;
    }

    // Default-argument bridge: bit 2 of the mask means "finished" falls back to false.
    public static CoroutineJob prepareInfoDialog$default(BaseMenuFragment2 fragment, BackupMode mode, boolean finished, int mask, Object handler) {
        if (handler == null) {
            return fragment.prepareInfoDialog(mode, (mask & 2) != 0 ? false : finished);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: prepareInfoDialog");
    }

    public final LazyInstance<BaseViewFragment> getPresenterHolder() {
        return presenterHolder;
    }

    /**
     * Menu calls go to whichever presenter the holder returns at that moment.
     */
    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        this.presenterHolder.get().onCreateMenu(menu, inflater);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (this.presenterHolder.get().onMenuItemSelected(item)) {
            return true;
        }
        return false;
    }

    /**
     * The first call creates or fetches the activity-scoped CounterStore. It throws if the
     * fragment is not attached to an activity.
     */
    public final CounterStore getCounterStore() {
        return (CounterStore) this.viewModelLazy.getValue();
    }

    public void launchPendingIntent() {
        Intent intent;
        Context context = getActivity();
        // Because of the short-circuit, takeIntent is not called when there is no activity, so no
        // pending intent is taken without being started.
        if (context != null && (intent = getDataSource().getPendingIntents().takeIntent()) != null) {
            context.startActivity(intent);
        }
    }

    public CharSequence getTitleText() {
        Integer titleRes = getTitleResId();
        if (titleRes != null) {
            return AppContext2.getInstance().getString(titleRes.intValue());
        }
        return null;
    }

    /**
     * Without a message resource, the text is msg_source_format filled with the data source's
     * status string.
     */
    public CharSequence getMessageText() {
        Integer messageRes = getMessageResId();
        if (messageRes != null) {
            return AppContext2.getInstance().getString(messageRes.intValue());
        }
        AppContext2 instance = AppContext2.getInstance();
        ConnectionType dataSource = getDataSource();
        return instance.getFormattedString(ResourceIds10.msg_source_format, AppContext2.getInstance().getString(dataSource.getStatusResId()));
    }


    @Override
    public FrameLayout onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is an empty FrameLayout built in code rather than inflated from XML;
        // applyViewAdjustor receives it together with this fragment.
        FrameLayout fl = new FrameLayout(inflater.getContext());
        ViewAdjustorArgs.applyViewAdjustor(this, fl);
        return fl;
    }


    /**
     * Loads a TaskResult2 on the mode's task dispatcher and shows the info dialog with it. The
     * finished flag is passed through to choose the positive button. Returns the launched job.
     */
    public final CoroutineJob prepareInfoDialog(BackupMode mode, boolean finished) {
        return TaskExtKt.asTaskOnDefault(
                mode.getTaskSource().getDispatcher(),
                ChapterStoreFactory.create(this),
                null, 2, null
        ).onSuccess(task -> showInfoDialogFromResult(this, mode, finished, (TaskResult2) task))
                .onFailure(e -> onInfoLoadFailed(this, mode, finished, (Throwable) e))
                .launch();
    }

    /**
     * Does nothing when the mode's task source cannot export the item. Otherwise it runs the
     * export task, reports progress when a tracker exists, opens the resulting file, and shows a
     * toast on failure.
     */
    public final void exportFile(BackupMode mode, StorageItem item) {
        if (!mode.getTaskSource().canExport(item)) {
            return;
        }

        JobTask task = TaskExtKt.asTaskOnDefault(
                mode.createExportTask(item),
                ChapterStoreFactory.create(this),
                null, 2, null
        );
        // create may return null; withProgress then receives null instead of a progress target.
        ProgressTracker tracker = ProgressTracker.Companion.create(this);
        task.withProgress(tracker != null ? tracker.getProgress() : null);
        task.onSuccess((Function1<File, Unit>) file -> onFileSelected(file))

                .onFailure((Function1<Throwable, Unit>) error -> logError(error))
                .launch();
    }

    public final void showErrorDialog(BackupMode mode) {
        // The message names the source's connection type through its toString.
        String message = AppContext2.getInstance().getFormattedString(ResourceIds10.msg_error_format, mode.getSource().getConnectionType().toString());

        DialogBuilder.setNegativeButton$default(new DialogBuilder(Integer.valueOf(ResourceIds10.title_error), null, null, message, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, -10, 3, null)

                .setPositiveButton(ResourceIds10.btn_ok, () -> onActionClicked(mode)), ResourceIds10.btn_cancel, null, 2, null)
                .showOrNull(getActivity());
    }

    public final void showInfoDialog(BackupMode mode, TaskResult2 result, boolean finished) {
        ConnectionType source = mode.getSource().getConnectionType();

        // Uses the activity's inflater when attached, and otherwise one from the application
        // instance, so the binding can still be inflated while detached.
        Activity activity = getActivity();
        LayoutInflater inflater = activity != null ? activity.getLayoutInflater() : null;
        if (inflater == null) {
            inflater = LayoutInflater.from(activity != null
                    ? activity
                    : CoreApp.Companion.getInstance());
        }

        DialogInfoBinding binding = DialogInfoBinding.inflate(inflater);

        ImageView icon = binding.imageView;
        ImageStateHelper.resolveImageResStateDefault(source, icon, false, 2, null);

        binding.titleView.setText(source.getStatusResId());

        TextView message = binding.messageView;
        CharSequence messageText = result.getMessage();
        // A null or empty message hides its row instead of leaving a blank line.
        if (messageText == null || messageText.length() == 0) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setText(messageText);
        }

        TextView detail = binding.detailView;
        // The detail line is the source's pending-intent text for this result, and it is hidden
        // when null or empty.
        CharSequence detailText = source.getPendingIntents().describe(result);
        if (detailText == null || detailText.length() == 0) {
            detail.setVisibility(View.GONE);
        } else {
            detail.setVisibility(View.VISIBLE);
            detail.setText(detailText);
        }

        // finished chooses Confirm, otherwise Details. Either button calls onDialogResult with the
        // same flag, so Details on an unfinished result opens the error dialog.
        int positiveRes = finished ? ResourceIds10.btn_confirm : ResourceIds10.btn_details;

        DialogBuilder.setNegativeButton$default(new DialogBuilder(null, null, null, null, null, null, null, binding.getRoot(), null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, -129, 3, null)

                .setPositiveButton(positiveRes, () -> onDialogResult(finished, this, mode)), ResourceIds10.btn_close, null, 2, null)

                .showOrNull(getActivity());
    }

    /**
     * A plain message dialog titled with title_message, with a single OK button.
     */
    public void showMessage(String message) {
        DialogBuilder.setPositiveButton$default(new DialogBuilder(Integer.valueOf(ResourceIds10.title_message), null, null, message, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -10, 3, null), ResourceIds10.btn_ok, null, 2, null)
                .showOrNull(getActivity());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenterHolder.get().onResume();
        if (this.resumeListener != null) {
            return;
        }
        this.resumeListener = value -> notifyPendingIntentsChanged(this, value);
        getDataSource().getPendingIntents().getRegistry().addListener(this, this.resumeListener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewReady runs for every created view. The observers below are registered once for
        // each created view.
        this.presenterHolder.get().onViewReady();
        if (this.observersRegistered) {
            return;
        }
        this.observersRegistered = true;
        // Backup-service state and the data source's store are both observed with the view owner;
        // onBackupStateChanged and onStoreStateChanged do the filtering.
        LiveDataBinder.observe(BackupService.Companion.getInstance(), getViewLifecycleOwner(), state -> onBackupStateChanged(this, (BackupState) state));
        LiveDataBinder.observe(StoreRegistry.INSTANCE.storeFor(getDataSource()), getViewLifecycleOwner(), state -> onStoreStateChanged(this, (StoreState) state));
    }

    @Override
    public void onDestroyView() {
        // The observers end with the view lifecycle, so the next view registers them again.
        this.observersRegistered = false;
        super.onDestroyView();
    }
}
