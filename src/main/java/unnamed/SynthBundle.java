/*
 * Parcelable value holding an ExportType, a title, a stamp and a target Uri, with equality,
 * hashing and text form over all four fields.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class SynthBundle implements Parcelable {
    public static final Parcelable.Creator<SynthBundle> CREATOR = new SynthBundleCreator();
    public final String stamp;
    public final Uri saveTo;
    public final ExportType type;
    public final String title;

    public static final class SynthBundleCreator implements Parcelable.Creator<SynthBundle> {
        @Override
        public final SynthBundle createFromParcel(Parcel stream) {
            // Reads in writeToParcel's order (type name, title, stamp, Uri), so both methods must
            // change together; a name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            return new SynthBundle(ExportType.valueOf(stream.readString()), stream.readString(), stream.readString(), (Uri) stream.readParcelable(SynthBundle.class.getClassLoader()));
        }

        @Override
        public final SynthBundle[] newArray(int size) {
            return new SynthBundle[size];
        }
    }

    public SynthBundle(ExportType type, String title, String stamp, Uri saveTo) {
        this.type = type;
        this.title = title;
        this.stamp = stamp;
        this.saveTo = saveTo;
    }

    public final ExportType getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getStamp() {
        return this.stamp;
    }

    public final Uri getSaveTo() {
        return this.saveTo;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel stream, int flags) {
        // The enum is written by name rather than ordinal, so reading needs a constant with
        // exactly that name.
        stream.writeString(this.type.name());
        stream.writeString(this.title);
        stream.writeString(this.stamp);
        stream.writeParcelable(this.saveTo, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SynthBundle)) {
            return false;
        }
        SynthBundle synthBundle = (SynthBundle) other;
        // The enum type is compared by identity; the other fields use a null-safe equality check.
        return this.type == synthBundle.type && Intrinsics.areEqual(this.title, synthBundle.title) && Intrinsics.areEqual(this.stamp, synthBundle.stamp) && Intrinsics.areEqual(this.saveTo, synthBundle.saveTo);
    }

    @Override
    public int hashCode() {
        // title and stamp are dereferenced directly, so both must be non-null here, while a null
        // saveTo adds 0; fields are mixed with the multiplier 31 in the same order equals compares
        // them.
        int hashCode = ((this.type.hashCode() * 31 + this.title.hashCode()) * 31 + this.stamp.hashCode()) * 31;
        Uri uri = this.saveTo;
        return hashCode + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SynthBundle(type=" + this.type + ", title=" + this.title + ", stamp=" + this.stamp + ", saveTo=" + this.saveTo + ")";
    }
}
