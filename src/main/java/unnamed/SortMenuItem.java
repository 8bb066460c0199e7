/*
 * Menu entry whose spec is a ScaledIconDrawable sized from the theme's current mode. The mode's
 * ordinal picks the matching SizeOption entry.
 */
package unnamed;

import java.util.List;

public final class SortMenuItem extends CallSpec {
   @Override
   public boolean accepts(DrawableItem other) {
      boolean accepted;
      if (other instanceof ScaledIconDrawable) {
         ((ScaledIconDrawable) other).setSize(this.getTheme().getMode().getSize());
         accepted = true;
      } else {
         accepted = super.accepts(other);
      }

      return accepted;
   }

   @Override
   public ConstantSuspendFunction<DrawableItem> buildCall(boolean checked) {
      // The checked flag is ignored, so every call yields the spec for the current mode.
      return UseCase.DEFAULT.constant(this.getSpec());
   }

   @Override
   public String getName() {
      return this.getTheme().getMode().toString();
   }

   @Override
   public DrawableItem getSpec() {
      List options = SizeOption.getEntries();
      int ordinal = this.getTheme().getMode().ordinal();
      // Falls back to the default option when the ordinal has no matching entry.
      SizeOption option = (SizeOption) (ordinal >= 0 && ordinal < options.size() ? options.get(ordinal) : SizeOption.DEFAULT);
      return new ScaledIconDrawable(option.getSize());
   }
}
