/*
 * Reads and writes values on an Android Parcel in tagged sections. beginTag closes any open
 * section, records where the new one starts, and writes a size placeholder followed by the tag;
 * endTag seeks back and overwrites the placeholder with the section's byte length. seekTag walks
 * these sections when reading, jumping from header to header by their stored sizes until it finds
 * the requested tag, passes it, or reaches the end bound. Nested instances share the parcel and
 * the method and class caches and get a narrower end bound.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class ParcelWriter extends ParcelWriterBase {
    public final Parcel parcel;
    /**
     * Together with startPosition, bounds the sections this instance may scan.
     */
    public final int startPosition;
    public final int endPosition;
    /**
     * Maps each tag to the parcel offset of its size placeholder.
     */
    public final SparseIntArray positions;
    public final String indent;
    public int position;
    /**
     * Tag of the section header last read by seekTag; -1 before any has been read.
     */
    public int currentEnd;
    /**
     * Tag of the section being written; -1 until beginTag, so endTag does nothing before then.
     */
    public int currentPosition;

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public boolean seekTag(int i) {
        int currentEnd;
        while (true) {
            int position = this.position;
            int endPosition = this.endPosition;
            currentEnd = this.currentEnd;
            if (position >= endPosition) {
                break;
            }
            if (currentEnd == i) {
                return true;
            }
            // Tags are compared by their decimal strings, not numerically: with current tag 10 and
            // wanted 9, "10" sorts before "9", so the scan goes on.
            if (String.valueOf(currentEnd).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            // Reads the next header at position, its size and then its tag, and advances position
            // by that size, so position points at the following header and the parcel sits at this
            // section's payload.
            this.parcel.setDataPosition(this.position);
            int size = this.parcel.readInt();
            this.currentEnd = this.parcel.readInt();
            this.position += size;
        }
        // At the end bound, the header read last still decides, so a match in the final section is
        // found.
        return currentEnd == i;
    }

    @Override
    public byte[] readByteArray() {
        int readInt = this.parcel.readInt();
        // A negative length, which writeByteArray writes for null, reads back as null.
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // This class's loader is used to resolve the Parcelable class.
        return this.parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public ParcelWriterBase createNested() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int position = this.position;
        int startPosition = this.startPosition;
        // The nested instance starts at the current data position and ends where this one's next
        // section begins, or at this one's end bound when no section has been read yet; its indent
        // grows by two spaces.
        return new ParcelWriter(parcel, dataPosition, position == startPosition ? this.endPosition : position, this.indent + "  ", methods, this.writeMethods, this.classes);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        Parcel parcel = this.parcel;
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        // -1 marks null, matching readByteArray.
        parcel.writeInt(-1);
    }

    @Override
    public void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String str) {
        this.parcel.writeString(str);
    }

    @Override
    public void beginTag(int i) {
        endTag();
        this.currentPosition = i;
        // The placeholder offset is recorded before it is written, so endTag can come back to it.
        this.positions.put(i, this.parcel.dataPosition());
        writeInt(0);
        writeInt(i);
    }

    @Override
    public void endTag() {
        int tag = this.currentPosition;
        if (tag >= 0) {
            int start = this.positions.get(tag);
            int dataPosition = this.parcel.dataPosition();
            // The stored size includes the header: start 100 and end 140 store 40, so a reader
            // adding 40 to 100 lands on the next header.
            this.parcel.setDataPosition(start);
            this.parcel.writeInt(dataPosition - start);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    public ParcelWriter(Parcel parcel) {
        // A top-level instance covers from the current position to the end of the data, with fresh
        // caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());

    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String indent, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.positions = new SparseIntArray();
        this.currentPosition = -1;
        this.currentEnd = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }
}
