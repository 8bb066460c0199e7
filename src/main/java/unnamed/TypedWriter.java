/*
 * Writes primitive values as text to a TextOutput. Integer types are widened to long and sent to
 * writeLong. Doubles, floats and booleans go through String.valueOf, chars and strings pass
 * straight through, and names use writeRaw. The enabled flag is set by enable and cleared by
 * disable and pause; skipBlock and clearState are empty in this class.
 */
package unnamed;

public class TypedWriter {
    public final TextOutput writer;
    public boolean enabled;

    public TypedWriter(TextOutput writer) {
        super();
        this.writer = writer;
        this.enabled = true;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Widening keeps the sign, so (short) -1 is written as writeLong(-1).
     */
    public void writeShort(short v) {
        this.writer.writeLong((long)v);
    }

    public void writeByte(byte v) {
        this.writer.writeLong((long)v);
    }

    public void writeInt(int v) {
        this.writer.writeLong((long)v);
    }

    public void writeLong(long v) {
        this.writer.writeLong(v);
    }

    public void writeDouble(double v) {
        // String.valueOf gives Java's text form, for example "1.0E10", "NaN" or "Infinity".
        this.writer.write(String.valueOf(v));
    }

    public void writeFloat(float v) {
        this.writer.write(String.valueOf(v));
    }

    public void writeBoolean(boolean v) {
        this.writer.write(String.valueOf(v));
    }

    public final void writeChar(char v) {
        this.writer.writeChar(v);
    }

    public final void writeString(String v) {
        this.writer.write(v);
    }

    public void writeName(String v) {
        this.writer.writeRaw(v);
    }

    public void skipBlock() {
    }

    public void enable() {
        this.enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }

    public void pause() {
        this.enabled = false;
    }

    public void clearState() {
    }
}
