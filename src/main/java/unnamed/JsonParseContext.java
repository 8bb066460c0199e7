package unnamed;

import com.fasterxml.jackson.core.JsonParseException;

/**
 * Helper object for tracking context state, nesting, during content
 * stream decoding.
 *<p>
 * IMPLEMENTATION NOTE:
 * To reduce overhead during parsing, implementation has been changed
 * to basically reuse contexts in cases where there is more than
 * one level of hierarchy. This means that most instances in deeply
 * nested content are reused, instead of allocating new instances.
 * This must be kept in mind when adding new state information; all
 * instances must be "reset" when moving forward.
 *
 */
public final class JsonParseContext extends StreamContext
{
    /**
     * Parent context for this context; null for root context.
     */
    public final JsonParseContext parent;

    /*
    /**********************************************************
    /* State to handle simple duplicate name checking.
    /**********************************************************
     */

    public StructuredWriter nameSet;

    /*
    /**********************************************************
    /* Location pointed by the context
    /**********************************************************
     */

    public int column;
    public int line;

    /*
    /**********************************************************
    /* References
    /**********************************************************
     */

    /**
     * Name of the current field.
     */
    public String name;

    /**
     * Current value; cleared on reset and close.
     */
    public Object value;

    /**
     * Child context, created once and reused afterwards.
     */
    public JsonParseContext next;

    /*
    /**********************************************************
    /* Instance construction, reuse
    /**********************************************************
     */

    public JsonParseContext(JsonParseContext parent, int id, StructuredWriter dups,
                            int type, int lineNr, int colNr)
    {
        this.parent = parent;
        nameSet = dups;
        this.type = type;
        line = lineNr;
        column = colNr;
        // Starts at -1, so the first isInArray call moves it to 0.
        index = -1;
        _id = id;
    }

    public final void checkDuplicateField(StructuredWriter nameSet, String name) {
        try {
            // A repeated name throws; the owner is attached only when it is a JsonParserBase.
            if (nameSet.contains(name)) {
                Object source = nameSet.getOwner();
                throw new JsonParseException(source instanceof JsonParserBase ? (JsonParserBase) source : null,
                        "Duplicate field '" + name + "'");
            }
        } catch (Throwable thrown) {
            // Rethrows the checked parse exception without wrapping or declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public static JsonParseContext createRoot(StructuredWriter dups) {
        return new JsonParseContext(null, 0, dups, 0, 1, 0);
    }

    /**
     * Clears the current value and returns the parent context.
     */
    public JsonParseContext closeContext()
    {
        // The child in next is kept, so later siblings reuse it.
        value = null;
        return parent;
    }

    public JsonParseContext beginObject(int lineNr, int colNr) {
        JsonParseContext ctx = this.next;
        if (ctx == null) {
            // The first child is cached in next; later calls reset it, so each depth keeps one
            // instance.
            this.next = ctx = new JsonParseContext(this, _id + 1,
                    this.nameSet == null ? nameSet : nameSet.copy(),
                    1, lineNr, colNr);
        } else {
            // Reset clears name, value and seen names, so nothing leaks from the previous sibling.
            ctx.reset(1, lineNr, colNr);
        }
        return ctx;
    }

    public JsonParseContext beginArray(int lineNr, int colNr) {
        JsonParseContext ctx = this.next;
        if (ctx == null) {
            this.next = ctx = new JsonParseContext(this, _id + 1,
                    nameSet == null ? nameSet : nameSet.copy(),
                    2, lineNr, colNr);
        } else {
            ctx.reset(2, lineNr, colNr);
        }
        return ctx;
    }

    public void reset(int type, int lineNr, int colNr)
    {
        this.type = type;
        index = -1;
        line = lineNr;
        column = colNr;
        name = null;
        value = null;
        if (nameSet != null) {
            nameSet.clear();
        }
    }

    public void setName(String name) {
        this.name = name;
        if (nameSet != null) {
            // Checked only when duplicate detection is enabled.
            checkDuplicateField(nameSet, name);
        }
    }

    @Override public String getName() { return name; }

    public JsonLocation createLocation(ContentSource2 contentSource) {
        // Character offset is unknown, so -1 is passed.
        return new JsonLocation(contentSource, -1L, line, column);
    }

    public boolean isInArray() {
        // Increments on every call. For object and array contexts it returns true from the second
        // entry on; the root (type 0) never does.
        ++index;
        return type != 0 && index > 0;
    }

    public JsonParseContext getParent() {
        return parent;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
