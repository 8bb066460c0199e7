/*
 * Turns a throwable's stack trace into short strings. getCallSite finds the first frame whose
 * class name has a fixed package prefix and formats its file and line. getStackTraceString prints
 * the whole trace and drops its leading lines, and the $default helper supplies 15 lines to drop.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class StackTraces {
   // Returns "file_line" of the first frame whose class name matches com.unity3d, or "unknown".
   public static final String getCallSite(Throwable throwable) {
      StackTraceElement[] stackTrace = throwable.getStackTrace();
      int length = stackTrace.length;
      StackTraceElement match = null;

      for(int index = 0; index < length; ++index) {
         StackTraceElement element = stackTrace[index];
         if (element != null) {
            String className = element.getClassName();
            if (className != null && StringsKt.startsWith(className, "com.unity3d", false)) {
               match = element;
               break;
            }
         }
      }

      String result = "unknown";
      if (match != null) {
         String fileName = match.getFileName();
         if (fileName != null) {
            result = fileName;
         }

         result = result + '_' + match.getLineNumber();
      }

      return result;
   }

   public static String getStackTraceString$default(Throwable throwable, int skipLines, int mask, Object marker) {
      // Bit 1 of the mask selects the default of 15 skipped lines.
      if ((mask & 1) != 0) {
         skipLines = 15;
      }

      return getStackTraceString(throwable, skipLines);
   }

   // Drops the first lines of the printed trace; any failure yields an empty string.
   public static final String getStackTraceString(Throwable throwable, int skipLines) {
      try {
         StringWriter stringWriter = new StringWriter();
         String result;
         try {
            PrintWriter printWriter = new PrintWriter(stringWriter);
            try {
               throwable.printStackTrace(printWriter);
               String trace = stringWriter.toString();
               // Trimming first removes leading and trailing blank lines; a limit of -1 keeps
               // every remaining line, so the "..." truncation marker is not used.
               result = SequencesKt.joinToString(SequencesKt.drop(StringsKt.lineSequence(StringsKt.trim(trace).toString()), skipLines), "\n", "", "", -1, "...", null);
            } catch (Throwable error) {
               Closeables.closeAndSuppress(printWriter, error);
               throw error;
            }

            // The writers are closed inner first; a failure while printing closes each one with
            // the error attached and rethrows it to the outer catch.
            Closeables.closeAndSuppress(printWriter, null);
         } catch (Throwable error) {
            Closeables.closeAndSuppress(stringWriter, error);
            throw error;
         }

         Closeables.closeAndSuppress(stringWriter, null);
         return result;
      } catch (Throwable error) {
         return "";
      }
   }
}
