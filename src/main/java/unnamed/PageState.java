/*
 * Holds a label index, a label class and a mutable content string, and carries them across a
 * Parcel. equals, hashCode and toString cover all three fields. writeToParcel and PageStateCreator
 * must keep the same field order: int, then serializable class, then string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageState implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PageState> CREATOR = new PageStateCreator();
    public final int labelIndex;
    /**
     * Class implements Serializable, which is why it is written with writeSerializable rather than
     * as a string.
     */
    public final Class<? extends BaseEntry> label;
    /**
     * The only mutable field; changing it changes equals and hashCode, so an instance should not
     * be mutated while held as a key in a hash-based collection.
     */
    public String content;

    public PageState(int labelIndex, Class<? extends BaseEntry> label, String content) {
        this.labelIndex = labelIndex;
        this.label = label;
        this.content = content;
    }

    public final int getLabelIndex() {
        return this.labelIndex;
    }

    public final Class<? extends BaseEntry> getLabel() {
        return this.label;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public /* synthetic */ PageState(int labelIndex, Class label, String content, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 defaults labelIndex to -1, and bit 4 defaults content to null; label has no
        // default.
        this((mask & 1) != 0 ? -1 : labelIndex, label, (mask & 4) != 0 ? null : content);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageState)) {
            return false;
        }
        PageState pageState = (PageState) obj;
        return this.labelIndex == pageState.labelIndex && Intrinsics.areEqual(this.label, pageState.label) && Intrinsics.areEqual(this.content, pageState.content);
    }

    @Override
    public int hashCode() {
        // For labelIndex 2 this gives (2 * 31 + label hash) * 31, and then the content hash, or 0
        // for null content, is added.
        int result = ((Integer.hashCode(this.labelIndex) * 31) + this.label.hashCode()) * 31;
        String content = this.content;
        return result + (content == null ? 0 : content.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PageState(labelIndex=");
        sb.append(this.labelIndex);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the reads in createFromParcel, or fields are read into the
        // wrong places.
        parcel.writeInt(this.labelIndex);
        parcel.writeSerializable(this.label);
        parcel.writeString(this.content);
    }

    public static final class PageStateCreator implements Parcelable.Creator<PageState> {
        @Override
        public final PageState createFromParcel(Parcel parcel) {
            int i = parcel.readInt();
            Object serializable = parcel.readSerializable();
            // A null content written by writeString comes back as null from readString.
            return new PageState(i, (Class) serializable, parcel.readString());
        }

        @Override
        public final PageState[] newArray(int size) {
            return new PageState[size];
        }
    }
}
