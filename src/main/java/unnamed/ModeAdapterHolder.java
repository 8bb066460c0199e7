/*
 * Holds a ChoiceMode and a SelectableAdapter that must be set before their getters are used, and
 * funnels position changes into onChange. Subclasses override the empty hooks. consumeSelection
 * and onIndexChanged both report a position as selected unless shouldSkip says otherwise.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class ModeAdapterHolder<T> {
   public ChoiceMode mode;
   public SelectableAdapter<T, ?> adapter;

   public void onChange(int position, boolean selected) {
   }

   public List<T> getItems() {
      return CollectionsKt.emptyList();
   }

   public int getCount() {
      return 0;
   }

   public void onAttached() {
   }

   public void onReset() {
   }

   public boolean shouldSkip(int position) {
      return false;
   }

   /**
    * Reports the change and returns false, so by default the selection is not consumed.
    */
   public boolean consumeSelection(int position) {
      this.dispatchChange(position);
      return false;
   }

   public void onIndexChanged(int position) {
      this.dispatchChange(position);
   }

   public final void dispatchChange(int position) {
      // The selected flag is the inverse of shouldSkip, so skipped positions are reported as
      // deselected.
      ModeAdapterHolder.this.onChange(position, !ModeAdapterHolder.this.shouldSkip(position));
   }

   public final void setMode(ChoiceMode mode) {
      this.mode = mode;
   }

   public final ChoiceMode getMode() {
      // An unset mode is reported through Objects2.throwUninitialized before the value is
      // returned.
      ChoiceMode current = this.mode;
      if (current == null) {
         Objects2.throwUninitialized("mode");
      }

      return current;
   }

   public final void setAdapter(SelectableAdapter<T, ?> adapter) {
      this.adapter = adapter;
   }

   public final SelectableAdapter<T, ?> getAdapter() {
      SelectableAdapter<T, ?> current = this.adapter;
      if (current == null) {
         Objects2.throwUninitialized("adapter");
      }

      return current;
   }
}
