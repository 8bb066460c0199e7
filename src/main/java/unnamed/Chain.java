package unnamed;

public interface Chain {
  default Chain withScope(Scope scope) { return withLevel(LevelProvider.DEFAULT.getLevel(), scope); }

  boolean setEnabled(boolean enabled);

  /**
   * Default-argument bridge: mask bit 1 puts Option.DEFAULT in for first, and bit 2 for second. A
   * non-null marker is rejected as unsupported.
   */
  static Chain withDefaults$default(Chain chain, Option first, Option second, int mask, Object marker) {
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: enable");
      // Reached only if throwUnsupported returns normally.
      return null;
    } else {
      Option firstOption;
      if ((mask & 1) != 0) {
         firstOption = Option.DEFAULT;
      } else {
         firstOption = first;
      }

      Option secondOption;
      if ((mask & 2) != 0) {
         secondOption = Option.DEFAULT;
      } else {
         secondOption = second;
      }
      return chain.withOptions(firstOption, secondOption);
   }
  }

  boolean isEnabledFor(boolean enabled);

  Chain withLevel(int level, Scope scope);

  Chain withOptions(Option first, Option second);
}
