/*
 * Reads and writes VersionedParcel fields on an Android Parcel, framing each field as an int size,
 * an int field id and then the field data. Writers call writeFieldHeader before each field; it
 * first closes the previous field by patching that field's size in place, so closeField must also
 * run after the last field. Readers call seekToField, which walks the headers from nextFieldPos
 * until it meets the id. createChild starts a nested adapter bounded by the current field, and all
 * children share the method caches.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class ParcelAdapter extends VersionedParcel {
    /**
     * Id of the field being written, or -1 before the first header, in which case closeField does
     * nothing.
     */
    public int currentKey = -1;
    /**
     * Exclusive end of the region this adapter reads; for the root it is the parcel's data size.
     */
    public final int endOffset;
    /**
     * Id from the last header read by seekToField, or -1 before any header has been read.
     */
    public int lastFieldKey = -1;
    public int nextFieldPos;
    public final Parcel parcel;
    /**
     * Maps each written field id to the parcel position of its size slot, which closeField uses to
     * patch that slot.
     */
    public final SparseIntArray offsets;
    public final String prefix;
    public final int startOffset;

    public ParcelAdapter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new IndexedHashMap<String, Method>(),
                new IndexedHashMap<String, Method>(), new IndexedHashMap<String, Class>());
    }

    public ParcelAdapter(Parcel parcel, int start, int end, String prefix, IndexedHashMap<String, Method> readCache, IndexedHashMap<String, Method> writeCache, IndexedHashMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.offsets = new SparseIntArray();
        this.parcel = parcel;
        this.startOffset = start;
        this.endOffset = end;
        this.nextFieldPos = start;
        this.prefix = prefix;
    }

    @Override
    public boolean seekToField(int fieldId) {
        while (this.nextFieldPos < this.endOffset) {
            int i = this.lastFieldKey;
            if (i == fieldId) {
                return true;
            }
            // The search stops early once the last key read sorts after the target by string
            // comparison, e.g. last key 3 and target 2; ids compare as text, so 10 sorts before 9.
            if (String.valueOf(i).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Each step jumps to the next header, reads the size and id, and moves nextFieldPos
            // past the whole field, since the size counts from the start of the header.
            this.parcel.setDataPosition(this.nextFieldPos);
            int fieldSize = this.parcel.readInt();
            this.lastFieldKey = this.parcel.readInt();
            this.nextFieldPos += fieldSize;
        }
        return this.lastFieldKey == fieldId;
    }

    @Override
    public VersionedParcel createChild() {
        // The child reads from the current position up to the end of the field just found, or to
        // this adapter's end when no header has been read yet.
        return new ParcelAdapter(this.parcel, this.parcel.dataPosition(), this.nextFieldPos == this.startOffset ? this.endOffset : this.nextFieldPos, this.prefix + "  ", this.readCache, this.writeCache, this.parcelizerCache);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public void writeByteArray(byte[] b) {
        // A length of -1 marks null, which readByteArray turns back into null; an empty array
        // writes 0 and reads back as an empty array.
        if (b != null) {
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public byte[] readByteArray() {
        int length = this.parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // The Parcelable's class is resolved with this class's own class loader.
        return this.parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeFieldHeader(int fieldId) {
        // Closing first fills in the previous field's size before this field's header is written.
        closeField();
        this.currentKey = fieldId;
        this.offsets.put(fieldId, this.parcel.dataPosition());
        // placeholder for the field size, patched in closeField()
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public void closeField() {
        int i = this.currentKey;
        // A negative key means no field is open yet, so there is no size to patch.
        if (i >= 0) {
            int size = this.offsets.get(i);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(size);
            // The size runs from the size slot to the current position, e.g. a header at 100
            // followed by 4 data bytes gives 112 - 100 = 12; the write position is then restored.
            this.parcel.writeInt(dataPosition - size);
            this.parcel.setDataPosition(dataPosition);
        }
    }
}
