/*
 * Models one checklist line for a widget. Companion.parse splits a line into its text and a done
 * flag taken from a leading checkbox, and toggle builds the opposite state with a rewritten raw
 * line. Items are immutable and pass between components as Parcelables. equals and hashCode cover
 * all five fields, while hasSameContent leaves out the widget id.
 */
package unnamed;

import kotlin.text.MatchResult;

import kotlin.text.Regex;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class TodoItem implements Parcelable {

    public static final TodoItem.Companion Companion = new TodoItem.Companion((DefaultConstructorMarker) null);
    public static final Parcelable.Creator<TodoItem> CREATOR = new TodoItemCreator();
    /**
     * Matches, at the start, optional whitespace, a '-' or '*' bullet, optional whitespace, and a
     * bracketed box holding x, X, a space or nothing.
     */
    public static final Regex checkboxPattern = new Regex("^\\s*[-*]\\s*\\[([xX ]?|)]");

    public final String raw;
    public final int appWidgetId;
    public final int lineIndex;
    public final String text;
    public final boolean done;

    public static final Regex getCheckboxPattern() {
        return checkboxPattern;
    }

    public final int getAppWidgetId() {
        return this.appWidgetId;
    }

    public final int getLineIndex() {
        return this.lineIndex;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isDone() {
        return this.done;
    }

    public final String getRaw() {
        return this.raw;
    }

    /**
     * Keeps the text and flips done. A done item's raw becomes the bare text, and an open one's
     * becomes "- [x] " plus the text, so parsing the new raw gives back the same done state; e.g.
     * an open "Buy milk" turns into "- [x] Buy milk".
     */
    public final TodoItem toggle() {
        boolean newDone = !this.done;
        String prefix = this.done ? "" : "- [x] ";
        String newRaw = prefix + this.text;
        return new TodoItem(this.appWidgetId, this.lineIndex, this.text, newDone, newRaw);
    }

    /**
     * Compares line index, text, done and raw, but not appWidgetId.
     */
    public final boolean hasSameContent(TodoItem other) {
        return this.lineIndex == other.lineIndex && KotlinStubsKt.objectsEqual(this.text, other.text) && this.done == other.done && KotlinStubsKt.objectsEqual(this.raw, other.raw);
    }

    public final int describeContents() {
        return 0;
    }

    public String toString() {
        return "TodoItem(appWidgetId=" + this.appWidgetId + ", lineIndex=" + this.lineIndex + ", text=" + this.text + ", done=" + this.done + ", raw=" + this.raw + ")";
    }

    public int hashCode() {
        int result = Integer.hashCode(this.appWidgetId);
        result = result * 31 + Integer.hashCode(this.lineIndex);
        result = result * 31 + this.text.hashCode();
        result = result * 31 + Boolean.hashCode(this.done);
        return result * 31 + this.raw.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TodoItem) {
                TodoItem item = (TodoItem) other;
                if (this.appWidgetId == item.appWidgetId && this.lineIndex == item.lineIndex && KotlinStubsKt.objectsEqual(this.text, item.text) && this.done == item.done && KotlinStubsKt.objectsEqual(this.raw, item.raw)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The field order here must match createFromParcel, and done is written as 1 or 0.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.appWidgetId);
        parcel.writeInt(this.lineIndex);
        parcel.writeString(this.text);
        parcel.writeInt(this.done ? 1 : 0);
        parcel.writeString(this.raw);
    }

    // Bits of mask select the default value of the matching parameter.
    public TodoItem(int appWidgetId, int lineIndex, String text, boolean done, String raw, int mask,
            DefaultConstructorMarker marker) {
        // Mask bits 1, 2, 4, 8 and 0x10 replace the arguments with appWidgetId 0, lineIndex -1,
        // text "", done false and raw "" respectively.
        this((mask & 1) != 0 ? 0 : appWidgetId, (mask & 2) != 0 ? -1 : lineIndex, (mask & 4) != 0 ? "" : text,
                (mask & 8) != 0 ? false : done, (mask & 0x10) != 0 ? "" : raw);
    }

    public TodoItem(int appWidgetId, int lineIndex, String text, boolean done, String raw) {
        super();
        this.appWidgetId = appWidgetId;
        this.lineIndex = lineIndex;
        this.text = text;
        this.done = done;
        this.raw = raw;
    }

    public TodoItem() {
        // Mask 31 sets every bit, so this yields (0, -1, "", false, "") and the null arguments are
        // never stored.
        this(0, 0, (String) null, false, (String) null, 31, (DefaultConstructorMarker) null);
    }

    public static final class Companion {

        /**
         * Returns null for null or empty text. The pattern is searched in the trimmed line, then
         * the matched box is removed from the untrimmed text, so "  - [X] Buy milk" gives text
         * "Buy milk", done true and the original line as raw. A line without a box keeps its whole
         * text as both text and raw, and is not done.
         */
        public final TodoItem parse(int appWidgetId, int index, String text) {
            if (text != null && text.length() != 0) {
                Regex pattern = TodoItem.getCheckboxPattern();
                String trimmed = StringsKt.trim(text).toString();
                MatchResult matchResult = pattern.find(trimmed, 0);
                if (matchResult == null) {
                    return new TodoItem(appWidgetId, index, text, false, text);
                } else {
                    String checkbox = matchResult.getValue();

                    String itemText = StringsKt.trim(StringsKt.replaceFirst(text, checkbox, "", false)).toString();

                    // Only the box part of the match can hold x or X, so this reads whether the
                    // box is ticked.
                    boolean isDone = StringsKt.contains(checkbox, 'x', false) ||
                                    StringsKt.contains(checkbox, 'X', false);

                    return new TodoItem(appWidgetId, index, itemText, isDone, text);
                }
            } else {
                return null;
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class TodoItemCreator implements Parcelable.Creator<TodoItem> {

        public final TodoItem createFromParcel(Parcel parcel) {
            int appWidgetId = parcel.readInt();
            int lineIndex = parcel.readInt();
            String text = parcel.readString();
            // Nonzero means done, mirroring the 1 or 0 that writeToParcel stores.
            boolean done = parcel.readInt() != 0;
            String raw = parcel.readString();
            return new TodoItem(appWidgetId, lineIndex, text, done, raw);
        }

        public final TodoItem[] newArray(int size) {
            return new TodoItem[size];
        }
    }
}
