package unnamed;

import core.writer.R;

/**
 * Resource ids the code names by group: each field is the resource of its own name.
 */
public final class IdGroup {
    /** The count chart's day labels, the week's first day first. */
    public static final int LABEL_IDS = R.array.LABEL_IDS;
    /** The beta editor's notice on the bar's menu. */
    public static final int titleId = R.string.titleId;
    /** The link page's help text. */
    public static final int HELP = R.string.HELP;
    /** The eye protection mask's colours offered before any is saved. */
    public static final int DEFAULT = R.array.DEFAULT;

    private IdGroup() {
    }
}
