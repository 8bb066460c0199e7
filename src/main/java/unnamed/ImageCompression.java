/*
 * Holds a compressor choice and an optional quality, and writes them to and reads them back from
 * an Android Parcel. Each nullable field is written as a 0/1 presence flag followed by its value
 * when present, and the creator reads flags and values back in that same order. Equality and hash
 * code use both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Image compression settings: a compressor and an optional quality.
 */
public final class ImageCompression implements Parcelable {

    public static final Creator<ImageCompression> CREATOR = new ImageCompressionCreator();
    public final ImageCompressor compressor;
    public final Integer quality;

    public ImageCompression(ImageCompressor compressor, Integer quality) {
        this.compressor = compressor;
        this.quality = quality;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageCompression)) {
            return false;
        }
        final ImageCompression casted = (ImageCompression) other;
        // The compressor is compared by identity, which is enough because it is an enum (it has
        // name() and valueOf).
        if (this.compressor != casted.compressor) {
            return false;
        }
        if (!Objects2.equal(this.quality, casted.quality)) {
            return false;
        }
        return true;
    }

    public final Integer getQuality() {
        return quality;
    }

    @Override
    public int hashCode() {
        ImageCompressor compressor = this.compressor;
        // Example: a compressor with hash h and quality 80 give h * 31 + 80; a null field counts
        // as 0.
        int accum = (compressor == null ? 0 : compressor.hashCode()) * 31;
        Integer quality = this.quality;
        return accum + (quality != null ? quality.hashCode() : 0);
    }

    public final ImageCompressor getCompressor() {
        return compressor;
    }

    @Override
    public String toString() {
        final ImageCompressor compressor = this.compressor;
        final Integer quality = this.quality;
        return "ImageCompression(" + "compressor=" + compressor + ", " + "quality=" + quality + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ImageCompressor compressor = this.compressor;
        // Writes a 0 flag for null, else 1 followed by the enum name; createFromParcel must read
        // in exactly this order.
        if (compressor == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(compressor.name());
        }

        Integer quality = this.quality;
        if (quality == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(quality);
        }
    }

    public static final class ImageCompressionCreator implements Creator<ImageCompression> {

        @Override
        public final ImageCompression createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the compressor flag and name are read
            // before the quality flag and value, matching writeToParcel.
            return new ImageCompression(parcel.readInt() == 0 ? null : ImageCompressor.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : parcel.readInt());
        }

        @Override
        public final ImageCompression[] newArray(int size) {
            return new ImageCompression[size];
        }
    }
}
