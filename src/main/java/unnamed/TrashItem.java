/*
 * Immutable value holding a path and a timestamp. Equality and hashing use both fields. It is
 * Parcelable: writeToParcel writes the path then the timestamp, and the nested creator reads them
 * back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrashItem implements Parcelable {
   public static final Parcelable.Creator<TrashItem> CREATOR = new TrashItemCreator();
   public final String path;
   public final long timestamp;

   public TrashItem(String path, long timestamp) {
      this.path = path;
      this.timestamp = timestamp;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final String getPath() {
      return this.path;
   }

   @Override
   public final int describeContents() {
      // 0 signals that the parcel contains no file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrashItem)) {
         return false;
      } else {
         TrashItem item = (TrashItem) other;
         if (!KotlinStubsKt.objectsEqual(this.path, item.path)) {
            return false;
         } else {
            return this.timestamp == item.timestamp;
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes both fields with a multiplier of 31, so items equal under equals get equal hashes.
      return this.path.hashCode() * 31 + Long.hashCode(this.timestamp);
   }

   @Override
   public String toString() {
      return "Trash(path=" + this.path + ", timestamp=" + this.timestamp + ")";
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The order must match createFromParcel: string first, then long.
      dest.writeString(this.path);
      dest.writeLong(this.timestamp);
   }

   public static final class TrashItemCreator implements Parcelable.Creator<TrashItem> {
      @Override
      public final TrashItem createFromParcel(Parcel parcel) {
         return new TrashItem(parcel.readString(), parcel.readLong());
      }

      @Override
      public final TrashItem[] newArray(int size) {
         return new TrashItem[size];
      }
   }
}
