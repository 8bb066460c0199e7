/*
 * Copies a TableEntry's properties into final fields and starts per-level arrays of 16 slots,
 * where the index size picks the current level. The constructor fills level 0 from the entry, and
 * isValued, setValued and setPresent read or write flags at the current level. size starts at 0,
 * so until it is changed those calls act on the entry's own level.
 */
package unnamed;

public final class StringTableBuilder {
    public final String prefix;
    public final String name;
    public final String tag;
    public final boolean flagged;
    public final boolean optional;
    public final boolean required;
    public final EntryKind kind;
    public final TableEntry.Slot slot;
    public final boolean last;
    public boolean[] present;
    public int size;
    public boolean[] valued;
    public String[] prefixes;
    public String[] suffixes;
    public String[] resolvedSuffixes;
    public String[] names;
    public TableEntry.Slot[] slots;
    /**
     * Length of each per-level array; size must stay below it or the accessors throw
     * ArrayIndexOutOfBoundsException.
     */
    public int capacity;

    public boolean isValued() {
        return this.valued[this.size];
    }

    public StringTableBuilder(TableEntry entry) {
        this.capacity = 16;
        this.prefixes = new String[16];
        this.suffixes = new String[16];
        this.resolvedSuffixes = new String[16];
        this.names = new String[16];
        this.valued = new boolean[16];
        this.slots = new TableEntry.Slot[16];
        this.present = new boolean[16];
        this.prefix = entry.getPrefix();
        // name holds the entry's suffix, which getName returns.
        this.name = entry.getSuffix();
        this.tag = entry.getTag();
        this.flagged = entry.isFlagged();
        this.optional = entry.isOptional();
        this.required = entry.isRequired();
        this.kind = entry.getKind();
        this.slot = entry.getSlot();
        this.last = entry.isLast();
        // An empty string marks that the entry has a prefix and null that it has none; the prefix
        // text itself is kept only in the field prefix.
        this.prefixes[this.size] = entry.getPrefix() == null ? null : "";
        this.suffixes[this.size] = entry.getSuffix();
        // The suffix counts as resolved only when a prefix exists; a null prefix gives null in
        // both resolvedSuffixes and names.
        this.resolvedSuffixes[this.size] = this.prefixes[this.size] == null ? null : this.suffixes[this.size];
        this.names[this.size] = this.resolvedSuffixes[this.size];
        this.valued[this.size] = entry.isValued();
        this.slots[this.size] = entry.getSlot();
        this.present[this.size] = true;
    }

    public String getName() {
        return this.name;
    }

    public void setValued(boolean value) {
        this.valued[this.size] = value;
    }

    public void setPresent(boolean present) {
        this.present[this.size] = present;
    }
}
