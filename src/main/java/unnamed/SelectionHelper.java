/*
 * Reads and changes the caret and selection of the view from getOwner().getContent(), finds line
 * boundaries around text offsets, moves the caret through android.text.Selection and scrolls the
 * caret line into view. Only the owner is stored, so each call reads the current text, layout and
 * selection. Each static $default method takes a bit mask whose set bits mark omitted arguments,
 * substitutes the default and then delegates.
 */
package unnamed;

import android.graphics.Rect;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import kotlin.text.StringsKt;

public final class SelectionHelper implements OwnerHolder {
    public final SelectionOwner owner;

    public SelectionHelper(SelectionOwner owner) {
        this.owner = owner;
    }

    /**
     * Bit 1 marks latestPos as omitted, so it becomes null and scrollToCaret scrolls without
     * comparing.
     */
    public static void scheduleScrollToCaret$default(SelectionHelper this$0, Integer latestPos, int i, Object object) {
        if ((i & 1) != 0) {
            latestPos = null;
        }

        this$0.scheduleScrollToCaret(latestPos);
    }

    /**
     * Bit 4 marks requestFocus as omitted and forces it to true, even when a value was passed.
     */
    public static void setSelectionRange$default(SelectionHelper this$0, int start, int end, boolean requestFocus, int i, Object object) {
        if ((i & 4) != 0) {
            requestFocus = true;
        }

        this$0.setSelectionRange(start, end, requestFocus);
    }

    /**
     * Bit 1 substitutes the current selection start for fromOffset; getPreviousLineStart$default
     * does the same.
     */
    public static Integer getNextLineEnd$default(SelectionHelper this$0, int fromOffset, int i, Object object) {
        if ((i & 1) != 0) {
            fromOffset = this$0.getSelectionStart();
        }

        return this$0.getNextLineEnd(fromOffset);
    }

    /**
     * Bit 2 marks requestFocus as omitted and forces it to true.
     */
    public static void setCursor$default(SelectionHelper this$0, int pos, boolean requestFocus, int i, Object object) {
        if ((i & 2) != 0) {
            requestFocus = true;
        }

        this$0.setCursor(pos, requestFocus);
    }

    public static Integer getPreviousLineStart$default(SelectionHelper this$0, int fromOffset, int i, Object object) {
        if ((i & 1) != 0) {
            fromOffset = this$0.getSelectionStart();
        }

        return this$0.getPreviousLineStart(fromOffset);
    }

    /**
     * Requests on screen a full-width rectangle running from the top of the selection-start line
     * to one line height below that line. Example: top 100 and line height 40 give bottom 180, so
     * latestPos 200 skips the scroll while 150 or null scrolls. Without a layout it does nothing.
     */
    public static void scrollToCaret(SelectionHelper this$0, Integer latestPos) {
        Layout layout = this$0.getOwner().getContent().getLayout();
        if (layout != null) {
            int line = layout.getLineForOffset(this$0.getOwner().getContent().getSelectionStart());
            int top = layout.getLineTop(line);
            int lineHeight = layout.getLineBottom(line) - top;
            // target area reaches one line height below the caret line
            int bottom = top + lineHeight + lineHeight;
            if (latestPos == null || bottom > latestPos) {
                Rect rect = new Rect(0, top, this$0.getOwner().getContent().getWidth(), bottom);
                this$0.getOwner().getContent().requestRectangleOnScreen(rect);
            }
        }

    }

    public final Pair3<Integer, Integer> getSelectionEndBounds() {
        return this.getLineBounds(this.getSelectionEnd());
    }

    public final boolean requestFocusOnContent() {
        return this.getOwner().getContent().requestFocus();
    }

    /**
     * Swaps reversed bounds first, so (8, 3) becomes (3, 8). Start is then clamped to at least 0
     * and end to at most the text length. Focus is requested only after the selection is set.
     */
    public final void setSelectionRange(int start, int end, boolean requestFocus) {
        if (start > end) {
            int temp = end;
            end = start;
            start = temp;
        }
        this.getOwner().getContent().setSelection(Clamp.atLeast(start, 0), Clamp.atMost(end, this.getOwner().getContent().length()));
        if (requestFocus) {
            this.requestFocusOnContent();
        }
    }

    public final int getSelectionEnd() {
        return this.getOwner().getContent().getSelectionEnd();
    }

    /**
     * Clamps pos into 0..length, so -5 becomes 0 and 120 on 100 characters becomes 100, then
     * collapses the selection there.
     */
    public final void setCursor(int pos, boolean requestFocus) {
        int clamped;
        if (pos < 0) {
            clamped = 0;
        } else {
            clamped = pos;
            if (pos > this.getOwner().getContent().length()) {
                clamped = this.getOwner().getContent().length();
            }
        }

        if (clamped < 0) {
            clamped = 0;
        }

        this.getOwner().getContent().setSelection(Clamp.atMost(clamped, this.getOwner().getContent().length()));
        if (requestFocus) {
            this.requestFocusOnContent();
        }
    }

    /**
     * Returns the index of the first newline at or after fromOffset, or the text length if none
     * follows or fromOffset is already at or past the end, and null without text. With "ab\ncd", 0
     * gives 2 and 3 gives 5.
     */
    public final Integer getNextLineEnd(int fromOffset) {
        CharSequence content = this.getOwner().getContent().getText();
        if (content == null) {
            return null;
        } else {
            int length = content.length();
            if (fromOffset >= length) {
                return length;
            } else {
                int lineEnd = StringsKt.indexOf(content, '\n', fromOffset, false);
                return lineEnd >= 0 ? lineEnd : length;
            }
        }
    }

    /**
     * Returns one past the last newline strictly before fromOffset. When lastIndexOf finds none it
     * yields -1, which gives 0. With "ab\ncd", 4 gives 3 and 3 also gives 3, so a line start maps
     * to itself. Offsets of 0 or less give 0.
     */
    public final Integer getPreviousLineStart(int fromOffset) {
        Editable content = this.getOwner().getContent().getText();
        return content == null
                ? null
                : fromOffset <= 0
                        ? 0
                        : StringsKt.lastIndexOf(content, '\n', fromOffset - 1, false) + 1;
    }

    @Override
    public SelectionOwner getOwner() {
        return this.owner;
    }

    public final boolean hasSelection() {
        int start = this.getSelectionStart();
        return start != this.getSelectionEnd();
    }

    /**
     * The codes are 0 left, 1 up, 2 right, 3 down, 4 left edge of the line and 5 right edge. Any
     * other code, missing text or layout, or an exception from Selection returns false.
     */
    public final boolean moveCursor(int to) {
        Editable content = this.getOwner().getContent().getText();
        Layout layout = this.getOwner().getContent().getLayout();
        if (content != null && layout != null) {
            try {
                switch (to) {
                case 0:
                    return Selection.moveLeft(content, layout);
                case 1:
                    return Selection.moveUp(content, layout);
                case 2:
                    return Selection.moveRight(content, layout);
                case 3:
                    return Selection.moveDown(content, layout);
                case 4:
                    return Selection.moveToLeftEdge(content, layout);
                default:
                    if (to == 5) {
                        return Selection.moveToRightEdge(content, layout);
                    }
                    break;
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        } else {
            return false;
        }
    }

    public final void selectAll() {
        int length = this.getOwner().getContent().length();
        setSelectionRange$default(this, length, length, false, 4, null);
    }

    /**
     * Top is baseline plus ascent (negative in Layout) and bottom is baseline plus descent, both
     * shifted by the view's top and top padding. Example: baseline 30, ascent -24, descent 6, top
     * 100 and padding 8 give (114, 144). It returns null without a layout.
     */
    public final Pair3<Integer, Integer> getLineBounds(int pos) {
        Layout layout = this.getOwner().getContent().getLayout();
        if (layout == null) {
            return null;
        } else {
            int contentTop =
                    this.getOwner().getContent().getTop()
                            + this.getOwner().getContent().getPaddingTop();
            int lineForOffset = layout.getLineForOffset(pos);
            int baseline = layout.getLineBaseline(lineForOffset);
            int ascent = layout.getLineAscent(lineForOffset);
            int descent = layout.getLineDescent(lineForOffset);
            return Pairs.of(ascent + baseline + contentTop, baseline + descent + contentTop);
        }
    }

    public final void moveToStart() {
        this.setCursor(0, true);
    }

    /**
     * Keeps only the selection start as the caret, dropping any selected range.
     */
    public final void collapseSelection() {
        this.getOwner().getContent().setSelection(this.getOwner().getContent().getSelectionStart());
    }

    public final int getSelectionStart() {
        return this.getOwner().getContent().getSelectionStart();
    }

    @Override
    public void reset() {
        OwnerHolder.super.reset();
    }

    /**
     * If the caret is inside a line, this returns that line's start. At a line start it passes
     * '\n' and caret - 1 to TextScan.indexOfLastNotChar, then returns the line start of that
     * result, or 0 when the result is negative. It returns null without text.
     */
    public final Integer getPreviousLineStartOffset() {
        int bestOffset = this.getSelectionStart();
        Integer lineStartOffset = this.getPreviousLineStart(bestOffset);
        if (lineStartOffset != null && bestOffset != lineStartOffset) {
            return lineStartOffset;
        } else {
            Editable content = this.getOwner().getContent().getText();
            if (content == null) {
                return null;
            } else {
                int lastLineChar = TextScan.indexOfLastNotChar(content, '\n', bestOffset - 1);
                if (lastLineChar >= 0) {
                    return this.getPreviousLineStart(lastLineChar);
                }
                return 0;
            }
        }
    }

    /**
     * Defers scrollToCaret to the next animation frame via postOnAnimation, passing latestPos
     * unchanged.
     */
    public final void scheduleScrollToCaret(Integer latestPos) {
        this.getOwner().getContent().postOnAnimation(() -> scrollToCaret(this, latestPos));
    }

    /**
     * Returns the current line's end, meaning the next newline or the text length, unless the
     * caret is already there. Otherwise it passes '\n' and caret + 1 to
     * TextScan.indexOfFirstNotChar and returns that result's line end, or the text length when it
     * is negative. In "ab\ncd", caret 0 gives 2.
     */
    public final Integer getNextLineStartOffset() {
        int currentOffset = this.getSelectionStart();
        Integer nextOffset = this.getNextLineEnd(currentOffset);
        if (nextOffset != null && currentOffset != nextOffset) {
            return nextOffset;
        } else {
            CharSequence content = this.getOwner().getContent().getText();
            if (content == null) {
                return null;
            } else {
                int nextLineChar = TextScan.indexOfFirstNotChar(content, '\n', currentOffset + 1);
                if (nextLineChar >= 0) {
                    return this.getNextLineEnd(nextLineChar);
                }
                return content.length();
            }
        }
    }

    public final boolean hasFocus() {
        return this.getOwner().getContent().isFocused();
    }

    /**
     * Bounds of the selection-start line, with the same coordinates and null case as
     * getLineBounds.
     */
    public final Pair3<Integer, Integer> getSelectionStartBounds() {
        return this.getLineBounds(this.getSelectionStart());
    }
}
