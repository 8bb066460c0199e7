/*
 * Gives per-glyph access to emoji metadata by index. Every getter first fetches a per-thread
 * FlatBufferTable, which the repo's case__3().class__3 call prepares with this glyph's index, and
 * then reads one field from it. The flags word holds two separate pieces of state: bits 1 and 2
 * are set by setSomeFlag and read by getCacheFlags, and bit 4 is set by setFlag and read by
 * isFlagSet. draw renders this glyph from the repo's text with the repo's typeface, then puts back
 * the paint's own typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class EmojiGlyphRenderer {
    public final int index;
    public final androidx.emoji2.text.MetadataRepo metadata;
    public volatile int flags;
    /**
     * There is one table per thread, shared by all glyphs, so a value read from it must be used
     * before another fetch on the same thread prepares it for a different glyph.
     */
    public static final ThreadLocal<FlatBufferTable> threadLocalBuffer = new ThreadLocal<>();

    public EmojiGlyphRenderer(androidx.emoji2.text.MetadataRepo metadata, int index) {
        this.flags = 0;
        this.metadata = metadata;
        this.index = index;
    }

    public boolean isFlagSet() {
        return (this.flags & 4) > 0;
    }

    /**
     * Keeps the two low bits and sets bit 4 only when flagSet is true, so passing false clears bit
     * 4 rather than leaving it as it was.
     */
    public void setFlag(boolean flagSet) {
        int cacheFlags = this.getCacheFlags();
        if (flagSet) {
            cacheFlags |= 4;
        }
        this.flags = cacheFlags;
    }

    public short getShortValue() {
        FlatBufferTable r = this.getThreadLocalBuffer();
        return r.readShortAt8();
    }

    public int getEmojiWidth() {
        FlatBufferTable r = this.getThreadLocalBuffer();
        return (int) r.readShortAt12();
    }

    public boolean isDefined() {
        return this.getThreadLocalBuffer().isEnabled();
    }

    public int getId() {
        FlatBufferTable r = this.getThreadLocalBuffer();
        return r.readIntAt4();
    }

    public int getCodepointCount() {
        return this.getThreadLocalBuffer().length();
    }

    public int getCodepoint(int index) {
        FlatBufferTable table = this.getThreadLocalBuffer();
        return (int) table.elementAt(index);
    }

    public int getUnicodeCount() {
        FlatBufferTable table = this.getThreadLocalBuffer();
        return (int) table.readShortAt14();
    }

    /**
     * Keeps bit 4, drops the old low bits and stores 2 for true or 1 for false, so after this call
     * getCacheFlags returns 1 or 2, never 0 or 3.
     */
    public void setSomeFlag(boolean flagSet) {
        int cacheFlags = this.flags;
        cacheFlags &= 4;
        cacheFlags |= flagSet ? 2 : 1;
        this.flags = cacheFlags;
    }

    public int getCacheFlags() {
        return (this.flags & 3);
    }

    public void draw(Canvas canvas, float x, float y, Paint paint) {
        Typeface typeFace = this.metadata.this__2();
        Typeface oldTypeface = paint.getTypeface();
        paint.setTypeface(typeFace);
        // The text offset is the index doubled, so index 3 starts at 6.
        int start = this.index << 1;
        canvas.drawText(this.metadata.try__3(), start, 2, x, y, paint);
        // Putting the old typeface back leaves the caller's Paint as it was for any text drawn
        // afterwards.
        paint.setTypeface(oldTypeface);
    }

    /**
     * Creates this thread's table on first use. The repo call below runs on every fetch with this
     * glyph's index, before any field is read.
     */
    public final FlatBufferTable getThreadLocalBuffer() {
        ThreadLocal<FlatBufferTable> local = threadLocalBuffer;
        FlatBufferTable buffer = local.get();
        if (buffer == null) {
            buffer = new FlatBufferTable();
            local.set(buffer);
        }

        this.metadata.case__3().class__3(buffer, this.index);
        return buffer;
    }

    /**
     * Prints the id and then each codepoint in hex, and every single read fetches the table again.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        sb.append(Integer.toHexString(this.getId()));
        sb.append(", codepoints:");
        int count = this.getCodepointCount();
        for (int i = 0; i < count; ++i) {
            sb.append(Integer.toHexString(this.getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
