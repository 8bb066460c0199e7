/*
 * Mutable state record that is reset and reused rather than recreated. The step, entry and item
 * lists hold pre-built elements, and each matching count is the index of the last element in use,
 * with -1 meaning none; names uses 0 as its cleared value instead. reset clears the scalars,
 * resets in place the elements in use, and swaps any list that reached index 4 for a fresh list of
 * four defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SessionState {
    public int stateCode;
    public long startTime;
    public long endTime;
    public String title;
    public Double ratio;
    public Long minValue;
    public Long maxValue;
    public String label;
    public List<Long> timestamps;
    public Settings3 settings;
    public String prefix;
    public List<StepState> steps;
    public int stepCount;
    public List<String> names;
    public int nameCount;
    public List<StackFrame> entries;
    public int entryCount;
    public List<AttributeEntry> items;
    public int itemCount;

    /**
     * Stores the given lists as references and does not check the counts against the list sizes.
     */
    public SessionState(int stateCode, long startTime, long endTime, String title, Double ratio, Long minValue, Long maxValue, String label, List<Long> timestamps, Settings3 settings, String prefix, List<StepState> steps, int stepCount, List<String> names, int nameCount, List<StackFrame> entries, int entryCount, List<AttributeEntry> items, int itemCount) {

        this.stateCode = stateCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.ratio = ratio;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.label = label;
        this.timestamps = timestamps;
        this.settings = settings;
        this.prefix = prefix;
        this.steps = steps;
        this.stepCount = stepCount;
        this.names = names;
        this.nameCount = nameCount;
        this.entries = entries;
        this.entryCount = entryCount;
        this.items = items;
        this.itemCount = itemCount;
    }

    /** Clears every value; lists that grew past their default capacity of four are replaced. */
    public final void reset() {
        this.stateCode = 0;
        this.startTime = 0L;
        this.endTime = 0L;
        this.title = null;
        this.ratio = null;
        this.minValue = null;
        this.maxValue = null;
        this.label = null;
        // timestamps and prefix are cleared to empty values rather than null, as in the
        // no-argument constructor.
        this.timestamps = CollectionsKt.emptyList();
        this.settings = null;
        this.prefix = "";

        // The loop runs to stepCount inclusive, so stepCount must be below steps.size(). Example:
        // stepCount 2 resets steps 0 to 2 and keeps the list; stepCount 5 resets steps 0 to 5,
        // then replaces the list with four fresh StepState objects.
        if (this.stepCount >= 0) {
            int end = this.stepCount + 1;
            for (int i = 0; i < end; i++) {
                this.steps.get(i).reset();
            }

            if (this.stepCount >= 4) {
                ArrayList<StepState> newSteps = new ArrayList<>(4);
                for (int i = 0; i < 4; i++) {
                    // Uses the same arguments as the no-argument constructor, so a replaced list
                    // matches a new instance; keep the two in sync.
                    newSteps.add(new StepState(null, 0, false, 0L, 0.0, null, 63, null));
                }
                this.steps = newSteps;
            }

            this.stepCount = -1;
        }

        // Unlike the other counts, this block runs only above 0 and clears back to 0; with
        // nameCount 0, name 0 is left unchanged.
        if (this.nameCount > 0) {
            int end = this.nameCount + 1;
            for (int i = 0; i < end; i++) {
                // Names are overwritten with empty strings, not set to null.
                this.names.set(i, "");
            }

            if (this.nameCount >= 4) {
                ArrayList<String> newNames = new ArrayList<>(4);
                for (int i = 0; i < 4; i++) {
                    newNames.add("");
                }
                this.names = newNames;
            }

            this.nameCount = 0;
        }

        // Follows the same pattern as steps: entries 0 to entryCount are reset in place, and the
        // list is rebuilt once index 4 was in use.
        if (this.entryCount >= 0) {
            int end = this.entryCount + 1;
            for (int i = 0; i < end; i++) {
                this.entries.get(i).reset();
            }

            if (this.entryCount >= 4) {
                ArrayList<StackFrame> newEntries = new ArrayList<>(4);
                for (int i = 0; i < 4; i++) {
                    newEntries.add(new StackFrame(null, null, 0, 7, null));
                }
                this.entries = newEntries;
            }

            this.entryCount = -1;
        }

        // Items follow the same rule, so itemCount 3 resets items 0 to 3 and keeps the existing
        // list.
        if (this.itemCount >= 0) {
            int end = this.itemCount + 1;
            for (int i = 0; i < end; i++) {
                this.items.get(i).reset();
            }

            if (this.itemCount >= 4) {
                ArrayList<AttributeEntry> newItems = new ArrayList<>(4);
                for (int i = 0; i < 4; i++) {
                    newItems.add(new AttributeEntry(null, null, null, 7, null));
                }
                this.items = newItems;
            }

            this.itemCount = -1;
        }

    }

    public SessionState() {
        // Counts start at -1 except nameCount, which starts at 0. Each list is created empty with
        // capacity four, and the loops below fill it.
        this(0, 0L, 0L, null, null, null, null, null, CollectionsKt.emptyList(), null, "", new ArrayList<StepState>(4), -1, new ArrayList<String>(4), 0, new ArrayList<StackFrame>(4), -1, new ArrayList<AttributeEntry>(4), -1);
        // Every list starts with four default elements.
        for (int i = 0; i < 4; i++) {
            this.steps.add(new StepState(null, 0, false, 0L, 0.0, null, 63, null));
        }
        for (int i = 0; i < 4; i++) {
            this.names.add("");
        }
        for (int i = 0; i < 4; i++) {
            this.entries.add(new StackFrame(null, null, 0, 7, null));
        }
        for (int i = 0; i < 4; i++) {
            this.items.add(new AttributeEntry(null, null, null, 7, null));
        }
    }
}
