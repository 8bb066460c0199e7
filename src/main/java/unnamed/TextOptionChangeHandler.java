package unnamed;

import android.view.View;

public abstract class TextOptionChangeHandler extends ViewInteractionHandler {
   public TextOptionChangeHandler() {
      super(null);
   }

   public void applyChange(UndoBarFragment fragment, TextOptState option, boolean initial) {
      if(option instanceof TextOptState.Bounds) {
         TextOptState.Bounds bounds = (TextOptState.Bounds)option;
         this.onBoundsChanged(fragment, initial, bounds.getStart(), bounds.getEnd());
      } else if(option instanceof TextOptState.Toggle) {
         this.onToggled(fragment, initial);
      } else if(option instanceof TextOptState.Range) {
         TextOptState.Range range = (TextOptState.Range)option;
         this.onRangeChanged(fragment, initial, range.getStart(), range.getEnd());
      } else if(option instanceof TextOptState.Span) {
         this.onSpanChanged(fragment, initial, option.getFrom(), option.getTo());
      } else if(option instanceof TextOptState.Visibility) {
         this.onVisibilityChanged(fragment, initial);
      } else {
         BranchGuardKt.fail();
      }

   }

   @Override
   public boolean canInteract(UndoBarFragment fragment, View view) {
      fragment.getClass();
      view.getClass();
      this.applyChange(fragment, fragment.getSettings().getTextOpt().current(), true);
      return super.canInteract(fragment, view);
   }

   @Override
   public void handleInteraction(UndoBarFragment fragment, View view) {
      fragment.getClass();
      view.getClass();
      this.applyChange(fragment, fragment.getSettings().getTextOpt().current(), false);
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
