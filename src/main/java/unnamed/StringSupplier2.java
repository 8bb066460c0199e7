/*
 * Supplies the source's request id, read anew on each invoke rather than captured at construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StringSupplier2 implements LazyString {
  @NotNull
  public final InitState source;

  public StringSupplier2(@NotNull InitState state) {
    this.source = state;
  }

  @Override
  @NotNull
  public String invoke() {
    return this.source.getRequestId();
  }
}
