/*
 * Writes three support text files into a directory, creating the directory first: an info file, an
 * extra file and a summary file named after the directory. Each body comes from a string resource
 * split into lines and rejoined with a blank line between them; the summary also puts a title and
 * subtitle above its text. The extension token is read once from the file config and reused for
 * all three names.
 */
package unnamed;

import java.io.File;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class SupportInfoWriter implements UseCase<File, Unit> {
   @Override
   public Object execute(File infoDirectory, Continuation<? super Unit> continuation) {
      // String resources come from AppContext2.getInstance; all writing finishes before Unit is
      // returned, with no suspension.
      this.writeInfoFiles(infoDirectory, AppContext2.getInstance());
      return Unit.INSTANCE;
   }

   public final void writeInfoFiles(File infoDir, ResourceToaster appContext) {
      FileUtils2.ensureDirectory(infoDir, false, 1, null);
      String token = MmkvConfigStore.getThrowValue().getFileConfig().getExtension();
      Locale locale = Locale.ROOT;
      TextFileWriter writer = TextFileWriter.INSTANCE;

      // Each file name gets the configured extension unless it already ends with it
      String infoName = appContext.getString(ResourceIds10.infoFileName);
      String infoExtension = token.toLowerCase(locale);
      // A token "TXT" becomes ".txt"; a token ".log" is kept as ".log".
      if (!StringsKt.startsWith(infoExtension, ".", false)) {
         infoExtension = "." + infoExtension;
      }
      // With ".txt", name "info" gives "info.txt" and "info.txt" is left alone; the check is
      // case-sensitive, so "info.TXT" becomes "info.TXT.txt".
      String infoFileName = !StringsKt.endsWith(infoName, infoExtension, false) ? infoName + infoExtension : infoName;
      File infoFile = new File(infoDir, infoFileName);
      // The limit of -1 means no truncation, so the "..." marker is never added; lines are joined
      // with "\n\n".
      writer.forFile(infoFile)
         .write(CollectionsKt.joinToString(TextUtilsKt.splitLines(appContext.getString(ResourceIds10.infoFileText), true, true), "\n\n", "", "", -1, "...", null));

      String extraName = appContext.getString(ResourceIds10.extraFileName);
      String extraExtension = token.toLowerCase(locale);
      if (!StringsKt.startsWith(extraExtension, ".", false)) {
         extraExtension = "." + extraExtension;
      }
      String extraFileName = !StringsKt.endsWith(extraName, extraExtension, false) ? extraName + extraExtension : extraName;
      writer.forFile(new File(infoDir, extraFileName))
         .write(CollectionsKt.joinToString(TextUtilsKt.splitLines(appContext.getString(ResourceIds10.extraFileText), true, true), "\n\n", "", "", -1, "...", null));

      String dirName = infoDir.getName();
      String summaryExtension = token.toLowerCase(locale);
      if (!StringsKt.startsWith(summaryExtension, ".", false)) {
         summaryExtension = "." + summaryExtension;
      }
      // A directory named "support" gets a summary file "support.txt" inside itself.
      String summaryFileName = !StringsKt.endsWith(dirName, summaryExtension, false) ? dirName + summaryExtension : dirName;
      File summaryFile = new File(infoDir, summaryFileName);
      // Title, subtitle and body are also separated by blank lines, matching the spacing inside
      // the body.
      String summary = appContext.getString(ResourceIds10.summaryTitle)
         + "\n\n"
         + appContext.getString(ResourceIds10.summarySubtitle)
         + "\n\n"
         + CollectionsKt.joinToString(TextUtilsKt.splitLines(appContext.getString(ResourceIds10.summaryText), true, true), "\n\n", "", "", -1, "...", null);
      writer.forFile(summaryFile).write(summary);
   }
}
