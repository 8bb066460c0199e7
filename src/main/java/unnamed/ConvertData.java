/*
 * An immutable, parcelable value holding a conversion's time stamp, source file, optional book
 * file, optional cover Uri, title and content. The constructor rejects a null file, title or
 * content, while book and cover may be null. equals and hashCode cover all six fields and treat a
 * null book or cover consistently. writeToParcel writes the fields in a fixed order, and the
 * nested creator reads them back in the same order, so the two must change together.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public final class ConvertData implements Parcelable {
    public final Uri cover;
    public final File book;
    public final String title;
    public final String content;
    public final long time;
    public final File file;
    public static final Creator<ConvertData> CREATOR =
            new ConvertDataCreator();

    public ConvertData(long time, File file, File book, Uri cover,
                       String title, String content) {
        super();
        // Calling getClass throws NullPointerException on a null reference, so these three lines
        // reject a null file, title or content before any field is set.
        file.getClass();
        title.getClass();
        content.getClass();
        this.time = time;
        this.file = file;
        this.book = book;
        this.cover = cover;
        this.title = title;
        this.content = content;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConvertData)) {
            return false;
        } else {
            ConvertData that =
                    (ConvertData) other;
            // time is compared as a primitive first; the other fields use null-tolerant equality,
            // so a null book or cover matches only another null.
            if (this.time != that.time) {
                return false;
            } else if (!Objects2.areEqual(this.file, that.file)) {
                return false;
            } else if (!Objects2.areEqual(this.book, that.book)) {
                return false;
            } else if (!Objects2.areEqual(this.cover, that.cover)) {
                return false;
            } else if (!Objects2.areEqual(this.title, that.title)) {
                return false;
            } else {
                return Objects2.areEqual(this.content, that.content);
            }
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash over the same six fields equals compares, so equal objects
        // hash equally; a null book or cover adds 0.
        int result =
                Long.hashCode(this.time);
        result = result * 31 + this.file.hashCode();
        result = result * 31 + (this.book == null ? 0 : this.book.hashCode());
        result = result * 31 + (this.cover == null ? 0 : this.cover.hashCode());
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.content.hashCode();
        return result;
    }

    public final File getBook() {
        return this.book;
    }

    public final Uri getCover() {
        return this.cover;
    }

    @Override
    public String toString() {
        return "ConvertData(time=" + this.time + ", file=" + this.file +
                ", book=" + this.book + ", cover=" + this.cover + ", title=" + this.title + ", content=" + this.content + ')';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Rejects a null parcel before anything is written.
        dest.getClass();
        // Write order is long, two serializable files, parcelable Uri, then two strings;
        // createFromParcel depends on exactly this sequence.
        dest.writeLong(this.time);
        dest.writeSerializable(this.file);
        dest.writeSerializable(this.book);
        dest.writeParcelable(this.cover, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public static final class ConvertDataCreator implements Creator<ConvertData> {
        @Override
        public final ConvertData createFromParcel(Parcel parcel) {
            parcel.getClass();
            // Reads follow the write order and the constructor's parameter order; a null title or
            // content read back makes the constructor throw.
            return new ConvertData(
                    parcel.readLong(),
                    (File) parcel.readSerializable(),
                    (File) parcel.readSerializable(),
                    (Uri) parcel.readParcelable(ConvertData.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public final ConvertData[] newArray(int size) {
            return new ConvertData[size];
        }
    }
}
