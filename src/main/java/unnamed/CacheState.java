/*
 * Immutable value holding a file, an int content hash and a Bundle, equal to another only when all
 * three fields match, and passable through a Parcel. writeToParcel and
 * CacheStateCreator.createFromParcel must agree on field order: the file as a Serializable, then
 * the int, then the bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheState implements Parcelable {
   public final File file;
   public final int contentHash;
   public final Bundle bundle;
   /**
    * The platform looks up a Parcelable's creator through this static field named CREATOR when
    * rebuilding instances from a Parcel.
    */
   public static final Creator<CacheState> CREATOR = new CacheState.CacheStateCreator();

   public final File getFile() {
      return this.file;
   }

   public final int getContentHash() {
      return this.contentHash;
   }

   public final Bundle getBundle() {
      return this.bundle;
   }

   public CacheState(File file, int contentHash, Bundle bundle) {
      this.file = file;
      this.contentHash = contentHash;
      this.bundle = bundle;
   }

   // Bit 4 of mask selects an empty bundle as the default
   public CacheState(File file, int contentHash, Bundle bundle, int mask, DefaultConstructorMarker marker) {
      // For example, mask 4 or 5 replaces the passed bundle with a new empty one, while mask 0 or
      // 3 keeps it; the marker is not read.
      this(file, contentHash, (mask & 4) != 0 ? new Bundle() : bundle);
   }

   @Override
   public String toString() {
      return "CacheState(file=" + this.file + ", contentHash=" + this.contentHash + ", bundle=" + this.bundle + ")";
   }

   @Override
   public int hashCode() {
      // Combines the three field hashes with multiplier 31, so states that equals treats as equal
      // also hash alike.
      return (this.file.hashCode() * 31 + Integer.hashCode(this.contentHash)) * 31 + this.bundle.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CacheState) {
            CacheState state = (CacheState)other;
            if (Objects.equals(this.file, state.file) && this.contentHash == state.contentHash && Objects.equals(this.bundle, state.bundle)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // This write order must match the reads in createFromParcel, or the int and the bundle would
      // be read from the wrong positions.
      parcel.writeSerializable(this.file);
      parcel.writeInt(this.contentHash);
      parcel.writeBundle(this.bundle);
   }

   public static final class CacheStateCreator implements Creator<CacheState> {
      @Override
      public final CacheState createFromParcel(Parcel parcel) {
         // The bundle is read with CacheState's class loader so that Parcelable values stored
         // inside it can be resolved.
         return new CacheState((File)parcel.readSerializable(), parcel.readInt(), parcel.readBundle(CacheState.class.getClassLoader()));
      }

      @Override
      public final CacheState[] newArray(int size) {
         return new CacheState[size];
      }
   }
}
