/*
 * Copies an AttributeSource's settings into final fields and keeps parallel per-slot arrays, each
 * of length 16, whose first slot is seeded from the same source. The bool and enabled accessors
 * read and write the slot at index size. The shown code leaves size at 0, so those accessors act
 * on that first slot. capacity records the array length, but nothing shown here grows the arrays.
 */
package unnamed;

public final class AttributeBuffer {
    public final AttributeSource.Type type;
    public final String keyName;
    public final String label;
    public final AttributeScope scope;
    public final String prefix;
    public final boolean required;
    public final boolean visible;
    public final boolean readOnly;
    public final boolean pending;
    public int size;
    public int capacity;
    public String[] stringMarks;
    public String[] names;
    public String[] values;
    public String[] extras;
    public boolean[] boolValues;
    public AttributeSource.Type[] types;
    public boolean[] enabled;

    public AttributeBuffer(AttributeSource source) {
        this.capacity = 16;
        this.size = 0;
        this.stringMarks = new String[16];
        this.names = new String[16];
        this.values = new String[16];
        this.extras = new String[16];
        this.boolValues = new boolean[16];
        this.types = new AttributeSource.Type[16];
        this.enabled = new boolean[16];
        this.keyName = source.getKeyName();
        this.label = source.getLabel();
        this.prefix = source.getPrefix();
        this.visible = source.isVisible();
        this.readOnly = source.isReadOnly();
        this.required = source.isRequired();
        this.scope = source.getScope();
        this.type = source.getType();
        this.pending = source.isPending();
        // The first slot is filled from the source; values and extras only carry the label when a key is present.
        this.stringMarks[this.size] = source.getKeyName() != null ? "" : null;
        this.names[this.size] = source.getLabel();
        // With a key name set and the label "Title", the mark is non-null, so values and extras
        // both become "Title". With a null key name, both stay null while names still holds
        // "Title".
        this.values[this.size] = this.stringMarks[this.size] != null ? this.names[this.size] : null;
        this.extras[this.size] = this.stringMarks[this.size] != null ? this.names[this.size] : null;
        this.boolValues[this.size] = source.getBoolValue();
        Object initialType = source.getType();
        this.types[this.size] = (AttributeSource.Type)initialType;
        Boolean initialEnabled = true;
        // The first slot starts enabled, and setEnabled can change it later.
        this.enabled[this.size] = initialEnabled;
    }

    /**
     * Pairs with getBoolValue, since both index the arrays by size.
     */
    public void setBoolValue(boolean value) {
        this.boolValues[this.size] = value;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean getBoolValue() {
        return this.boolValues[this.size];
    }

    public void setEnabled(boolean value) {
        this.enabled[this.size] = value;
    }
}
