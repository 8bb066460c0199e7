/*
 * Immutable Parcelable value holding an export's type, title, source file and destination Uri, so
 * it can be written to and rebuilt from a Parcel. writeToParcel and the nested creator must agree
 * on field order: type name, title, file as Serializable, then the Uri. All four fields are
 * required non-null, and equals, hashCode and toString cover every field.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ExportBundle implements Parcelable {
   public final ExportType type;
   public final String title;
   public final File file;
   public final Uri saveTo;
   public static final Creator<ExportBundle> CREATOR = new ExportBundleCreator();

   public ExportBundle(ExportType type, String title, File file, Uri saveTo) {
      // Each getClass() call throws NullPointerException on a null argument, rejecting it before
      // any field is set.
      type.getClass();
      title.getClass();
      file.getClass();
      saveTo.getClass();
      this.type = type;
      this.title = title;
      this.file = file;
      this.saveTo = saveTo;
   }

   public final String getTitle() {
      return this.title;
   }

   public final File getFile() {
      return this.file;
   }

   public final Uri getSaveTo() {
      return this.saveTo;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.getClass();
      // The enum is stored by its constant name and read back with valueOf, so a stored name that
      // no longer matches a constant fails on read.
      parcel.writeString(this.type.name());
      parcel.writeString(this.title);
      parcel.writeSerializable(this.file);
      parcel.writeParcelable(this.saveTo, flags);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ExportBundle)) {
         return false;
      }
      ExportBundle other = (ExportBundle) o;
      if (this.type != other.type) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, other.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.file, other.file)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.saveTo, other.saveTo)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier combination in field order; the constructor rejects nulls, so no
      // null guards are needed.
      return (
            ((this.type.hashCode() * 31 + this.title.hashCode()) * 31
                  + this.file.hashCode())
               * 31
               + this.saveTo.hashCode()
         );
   }

   @Override
   public String toString() {
      ExportType type = this.type;
      String title = this.title;
      File file = this.file;
      Uri saveTo = this.saveTo;
      return "ExportingBundle(type=" + type + ", title=" + title + ", file=" + file + ", saveTo=" + saveTo + ")";
   }

   public static final class ExportBundleCreator implements Creator<ExportBundle> {
      @Override
      public final ExportBundle createFromParcel(Parcel parcel) {
         parcel.getClass();
         String typeName = parcel.readString();
         // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
         // for a null one.
         ExportType type = ExportType.valueOf(typeName);
         // Java evaluates arguments left to right, so the title, file and Uri are read in exactly
         // the order writeToParcel wrote them.
         return new ExportBundle(
            type, parcel.readString(), (File)parcel.readSerializable(), (Uri)parcel.readParcelable(ExportBundle.class.getClassLoader())
         );
      }

      @Override
      public final ExportBundle[] newArray(int size) {
         return new ExportBundle[size];
      }
   }
}
