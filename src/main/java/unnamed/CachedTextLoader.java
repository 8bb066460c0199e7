/*
 * Maps note files to their text loaded in the map's coroutine scope. The pending or finished load
 * is stored on the note file itself, so repeated fetches for a file that already has contents
 * return that same operation instead of starting another load.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineScope;

public final class CachedTextLoader extends CachingMap<NoteFile, CharSequence> {
   public static final CachedTextLoader.Companion Companion = new CachedTextLoader.Companion((DefaultConstructorMarker)null);

   public CachedTextLoader(CoroutineScope scope) {
      super(scope);
   }

   // Reuses the contents cached on the key, or starts loading them and stores the operation on the key.
   @Override
   public AsyncOperation<CharSequence> fetch(NoteFile key) {
      AsyncOperation<CharSequence> cached = key.getContents();
      if (cached == null) {
         // Passes the scope, the file and 400; mask 8 leaves the fourth parameter at its default
         // value.
         AsyncOperation loaded = PreviewChapterTask.Companion.executeAsync$default(PreviewChapterTask.Companion, this.getScope(), key.getFile(), 400, null, 8, null);
         key.setContents(loaded);
         return loaded;
      }

      return cached;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
