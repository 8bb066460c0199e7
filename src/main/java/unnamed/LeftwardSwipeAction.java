/*
 * A ViewHolderBinder tied to the LEFTWARD action type; binding it moves the fragment editor's
 * cursor to position 0, passing true as the second argument.
 */
package unnamed;

import android.view.View;

public final class LeftwardSwipeAction extends ViewHolderBinder {

   public final ActionType direction = ActionType.LEFTWARD;

   public LeftwardSwipeAction() {
      super(null);
   }

   @Override
   public ActionType getBinding() {
      return this.direction;
   }

   @Override
   public void bind(EditorBarFragment fragment, View itemView) {
      fragment.getClass();
      itemView.getClass();
      fragment.getEditor().getCursorOpt().setCursor(0, true);
   }
}
