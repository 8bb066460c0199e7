/*
 * Mutable record that reset clears in place instead of the caller allocating a new one. The
 * no-argument constructor and reset give the fields the same empty values: nulls, zeros, an empty
 * positions list, empty notes, and count fields that hold a last-used index. Three counts use -1
 * for none, while labelCount uses 0. Each list starts with four entries from its factory method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ReusableRecord {

    public int version;
    public long createdAt;
    public long updatedAt;
    public String title;
    public Double progress;
    public Long startOffset;
    public Long endOffset;
    public String path;
    public List<Long> positions;
    public FileEntry2 layout;
    public String notes;
    public List<ParamHolder> pageStates;
    /**
     * Index of the last page state in use, not a size. A value of -1 means none, so reset touches
     * indices 0 through noteCount inclusive.
     */
    public int noteCount;
    public List<String> labels;
    /**
     * Unlike the other counts, 0 marks the empty state here, and reset clears labels only when
     * this value is positive.
     */
    public int labelCount;
    public List<StackFrame> highlights;
    public int highlightCount;
    public List<AttributeEntry> bookmarks;
    public int bookmarkCount;

    /**
     * Delegates to the full constructor with the same empty values that reset restores, including
     * four pre-built entries per list.
     */
    public ReusableRecord() {
        this(0, 0L, 0L, null, null, null, null, null, CollectionsKt.emptyList(), null, "", createPageStates(), -1, createLabels(), 0, createHighlights(), -1, ReusableRecord.createBookmarks(), -1);
    }

    /**
     * Builds four default page states, matching the threshold of 4 that reset checks before
     * rebuilding.
     */
    private static List<ParamHolder> createPageStates() {
        ArrayList list = new ArrayList(4);
        int i = 0;

        while (i < 4) {
            list.add(new ParamHolder(null, 0, false, 0L, 0.0, null, 63, null));
            ++i;
        }
        return list;
    }

    private static List<String> createLabels() {
        ArrayList list = new ArrayList(4);
        int i = 0;
        while (i < 4) {
            list.add("");
            ++i;
        }
        return list;
    }

    private static List<StackFrame> createHighlights() {
        ArrayList list = new ArrayList(4);
        int i = 0;

        while (i < 4) {
            list.add(new StackFrame(null, null, 0, 7, null));
            ++i;
        }
        return list;
    }

    private static List<AttributeEntry> createBookmarks() {
        ArrayList list = new ArrayList(4);
        int i = 0;
        while (i < 4) {
            list.add(new AttributeEntry(null, null, null, 7, null));
            ++i;
        }
        return list;
    }

    // Clears all fields; each list is reset up to its recorded last index and
    // replaced by a fresh one when that index reached the initial capacity.
    public final void reset() {
        this.version = 0;
        this.createdAt = 0L;
        this.updatedAt = 0L;
        this.title = null;
        this.progress = null;
        this.startOffset = null;
        this.endOffset = null;
        this.path = null;
        this.positions = CollectionsKt.emptyList();
        this.layout = null;
        this.notes = "";

        int lastNote;
        // Example: noteCount 2 resets entries 0, 1 and 2 and keeps the list. noteCount 5 resets
        // entries 0 to 5, so the list must hold at least six, and the list is then replaced by
        // four fresh entries.
        if ((lastNote = this.noteCount) >= 0) {
            int index = 0;
            while (index <= lastNote) {
                this.pageStates.get(index).reset();
                ++index;
            }
            if (this.noteCount >= 4) { // recreate page states
                this.pageStates = createPageStates();
            }
            this.noteCount = -1;
        }

        int lastLabel;
        // With labelCount 1, indices 0 and 1 are set to empty strings rather than removed, so the
        // list keeps its size.
        if ((lastLabel = this.labelCount) > 0) {
            int index = 0;
            while (index <= lastLabel) {
                this.labels.set(index, "");
                ++index;
            }
            if (this.labelCount >= 4) {
                this.labels = createLabels();
            }
            this.labelCount = 0;
        }

        int lastHighlight;
        // Highlight and bookmark entries are reset through their own reset, so the objects stay
        // available for reuse unless the list is rebuilt.
        if ((lastHighlight = this.highlightCount) >= 0) {
            int index = 0;
            while (index <= lastHighlight) {
                this.highlights.get(index).reset();
                ++index;
            }
            if (this.highlightCount >= 4) {
                this.highlights = createHighlights();
            }
            this.highlightCount = -1;
        }

        int lastBookmark = this.bookmarkCount;
        if (lastBookmark >= 0) {
            int index = 0;
            while (index <= lastBookmark) {
                this.bookmarks.get(index).reset();
                ++index;
            }
            if (this.bookmarkCount >= 4) {
                this.bookmarks = createBookmarks();
            }
            this.bookmarkCount = -1;
        }
    }

    /**
     * Stores each argument as given and does not copy the lists. Each count must not exceed its
     * list's last index, or the get and set calls in reset throw IndexOutOfBoundsException.
     */
    public ReusableRecord(int version, long createdAt, long updatedAt, String title, Double progress, Long startOffset, Long endOffset, String path, List<Long> positions, FileEntry2 layout, String notes, List<ParamHolder> pageStates, int noteCount, List<String> labels, int labelCount, List<StackFrame> highlights, int highlightCount, List<AttributeEntry> bookmarks, int bookmarkCount) {
        super();
        this.version = version;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.title = title;
        this.progress = progress;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.path = path;
        this.positions = positions;
        this.layout = layout;
        this.notes = notes;
        this.pageStates = pageStates;
        this.noteCount = noteCount;
        this.labels = labels;
        this.labelCount = labelCount;
        this.highlights = highlights;
        this.highlightCount = highlightCount;
        this.bookmarks = bookmarks;
        this.bookmarkCount = bookmarkCount;
    }

}
