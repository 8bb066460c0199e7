/*
 * Runs a find-and-replace bar over the host's editor. The constructor registers itself for clicks
 * on four buttons and for editor actions on the query field; clicks and the search action lead to
 * findPrevious, findNext, findFirst or replaceCurrent. Each reads the query through getQuery,
 * searches relative to the editor's current selection and selects a hit through selectMatch, so
 * repeated calls step from the last match.
 */
package unnamed;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * italicButton finds the previous match, linkButton the next, actionButton replaces, and
 * underlineButton finds the first. The query always comes from bodyInput's text, the replacement
 * from titleInput's.
 */
public final class SearchBarController implements TextView.OnEditorActionListener, View.OnClickListener {
   public final EditorBarFragment host;
   public final NoteToolbarBinding binding;
   public static final SearchBarController.Companion Companion = new SearchBarController.Companion((DefaultConstructorMarker)null);

   public SearchBarController(EditorBarFragment host, NoteToolbarBinding binding) {
      this.host = host;
      this.binding = binding;
      this.binding.italicButton.setOnClickListener(this);
      this.binding.linkButton.setOnClickListener(this);
      this.binding.actionButton.setOnClickListener(this);
      this.binding.underlineButton.setOnClickListener(this);
      this.binding.bodyInput.setOnEditorActionListener(this);
   }

   /**
    * Mask bit 1 replaces showNoMatchToast with true and bit 2 replaces query with getQuery();
    * onClick passes mask 3, so its false is overridden and a toast shows on no match.
    */
   public static boolean findPrevious$default(SearchBarController controller, boolean showNoMatchToast, String query, int mask, Object marker) {
      if ((mask & 1) != 0) {
         showNoMatchToast = true;
      }

      if ((mask & 2) != 0) {
         query = controller.getQuery();
      }

      return controller.findPrevious(showNoMatchToast, query);
   }

   public static void findFirst$default(SearchBarController controller, boolean showNoMatchToast, int mask, Object marker) {
      if ((mask & 1) != 0) {
         showNoMatchToast = true;
      }

      controller.findFirst(showNoMatchToast);
   }

   public static boolean findNext$default(SearchBarController controller, boolean showNoMatchToast, String query, int mask, Object marker) {
      if ((mask & 1) != 0) {
         showNoMatchToast = true;
      }

      if ((mask & 2) != 0) {
         query = controller.getQuery();
      }

      return controller.findNext(showNoMatchToast, query);
   }

   /**
    * A negative position means no hit: it may toast and returns false without touching the
    * selection; otherwise position 12 with query "ab" selects 12 to 14.
    */
   public final boolean selectMatch(int position, String query, boolean showNoMatchToast) {
      if (position < 0) {
         if (showNoMatchToast) {
            ResourceToaster.showToast$default(AppContext2.getContext(), ResourceIds10.noMatchFound, null, 0, 6, null);
         }

         return false;
      } else {
         this.host.getEditor().getCursorOpt().setSelectionRange(position, query.length() + position, true);
         return true;
      }
   }

   // Replaces the selection if it matches the query, otherwise selects the next match.
   public final void replaceCurrent() {
      String query = this.getQuery();
      if (query != null) {
         int selectionStart = this.host.getEditor().getCursorOpt().getSelectionStart();
         int selectionEnd = this.host.getEditor().getCursorOpt().getSelectionEnd();
         // Only a non-empty selection whose text matches the query counts as the current match to
         // replace.
         if (selectionEnd > selectionStart && this.host.getEditor().getTextOpt().regionMatches(selectionStart, selectionEnd, query, true)) {
            // When isSelectionMatch is false, the range is collapsed and reselected and the method
            // returns without editing the text.
            if (!this.host.getEditor().getCursorOpt().isSelectionMatch()) {
               this.host.getEditor().getCursorOpt().setSelectionRange(selectionStart, selectionStart, true);
               this.host.getEditor().getCursorOpt().setSelectionRange(selectionStart, selectionEnd, true);
               return;
            }

            String term = this.binding.titleInput.getText().toString();
            this.host.getEditor().getTextOpt().replaceRange(selectionStart, selectionEnd, term);
            ResourceToaster.showToast$default(AppContext2.getContext(), ResourceIds10.textReplaced, null, 0, 6, null);
            // Moves on to the next occurrence, wrapping to the start, without a no-match toast.
            this.findFirst(false);
            return;
         }

         // Mask 1 overrides the false, so a toast appears when nothing matches.
         findFirst$default(this, false, 1, (Object)null);
      }

   }

   public final void findFirst(boolean showNoMatchToast) {
      String query = this.getQuery();
      if (query != null) {
         // Searching from the selection end first runs silently, so only the wrap-around search
         // below can toast.
         if (this.findNext(false, query)) {
            return;
         }

         // Nothing after the cursor: search again from the start of the text.
         this.selectMatch(this.host.getEditor().getTextOpt().indexOf(query, 0, true), query, showNoMatchToast);
      }

   }

   public final boolean findPrevious(boolean showNoMatchToast, String query) {
      if (query == null) {
         return false;
      } else {
         int start = this.host.getEditor().getCursorOpt().getSelectionStart();
         // The search position is one before the selection start, e.g. 9 for a selection starting
         // at 10, where findNext starts at the selection end.
         if (this.selectMatch(this.host.getEditor().getTextOpt().searchText(query, start - 1, true), query, showNoMatchToast)) {
            return true;
         } else {
            int end = this.host.getEditor().getCursorOpt().getSelectionEnd();
            // On a miss, a selection that still matches the query is collapsed and reselected so
            // it stays selected as the current match.
            if (end > start && this.host.getEditor().getTextOpt().regionMatches(start, end, query, true)) {
               this.host.getEditor().getCursorOpt().setSelectionRange(start, start, true);
               this.host.getEditor().getCursorOpt().setSelectionRange(start, end, true);
            }

            return false;
         }
      }
   }

   @Override
   public void onClick(View v) {
      if (Intrinsics.areEqual(v, this.binding.italicButton)) {
         findPrevious$default(this, false, (String)null, 3, (Object)null);
      } else if (Intrinsics.areEqual(v, this.binding.linkButton)) {
         findNext$default(this, false, (String)null, 3, (Object)null);
      } else if (Intrinsics.areEqual(v, this.binding.actionButton)) {
         this.replaceCurrent();
      } else if (Intrinsics.areEqual(v, this.binding.underlineButton)) {
         findFirst$default(this, false, 1, (Object)null);
      }

   }

   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // True is returned for every action, so the event counts as handled even when it is not a
      // search.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         findFirst$default(this, false, 1, (Object)null);
      }

      return true;
   }

   /**
    * A null Editable and an empty string both give null, and each search method then returns
    * without searching.
    */
   public final String getQuery() {
      Editable text = this.binding.bodyInput.getText();
      String query;
      if (text != null) {
         query = text.toString();
      } else {
         query = null;
      }

      if (query != null) {
         if (query.length() == 0) {
            return null;
         }

         return query;
      }

      return null;
   }

   public final boolean findNext(boolean showNoMatchToast, String query) {
      if (query == null) {
         return false;
      } else {
         int end = this.host.getEditor().getCursorOpt().getSelectionEnd();
         // Starts at the selection end, e.g. 14 after selecting 12 to 14, so the search begins
         // past the current match.
         if (this.selectMatch(this.host.getEditor().getTextOpt().indexOf(query, end, true), query, showNoMatchToast)) {
            return true;
         } else {
            int start = this.host.getEditor().getCursorOpt().getSelectionStart();
            // Same step as in findPrevious for keeping a still-matching selection.
            if (end > start && this.host.getEditor().getTextOpt().regionMatches(start, end, query, true)) {
               this.host.getEditor().getCursorOpt().setSelectionRange(start, start, true);
               this.host.getEditor().getCursorOpt().setSelectionRange(start, end, true);
            }

            return false;
         }
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
