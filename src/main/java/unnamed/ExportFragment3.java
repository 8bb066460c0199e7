/*
 * Runs an export screen hosted by ExportActivity. On first resume it restores a FileTree from the
 * book in a lifecycle-bound task that drives the tracker's loading slider. A load error, or a tree
 * with no items, shows a toast and finishes the activity; otherwise every ExportTreeListener gets
 * the tree and the tracker's manager starts. Later file-list callbacks either hand added files to
 * PrinterActivity as an ExportAction, or write removed files into one text export file and open it
 * in ReadActivity. The static Unit-returning methods are the bodies of the task and dispatch
 * lambdas.
 */
package unnamed;

import core.writer.util.file.FileType;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.export.ExportActivity;
import core.writer.activity.printer.PrinterActivity;
import core.writer.activity.read.ReadActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExportFragment3 extends BindingFragment implements FileListListener {
   public static final ExportFragment3.Companion companion = new ExportFragment3.Companion(null);

   // Closes the screen when the loaded tree has no items, otherwise hands it to the listeners.
   public static Unit checkEmptyAndExport(ExportFragment3 fragment, ProgressTracker tracker, FileTree tree) {
      // An empty tree skips the loop; otherwise count adds up the item sizes of every section,
      // e.g. sections with 2 and 3 items give 5.
      boolean empty = tree.isEmpty();
      int count = 0;
      if (!empty) {
         for (FolderSelection section : tree.getSections()) {
            count += section.getItems().size();
         }
      }

      // A tree that is not empty but whose sections all hold zero items also ends here, since
      // count stays 0.
      if (count <= 0) {
         ResourceToaster.showToastDefault(AppContext2.getContext(), ResourceIds10.nothingToExport, null, 0, 6, null);
         Activity activity = fragment.getActivity();
         if (activity != null) {
            activity.finish();
         }

         return Unit.INSTANCE;
      }

      // Every ExportTreeListener registered with the fragment's events receives the tree before
      // the tracker's manager is started.
      fragment.events().dispatch(ExportTreeListener.class, listener -> notifyTreeLoaded(tree, listener));
      tracker.getManager().start();
      return Unit.INSTANCE;
   }

   public static Unit openReader(ExportFragment3 fragment, File file) {
      ReadActivity.Companion.open(fragment, file);
      return Unit.INSTANCE;
   }

   public static Unit deliverExported(Function1 onExported, ExportActivity activity, File file) {
      // The caller's callback gets the written file first; only then is the activity finished.
      onExported.invoke(file);
      activity.finish();
      return Unit.INSTANCE;
   }

   public static Unit onExportError(Throwable error) {
      // Unlike onLoadError, a failed export only shows a toast and leaves the screen open.
      ResourceToaster.showToastDefault(AppContext2.getContext(), ResourceIds10.operationFailed, null, 0, 6, null);
      return Unit.INSTANCE;
   }

   public static Unit onLoadError(ExportFragment3 fragment, Throwable error) {
      ResourceToaster.showToastDefault(AppContext2.getContext(), ResourceIds10.operationFailed, null, 0, 6, null);
      Activity activity = fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

      return Unit.INSTANCE;
   }

   public static final Unit notifyTreeLoaded(FileTree tree, ExportTreeListener listener) {
      listener.onTreeLoaded(tree);
      return Unit.INSTANCE;
   }

   @Override
   public void onResumeOnce() {
      super.onResumeOnce();
      // The same tracker is captured by the success lambda, so its manager can be started once the
      // tree turns out to hold items.
      ProgressTracker tracker = this.events().find(ProgressTracker.class);
      Slider loading = tracker.getManager().getLoading();
      // RestoreSnapshot runs on the book as a task tied to this fragment's lifecycle, with the
      // loading slider bound to it; success and error go to checkEmptyAndExport and onLoadError.
      LifecycleExtKt.asTaskOnDefault(TaskExtKt.simplify(new RestoreSnapshot(), this.getBook()), TaskUnit.of(this), null, 2, null).bind(loading)
         .onSuccess(result -> checkEmptyAndExport(this, tracker, (FileTree) result)).onError(error -> onLoadError(this, (Throwable) error))
         .execute();
   }

   @Override
   public void onFilesAdded(List<? extends File> files) {
      FragmentActivity activity = this.getActivity();
      ExportActivity exportActivity;
      // Only an ExportActivity host provides the book; with any other host, or none, the callback
      // does nothing.
      if (activity instanceof ExportActivity) {
         exportActivity = (ExportActivity) activity;
      } else {
         exportActivity = null;
      }

      if (exportActivity == null) {
         return;
      }

      Book book = exportActivity.getBook();
      // The action carries the book title and the added files; the printer screen is launched with
      // it before the export activity finishes.
      ExportAction action = new ExportAction(book.getTitle(), null, 2, null).addFiles(files);
      PrinterActivity.Launcher.launchDefault(PrinterActivity.Companion, this, action, null, 4, null);
      exportActivity.finish();
   }

   // Writes the files into one dated text file named after the book, then hands the result on.
   public final void exportFiles(List<? extends File> files, Function1<? super File, Unit> onExported) {
      FragmentActivity activity = this.getActivity();
      ExportActivity exportActivity;
      if (activity instanceof ExportActivity) {
         exportActivity = (ExportActivity) activity;
      } else {
         exportActivity = null;
      }

      if (exportActivity == null) {
         return;
      }

      Object[] args = new Object[2];
      Book book = exportActivity.getBook();
      // With title Notes and formatted date D, baseName becomes Notes_D and the TXT extension is
      // appended directly after it.
      String date = DateTimeExtKt.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
      Locale locale = Locale.getDefault();
      args[0] = book.getTitle();
      args[1] = date;
      String baseName = String.format(locale, "%s_%s", Arrays.copyOf(args, 2));
      String extension = FileType.TXT.getExtension();
      String fileName = new StringBuilder(baseName).append(extension).toString();
      // StoragePaths picks the location; exporting the same title twice on one day resolves to the
      // same file name.
      File file = StoragePaths.get().exportFile(fileName);
      Slider exporting = this.events().find(ProgressTracker.class).getManager().getExporting();
      ExportActivity owner = exportActivity;
      // ExportTask writes the given files into the target file with the exporting slider bound;
      // success passes the resulting file to onExported and finishes the owner, failure only shows
      // a toast.
      LifecycleExtKt.asTaskOnDefault(TaskExtKt.simplify(new ExportTask(), new ExportTask.Request(file, files, null, 4, null)), TaskUnit.of(this), null, 2, null)
         .bind(exporting).onSuccess(result -> deliverExported(onExported, owner, (File) result)).onError(ExportFragment3::onExportError).execute();
   }

   public Book getBook() {
      FragmentActivity activity = this.getActivity();
      // Unlike the guarded callbacks, this casts without a check, so a host that is not an
      // ExportActivity throws ClassCastException, and a null activity fails with
      // NullPointerException on the call.
      return ((ExportActivity) activity).getBook();
   }

   @Override
   public void onFilesRemoved(List<? extends File> files) {
      // Removed files go through the same export, and the written file is then opened in the
      // reader.
      this.exportFiles(files, file -> openReader(this, file));
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
