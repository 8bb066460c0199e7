/*
 * Builds a tab-separated text table describing work items for diagnostics output. formatTable
 * writes a header, then one row per ConstraintState, taking the job id from the InfoProvider and
 * the unique names and tags from the other two providers. formatWorkers simply forwards to
 * formatTable.
 */
package unnamed;

import java.util.List;

public final class DiagnosticsFormatter {
    public static final String TAG;

    static {
        String tagWithPrefix = WorkLogger.tagWithPrefix("DiagnosticsWrkr");
        // Fails with NullPointerException if the prefixed tag is null.
        tagWithPrefix.getClass();
        TAG = tagWithPrefix;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final String formatWorkers(SuggestionProvider suggestionProvider, TagProvider tagProvider, InfoProvider infoProvider, List<ConstraintState> list) {
        return formatTable(suggestionProvider, tagProvider, infoProvider, list);
    }

    public static final String formatTable(SuggestionProvider suggestionProvider, TagProvider tagProvider, InfoProvider infoProvider, List<ConstraintState> list) {
        Integer jobId;
        StringBuilder table = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        for (ConstraintState constraintState : list) {
            InfoRecord info = infoProvider.findInfo(StateConverter.toState(constraintState));
            if (info != null) {
                // Without an info record jobId stays null, and the row prints it as the text
                // "null".
                jobId = Integer.valueOf(info.jobId);
            }
            else {
                jobId = null;
            }
            // Names and tags are joined with commas; an empty list gives an empty cell.
            String uniqueNames = CollectionUtils.joinToString$default(suggestionProvider.getSuggestions(constraintState.id), ",", null, null, 0, null, null, 62, null);
            String tags = CollectionUtils.joinToString$default(tagProvider.getTags(constraintState.id), ",", null, null, 0, null, null, 62, null);
            table.append(formatRow(constraintState, uniqueNames, jobId, tags));
        }
        return table.toString();
    }

    public static final String formatRow(ConstraintState constraintState, String uniqueNames, Integer jobId, String tags) {
        // Each row starts with a newline, so rows follow the header on separate lines.
        return "\n" + constraintState.id + "\t " + constraintState.className + "\t " + jobId + "\t " + constraintState.state.name() + "\t " + uniqueNames + "\t " + tags + "\t";
    }
}
