package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

/**
 * The keyboard toolbar's layout: its four rows of actions. The editor settings keep it (their
 * toolLayout) and the layout picker gets it in its arguments, so it is written as the actions'
 * ordinals, row by row.
 */
public final class LayoutItem implements Parcelable {
    public static final Creator<LayoutItem> CREATOR = new Creator<LayoutItem>() {
        @Override
        public LayoutItem createFromParcel(Parcel source) {
            return new LayoutItem(readRow(source), readRow(source), readRow(source), readRow(source));
        }

        @Override
        public LayoutItem[] newArray(int size) {
            return new LayoutItem[size];
        }
    };

    public final List<ActionType> firstRow;
    public final List<ActionType> secondRow;
    public final List<ActionType> thirdRow;
    public final List<ActionType> fourthRow;

    public LayoutItem(List<ActionType> firstRow, List<ActionType> secondRow, List<ActionType> thirdRow, List<ActionType> fourthRow) {
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
    }

    /**
     * The keyboard toolbar's three rows: the first, second and third row; OTHER is the MORE grid's.
     * The layout picker's sections: a full left or right row takes no more actions (isSatisfied),
     * and an action under More is the one whose button brings it to a row (isSelectable).
     */
    public enum Column implements Verifiable {
        LEFT,
        MIDDLE,
        RIGHT,
        OTHER;

        @Override
        public boolean isSatisfied() {
            return this == LEFT || this == RIGHT;
        }

        public final boolean isSelectable() {
            return this == OTHER;
        }
    }

    /** The row that holds the action and its place in it, or null when none holds it. */
    public final Pair<Column, Integer> findColumn(ActionType item) {
        int firstRowIndex = firstRow.indexOf(item);
        if (firstRowIndex >= 0) {
            return new Pair<>(Column.LEFT, firstRowIndex);
        }
        int secondRowIndex = secondRow.indexOf(item);
        if (secondRowIndex >= 0) {
            return new Pair<>(Column.MIDDLE, secondRowIndex);
        }
        int thirdRowIndex = thirdRow.indexOf(item);
        if (thirdRowIndex >= 0) {
            return new Pair<>(Column.RIGHT, thirdRowIndex);
        }
        int fourthRowIndex = fourthRow.indexOf(item);
        if (fourthRowIndex >= 0) {
            return new Pair<>(Column.OTHER, fourthRowIndex);
        }
        return null;
    }

    /** How many actions the rows hold, each place counted. */
    public final int getTotalCount() {
        return firstRow.size() + secondRow.size() + thirdRow.size() + fourthRow.size();
    }

    /** How many different actions the rows hold. */
    public final int getUniqueCount() {
        Set<ActionType> all = new HashSet<>(firstRow);
        all.addAll(secondRow);
        all.addAll(thirdRow);
        all.addAll(fourthRow);
        return all.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeRow(dest, firstRow);
        writeRow(dest, secondRow);
        writeRow(dest, thirdRow);
        writeRow(dest, fourthRow);
    }

    private static void writeRow(Parcel dest, List<ActionType> row) {
        TopLayout.writeList(dest, row);
    }

    /** An ordinal that no action has any more is dropped; the toolbar adds missing actions back. */
    private static List<ActionType> readRow(Parcel source) {
        return TopLayout.readList(source, ActionType.values());
    }
}
