/*
 * Builds a ShortcutInfo.Builder for the given context and shortcut id.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class ShortcutBuilderFactory {
  public static ShortcutInfo.Builder createBuilder(Context context, String id) {
    return new ShortcutInfo.Builder(context, id);
  }
}
