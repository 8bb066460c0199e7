/*
 * Records one text edit as two range-and-text pairs plus an optional cursor position, and replays
 * it on an EditorScreen. setTextSelection fills the text pair and setComposing fills the composing
 * pair, each as a unit. applyToEditor and applyToEditorSwapped pass the two pairs to the shared
 * APPLIER in opposite roles: one pair's range is deleted and the other pair's text is inserted.
 * Equality and hashing cover all seven fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextEditState {
    /**
     * One Applier with no state, shared by every instance; the static apply forwards to it.
     */
    public static final Applier APPLIER;
    public CharSequence text;
    public Integer selectionStart;
    public Integer selectionEnd;
    public CharSequence composingText;
    public Integer composingStart;
    public Integer composingEnd;
    public Integer cursorPosition;

    static {
        APPLIER = new Applier(null);
    }

    /**
     * Each mask bit nulls one argument in declaration order: 1 text, 2 selectionStart, 4
     * selectionEnd, 8 composingText, 0x10 composingStart, 0x20 composingEnd, 0x40 cursorPosition.
     * For example, mask 5 keeps everything except text and selectionEnd.
     */
    public TextEditState(CharSequence text, Integer selectionStart, Integer selectionEnd, CharSequence composingText, Integer composingStart, Integer composingEnd, Integer cursorPosition, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : selectionStart, (mask & 4) != 0 ? null : selectionEnd,
                (mask & 8) != 0 ? null : composingText, (mask & 0x10) != 0 ? null : composingStart, (mask & 0x20) != 0 ? null : composingEnd,
                (mask & 0x40) != 0 ? null : cursorPosition);
    }

    public TextEditState(CharSequence text, Integer selectionStart, Integer selectionEnd, CharSequence composingText, Integer composingStart, Integer composingEnd, Integer cursorPosition) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.composingText = composingText;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
        this.cursorPosition = cursorPosition;
    }

    public TextEditState() {
        // 127 sets all seven mask bits, so every field starts null. Applying such a state deletes
        // nothing, inserts nothing and leaves the cursor alone until a pair is set.
        this(null, null, null, null, null, null, null, 127, null);
    }

    public final void applyToEditor(EditorScreen textEditor, boolean asString) {
        textEditor.getClass();
        // Undoes the edit: the composing range (the text the edit put in) is removed, and text (the
        // text it took out) goes back in at its start. The swapped variant redoes it.
        Applier.apply(APPLIER, textEditor, asString, this.composingText, this.composingStart, this.composingEnd, this.text, this.selectionStart, this.selectionEnd);
    }

    public final void applyToEditorSwapped(EditorScreen textEditor, boolean asString) {
        textEditor.getClass();
        Applier.apply(APPLIER, textEditor, asString, this.text, this.selectionStart, this.selectionEnd, this.composingText, this.composingStart, this.composingEnd);
    }

    /**
     * text must be non-null, since getClass throws otherwise. The ints are boxed, so once set both
     * bounds count as present for the Applier.
     */
    public final void setTextSelection(CharSequence text, int start, int end) {
        text.getClass();
        this.text = text;
        this.selectionStart = start;
        this.selectionEnd = end;
    }

    public final void setComposing(CharSequence composingText, int start, int end) {
        composingText.getClass();
        this.composingText = composingText;
        this.composingStart = start;
        this.composingEnd = end;
    }

    /**
     * Stored, hashed and compared only; neither apply path reads it.
     */
    public final void setCursorPosition(Integer position) {
        this.cursorPosition = position;
    }

    public final Integer getCursorPosition() {
        return this.cursorPosition;
    }

    /**
     * Folds the seven fields in declaration order with a multiplier of 31, counting null as 0,
     * over the same fields equals compares.
     */
    @Override
    public int hashCode() {
        CharSequence text = this.text;
        int hash = (text == null ? 0 : text.hashCode()) * 31;
        Integer selectionStart = this.selectionStart;
        hash = (hash + (selectionStart == null ? 0 : selectionStart.hashCode())) * 31;
        Integer selectionEnd = this.selectionEnd;
        hash = (hash + (selectionEnd == null ? 0 : selectionEnd.hashCode())) * 31;
        CharSequence composingText = this.composingText;
        hash = (hash + (composingText == null ? 0 : composingText.hashCode())) * 31;
        Integer composingStart = this.composingStart;
        hash = (hash + (composingStart == null ? 0 : composingStart.hashCode())) * 31;
        Integer composingEnd = this.composingEnd;
        hash = (hash + (composingEnd == null ? 0 : composingEnd.hashCode())) * 31;
        Integer cursorPosition = this.cursorPosition;
        return hash + (cursorPosition == null ? 0 : cursorPosition.hashCode());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TextEditState)) {
            return false;
        }
        TextEditState other = (TextEditState)object;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectionStart, other.selectionStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectionEnd, other.selectionEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.composingText, other.composingText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.composingStart, other.composingStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.composingEnd, other.composingEnd)) {
            return false;
        }
        return Intrinsics.areEqual(this.cursorPosition, other.cursorPosition);
    }

    @Override
    public String toString() {
        // Falls back to Object's default string rather than the field values.
        return super.toString();
    }

    public static final class Applier {
        public Applier() {
        }

        public Applier(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static entry point for both apply paths; it only forwards to applyEdit on the given
         * Applier.
         */
        public static final void apply(Applier applier, EditorScreen textEditor, boolean asString, CharSequence selectedText, Integer selectionStart, Integer selectionEnd, CharSequence replacement, Integer replaceStart, Integer replaceEnd) {
            applier.applyEdit(textEditor, asString, selectedText, selectionStart, selectionEnd, replacement, replaceStart, replaceEnd);
        }

        /**
         * Deletes before inserting, so replaceStart is a position in the text after the selection
         * range is gone. cursor starts at -1, meaning no move, and a later step overrides an
         * earlier one.
         */
        public final void applyEdit(EditorScreen textEditor, boolean asString, CharSequence selectedText, Integer selectionStart, Integer selectionEnd, CharSequence replacement, Integer replaceStart, Integer replaceEnd) {
            int cursor = -1;
            // The range's text is removed only when both bounds are set. The cursor then goes to
            // its start only when no removed text was given.
            if (selectionStart != null && selectionEnd != null) {
                textEditor.getTextOpt().deleteRange(selectionStart, selectionEnd);
                cursor = selectedText == null ? selectionStart : cursor;
            }
            if (asString) {
                // With asString the replacement is converted with toString before insertion; null
                // stays null.
                replacement = replacement != null ? replacement.toString() : null;
            }
            if (replacement != null && replaceStart != null && replaceEnd != null) {
                textEditor.getTextOpt().insertText(replaceStart, replacement);
                // The cursor lands just after the inserted text: replaceStart 4 with replacement
                // "abc" gives 7. This overrides any cursor set by the delete step.
                cursor = replaceStart + replacement.length();
            }
            // The cursor moves only if a step set it. When neither range was complete, the
            // editor's cursor is left where it was.
            if (cursor >= 0) {
                TextSelectionController.setCursor$default(textEditor.getCursorOpt(), cursor, false, 2, null);
            }
        }
    }

}
