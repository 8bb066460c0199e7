/*
 * Declares a chain whose convenience entry points funnel into two abstract methods: withScope goes
 * to withLevel, and the static default-argument bridge goes to withOptions.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

public interface Chain {
  /**
   * Passes the WindowInsetsCompat system-bars type mask as the level, so callers supply only the
   * scope.
   */
  default Chain withScope(ContextCondition scope) { return withLevel(WindowInsetsCompat.Type.systemBars(), scope); }

  boolean setEnabled(boolean enabled);

  /**
   * Default-argument bridge: mask bit 1 puts BarStyle.DEFAULT in for first, and bit 2 for second. A
   * non-null marker is rejected as unsupported.
   */
  static Chain withDefaults$default(Chain chain, BarStyle first, BarStyle second, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: enable");
    } else {
      BarStyle firstOption;
      if ((mask & 1) != 0) {
         firstOption = BarStyle.DEFAULT;
      } else {
         firstOption = first;
      }

      BarStyle secondOption;
      if ((mask & 2) != 0) {
         secondOption = BarStyle.DEFAULT;
      } else {
         secondOption = second;
      }
      return chain.withOptions(firstOption, secondOption);
   }
  }

  boolean isEnabledFor(boolean enabled);

  Chain withLevel(int level, ContextCondition scope);

  Chain withOptions(BarStyle first, BarStyle second);
}
