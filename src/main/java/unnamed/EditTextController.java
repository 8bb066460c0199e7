/*
 * Wraps the content and title views of an EditorScreen so callers can configure, read, search,
 * highlight and edit the text without touching the views directly. The in-place edits
 * (replaceText, replaceRange, deleteRange, insertText) set applyingEdit inside a try/finally, so
 * text watchers that fire during the change see isApplyingEdit() true, and the flag is cleared
 * even if the edit throws. Moving a line takes three steps: getSelectionRange classifies the
 * cursor into a Dimensions variant, resolveSelection turns that into the line range plus the
 * original selection, and swapWithPreviousLine or swapWithNextLine rewrites the two lines with
 * replaceRange and puts the selection back at the same offset inside the moved line. Readers of
 * the content handle a view with no text by returning null, -1, 0 or an empty string.
 */
package unnamed;

import kotlin.text.MatchResult;

import kotlin.text.Regex;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.textclassifier.TextClassifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Reads, edits, searches and decorates the text of an {@link EditorScreen}'s content view.
 *
 * <p>Edits made through this class set {@link #isApplyingEdit()} while they run. Lines can be
 * moved up or down based on the selection classified by {@link #getSelectionRange()}.
 */
public final class EditTextController implements Ownable {
    /**
     * The screen whose content and title views every method here reads or writes; it is set once
     * in the constructor.
     */
    private final EditorScreen owner;

    /**
     * True only while one of the in-place edit methods is running; their finally blocks reset it,
     * so an exception cannot leave it set.
     */
    public boolean applyingEdit;

    @Override
    public EditorScreen getOwner() { return owner; }

    public EditTextController(EditorScreen owner) {
        this.owner = owner;
    }

    /**
     * Adds nothing to the Ownable default reset, and applyingEdit is not touched here.
     */
    @Override public void reset() {
        Ownable.super.reset();
    }

    /**
     * Turns off keyboard suggestions only when the stored setting asks for it; with the setting
     * off, the input type is left as it is.
     */
    public void disableSuggestions() {
        if (!MmkvConfigStore.getWhileValue().getShouldDisableTextSuggestion()) {
            return;
        }

        // The other input-type bits (class, variation, other flags) are kept; only the
        // no-suggestions flag is cleared here and then set again below, so the result is the same
        // whether or not it was already set.
        int currentType = getOwner().getContent().getInputType() & ~InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;

        getOwner().getContent().setInputType(
                currentType | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        );
    }

    /**
     * Opts the content view out of autofill: the structure-provider switch is set on every API
     * level, and on API 26 and later the view and its descendants are also marked as not important
     * for autofill.
     */
    public void disableAutofill() {
        getOwner().getContent().setDisableAutoFillStructureProvider(Boolean.TRUE);

        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        getOwner().getContent().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    /**
     * Swaps in the no-op text classifier so the content gets no text classification; this runs
     * only when the imported setting is on and the device is on API 26 or later.
     */
    public void disableTextClassifier() {
        if (!MmkvConfigStore.getImportValue().isDisableTextClassifier()) {
            return;
        }

        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        getOwner().getContent().setTextClassifier(TextClassifier.NO_OP);
    }

    /**
     * Packs one search hit together with the surrounding text; startInclusive and endExclusive are
     * positions in text.
     */
    public TextMatch buildMatch(
            CharSequence text,
            String matchText,
            int startInclusive,
            int endExclusive
    ) {
        // Up to 32 characters of context on each side of the match
        int contextStart = Math.max(startInclusive - 32, 0);
        // Both ends are clipped to the text: for a 100-character text and a match at 10 to 15, the
        // context runs from 0 to 47, and for a match at 80 to 90 it runs from 48 to 100.
        int contextEnd = Math.min(
                endExclusive + 32, text.length());

        String contextText = text.subSequence(contextStart, contextEnd).toString();

        // The stored length is endExclusive - startInclusive, which is 5 for the 10 to 15 example,
        // and contextStart lets callers map the match back into the context string.
        return new TextMatch(matchText, startInclusive, endExclusive - startInclusive, contextText, contextStart, 0, 32, null);
    }

    /**
     * Adds a temporary highlight span to the editor's content between [startInclusive, endExclusive).
     * <p>
     * The span uses the theme's highlight color by default. If [durationMillis] is
     * a positive non-zero value, the span is automatically removed after that many milliseconds.
     * @param startInclusive Starting index of the span (inclusive).
     * @param endExclusive Ending index of the span (exclusive).
     * @param colorOverride Optional explicit color integer. If null, the theme's highlight color is used.
     * @param durationMillis Duration in milliseconds before removal. Must be > 0 to schedule removal.
     * @return True if the span was added; false if indices were invalid or the theme color is missing.
     */
    public boolean addSpan(int startInclusive, int endExclusive, Integer colorOverride, Long durationMillis) {
        // Indices are checked against the current content length, so an empty or reversed range,
        // or one that runs past the end, adds nothing and returns false.
        int len = getLength();

        if (startInclusive < 0 || endExclusive > len || startInclusive >= endExclusive) {
            return false;
        }

        int resolvedColor;
        if (colorOverride != null) {
            resolvedColor = colorOverride;
        } else {
            Context context = getOwner().getContent().getContext();
            // The theme is asked for its highlight color only when no override color is given.
            int colorAttr = ResourceIds17.highlightColor;
            Number themeColor = ThemeAttributes.resolveThemeColor(context, colorAttr);

            // The theme lacks the highlight attribute: report it and add no span
            if (themeColor == null) {
                MissingAttributeReporter.report(ReflectUtils.describeObject(context), colorAttr);
                return false;
            }

            resolvedColor = themeColor.intValue();
        }

        HighlightSpan span = new HighlightSpan(resolvedColor);

        // When the view has no editable text, the span is skipped, but the method still returns
        // true and still schedules the removal for a positive duration.
        Editable editable = getEditable();
        if (editable != null) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge outside the
            // highlight, so the span does not grow as the user types next to it.
            editable.setSpan(span, startInclusive, endExclusive, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A null duration counts as 0, so the span stays until something else removes it; a
        // duration of 1500 posts the removal 1500 ms later on the content view's message queue.
        long duration = durationMillis == null ? 0L : durationMillis;
        if (duration > 0) {
            // The callback holds this span instance, so it removes exactly this span even when
            // other spans cover the same range.
            getOwner().getContent().postDelayed(() -> removeSpanIfAttached(this, durationMillis, span), duration);
        }

        return true;
    }

    // --- Modification Methods ---

    /**
     * Replaces the whole content as a named edit.
     */
    public boolean replaceText(CharSequence newText) {
        // The flag is set before runEdit, so watchers notified while the text is replaced see an
        // edit in progress; the finally block clears it even if the edit throws.
        applyingEdit = true;

        try {
            runEdit("setting text", () -> applyText(this, newText));
        } finally {
            applyingEdit = false;
        }

        return true;
    }

    /**
     * Body of the edit that replaceText runs; it returns Unit because the task type expects a
     * value.
     */
    public static Unit applyText(EditTextController r, CharSequence newText) {
        r.getOwner().getContent().setText(newText);
        return Unit.INSTANCE;
    }

    public void setTitle(final String title) {
        getOwner().getTitle().setText(title);
    }

    /**
     * Scans forward from startInclusive and returns the first index below endExclusive that is not
     * a newline. It returns null when the range is empty, holds only newlines, or the view has no
     * text; for "\n\nab" over 0 to 4 it returns 2. endExclusive must not exceed the text length.
     */
    public Integer findFirstNonNewline(
            int startInclusive,
            int endExclusive
    ) {
        CharSequence text = getOwner().getContent().getText();

        if (text == null) {
            return null;
        }

        int index = startInclusive;

        while (index < endExclusive) {
            if (text.charAt(index) != '\n') {
                return index;
            }

            index++;
        }

        return null;
    }

    /**
     * Finds the next line range after [range].
     * @return Range of the next line, or null if at end of file.
     */
    public TextRange nextLineRange(TextRange range) {
        CharSequence text = getOwner().getContent().getText();

        if (text == null) {
            return null;
        }

        // A range that already ends at or past the last index has no line after it.
        if (range.getEnd() >= text.length()) {
            return null;
        }

        // The range end is taken to sit on the newline that closes the current line, so the next
        // line starts one past it; for "ab\ncd" and range 0 to 2 the next line is 3 to 5, ending
        // at the text length because no newline follows.
        int lineStart = range.getEnd() + 1;
        int lineEnd = kotlin.text.StringsKt.indexOf(text, '\n', lineStart, false);

        if (lineEnd < 0) {
            lineEnd = text.length();
        }

        return new TextRange(lineStart, lineEnd);
    }

    /**
     * Finds the previous line range before [range].
     * @return Range of the previous line, or null if at start of file.
     */
    public TextRange previousLineRange(TextRange range) {
        // A range that starts at 0 is on the first line, so there is nothing above it.
        if (range.getStart() <= 0) {
            return null;
        }

        int endPosition = range.getStart() - 1;
        CharSequence text = getOwner().getContent().getText();

        if (text == null) {
            return null;
        }

        int startPosition = kotlin.text.StringsKt.lastIndexOf(text, '\n', range.getStart() - 2, false) + 1;

        return new TextRange(startPosition, endPosition);
    }

    /**
     * Rewrites part of the content through the view's Editable; when the view has no editable
     * text, only the flag is toggled.
     */
    public void replaceRange(
            int startInclusive,
            int endExclusive,
            CharSequence newText
    ) {
        applyingEdit = true;

        try {
            android.text.Editable editableText = getOwner().getContent().getEditableText();

            if (editableText != null) {
                editableText.replace(startInclusive, endExclusive, newText);
            }
        } finally {
            applyingEdit = false;
        }
    }

    public int getLength() {
        return getOwner().getContent().length();
    }

    /**
     * Classifies the current cursor or selection for moving lines: a real selection,
     * a cursor on a blank line, a cursor inside a line, or nothing movable.
     */
    public Dimensions getSelectionRange() {
        int s = getOwner().getCursorOpt().getSelectionStart();
        int e = getOwner().getCursorOpt().getSelectionEnd();

        // A real selection, with end after start, is moved as the whole lines it touches.
        if (e > s) {
            return new Dimensions.Flexible(s, e);
        }

        // For a bare cursor, the code first checks whether it sits on an empty line, meaning at
        // the end of the text or right before a newline.
        int dims = getLength();

        if (s == dims || s < dims && Character.valueOf('\n').equals(charAt(s))) {
            // At position 0 of non-empty text, this branch means the first character is a newline,
            // so the cursor is on an empty first line; resolveSelection maps Auto to the range 0
            // to 0.
            if (s == 0 && dims > 0) {
                return new Dimensions.Auto(s, e);
            } else if (Character.valueOf('\n').equals(charAt(s - 1))) {
                return new Dimensions.Padding(s, e, s - 1, s);
            }
        }

        Integer prevStart = getOwner().getCursorOpt().findLineStartBefore(s);
        Integer nextEnd = getOwner().getCursorOpt().findLineEndAfter(s);

        // Margin needs both line bounds to be found and in order; otherwise the cursor is reported
        // as Fixed, which resolveSelection maps to null so no line moves.
        if (prevStart != null && nextEnd != null && (prevStart < nextEnd)) {
            return new Dimensions.Margin(s, e, prevStart, nextEnd);
        } else {
            return new Dimensions.Fixed(s, e);
        }
    }

    public boolean isApplyingEdit() {
        return applyingEdit;
    }

    /**
     * Deletes the character range [startInclusive, endExclusive), or the single character
     * at startInclusive when endExclusive is null.
     */
    public void deleteRange(int startInclusive, Integer endExclusive) {
        applyingEdit = true;

        try {
            // A null end deletes one character, so deleteRange(4, null) removes only index 4.
            int effectiveEndExclusive = endExclusive != null
                    ? endExclusive
                    : startInclusive + 1;

            getOwner().getContent().getEditableText().delete(startInclusive, effectiveEndExclusive);
        } finally {
            applyingEdit = false;
        }
    }

    public CharSequence getText() {
        Editable text = getOwner().getContent().getText();
        return text != null ? text : "";
    }

    // --- Line Operations (The Heavy Lifting) ---
    public MoveResult moveLineUp(Dimensions range) {
        // Empty content and a selection that resolves to no line both report EMPTY_TEXT; otherwise
        // the result comes from swapWithPreviousLine, which gives HIT_TOP on the first line.
        if (isEmpty()) {
            return MoveResult.EMPTY_TEXT;
        }

        LineMove lineMove = resolveSelection(range);

        if (lineMove == null) {
            return MoveResult.EMPTY_TEXT;
        }

        return swapWithPreviousLine(
                lineMove.getRange(),
                lineMove.getSelectionStart(),
                lineMove.getSelectionEnd()
        );
    }

    public MoveResult moveLineDown(Dimensions range) {
        // Mirror of moveLineUp; on the last line, swapWithNextLine reports HIT_BOTTOM.
        if (isEmpty()) {
            return MoveResult.EMPTY_TEXT;
        }

        LineMove lineMove = resolveSelection(range);

        if (lineMove == null) {
            return MoveResult.EMPTY_TEXT;
        }

        return swapWithNextLine(lineMove.getRange(),
                lineMove.getSelectionStart(),
                lineMove.getSelectionEnd()
        );
    }

    public boolean isEmpty() {
        return getLength() == 0;
    }

    public void insertAtCursor(CharSequence text) {
        // The selection is collapsed first, so the insertion point is a single position read after
        // the collapse, and selected text is not replaced.
        getOwner().getCursorOpt().collapseSelection();
        insertText(getOwner().getCursorOpt().getSelectionStart(), text);
    }

    public void insertText(int index, CharSequence text) {
        applyingEdit = true;
        try {
            // Editable.insert shifts everything at or after index right by the inserted length.
            getOwner().getContent().getEditableText().insert(index, text);
        } finally {
            applyingEdit = false;
        }
    }

    public MoveResult swapWithPreviousLine(
            TextRange currentRange,
            int originalSelectionStart,
            int originalSelectionEnd
    ) {
        TextRange prevRange = previousLineRange(currentRange);

        // HIT_TOP means the current line is the first one, so the text is left unchanged.
        if (prevRange == null) {
            return MoveResult.HIT_TOP;
        }

        CharSequence prevSeq = textBetween(prevRange.getStart(), prevRange.getEnd());
        String prevText = prevSeq != null ? prevSeq.toString() : null;

        CharSequence betweenSeq = textBetween(prevRange.getEnd(), currentRange.getStart());
        String betweenText = betweenSeq != null ? betweenSeq.toString() : null;

        CharSequence currSeq = textBetween(currentRange.getStart(), currentRange.getEnd());
        String currText = currSeq != null ? currSeq.toString() : null;

        // textBetween gives null only when the view has no text, and in that case nothing is
        // swapped.
        if (prevText == null || betweenText == null || currText == null) {
            return MoveResult.EMPTY_TEXT;
        }

        // A single replace rewrites the span from the previous line's start to the current line's
        // end as current line, separator, previous line; for "ab\ncd" with the cursor in "cd", the
        // content becomes "cd\nab".
        replaceRange(prevRange.getStart(), currentRange.getEnd(),
                new StringBuilder(currText).append(betweenText).append(prevText).toString());

        // The moved line now begins where the previous line began, and the selection keeps its
        // offsets from the line start, so a cursor at 4 (between c and d) in "ab\ncd" moves to 1.
        int newStart = prevRange.getStart();

        int offsetShift = originalSelectionStart - currentRange.getStart();
        int selEnd = originalSelectionEnd - currentRange.getStart();

        int finalSelectionStart = newStart + offsetShift;
        int finalSelectionEnd = newStart + selEnd;

        TextSelectionController.setSelectionRange$default(
                getOwner().getCursorOpt(),
                finalSelectionStart,
                finalSelectionEnd,
                false,
                4,
                null
        );

        return MoveResult.MOVED;
    }

    public MoveResult swapWithNextLine(
            TextRange currentRange,
            int originalSelectionStart,
            int originalSelectionEnd
    ) {
        TextRange nextRange = nextLineRange(currentRange);

        if (nextRange == null) {
            return MoveResult.HIT_BOTTOM;
        }

        CharSequence currSeq = textBetween(currentRange.getStart(), currentRange.getEnd());
        String currText = currSeq != null ? currSeq.toString() : null;

        CharSequence betweenSeq = textBetween(currentRange.getEnd(), nextRange.getStart());
        String betweenText = betweenSeq != null ? betweenSeq.toString() : null;

        CharSequence nextSeq = textBetween(nextRange.getStart(), nextRange.getEnd());
        String nextText = nextSeq != null ? nextSeq.toString() : null;

        if (currText == null || betweenText == null || nextText == null) {
            return MoveResult.EMPTY_TEXT;
        }

        // Rewrites the span from the current line's start to the next line's end as next line,
        // separator, current line; for "ab\ncd" with the cursor in "ab", the content becomes
        // "cd\nab".
        replaceRange(currentRange.getStart(), nextRange.getEnd(),
                new StringBuilder(nextText).append(betweenText).append(currText).toString());

        // The moved line now starts after the next line's text and the separator: 0 + 2 + 1 = 3 in
        // the example, so a cursor at 1 lands at 4.
        int newStart = currentRange.getStart() + nextText.length() + betweenText.length();

        int shift = originalSelectionStart - currentRange.getStart();
        int selLen = originalSelectionEnd - currentRange.getStart();

        int finalSelectionStart = newStart + shift;
        int finalSelectionEnd = newStart + selLen;

        TextSelectionController.setSelectionRange$default(
                getOwner().getCursorOpt(),
                finalSelectionStart,
                finalSelectionEnd,
                false,
                4,
                null
        );

        return MoveResult.MOVED;
    }

    /**
     * Resolves the line range to move for the given selection, or null when nothing can move.
     */
    public LineMove resolveSelection(Dimensions dimensions) {
        // Each Dimensions variant maps to the line range to move plus the original selection start
        // and end, which the swap methods use to restore the cursor.
        if (dimensions instanceof Dimensions.Padding) {
            return new LineMove(new TextRange(
                    ((Dimensions.Padding) dimensions).getHorizontal() + 1,
                    ((Dimensions.Padding) dimensions).getVertical()),
                    dimensions.getWidth(), dimensions.getHeight());
        } else if (dimensions instanceof Dimensions.Margin) {
            return new LineMove(new TextRange(
                    ((Dimensions.Margin) dimensions).getHorizontal(),
                    ((Dimensions.Margin) dimensions).getVertical()),
                    dimensions.getWidth(), dimensions.getHeight());
        } else if (dimensions instanceof Dimensions.Flexible) {
            // A real selection is widened to whole lines by normalizeRange before it moves.
            return new LineMove(
                    normalizeRange(dimensions.getWidth(), dimensions.getHeight()),
                    dimensions.getWidth(), dimensions.getHeight()
            );
        } else if (dimensions instanceof Dimensions.Auto) {
            // The empty first line at the very start of the text.
            return new LineMove(new TextRange(0, 0), dimensions.getWidth(), dimensions.getHeight());
        } else if (dimensions instanceof Dimensions.Fixed) {
            // A cursor whose line could not be bounded moves nothing; both move methods treat null
            // as EMPTY_TEXT.
            return null;
        }

        WhenBranchesKt.throwNoWhenBranchMatched();
        return null;
    }

    /**
     * Adjusts start and end to include full lines.
     */
    public TextRange normalizeRange(int originalStart, int originalEnd) {
        // Widens a selection to cover the whole lines it touches; in "ab\ncd\n" the range 1 to 4
        // touches a at 1 and c at 3, so it becomes 0 to 5, from the start of "ab" to the newline
        // after "cd".
        CharSequence text = getOwner().getContent().getText();

        if (text == null) {
            return new TextRange(originalStart, originalEnd);
        }

        int textLength = text.length();

        // The bounds are clamped into 0 to the text length, so out-of-range input cannot make the
        // lookups below throw.
        int validStart = kotlin.ranges.RangesKt.coerceIn(originalStart, 0, textLength);
        int validEnd = kotlin.ranges.RangesKt.coerceIn(originalEnd, 0, textLength);

        // An empty or reversed range is returned as it stands after clamping.
        if (validStart >= validEnd) {
            return new TextRange(validStart, validEnd);
        }

        // Newlines at either edge are skipped first, so the range 2 to 4 in "ab\ncd\n", which
        // starts on the newline after "ab", covers only "cd" (3 to 5).
        Integer firstLine = findFirstNonNewline(validStart, validEnd);
        Integer lastLine = findLastNonNewline(validStart, validEnd);

        if (firstLine == null || lastLine == null) {
            // A selection made only of newlines collapses to the line that holds its start.
            return new TextRange(findLineStart(validStart), validStart);
        }

        int lineStart = findLineStart(firstLine);
        int lineEnd = findLineEnd(lastLine);

        return new TextRange(lineStart, lineEnd);
    }

    /**
     * Returns all non-empty matches of the keyword's pattern in the content.
     * @param regex The keyword to search for.
     * @return List of TextMatch objects (includes match text and position),
     * or null if the keyword is empty, there is no text, or no matches were found.
     */
    public List<TextMatch> findMatches(Keyword regex) {
        // An empty keyword finds nothing.
        if (regex.getText().length() == 0) {
            return null;
        }

        CharSequence content = getEditable();

        if (content == null) {
            return null;
        }

        List<TextMatch> matches = null;

        // findAll scans the whole content from index 0 and yields matches lazily as the loop
        // advances.
        for (Iterator iterator = regex.getPattern().findAll(content, 0).iterator(); iterator.hasNext();) {
            MatchResult match = (MatchResult) iterator.next();
            String text = match.getValue();

            // Zero-length matches, which patterns such as "a*" produce at many positions, are
            // skipped.
            if (text.length() == 0) {
                continue;
            }

            int start = match.getRange().getFirst();
            // Kotlin ranges are inclusive, so one is added to get an exclusive end: a match of
            // "abc" at 5 has range 5..7 and endExclusive 8.
            int endExclusive = match.getRange().getLast() + 1;

            if (start < 0 || start >= endExclusive || endExclusive > content.length()) {
                continue;
            }

            // The list is created on the first kept match, so the method returns null rather than
            // an empty list when nothing matches.
            if (matches == null) { matches = new ArrayList<>(); }

            matches.add(buildMatch(content, text, start, endExclusive));
        }

        return matches;
    }

    /**
     * General-purpose substring lookup within the Editor's content.
     */
    public int indexOf(
            String substring,
            int startIndex,
            boolean ignoreCase
    ) {
        // An empty substring is reported as not found (-1).
        if (substring.length() == 0) {
            return -1;
        }

        Editable text = getOwner().getContent().getText();

        if (text != null) {
            return kotlin.text.StringsKt.indexOf(text, substring, startIndex, ignoreCase);
        }

        return -1;
    }

    /**
     * General-purpose last-index lookup.
     */
    public int searchText(String query, Integer startIndex, boolean ignoreCase) {
        // Searches backwards for the last occurrence that starts at or before startIndex, or at or
        // before the last index when startIndex is null; for "abab" and "ab" this gives 0 with
        // startIndex 1 and 2 with null.
        if (query.length() == 0 || (startIndex != null && startIndex < 0)) { return -1; }

        Editable text = getOwner().getContent().getText();

        if (text == null) {
            return -1;
        }

        if (startIndex != null) {
            return kotlin.text.StringsKt.lastIndexOf(text, query, startIndex, ignoreCase);
        } else {
            return kotlin.text.StringsKt.lastIndexOf(text, query, kotlin.text.StringsKt.getLastIndex(text), ignoreCase);
        }
    }

    /**
     * Checks if a specific segment of the Editor's content matches the provided text segment.
     */
    public boolean regionMatches(
            int thisOffset,
            int otherOffset,
            CharSequence other,
            boolean ignoreCase
    ) {
        Editable editable = getEditable();

        if (editable == null) { return false; }

        // The two offsets bound the content region, so otherOffset is its exclusive end, and other
        // must be exactly that long; it is compared from its own index 0. For offsets 4 and 7,
        // other must have 3 characters and is compared with content 4 to 7.
        int length = otherOffset - thisOffset;

        if (other.length() != length) {
            return false;
        }

        return kotlin.text.StringsKt.regionMatches(
                editable, thisOffset, other, 0, length, ignoreCase
        );
    }

    public int findLineEnd(int position) {
        CharSequence seq = getOwner().getContent().getText();

        if (seq == null) {
            return 0;
        }

        // A position at or past the end gives the text length.
        if (position >= seq.length()) {
            return seq.length();
        }

        // Returns the newline that ends the line holding position, or the text length on the last
        // line; for "ab\ncd", position 1 gives 2 and position 4 gives 5.
        int newlinePosition = kotlin.text.StringsKt.indexOf(seq, '\n', position, false);

        return newlinePosition >= 0 ? newlinePosition : seq.length();
    }

    public int findLineStart(int position) {
        int result = 0;

        Editable editable = getEditable();

        if (editable != null && position > 0) {
            // Finds the newline before position and starts one past it; position 0, or no earlier
            // newline, gives 0. For "ab\ncd", position 4 gives 3, and position 3 also gives 3
            // because the search starts at position - 1.
            result = kotlin.text.StringsKt.lastIndexOf(editable, '\n', position - 1, false) + 1;
        }

        return result;
    }

    public Character charAt(int index) {
        CharSequence sequence = getOwner().getContent().getText();
        // getOrNull returns null for any index outside the text, including -1, which
        // getSelectionRange relies on at position 0.
        return sequence != null ? kotlin.text.StringsKt.getOrNull(sequence, index) : null;
    }

    public Integer findLastNonNewline(
            int startInclusive,
            int endExclusive
    ) {
        CharSequence text = getOwner().getContent().getText();

        if (text == null) {
            return null;
        }

        // Scans backwards from endExclusive - 1 down to startInclusive, mirroring
        // findFirstNonNewline, and returns null when only newlines are found.
        int lastIndex = endExclusive - 1;

        while (lastIndex >= startInclusive) {
            if (text.charAt(lastIndex) != '\n') {
                return lastIndex;
            }

            lastIndex--;
        }

        return null;
    }

    public CharSequence textBetween(int startInclusive, int endExclusive) {
        CharSequence text = getOwner().getContent().getText();
        // subSequence throws on bounds outside the text; the swap methods pass line ranges
        // computed from the same text.
        return text != null ? text.subSequence(startInclusive, endExclusive) : null;
    }

    public String getTitleText() {
        return getOwner().getTitle().getText().toString();
    }

    public Editable getEditable() {
        return getOwner().getContent().getText();
    }

    public String getTextString() {
        Editable editable = getOwner().getContent().getText();
        return editable != null ? editable.toString() : "";
    }

    /**
     * Adds an external TextWatcher to the editor.
     */
    public void addWatcher(TextWatcher watcher) {
        getOwner().getContent().addTextChangedListener(watcher);
    }

    /**
     * Removes the provided TextWatcher from the underlying EditText.
     */
    public void removeWatcher(TextWatcher watcher) {
        getOwner().getContent().removeTextChangedListener(watcher);
    }

    /**
     * Retrieves the current filter array from the underlying EditText.
     */
    public InputFilter[] getFilters2() {
        return getOwner().getContent().getFilters();
    }

    /**
     * Runs a named edit operation on the content view.
     */
    public void runEdit(
            String taskName,
            ResultFunction<Unit> task
    ) {
        getOwner().getContent().runUnfocused(taskName, task);
    }

    public void setFilters2(InputFilter... filters) {
        getOwner().getContent().setFilters(filters);
    }

    /**
     * Fills defaults for the caller: bit 2 of mask resets startIndex to 0 and bit 4 resets
     * ignoreCase to false, so mask 6 searches from the start, case-sensitively; the trailing
     * Object is not read.
     */
    public static int indexOf(
            EditTextController r,
            String substring,
            int startIndex,
            boolean ignoreCase,
            int mask,
            Object any
    ) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }

        if ((mask & 4) != 0) {
            ignoreCase = false;
        }

        return r.indexOf(substring, startIndex, ignoreCase);
    }

    public static void deleteRange(
            EditTextController r,
            int startInclusive,
            Integer endExclusive,
            int mask,
            Object any
    ) {
        // Bit 2 of mask drops endExclusive, which makes deleteRange remove only the character at
        // startInclusive.
        if ((mask & 2) != 0) {
            endExclusive = null;
        }

        r.deleteRange(startInclusive, endExclusive);
    }

    public static boolean regionMatches(
            EditTextController r,
            int thisOffset,
            int otherOffset,
            CharSequence other,
            boolean ignoreCase,
            int mask,
            Object any
    ) {
        // Bit 8 of mask forces a case-sensitive comparison; the other arguments pass through
        // unchanged.
        if ((mask & 8) != 0) {
            ignoreCase = false;
        }

        return r.regionMatches(thisOffset, otherOffset, other, ignoreCase);
    }

    public static boolean addSpan(
            EditTextController r,
            int startInclusive,
            int endExclusive,
            Integer colorOverride,
            Long durationMillis,
            int mask,
            Object any
    ) {
        // Bit 4 drops colorOverride so the theme color is used, and bit 8 drops durationMillis so
        // the span is never scheduled for removal.
        if ((mask & 4) != 0) {
            colorOverride = null;
        }

        if ((mask & 8) != 0) {
            durationMillis = null;
        }

        return r.addSpan(startInclusive, endExclusive, colorOverride, durationMillis);
    }

    public static void removeSpanIfAttached(
            EditTextController r,
            Long durationMillis,
            HighlightSpan span
    ) {
        // Runs later on the view's queue; the span stays in place when the view has no context or
        // its Activity is finishing.
        Context ctx = r.getOwner().getContent().getContext();

        if (ctx != null && (!(ctx instanceof Activity) || !((Activity) ctx).isFinishing())) {
            Editable e = r.getEditable();

            if (e != null) {
                e.removeSpan(span);
            }
        }
    }

    /**
     * Holds no members; the static initializer creates one instance when the class loads.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        companion = new Companion((DefaultConstructorMarker) null);
    }

    public static final Companion companion;
}
