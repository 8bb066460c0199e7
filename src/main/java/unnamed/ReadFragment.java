/*
 * Reads the file held by the hosting ReadActivity and passes the resulting list to the
 * NameListener component, or closes the activity on failure. onRestoreState takes the file from
 * the activity and runs a ReadLineTask for it in this fragment's lifecycle scope, wrapped with the
 * listener state's paging source. It routes the outcome to onNamesLoaded or onLoadFailed. An empty
 * list is handled like an error, with a load-failed toast and finish. refresh opens an
 * ActionSheetFragment for the same file, so it depends on onRestoreState having set file first.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.read.ReadActivity;

import java.io.File;
import java.util.List;
import kotlin.Unit;

public final class ReadFragment extends BindingFragment implements Refreshable2 {

    public File file;

    public static Unit onNamesLoaded(ReadFragment fragment, ReadActivity activity, List names) {
      names.getClass();
      // An empty list shows the failure toast and finishes the activity, so the listener never
      // receives an empty list.
      if (!names.isEmpty()) {
         fragment.events().requireComponent(NameListener.class).onNamesChanged(names);
      } else {
         ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), ResourceIds10.LOAD_FAILED_MESSAGE, null, 0, 6, null);
         activity.finish();
      }

      return Unit.INSTANCE;
   }

   public static Unit onLoadFailed(ReadActivity activity, Throwable error) {
      error.getClass();
      ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), ResourceIds10.LOAD_FAILED_MESSAGE, null, 0, 6, null);
      activity.finish();
      return Unit.INSTANCE;
   }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        FragmentActivity activity = getActivity();
        activity.getClass();
        // Unchecked cast: any host other than a ReadActivity throws ClassCastException here.
        final ReadActivity readActivity = (ReadActivity) activity;
        this.file = readActivity.getFile();
        final StateViewMixin state = events().requireComponent(NameListener.class).getState();
        ReadLineTask task = new ReadLineTask();
        File file = this.file;
        // Null only if getFile returned null. throwUninitialized always throws, so the null
        // assignment after it is never used.
        if (file == null) {
            Objects2.throwUninitialized("file");
            file = null;
        }
        FlowBuilder.createTask(TaskExtKt.simplify(task, new ReadLineTask.Params(file, null, null)), LifecycleScopes.getLifecycleScope(this))
                .wrap(state.getPagingSource())
                .onSuccess(names -> onNamesLoaded(this, readActivity, (List) names))
                .onError(error -> onLoadFailed(readActivity, error))
                .start();
    }

    @Override
    public void refresh() {
        ActionSheetFragment.Factory factory = ActionSheetFragment.Factory;
        File file = this.file;
        // Null when refresh runs before onRestoreState has set the file; the next call then throws
        // UninitializedPropertyAccessException.
        if (file == null) {
            Objects2.throwUninitialized("file");
            file = null;
        }
        factory.createWithResult(file).show(getActivity().getSupportFragmentManager(), null);
    }
}
