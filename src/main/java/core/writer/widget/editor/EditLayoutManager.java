/*
 * Filters the requests that editor list children make to scroll a rectangle into view.
 * requestChildRectangleOnScreen refuses while the shared text state holds text and reports handled
 * when shouldSkipScroll matches or the rectangle is at least three lines tall. Only other requests
 * reach the default scroll, and they always get immediate set to false.
 */
package core.writer.widget.editor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.CompositeName;
import unnamed.CursorBlocker;
import unnamed.EditorScreen;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EditLayoutManager extends LinearLayoutManager implements CursorBlocker {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public final CompositeName textState = new CompositeName();
   public final EditorScreen editor;

   public EditLayoutManager(EditorScreen editor) {
      super(editor.getRoot().getContext());
      this.editor = editor;
   }

   @Override
   public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
      CharSequence text = this.getTextState().getText();
      // Non-empty text makes this return false without scrolling, so no scroll happens while text
      // is held in the state.
      if (text != null && text.length() != 0) {
         return false;
      } else if (this.shouldSkipScroll(child, rect)) {
         return true;
      } else {
         int lineHeight = this.editor.getContent().getLineHeight();
         // With a line height of 40 px, a rectangle 120 px or taller is reported handled without
         // moving, while a 60 px one goes to the default with immediate false, so it animates
         // rather than jumps.
         return (float)rect.height() >= 3.0F * (float)lineHeight ? true : super.requestChildRectangleOnScreen(parent, child, rect, false, focusedChildVisible);
      }
   }

   public final boolean shouldSkipScroll(View child, Rect rect) {
      // For example, with a child 2000 px high, a rectangle whose bottom is 2000 and height is
      // 1500, and an editor root 1200 px high, the scroll is skipped; zero heights before layout
      // never match.
      boolean atBottom = rect.bottom == child.getHeight() && child.getHeight() > 0;
      boolean largeRect = rect.height() > this.editor.getRoot().getHeight() && this.editor.getRoot().getHeight() > 0;
      if (atBottom && largeRect) {
         return true;
      }

      // Disabled content that sits at scroll offset 0 also skips the scroll, so the view keeps its
      // top position.
      if (!this.editor.getContent().isEnabled()) {
         Integer scrollValue = Integer.valueOf(this.editor.getScrollOpt().getCurrentOffset());
         if (scrollValue != null && scrollValue.intValue() == 0) {
            return true;
         }
      }

      return false;
   }

   @Override
   public CompositeName getTextState() {
      return this.textState;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
