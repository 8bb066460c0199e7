package unnamed;

import java.util.List;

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
}
