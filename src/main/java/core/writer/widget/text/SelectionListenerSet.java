/*
 * A list of selection listeners that is itself a listener, passing each selection change to every
 * item in the order getItems() returns them. AppEditText creates it lazily and calls it after its
 * own selection changes.
 */
package core.writer.widget.text;

import java.util.Iterator;

import unnamed.SafeList;

public final class SelectionListenerSet extends SafeList<AppEditText.OnSelectionChangedListener> implements AppEditText.OnSelectionChangedListener {
   public SelectionListenerSet() {
      super(false);
   }

   @Override
   public void onSelectionChanged(int selectionStart, int selectionEnd) {
      Iterator<AppEditText.OnSelectionChangedListener> iterator = this.getItems().iterator();

      while(iterator.hasNext()) {
         AppEditText.OnSelectionChangedListener item = iterator.next();

         item.onSelectionChanged(selectionStart, selectionEnd);
      }

   }
}
