/*
 * Base handler that takes the text option's selection range, a Dimensions value, and calls the one
 * callback that matches its subtype. canInteract runs this dispatch with initial true before
 * deferring to the parent check, and handleInteraction runs it with initial false. Each callback
 * only checks the fragment for null, so subclasses override just the cases they need.
 */
package unnamed;

import android.view.View;

public abstract class TextOptionChangeHandler extends ViewInteractionHandler {
   public TextOptionChangeHandler() {
      super(null);
   }

   public void applyChange(UndoBarFragment fragment, Dimensions option, boolean initial) {
      // Padding and Margin pass their horizontal and vertical values, Flexible passes width and
      // height, and Fixed and Auto pass only the initial flag.
      if(option instanceof Dimensions.Padding) {
         Dimensions.Padding bounds = (Dimensions.Padding)option;
         this.onBoundsChanged(fragment, initial, bounds.getHorizontal(), bounds.getVertical());
      } else if(option instanceof Dimensions.Fixed) {
         this.onToggled(fragment, initial);
      } else if(option instanceof Dimensions.Margin) {
         Dimensions.Margin range = (Dimensions.Margin)option;
         this.onRangeChanged(fragment, initial, range.getHorizontal(), range.getVertical());
      } else if(option instanceof Dimensions.Flexible) {
         this.onSpanChanged(fragment, initial, option.getWidth(), option.getHeight());
      } else if(option instanceof Dimensions.Auto) {
         this.onVisibilityChanged(fragment, initial);
      } else {
         // Any other subtype, and a null range, ends here and throws NoWhenBranchMatchedException.
         throw new kotlin.NoWhenBranchMatchedException();
      }

   }

   @Override
   public boolean canInteract(UndoBarFragment fragment, View view) {
      // Forces a NullPointerException on a null fragment or view before any dispatch.
      fragment.getClass();
      view.getClass();
      // The dispatch is a side effect of canInteract, so merely asking whether interaction is
      // allowed already calls a callback once.
      this.applyChange(fragment, fragment.getEvents().getTextOpt().getSelectionRange(), true);
      return super.canInteract(fragment, view);
   }

   @Override
   public void handleInteraction(UndoBarFragment fragment, View view) {
      fragment.getClass();
      view.getClass();
      this.applyChange(fragment, fragment.getEvents().getTextOpt().getSelectionRange(), false);
   }

   public void onBoundsChanged(UndoBarFragment fragment, boolean initial, int start, int end) {
      fragment.getClass();
   }

   public void onRangeChanged(UndoBarFragment fragment, boolean initial, int start, int end) {
      fragment.getClass();
   }

   public void onSpanChanged(UndoBarFragment fragment, boolean initial, int from, int to) {
      fragment.getClass();
   }

   public void onToggled(UndoBarFragment fragment, boolean initial) {
      fragment.getClass();
   }

   public void onVisibilityChanged(UndoBarFragment fragment, boolean initial) {
      fragment.getClass();
   }
}
