package unnamed;

import com.fasterxml.jackson.core.JsonGenerationException;

public class WriteContext extends StreamContext {

    public final WriteContext parent;
    public StructuredWriter generator;
    public Object currentValue;
    public String currentName;
    public boolean nameWritten;
    /**
     * A single child context is kept and reused through reset(), so each level has at most one
     * open nested container at a time.
     */
    public WriteContext child;

    /**
     * @param nodeType Type of the context: 0 for root, 1 for array, 2 for object.
     *     Root-level context is considered to be 'array' context, and differs only in that no commas are output before values unlike regular ARRAY context -- otherwise
     *     logic is the same.
     */
    public WriteContext(int nodeType, WriteContext parent, StructuredWriter gen) {
        type = nodeType;
        this.parent = parent;
        generator = gen;
        currentIndex = -1;
    }

    /*
    /**********************************************************
    /* Public API
    /**********************************************************
     */

    /**
     * Factory method for constructing the root context.
     */
    public static WriteContext createRootContext(StructuredWriter g)
    {
        return new WriteContext(0, null, g);
    }

    public WriteContext createChildArrayContext()
    {
        WriteContext ctxt = child;
        if (ctxt == null) {
            // The first nested container creates the child and its generator. Later containers
            // reuse it through reset(), which also resets that generator.
            child = ctxt = new WriteContext(1, this,
                    (generator == null) ? null : generator.createChild());
        } else {
            ctxt.reset(1);
        }
        return ctxt;
    }

    public WriteContext createChildObjectContext()
    {
        WriteContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new WriteContext(2, this,
                    (generator == null) ? null : generator.createChild());
        } else {
            ctxt.reset(2);
        }
        return ctxt;
    }

    /**
     * Advances the context for a value about to be written.
     *<p>
     * In an object context a field name has to be written first, otherwise 5 is returned.
     * In other contexts the returned status tells whether this is the first value (0)
     * or a following one (1 for arrays, 3 for the root).
     *
     * @return status code for the value write
     */
    public int writeValue()
    {
        // Object: a name must have been written first
        if (type == 2) {
            if (!nameWritten) {
                return 5;
            }
            // Cleared so that the next value in this object needs a new name first.
            nameWritten = false;
            ++currentIndex;
            return 2;
        }
        // Post-increment, so ix is the index before this value; -1 means nothing has been written
        // yet.
        int ix = currentIndex++;
        // Array: is this the first value?
        if (type == 1) {
            return (ix < 0) ? 0 : 1;
        }
        // Root: ix + 1 == 0 only when ix is -1. The first root value gives 0 and every later one
        // gives 3.
        return (ix + 1 == 0) ? 0 : 3;
    }

    @Override public final String getCurrentName() { return currentName; }

    /**
     * Clears the current value and returns the parent context.
     */
    public WriteContext clearAndGetParent()
    {
        currentValue = null;
        return parent;
    }

    /**
     * Method that writer is to call before it writes a field name.
     *
     * @return 0 or 1 if the name may be written, 4 if a value is expected instead
     */
    public int writeName(String name)
    {
        // Object is the only container where names may be written
        if (type != 2 || nameWritten) {
            return 4;
        }
        nameWritten = true;
        currentName = name;
        if (generator != null) {
            checkDuplicateKey(generator, name);
        }
        // currentIndex is advanced only by writeValue(), so the first name in an object gives 0
        // and later names give 1.
        return (currentIndex < 0) ? 0 : 1;
    }

    /**
     * Runs only when a generator exists. A duplicate raises JsonGenerationException, and anything
     * thrown by isDuplicate is rethrown unchanged.
     */
    private final void checkDuplicateKey(StructuredWriter gen, String key) {
        try {
            if (gen.isDuplicate(key)) {
                Object genO = gen.getSource();
                JsonWriter generator = genO instanceof JsonWriter ? (JsonWriter) genO : null;
                throw new JsonGenerationException("Duplicate field '" + key + "'", generator);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave without a throws clause. The return
     * type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The generator is reset too, so duplicate-key tracking starts fresh for the reused context.
     */
    public WriteContext reset(int type)
    {
        this.type = type;
        currentIndex = -1;
        currentName = null;
        nameWritten = false;
        currentValue = null;
        StructuredWriter gen = generator;
        if (gen != null) {
            gen.reset();
        }
        return this;
    }
}
