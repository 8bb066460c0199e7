/*
 * Parcelable value holding a bookmark name and URL, with equality and hashing over both fields.
 * writeToParcel writes name then url. BookmarkCreator reads two strings back in that same order
 * into the constructor, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Bookmark implements Parcelable {
    public static final Parcelable.Creator<Bookmark> CREATOR = new BookmarkCreator();
    public String name;
    public String url;

    public Bookmark(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Bookmark)) {
            return false;
        }
        Bookmark other = (Bookmark) o;
        // Intrinsics.areEqual handles null, so two bookmarks whose names are both null still match
        // on this field.
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as name hash times 31 plus url hash, using the same two fields
        // equals compares.
        return this.name.hashCode() * 31 + this.url.hashCode();
    }

    @Override
    public String toString() {
        return "Bookmark(name=" + this.name + ", url=" + this.url + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.url);
    }

    public static final class BookmarkCreator implements Parcelable.Creator<Bookmark> {
        @Override
        public final Bookmark createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the first string read becomes name and the
            // second url.
            return new Bookmark(parcel.readString(), parcel.readString());
        }

        @Override
        public final Bookmark[] newArray(int size) {
            return new Bookmark[size];
        }
    }
}
