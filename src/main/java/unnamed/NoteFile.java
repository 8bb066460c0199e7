/*
 * A note identified by path, name and timestamp, which alone decide equals, hashCode and toString.
 * Contents, file and the formatted-time cache are mutable side state that never affects identity.
 * Two notes with the same path, name and timestamp therefore compare equal even when their
 * contents or files differ.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoteFile {
   public static final Companion Companion = new Companion(null);
   public final String path;
   public final String name;
   public final long timestamp;
   public CharSequence contents;
   public String cachedPath;
   public File file;

   public final void setContents(CharSequence contents) {
      this.contents = contents;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public int hashCode() {
      // The usual multiply-by-31 fold: with a path hash of 1, a name hash of 2 and a timestamp of
      // 0, the result is (1*31+2)*31+0 = 1023.
      int hash = (this.path.hashCode() * 31 + this.name.hashCode()) * 31;
      return hash + Long.hashCode(this.timestamp);
   }

   @Override
   public boolean equals(Object other) {
      boolean out;
      if (this == other) {
         out = true;
      } else if (!(other instanceof NoteFile)) {
         out = false;
      } else {
         NoteFile note = (NoteFile) other;
         out = Objects2.objectsEqual(this.path, note.path) && Objects2.objectsEqual(this.name, note.name) && this.timestamp == note.timestamp;
      }
      return out;
   }

   public final String getPath() {
      return this.path;
   }

   // Formats the timestamp once and caches the result.
   public final String readContent(DatePlace style) {
      // Despite its name, cachedPath holds the formatted timestamp. The style argument matters
      // only on the first call; later calls return the cached string even when given another
      // style.
      String path = this.cachedPath;
      if (path == null) {
         path = RelativeTimeFormatKt.formatRelativeTime(this.timestamp, style, true, true);
         this.cachedPath = path;
      }
      return path;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   @Override
   public String toString() {
      return "NoteFile(path=" + this.path + ", name=" + this.name + ", timestamp=" + this.timestamp + ")";
   }

   /**
    * setFile must be called before this getter. When file is unset, the getter hands off to
    * Objects2.throwUninitialized, and the final return null is reached only if that call returns.
    */
   public final File getFile() {
      File file = this.file;
      if (file != null) {
         return file;
      }
      Objects2.throwUninitialized("file");
      return null;
   }

   public final void setFile(File file) {
      this.file = file;
   }

   public final CharSequence getContents() {
      return this.contents;
   }

   public NoteFile(String path, String name, long timestamp) {
      this.path = path;
      this.name = name;
      this.timestamp = timestamp;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {}
   }
}
