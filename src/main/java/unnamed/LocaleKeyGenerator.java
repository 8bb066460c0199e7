/*
 * Formats a key only for data whose description equals android.resource. The key is the data's
 * string form, a colon and the current night mode, so a change in night mode yields a different
 * key. Any other data gives null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleKeyGenerator implements TextFormatter<NativeAdMeta> {
   @Override
   public String format(NativeAdMeta data, ImageOptions options) {
      String key = null;
      // Resource keys depend on the current night mode
      if (Intrinsics.areEqual(data.getDescription(), "android.resource")) {
         int nightMode = KeyboardHandler.getNightMode(options.getContext().getResources().getConfiguration());
         key = data + ":" + nightMode;
      }

      return key;
   }
}
