package unnamed;

import java.util.List;

import kotlin.Pair;

/** The keyboard toolbar's layout: its four rows of actions. */
public final class LayoutItem {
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

    /** The keyboard toolbar's three rows: the first, second and third row; OTHER is the MORE grid's. */
    public enum Column {
        LEFT,
        MIDDLE,
        RIGHT,
        OTHER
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
}
