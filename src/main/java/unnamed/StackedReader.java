/*
 * Reads values by keeping a stack of tags. Each typed read fetches a tag for a buffer position
 * through readValue and converts it with the matching abstract conversion. An object read leaves
 * its tag pushed, so later pop calls convert it. The popped flag is shared by pop and withValue: a
 * nested read that consumes the pushed tag keeps withValue from popping a second time.
 */
package unnamed;

import java.util.ArrayList;

public abstract class StackedReader<Tag> implements Value, Scope2 {
    public final ArrayList<Tag> stack;
    /**
     * Set by every pop and cleared at the end of withValue. It tells withValue whether the callee
     * already removed the tag that was pushed.
     */
    public boolean popped;

    public StackedReader() {
        stack = new ArrayList<>();
    }

    public abstract boolean toBoolean(Tag v);
    public abstract byte toByte(Tag v);
    public abstract char toChar(Tag v);
    public abstract double toDouble(Tag v);
    public abstract float toFloat(Tag v);
    public abstract int toInt(Tag v);
    public abstract long toLong(Tag v);
    public abstract short toShort(Tag v);
    public abstract String toText(Tag v);

    public abstract Tag readValue(Buffer3 buffer, int offset);
    @Override
    public final boolean readBoolean(Buffer3 buffer, int offset) {
        buffer.getClass();
        return toBoolean(readValue(buffer, offset));
    }
    @Override
    public final byte readByte(Buffer3 buffer, int offset) {
        buffer.getClass();
        return toByte(readValue(buffer, offset));
    }
    @Override
    public final char readChar(Buffer3 buffer, int offset) {
        buffer.getClass();
        return toChar(readValue(buffer, offset));
    }
    @Override
    public final double readDouble(Buffer3 buffer, int offset) {
        buffer.getClass();
        return toDouble(readValue(buffer, offset));
    }
    @Override
    public final float readFloat(Buffer3 buffer, int offset) {
        buffer.getClass();
        return toFloat(readValue(buffer, offset));
    }
    @Override
    public final int readInt(Buffer3 buffer, int offset) {
        buffer.getClass();
        return toInt(readValue(buffer, offset));
    }
    @Override
    public final long readLong(Buffer3 buffer, int offset) {
        buffer.getClass();
        return toLong(readValue(buffer, offset));
    }
    @Override
    public final Value readObject(Buffer3 buffer, int offset) {
        buffer.getClass();
        // Unlike the scalar reads, this leaves the tag on the stack and returns this reader, so
        // the caller goes on reading from it.
        return pushTo(readValue(buffer, offset), buffer.withOffset(offset));
    }
    @Override
    public final short readShort(Buffer3 buffer, int offset) {
        buffer.getClass();
        return toShort(readValue(buffer, offset));
    }
    @Override
    public final String readString(Buffer3 buffer, int offset) {
        buffer.getClass();
        return toText(readValue(buffer, offset));
    }

    @Override
    public final <T> T readNullableValue(Buffer3 buffer, int offset, Service2<? extends T> transformer, T fallback) {
        buffer.getClass();
        transformer.getClass();
        return withValue(
            readValue(buffer, offset),
            () -> (T) StackedReader.readOrSkip(this, transformer, fallback)
        );
    }
    @Override
    public final <T> T readSerializableValue(Buffer3 buffer, int offset, Service2<? extends T> transformer, T fallback) {
        buffer.getClass();
        transformer.getClass();
        return withValue(
            readValue(buffer, offset),
            () -> (T) StackedReader.readDirect(this, transformer, fallback)
        );
    }

    public final Tag peek() {
        return ListUtils.last(stack);
    }
    public final Tag pop() {
        Tag r = stack.remove(
            EmptyLists.lastIndex(stack)
        );
        // Marks the removal so that an enclosing withValue skips its own pop.
        popped = true;
        return r;
    }
    public final void push(Tag v) {
        stack.add(v);
    }

    public <T> T readDefault(Service2<? extends T> transformer, T fallback) {
        transformer.getClass();
        return transform(transformer);
    }

    // Pushes the value for the duration of the call and pops it again unless the call already did.
    public final <E> E withValue(Tag v, Initializer<? extends E> initializer) {
        push(v);
        E r = initializer.invoke();
        if (!popped) {
            pop();
        }
        // Cleared even when the callee popped. Example: if the initializer calls popInt, popped
        // turns true, the pop above is skipped, and the stack ends at its size before the push.
        popped = false;
        return r;
    }

    public Value pushTo(Tag v, Buffer3 targetBuffer) {
        targetBuffer.getClass();
        push(v);
        return this;
    }
    @Override
    public Value pushBack(Buffer3 buffer) {
        buffer.getClass();
        // Re-pushes the top tag through pushTo, so an override of pushTo applies both here and in
        // readObject.
        return pushTo(
            pop(),
            buffer
        );
    }

    @Override
    public final boolean popBoolean() {
        return toBoolean(pop());
    }
    @Override
    public final byte popByte() {
        return toByte(pop());
    }
    @Override
    public final char popChar() {
        return toChar(pop());
    }
    @Override
    public final double popDouble() {
        return toDouble(pop());
    }
    @Override
    public final float popFloat() {
        return toFloat(pop());
    }
    @Override
    public final int popInt() {
        return toInt(pop());
    }
    @Override
    public final long popLong() {
        return toLong(pop());
    }
    @Override
    public final short popShort() {
        return toShort(pop());
    }
    @Override
    public final String popString() {
        return toText(pop());
    }
    /**
     * Null result that readOrSkip returns when it skips reading.
     */
    @Override
    public final Void getVoid() {
        return null;
    }

    public final ArrayList<Tag> getStack() {
        return stack;
    }

    public static Object readDirect(StackedReader reader, Service2 transformer, Object fallback) {
        return reader.readDefault(transformer, fallback);
    }
    public static Object readOrSkip(StackedReader reader, Service2 transformer, Object fallback) {
        Scheduler<?> scheduler = transformer.getScheduler();
        // Reads only when the transformer's scheduler is active or alwaysReads holds. Otherwise
        // the value is null and readDefault is never called.
        if (scheduler.isActive() || reader.alwaysReads()) {
            return reader.readDefault(transformer, fallback);
        }
        return reader.getVoid();
    }
}
