package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.read.ReadActivity;

import java.io.File;
import java.util.List;
import kotlin.Unit;

public final class ReadFragment extends BindingFragment implements LifecycleHook {

    public File file;

    /**
     * An empty name list counts as a failed load: show the message and close the activity.
     * Otherwise the names go to the NameListener.
     */
    public static Unit onNamesLoaded(ReadFragment fragment, ReadActivity activity, List names) {
      names.getClass();
      if (!names.isEmpty()) {
         fragment.events().get(NameListener.class).onNamesChanged(names);
      } else {
         ResourceToaster.showToast(StringProvider.getInstance(), ResourceIds10.LOAD_FAILED_MESSAGE, null, 0, 6, null);
         activity.finish();
      }

      return Unit.INSTANCE;
   }

   /**
    * The error is only null-checked; every failure gets the same message and closes the activity.
    */
   public static Unit onLoadFailed(ReadActivity activity, Throwable error) {
      error.getClass();
      ResourceToaster.showToast(StringProvider.getInstance(), ResourceIds10.LOAD_FAILED_MESSAGE, null, 0, 6, null);
      activity.finish();
      return Unit.INSTANCE;
   }

    /**
     * The host must be a ReadActivity, or the cast throws. The file is taken from it before the
     * load task is built.
     */
    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        FragmentActivity activity = getActivity();
        activity.getClass();
        final ReadActivity readActivity = (ReadActivity) activity;
        this.file = readActivity.getFile();
        final DelegatingStateView state = events().get(NameListener.class).getState();
        ReadLineTask task = new ReadLineTask();
        File file = this.file;
        if (file == null) {
            // throwUninitialized throws, so the null assignment after it is never used.
            Objects2.throwUninitialized("file");
            file = null;
        }
        TaskRunners.asTaskOn(TaskExtKt2.simplify(task, new ReadLineTask.Params(file, null, null, 6, null)), ChapterStoreFactory.from(this), null, 2, null)
                .setState(state.createPagedStateDefault())
                .onSuccess(names -> onNamesLoaded(this, readActivity, (List) names))
                .onFailure(error -> onLoadFailed(readActivity, (Throwable) error))
                .execute();
    }

    /**
     * Relies on onRestoreState having set file first; otherwise it throws.
     */
    @Override
    public void onReady2() {
        ActionSheetFragment.Factory factory = ActionSheetFragment.FACTORY;
        File file = this.file;
        if (file == null) {
            Objects2.throwUninitialized("file");
            file = null;
        }
        factory.createWithResult(file).show(getActivity());
    }
}
