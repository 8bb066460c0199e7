package unnamed;

import core.writer.R;

/**
 * Resource ids the code names by group: each field is the resource of its own name.
 */
public final class IdGroup {
    /** The count chart's day labels, the week's first day first. */
    public static final int LABEL_IDS = R.array.LABEL_IDS;

    private IdGroup() {
    }
}
