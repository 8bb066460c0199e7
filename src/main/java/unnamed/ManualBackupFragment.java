/*
 * Page that lists the account's backups, lets the user restore or delete one or request a new
 * backup, and keeps the list current. onPageCreated wires up the state layout, the floating
 * button, the recycler view and the adapters. Lifecycle hooks then call load() with a reason code.
 * load() cancels any running job, shows loading and launches listBackups. The result reaches
 * showItems or showError only if its request id and page id are still current. onArguments must
 * run before any load, because getTasker() reads the LogTarget that onArguments stores.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;

import core.kit.widget.state.StateLayout;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ManualBackupFragment extends PageViewFragment {
   public static final ManualBackupFragment.Companion companion = new ManualBackupFragment.Companion(null);
   public StateLayout layout;
   public FileAdapter type;
   public FloatingActionButton fab;
   public RecyclerView recyclerView;
   public LogTarget tasker;
   /**
    * This is created in onPageCreated, and onArguments also reads it, so arguments that arrive
    * before page creation hit throwUninitialized.
    */
   public TouchTrigger scrollCoordinator;
   public TypedListAdapter adapter;
   /**
    * This counter goes up on each load() that passes the guard, and callbacks compare their
    * captured id against it to drop stale results.
    */
   public int requestCounter;
   /**
    * Handle of the running listBackups job, cleared by cancelLoad().
    */
   public TaskHandle loadJob;
   public final int layoutRes = LayoutIds.manualBackupPage;

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   public final void setFab(FloatingActionButton fab) {
      this.fab = fab;
   }

   public final void setRecyclerView(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   public final void setLayout(StateLayout layout) {
      this.layout = layout;
   }

   public final void setType(FileAdapter type) {
      this.type = type;
   }

   public final void setTasker(LogTarget tasker) {
      this.tasker = tasker;
   }

   public final void setAdapter(TypedListAdapter adapter) {
      this.adapter = adapter;
   }

   public final FloatingActionButton getFab() {
      FloatingActionButton fab = this.fab;
      if (fab != null) {
         return fab;
      }
      Objects2.throwUninitialized("fab");
      return null;
   }

   public final RecyclerView getRecyclerView() {
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView != null) {
         return recyclerView;
      }
      Objects2.throwUninitialized("recyclerView");
      return null;
   }

   public final StateLayout getLayout() {
      StateLayout layout = this.layout;
      if (layout != null) {
         return layout;
      }
      Objects2.throwUninitialized("layout");
      return null;
   }

   public final FileAdapter getType() {
      FileAdapter type = this.type;
      if (type != null) {
         return type;
      }
      Objects2.throwUninitialized("type");
      return null;
   }

   public final LogTarget getTasker() {
      LogTarget tasker = this.tasker;
      if (tasker != null) {
         return tasker;
      }
      Objects2.throwUninitialized("tasker");
      return null;
   }

   public final TypedListAdapter getAdapter() {
      TypedListAdapter adapter = this.adapter;
      if (adapter != null) {
         return adapter;
      }
      Objects2.throwUninitialized("adapter");
      return null;
   }

   @Override
   public void onPageCreated() {
      super.onPageCreated();
      View pageView = this.getPageView();
      this.setLayout((StateLayout) pageView);
      // Pull-to-refresh calls onRefresh, which loads with reason 2.
      this.getLayout().setRefreshable(() -> onRefresh(this));
      View fabView = this.getPageView().findViewById(ActionIds.fab);
      this.setFab((FloatingActionButton) fabView);
      View listView = this.getPageView().findViewById(ActionIds.recyclerView);
      this.setRecyclerView((RecyclerView) listView);
      // A click on the fab goes to checkBackupPermission, which requests a manual backup.
      ViewExtensionsKt.onClick(this.getFab(), 0L, (Callback1<View, Unit>) clicked -> onFabClick(this, clicked), 1, null);
      Analytics insets = Analytics.INSTANCE;
      // The fab gets bottom margin insets and the list gets bottom padding insets, so both clear
      // the bottom inset.
      Analytics.marginInsets(insets, null, 1, null).bottom().applyTo(this.getFab());
      (this.scrollCoordinator = new TouchTrigger(this.getFab())).slideTrigger();
      TouchTrigger coordinator = this.scrollCoordinator;
      if (coordinator == null) {
         Objects2.throwUninitialized("manualBackupScrollCoordinator");
         coordinator = null;
      }
      coordinator.attachTo(this.getRecyclerView());
      this.getRecyclerView().setHasFixedSize(true);
      this.getRecyclerView().setLayoutManager(new LinearLayoutManager(this.getRecyclerView().getContext()));
      // The list shares the page host's view pool.
      RecyclerViewExtKt.bindPool(this.getRecyclerView(), this.getPageHost().getViewPool(), false, 2, null);
      Analytics.paddingInsets(insets, null, 1, null).bottom().applyTo(this.getRecyclerView());
      // FileAdapter renders BackupEntry rows, and its listener opens an entry through the page
      // host; TypedListAdapter sends each row to the renderer registered for its class.
      this.setType(new FileAdapter(this.getPageHost().getHostActivity()));
      this.getType().setListener(entry -> openEntry(this, entry));
      this.setAdapter(new TypedListAdapter());
      this.getAdapter().register(BackupEntry.class, this.getType());
      // A tap restores the entry, and a long press offers deletion.
      this.getAdapter().setOnItemClick((view, position) -> onItemClick(this, view, position));
      this.getAdapter().setOnItemLongClick((view, position) -> onItemLongClick(this, view, position));
      this.getRecyclerView().setAdapter(this.getAdapter());
   }

   @Override
   public void onAccountChanged() {
      super.onAccountChanged();
      this.load(8);
   }

   @Override
   public void onRefreshRequested() {
      super.onRefreshRequested();
      this.load(7);
   }

   @Override
   public void onArguments(Object args) {
      super.onArguments(args);
      // The arguments object must be a LogTarget; any other type fails this cast.
      this.setTasker((LogTarget) args);
      TouchTrigger coordinator = this.scrollCoordinator;
      if (coordinator == null) {
         Objects2.throwUninitialized("manualBackupScrollCoordinator");
         coordinator = null;
      }

      // The coordinator is hidden, loading is shown and the fab is hidden before load(3), the one
      // reason load() lets through while the layout reports loading.
      coordinator.hide();
      this.getLayout().showLoading();
      this.getFab().setVisibility(View.INVISIBLE);
      this.load(3);
   }

   @Override
   public void onPageStart() {
      super.onPageStart();
      // A signed-out account is sent to the host's sign-in page each time the page starts.
      if (!this.getTasker().getAccount().isSignedIn()) {
         BaseFragment3.startFragment(this, this.getPageHost().getSignInPageClass(), null, false, 6, null);
      }

   }

   @Override
   public void onPageResume() {
      super.onPageResume();
      // Content that is already showing is left alone; otherwise reason 4 reloads only if the
      // account's auto-refresh setting is on.
      if (!this.getLayout().isShowingContent()) {
         if (this.getTasker().getAccount().getSettings().isAutoRefresh()) {
            this.load(4);
         }
      }

   }

   @Override
   public void onPageDestroyed() {
      super.onPageDestroyed();
      // This reads the field rather than calling getAdapter(), because the page may be destroyed
      // before onPageCreated sets it, and the getter would call throwUninitialized.
      if (this.adapter == null) {
         return;
      }

      if (this.getAdapter().hasItems()) {
         this.getAdapter().clear();
      }

   }

   @Override
   public void onSyncFinished() {
      super.onSyncFinished();
      this.load(5);
   }

   /**
    * reason names the trigger: 2 pull-to-refresh, 3 new arguments, 4 resume, 5 sync finished, 6
    * after a delete, 7 refresh request, 8 account change. While the layout reports loading, every
    * reason except 3 returns at once.
    */
   public final void load(int reason) {
      if (reason != 3 && this.getLayout().isLoading()) {
         return;
      }

      // Cancelling first keeps loadJob pointing only at the newest job.
      this.cancelLoad();
      this.getLayout().showLoading();
      this.getFab().setVisibility(View.INVISIBLE);
      // For example, a load captures id 4 and a refresh then raises the counter to 5; when the
      // first job ends, onLoaded sees 4 is not 5 and drops its list.
      int requestId = this.requestCounter + 1;
      this.requestCounter = requestId;
      // The page id is captured as well, so a result that arrives after the fragment has moved to
      // another page is ignored.
      int pageId = this.getPageId();
      this.loadJob = TaskExtKt.launch(this.getTasker().listBackups(true), ListContext.of(this.getPageHost()), null, 2, null)
            .onSuccess(list -> onLoaded(requestId, this, pageId, (List) list))
            .onError(error -> onLoadFailed(requestId, this, pageId, (Throwable) error)).start();
   }

   /**
    * A null list and an empty list both clear the adapter and show the empty state, and the fab
    * stays visible either way so a backup can still be started.
    */
   public final void showItems(List<BackupEntry> items) {
      if (items != null && !items.isEmpty()) {
         this.getAdapter().setItems(items);
         this.getLayout().showContent();
         this.getFab().setVisibility(View.VISIBLE);
      } else {
         this.getAdapter().clear();
         this.getLayout().showEmpty();
         this.getFab().setVisibility(View.VISIBLE);
      }

   }

   /**
    * The fab is hidden on error. If the account maps the error to an auth intent, that intent is
    * queued on the host activity and ReAuthFragment opens with this class, the tasker and the
    * intent.
    */
   public final void showError(Throwable error) {
      this.getLayout().showError();
      this.getFab().setVisibility(View.INVISIBLE);
      Intent intent = this.getTasker().getAccount().resolveAuthIntent(error);
      if (intent == null) {
         return;
      }

      this.getPageHost().getHostActivity().getPendingIntents().add(intent);
      BaseFragment3.startFragment(this, ReAuthFragment.class, new ReAuthFragment.Params(this.getClass(), this.getTasker(), intent), false, 4, null);
   }

   public final void showOptions(BackupEntry entry) {
      // Builds a dialog with the backup-options title and the entry name as its message; the
      // positive delete button runs deleteBackup and the negative button is cancel.
      DialogParams.negative(new DialogParams(Integer.valueOf(StringIds.backupOptions), null, null, entry.getName(), null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, -10, 3, null).positive(StringIds.delete, () -> deleteBackup(this, entry)), StringIds.cancel, null, 2, null)
            .show(this.getPageHost().getActivity());
   }

   public final void cancelLoad() {
      TaskHandle job = this.loadJob;
      if (job != null) {
         TaskHandle.cancel(job, null, 1, null);
      }

      this.loadJob = null;
   }

   /**
    * Returns true even when the row is not a BackupEntry, so the long press is always consumed.
    */
   public static boolean onItemLongClick(ManualBackupFragment fragment, View view, int position) {
      Object item = fragment.getAdapter().getItemAt(position);
      BackupEntry entry = item instanceof BackupEntry ? (BackupEntry) item : null;
      if (entry == null) {
         return true;
      }

      fragment.showOptions(entry);
      return true;
   }

   public static void onItemClick(ManualBackupFragment fragment, View view, int position) {
      Object item = fragment.getAdapter().getItemAt(position);
      BackupEntry entry = item instanceof BackupEntry ? (BackupEntry) item : null;
      if (entry == null) {
         return;
      }

      // Restores the entry into the account's storage, passing a callback that finishes the host
      // activity.
      BackupActions.restore(fragment.getPageHost(), fragment.getTasker().getAccount().getStorage(), entry, () -> finishActivity(fragment));
   }

   public static final Unit finishActivity(ManualBackupFragment fragment) {
      Activity activity = fragment.getPageHost().getActivity();
      // The host may have no activity attached, and then nothing is finished.
      if (activity != null) {
         activity.finish();
      }

      return Unit.INSTANCE;
   }

   public static void onRefresh(ManualBackupFragment fragment) {
      fragment.load(2);
   }

   public static Unit onFabClick(ManualBackupFragment fragment, View view) {
      fragment.checkBackupPermission();
      return Unit.INSTANCE;
   }

   public static Unit openEntry(ManualBackupFragment fragment, BackupEntry entry) {
      fragment.getPageHost().openBackup(fragment.getTasker(), entry);
      return Unit.INSTANCE;
   }

   /**
    * A successful delete reloads the list with reason 6; a failed one shows the deleteFailed toast
    * with the error.
    */
   public static Unit deleteBackup(ManualBackupFragment fragment, BackupEntry entry) {
      TaskExtKt.launch(fragment.getTasker().getBackupStore().delete(entry), ListContext.of(fragment.getPageHost()), null, 2, null)
            .onSuccess(result -> onDeleted(fragment, result))
            .onError(error -> onDeleteFailed(error)).start();
      return Unit.INSTANCE;
   }

   public static final Unit onDeleted(ManualBackupFragment fragment, Unit result) {
      fragment.load(6);
      return Unit.INSTANCE;
   }

   public static final Unit onDeleteFailed(Throwable error) {
      ResourceToaster.show(StringProvider.get(), StringIds.deleteFailed, error, 0, 4, null);
      return Unit.INSTANCE;
   }

   public final void checkBackupPermission() {
      // When requestBackup returns false the backupFailed toast is shown; a true result is not
      // followed up here.
      if (!core.writer.service.backup.BackupTriggerCommand.TriggerHelper.requestBackup(BackupTrigger.MANUAL)) {
         ResourceToaster.show(StringProvider.get(), StringIds.backupFailed, null, 0, 6, null);
      }

   }

   public static Unit onLoaded(int requestId, ManualBackupFragment fragment, int pageId, List items) {
      // Results of a superseded request or of another page are dropped
      if (requestId == fragment.requestCounter && pageId == fragment.getPageId()) {
         fragment.showItems(items);
      }

      return Unit.INSTANCE;
   }

   public static Unit onLoadFailed(int requestId, ManualBackupFragment fragment, int pageId, Throwable error) {
      // This uses the same staleness check as onLoaded, so an outdated failure cannot replace
      // newer content with the error state.
      if (requestId == fragment.requestCounter && pageId == fragment.getPageId()) {
         fragment.showError(error);
      }

      return Unit.INSTANCE;
   }

   /**
    * Holds no state, and its marker constructor only delegates to the plain one.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
