/*
 * Selection, cursor and line-navigation helpers over the EditorScreen's content view. Every read
 * goes to the live view; the only state kept here is matchStart and matchEnd, written by
 * setSelectionRange and checked by isSelectionMatch. Line searches scan the text for '\n', while
 * getLineBounds and scrollCursorIntoView need the view's Layout and give up when it is null. The
 * $default statics fill default arguments from bits of mask before calling the full methods.
 */
package unnamed;

import android.graphics.Rect;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;

public final class TextSelectionController implements Ownable {
    public final EditorScreen owner;

    /** The bounds of the last selection set through setSelectionRange, as find selects a match. */
    public int matchStart = -1;
    /**
     * Both start at -1, so isSelectionMatch stays false until setSelectionRange runs.
     */
    public int matchEnd = -1;

    /** True while the selection is the one setSelectionRange set last and holds text. */
    public final boolean isSelectionMatch() {
        // Requiring start below end rejects empty selections: after setSelectionRange(5, 5) both
        // fields are 5 and this is false.
        return matchStart < matchEnd && getSelectionStart() == matchStart && getSelectionEnd() == matchEnd;
    }

    public TextSelectionController(EditorScreen owner) {
        this.owner = owner;
    }

    public static void scheduleScrollToCursor$default(TextSelectionController textSelectionController, Integer limit, int mask, Object marker) {
        // Bit 1 of mask sets limit to null, so the scroll always happens.
        if ((mask & 1) != 0) {
            limit = null;
        }
        textSelectionController.scheduleScrollToCursor(limit);
    }

    // Brings the cursor line and the line below it on screen unless its bottom stays within the given limit.
    public static void scrollCursorIntoView(TextSelectionController controller, Integer limit) {
        Layout layout = controller.getOwner().getContent().getLayout();
        // Without a layout there are no line positions to scroll to.
        if (layout == null) {
            return;
        }
        int lineForOffset = layout.getLineForOffset(controller.getOwner().getContent().getSelectionStart());
        int lineTop = layout.getLineTop(lineForOffset);
        // Here lineBottom is the cursor line's height, so bottom is top plus two heights: top 100
        // and height 20 give 140, which a limit of 150 leaves alone and a limit of 130 scrolls to.
        int lineBottom = layout.getLineBottom(lineForOffset) - lineTop;
        int bottom = lineTop + lineBottom + lineBottom;
        if (limit == null || bottom > limit.intValue()) {
            controller.getOwner().getContent().requestRectangleOnScreen(new Rect(0, lineTop, controller.getOwner().getContent().getWidth(), bottom));
        }
    }

    public final int getSelectionEnd() {
        return this.owner.getContent().getSelectionEnd();
    }

    public final kotlin.Pair<Integer, Integer> getSelectionEndBounds() {
        return getLineBounds(getSelectionEnd());
    }

    public final int getSelectionStart() {
        return this.owner.getContent().getSelectionStart();
    }

    /** True while the selection was drawn backwards, its start after its end. */
    public final boolean isReversed() {
        return getSelectionStart() > getSelectionEnd();
    }

    public final kotlin.Pair<Integer, Integer> getSelectionStartBounds() {
        return getLineBounds(getSelectionStart());
    }

    public static void setCursor$default(TextSelectionController textSelectionController, int position, boolean requestFocus, int mask, Object marker) {
        // Bit 2 of mask forces requestFocus to true.
        if ((mask & 2) != 0) {
            requestFocus = true;
        }
        textSelectionController.setCursor(position, requestFocus);
    }

    public final void setSelectionRange(int start, int stop, boolean requestFocus) {
        // Reversed arguments are swapped, so (8, 3) selects the same range as (3, 8).
        if (start > stop) {
            int swap = start;
            start = stop;
            stop = swap;
        }
        // start goes through RangeUtils2.maxInt with 0 and stop through RangeUtils2.minInt with
        // the text length before reaching the view.
        getOwner().getContent().setSelection(RangeUtils2.maxInt(start, 0), RangeUtils2.minInt(stop, getOwner().getContent().length()));
        // The bounds are read back from the view, so they hold what setSelection applied rather
        // than the raw arguments.
        this.matchStart = getSelectionStart();
        this.matchEnd = getSelectionEnd();
        if (requestFocus) {
            focusContent();
        }
    }

    public static void setSelectionRange$default(TextSelectionController textSelectionController, int start, int stop, boolean requestFocus, int mask, Object marker) {
        // Bit 4 of mask forces requestFocus to true.
        if ((mask & 4) != 0) {
            requestFocus = true;
        }
        textSelectionController.setSelectionRange(start, stop, requestFocus);
    }

    @Override
    public EditorScreen getOwner() {
        return this.owner;
    }

    /**
     * Offset of the first '\n' at or after position, or the text length when none follows; null
     * when there is no text. In "ab\ncd", position 0 gives 2 and position 3 gives 5.
     */
    public final Integer findLineEndAfter(int position) {
        CharSequence text = getOwner().getContent().getText();
        if (text == null) {
            return null;
        }
        int length = text.length();
        if (position >= length) {
            return Integer.valueOf(length);
        }
        int index = kotlin.text.StringsKt.indexOf(text, '\n', position, false);
        return Integer.valueOf(index >= 0 ? index : length);
    }

    public static Integer findLineEndAfter$default(TextSelectionController textSelectionController, int position, int mask, Object marker) {
        // Bit 1 of mask replaces position with the selection start; the same holds for
        // findLineStartBefore$default.
        if ((mask & 1) != 0) {
            position = textSelectionController.getSelectionStart();
        }
        return textSelectionController.findLineEndAfter(position);
    }

    /**
     * One past the last '\n' before position, or 0 when none exists. In "ab\ncd", position 4
     * searches from 3, finds '\n' at 2 and returns 3; position 2 finds none and returns 0.
     */
    public final Integer findLineStartBefore(int position) {
        Editable text = getOwner().getContent().getText();
        if (text == null) {
            return null;
        }
        if (position <= 0) {
            return 0;
        }
        return Integer.valueOf(kotlin.text.StringsKt.lastIndexOf(text, '\n', position - 1, false) + 1);
    }

    public static Integer findLineStartBefore$default(TextSelectionController textSelectionController, int position, int mask, Object marker) {
        if ((mask & 1) != 0) {
            position = textSelectionController.getSelectionStart();
        }
        return textSelectionController.findLineStartBefore(position);
    }

    public final boolean focusContent() {
        return getOwner().getContent().requestFocus();
    }

    /**
     * Returns an end-of-line offset: the end of the cursor's line, or a later one when the cursor
     * already sits there. In "ab\ncd" a cursor at 0 gives 2.
     */
    public final Integer getNextLineStart() {
        int selectionStart = getSelectionStart();
        Integer lineEnd = findLineEndAfter$default(this, 0, 1, null);
        // At the line end, the search restarts at the index StringUtilsKt.indexOfNotChar gives
        // from selectionStart + 1; a negative index yields the text length.
        if (lineEnd != null && selectionStart != lineEnd.intValue()) {
            return lineEnd;
        }
        CharSequence text = getOwner().getContent().getText();
        if (text == null) {
            return null;
        }
        int nextIndex = StringUtilsKt.indexOfNotChar(text, '\n', selectionStart + 1);
        if (nextIndex >= 0) {
            return findLineEndAfter(nextIndex);
        }
        return Integer.valueOf(text.length());
    }

    /**
     * Mirror of getNextLineStart: the start of the cursor's line, or an earlier one when the
     * cursor is already there; in "ab\ncd" a cursor at 4 gives 3.
     */
    public final Integer getPreviousLineStart() {
        int selectionStart = getSelectionStart();
        Integer lineStart = findLineStartBefore$default(this, 0, 1, null);
        if (lineStart != null && selectionStart != lineStart.intValue()) {
            return lineStart;
        }
        Editable text = getOwner().getContent().getText();
        if (text == null) {
            return null;
        }
        int previousIndex = StringUtilsKt.lastIndexOfNotChar(text, '\n', selectionStart - 1);
        // A negative index from lastIndexOfNotChar means no earlier line, so 0 is returned.
        if (previousIndex >= 0) {
            return findLineStartBefore(previousIndex);
        }
        return 0;
    }

    /**
     * Line top and bottom in the coordinates of the content view's parent: its top plus top
     * padding, plus the baseline and the negative ascent or positive descent. Top 50, padding 8,
     * baseline 30, ascent -24 and descent 6 give (64, 94).
     */
    public final kotlin.Pair<Integer, Integer> getLineBounds(int position) {
        Layout layout = getOwner().getContent().getLayout();
        if (layout == null) {
            return null;
        }
        int top = getOwner().getContent().getTop() + getOwner().getContent().getPaddingTop();
        int lineForOffset = layout.getLineForOffset(position);
        int lineBaseline = layout.getLineBaseline(lineForOffset);
        return kotlin.TuplesKt.to(Integer.valueOf(layout.getLineAscent(lineForOffset) + lineBaseline + top), Integer.valueOf(lineBaseline + layout.getLineDescent(lineForOffset) + top));
    }

    public final boolean hasSelection() {
        return getSelectionStart() != getSelectionEnd();
    }

    public final boolean isContentFocused() {
        return getOwner().getContent().isFocused();
    }

    // Motion: 0 left, 1 up, 2 right, 3 down, 4 left edge, 5 right edge.
    public final boolean moveSelection(int motion) {
        Editable text = getOwner().getContent().getText();
        Layout layout = getOwner().getContent().getLayout();
        if (text == null || layout == null) {
            return false;
        }
        // Each Selection call is wrapped so an exception returns false, as does any motion code
        // outside 0 to 5.
        if (motion == 0) {
            try {
                return Selection.moveLeft(text, layout);
            } catch (Exception unused) {
                return false;
            }
        }
        if (motion == 1) {
            try {
                return Selection.moveUp(text, layout);
            } catch (Exception unused) {
                return false;
            }
        }
        if (motion == 2) {
            try {
                return Selection.moveRight(text, layout);
            } catch (Exception unused) {
                return false;
            }
        }
        if (motion == 3) {
            try {
                return Selection.moveDown(text, layout);
            } catch (Exception unused) {
                return false;
            }
        }
        if (motion == 4) {
            try {
                return Selection.moveToLeftEdge(text, layout);
            } catch (Exception unused) {
                return false;
            }
        }
        if (motion != 5) {
            return false;
        }
        try {
            return Selection.moveToRightEdge(text, layout);
        } catch (Exception unused) {
            return false;
        }
    }

    public final void moveCursorToEnd() {
        int length = getOwner().getContent().length();
        // Bit 4 of mask turns the false into true, so this focuses the content; matchStart and
        // matchEnd both become the length, leaving isSelectionMatch false.
        setSelectionRange$default(this, length, length, false, 4, null);
    }

    public final void moveCursorToStart() {
        // Unlike moveCursorToEnd, this goes through setCursor and leaves matchStart and matchEnd
        // unchanged.
        setCursor(0, true);
    }

    @Override
    public void onDetach() {
        Ownable.super.onDetach();
    }

    public final void setCursor(int position, boolean requestFocus) {
        // position is clamped into 0 to length, e.g. 14 becomes 10 and -3 becomes 0 for a
        // ten-character text; the match fields are not touched.
        if (position < 0) {
            position = 0;
        } else if (position > getOwner().getContent().length()) {
            position = getOwner().getContent().length();
        }
        if (position < 0) {
            position = 0;
        }
        getOwner().getContent().setSelection(RangeUtils2.minInt(position, getOwner().getContent().length()));
        if (requestFocus) {
            focusContent();
        }
    }

    public final void scheduleScrollToCursor(Integer limit) {
        // The scroll runs on the next animation frame rather than during this call.
        getOwner().getContent().postOnAnimation(() -> scrollCursorIntoView(this, limit));
    }

    public final void collapseSelection() {
        // Collapses to getSelectionStart, which for a reversed selection is the larger offset.
        getOwner().getContent().setSelection(getSelectionStart());
    }
}
