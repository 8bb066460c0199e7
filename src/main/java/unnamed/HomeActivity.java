/*
 * Runs the home screen's startup. onEvent either calls handleStartup, which may first open the
 * editor on a sample document or on the last file, or goes straight to initContent. Every editor
 * launch here uses request code 2, and onActivityResult for that code calls initContent, so the
 * content is attached once the editor returns. The attached flag lets initContent do its work at
 * most once per instance, whichever path reaches it first.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import core.writer.Initiator;
import core.writer.activity.editor.EditorActivity;

import java.io.File;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class HomeActivity extends ActivityAwareBase {

   public static final Companion COMPANION = new Companion(null);
   public boolean attached;

   public HomeActivity() {
      super(null);
   }

   public final void showPrompt() {
      TaskRunner.launch(new ShareExporter(), AppScopeHolder.instance.getScope(), null, 2, null).start();
   }

   @Override
   public boolean isBackNavigable() {
      return true;
   }

   /**
    * Returns true only when an editor was started, which tells onEvent to defer initContent. An
    * event equal to Integer 1 skips the sample document, and an activity command of 1 or 2 skips
    * reopening the last file. Otherwise the last file is reopened only when the reopen-last-file
    * setting is on.
    */
   public final boolean handleStartup(Object event) {
      if (!Intrinsics.areEqual(event, 1) && this.openFromStorage()) {
         this.showPrompt();
         return true;
      } else {
         Integer cmd = this.getActivity().getCmd();
         int expected = 1;
         if (cmd != null && cmd == expected) {
            return false;
         } else {
            expected = 2;
            if (cmd != null && cmd == expected) {
               return false;
            } else {
               IStateStore store = MmkvConfigStore.getPublicValue();
               if (store.isReopenLastFile()) {
                  return this.openPendingFile();
               }
            }

            return false;
         }
      }
   }

   /**
    * Creates and opens a sample document only when no sample was created yet, the open count is
    * zero, and the documents directory is either not a directory or empty. A null result from
    * list() after an I/O error counts as empty.
    */
   public final boolean openFromStorage() {
      if (MmkvConfigStore.getPublicValue().isSampleCreated()) return false;
      if (MmkvConfigStore.getPublicValue().getOpenCount() != 0) return false;

      File storageDir = AppContext.getInstance().getDocumentsDir();
      if (storageDir.isDirectory()) {
         String[] fileList = storageDir.list();
         if (fileList != null && fileList.length != 0) return false;
      }

      Pair<String, String> pending = this.loadPendingEntry();
      if (pending == null) return false; // pending document details missing

      String sanitized = pending.for__4();
      String comment = pending.new__3();

      // Prepare directory + file path
      File baseDir = storageDir;
      File docDir = new File(baseDir, sanitized);
      File mdFile = new File(docDir, sanitized + MmkvConfigStore.getThrowValue().getDocFormat().getExtension());
      FileUtils2.ensureFile(mdFile, false, 1, null);
      // If ensureFile did not leave a regular file, nothing is opened and onEvent attaches the
      // content at once.
      if (!mdFile.isFile()) return false;

      Intent intent = EditorActivity.Companion.createIntent(mdFile, comment);

      // Request code 2 is what onActivityResult checks before attaching the deferred content.
      this.getActivity().startActivityForResult(intent, 2);
      this.getActivity().overridePendingTransition(AttrIds.animEnter, AttrIds.animExit);
      return true;
   }

   public final boolean openPendingFile() {
      String path = MmkvConfigStore.getImportValue().getLastFilePath();
      // A null path, or a blank one, means there is nothing to reopen.
      if (path == null || StringsKt.isBlank(path)) {
         path = null;
      }

      File dst = path != null ? new File(path) : null;
      // The path must name an existing regular file. A missing or deleted file returns false, so
      // startup goes on without the editor.
      if (dst != null && dst.isFile()) {
         int requestCode = 2;

         Intent intent = EditorActivity.Companion.createIntent$default(EditorActivity.Companion, dst, null, 2, null);
         this.getActivity().startActivityForResult(intent, requestCode);
         this.getActivity().overridePendingTransition(AttrIds.animEnter, AttrIds.animExitAlt);
         return true;
      } else {
         return false;
      }
   }

   public final Pair<String, String> loadPendingEntry() {
      CharSequence title = AppContext2.getInstance().getText(ResourceIds10.sampleDocTitle);
      // Splits the sample text into lines and joins them with a blank line between each: the
      // separator is two newlines, with no prefix, no postfix and no limit.
      String content = CollectionsKt.joinToString(TextUtilsKt.splitLines(AppContext2.getInstance().getText(ResourceIds10.sampleDocText), true, true), "\n\n", "", "", -1, "...", null);
      // The length > 1 test is the one that decides, so a joined text of a single character is
      // rejected as well as an empty one.
      if (title.length() != 0 && content.length() != 0 && content.length() > 1) {
         return TuplesKt.to(title.toString(), content);
      }
      return null;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 2) {
         this.initContent(null);
      }
   }

   @Override
   public void onEvent(Object event) {
      super.onEvent(event);
      Bundle savedState = event instanceof Bundle ? (Bundle)event : null;
      // A Bundle means restored state, so startup handling is skipped and the state goes to
      // initContent. When handleStartup opened an editor, attaching waits for onActivityResult.
      if (savedState == null && this.handleStartup(event)) return;
      this.initContent(savedState);
      // The MAIN boot stage is submitted and shutdown scheduled only on this non-deferred path,
      // not after returning from the editor.
      BootSession stage = BootSession.MAIN;
      BootAnalyzer.INSTANCE.submit(stage);
      Initiator.INSTANCE.scheduleShutdown(stage);
   }

   public final void initContent(Bundle savedState) {
      if (this.attached) {
         return;
      }
      // The MAIN_CONTENT event is recorded first. The flag is set before forceAttachEventManager
      // runs, so any call made during attachment returns early.
      BootEvent lockState = BootEvent.MAIN_CONTENT;
      BootAnalyzer.INSTANCE.addEvent(lockState);
      this.attached = true;
      this.getActivity().forceAttachEventManager(new AppModules2(), savedState);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
