/*
 * Fragment showing writing statistics: text and character count views plus book and file count
 * labels, each bound lazily by view id. refresh reuses cached stats unless the file message value
 * or the root directory changed, or the week rules put the last load outside the current time.
 * Otherwise it runs a count query behind the loading state, and onStatsLoaded stores the result
 * and fills the count views and labels. A LiveData observer on the count display mode redraws
 * cached stats, or calls refresh when none exist.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.kit.widget.state.StateConstraintLayout;
import core.writer.activity.main.count.CharacterCountView;
import core.writer.activity.main.count.CountLabel;
import core.writer.activity.main.count.TextCountView;
import core.writer.db.AppDb;

import java.io.File;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class WordCountFragment extends DelegateFragment {

   /**
    * References indexed 0 to 4 in the order the getters pass them to their delegates, so
    * reordering this array breaks that mapping.
    */
   public static final KProperty<Object>[] delegates = new KProperty[]{new PropertyReference1Impl(WordCountFragment.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateConstraintLayout;", 0), new PropertyReference1Impl(WordCountFragment.class, "textCountView", "getTextCountView()Lcore/writer/activity/main/count/TextCountView;", 0), new PropertyReference1Impl(WordCountFragment.class, "characterCountView", "getCharacterCountView()Lcore/writer/activity/main/count/CharacterCountView;", 0), new PropertyReference1Impl(WordCountFragment.class, "bookCountTxtView", "getBookCountTxtView()Landroid/widget/TextView;", 0), new PropertyReference1Impl(WordCountFragment.class, "fileCountTxtView", "getFileCountTxtView()Landroid/widget/TextView;", 0)};

   public final int layoutRes = LayoutIds.resIdWordCountLayout;

   public final LazyView stateLayoutDelegate = ViewBinder2.bindDefault(this, ViewIds.resIdStateLayout, null, 2, null);

   public final LazyView textCountViewDelegate = ViewBinder2.bindDefault(this, ViewIds.resIdTextCountView, null, 2, null);

   public final LazyView characterCountViewDelegate = ViewBinder2.bindDefault(this, ViewIds.resIdCharacterCountView, null, 2, null);

   public final LazyView bookCountTxtViewDelegate = ViewBinder2.bindDefault(this, ViewIds.resIdBookCountTxtView, null, 2, null);

   public final LazyView fileCountTxtViewDelegate = ViewBinder2.bindDefault(this, ViewIds.resIdFileCountTxtView, null, 2, null);
   /**
    * -1 means no load has happened yet, and refresh then relies on the directory check alone.
    */
   public int lastSeenId = -1;
   /**
    * Time of the last successful load in milliseconds, or -1 before any load.
    */
   public long lastRefreshTime = -1L;
   /**
    * Root directory seen at the last load; refresh compares it by reference.
    */
   public File dataDir;
   public GetCountTask.Result currentStats;

   /**
    * With stats cached, redraws both count views in the new mode without a reload; otherwise asks
    * refresh to load.
    */
   private final void handleState(CountDisplayMode state) {
      if (this.currentStats != null) {
         if (this.currentStats != null) {
            this.getTextCountView().setData(this.currentStats, state);
            this.getCharacterCountView().set(this.currentStats);
         }
      } else {
         this.refresh();
      }

   }

   /**
    * Records the markers that refresh later compares against before updating the views, so the
    * next refresh treats this load as current.
    */
   public static Unit onStatsLoaded(WordCountFragment fragment, GetCountTask.Result stats) {
      fragment.currentStats = stats;
      fragment.dataDir = AppDirectories.INSTANCE.resolveRootDir();
      fragment.lastSeenId = FileMessage.Companion.getFILE_MSG_TYPE().getValue();
      fragment.lastRefreshTime = System.currentTimeMillis();
      fragment.getTextCountView().setData(stats, EditorSettings.INSTANCE.getCountDisplayMode());
      fragment.getCharacterCountView().set(stats);
      fragment.getBookCountTxtView().setText(String.valueOf(stats.getBookCount()));
      fragment.getFileCountTxtView().setText(String.valueOf(stats.getFileCount()));
      MmkvConfigStore.getThrowValue().getRegistry().setupFragment(fragment);
      return Unit.INSTANCE;
   }

   /**
    * Only shows a load-failed toast; cached stats and markers stay as they were.
    */
   public static Unit onStatsError(Throwable error) {
      ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.stringIdLoadFailed, null, 0, 6, null);
      return Unit.INSTANCE;
   }

   private final StateConstraintLayout getStateLayout() {
      return (StateConstraintLayout)this.stateLayoutDelegate.getValue(this, delegates[0]);
   }

   public final TextCountView getTextCountView() {
      return (TextCountView)this.textCountViewDelegate.getValue(this, delegates[1]);
   }

   public final CharacterCountView getCharacterCountView() {
      return (CharacterCountView)this.characterCountViewDelegate.getValue(this, delegates[2]);
   }

   public final TextView getBookCountTxtView() {
      return (TextView)this.bookCountTxtViewDelegate.getValue(this, delegates[3]);
   }

   public final TextView getFileCountTxtView() {
      return (TextView)this.fileCountTxtViewDelegate.getValue(this, delegates[4]);
   }

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflater.getClass();
      View view = super.onCreateView(inflater, container, savedInstanceState);
      ViewAdjustorKt.applyAdjustor(this, view);
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // After the base view teardown, the bubble helper's popup is dismissed only when both the
      // helper and its popup exist.
      CountLabel bubbleHelper = this.getCharacterCountView().getBubbleHelper();
      if (bubbleHelper != null) {
         StatusBanner banner = bubbleHelper.peekBuilder();
         if (banner != null) {
            PopupLifecycleBinder.dismissSafely(banner);
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      super.onViewCreated(view, savedInstanceState);
      this.getStateLayout().setRefreshable(this);
      LiveData stateData = EditorSettings.INSTANCE.getCountDisplayModeLive();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      owner.getClass();
      // The view lifecycle owner is passed so the observation follows the view's lifecycle rather
      // than the fragment's.
      LiveDataBinder.observe(stateData, owner, it -> handleEvent(this, (CountDisplayMode) it));
   }

   public static Unit handleEvent(WordCountFragment fragment, CountDisplayMode mode) {
      mode.getClass();
      fragment.handleState(mode);
      return Unit.INSTANCE;
   }

   @Override
   public void refresh() {
      super.refresh();
      int lastId = this.lastSeenId;
      boolean shouldRefresh;
      // Reload when the current file or the data directory changed since the last load
      check: {
         // Example: a lastSeenId of 3 against a current value of 5 forces a reload; with -1 or a
         // matching value the result rests on the directory comparison.
         if (lastId != -1) {
            if (lastId != FileMessage.Companion.getFILE_MSG_TYPE().getValue()) {
               shouldRefresh = true;
               break check;
            }
         }

         // Compared with != so a different File instance for the same path also counts as a
         // change.
         shouldRefresh = this.dataDir != AppDirectories.INSTANCE.resolveRootDir();
      }

      // Cached stats are reused only when they exist, neither marker changed and the week rules do
      // not put the last refresh outside the current time.
      if (this.currentStats != null && !shouldRefresh && !DateTimeLocationHolder.SHARED.provide().weekRules().isOutside(this.lastRefreshTime, System.currentTimeMillis())) {
         // A null or matching view mode returns without redrawing.
         if (this.getTextCountView().getMode() == null || this.getTextCountView().getMode() == EditorSettings.INSTANCE.getCountDisplayMode()) {
            return;
         }

         // Only the display mode differs, so the cached stats are redrawn in the current mode
         // without a new query.
         if (this.currentStats != null) {
            this.getTextCountView().setData(this.currentStats, EditorSettings.INSTANCE.getCountDisplayMode());
            this.getCharacterCountView().set(this.currentStats);
         }

         return;
      }

      // Stats are stale or missing: the query runs in the fragment's lifecycle scope behind the
      // loading state and reports to onStatsLoaded or onStatsError.
      GetCountTask.Params request = new GetCountTask.Params();
      Popup loadingPopup = this.getStateLayout().getLoadingState();
      FlowBuilder.createTask(AppDb.instance.getEditRecordDao().sendRequest(request), LifecycleOwnerKt.getLifecycleScope(this)).wrap(loadingPopup).onSuccess(stats -> onStatsLoaded(this, stats)).onError(WordCountFragment::onStatsError).start();
   }
}
