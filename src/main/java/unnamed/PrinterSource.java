/*
 * Parcelable value that holds a name and a mutable list of files. The add methods append in place
 * and return the same instance so calls can be chained. Parceling writes the name, then the count,
 * then each File as a Serializable, and PrinterSourceCreator reads them back in that same order.
 * equals and hashCode compare the name and the list contents.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrinterSource implements Parcelable {
   public final String name;
   public final ArrayList<File> texts;

   /**
    * Kotlin default-argument constructor. If bit 2 is set in mask, texts was omitted and a fresh
    * empty list is used instead. For example, mask 2 ignores the passed texts, while mask 0 keeps
    * it.
    */
   public PrinterSource(String name, ArrayList<File> texts, int mask, DefaultConstructorMarker marker) {
      this(name, (mask & 2) != 0 ? new ArrayList<File>() : texts);
   }

   public PrinterSource(String name, ArrayList<File> texts) {
      this.name = name;

      // The list is stored as given, not copied, so the caller's later changes to it show through
      // here and the reverse.
      this.texts = texts;
   }

   public final PrinterSource addFiles(Collection<? extends File> files) {
      this.texts.addAll(files);
      return this;
   }

   public final PrinterSource addFile(File file) {
      this.texts.add(file);

      return this;
   }

   public final String getName() {
      return this.name;
   }

   public final ArrayList<File> getTexts() {
      return this.texts;
   }

   public final boolean isValid() {

      // An empty name fails at once. With a name present, an empty file list counts as valid.
      if (this.name.length() > 0) {

         Iterator<File> iterator = this.texts.iterator();

         while (iterator.hasNext()) {
            File file = iterator.next();

            if (!file.isFile()) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {

      dest.writeString(this.name);
      // The count has to come before the files because createFromParcel uses it to know how many
      // entries to read.
      dest.writeInt(texts.size());

      Iterator<?> iterator = texts.iterator();

      while (iterator.hasNext()) {
         Object paramObject = iterator.next();

         Serializable serial = (Serializable) paramObject;
         {
            dest.writeSerializable(serial);
         }
      }
   }

   public static final class PrinterSourceCreator implements Creator<PrinterSource> {

      @Override
      public final PrinterSource createFromParcel(Parcel parcel) {

         String name = parcel.readString();

         int size = parcel.readInt();
         ArrayList list = new ArrayList<>(size);

         int i = 0;
         // Reads exactly size entries, so a count of 0 gives an empty list.
         while (i != size) {
            i++;

            list.add(parcel.readSerializable());
         }

         return new PrinterSource(name, list);
      }

      @Override
      public final PrinterSource[] newArray(int size) {
         PrinterSource[] temp = new PrinterSource[size];

         return temp;
      }
   }

   public static final Creator<PrinterSource> CREATOR = new PrinterSourceCreator();

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (!(o instanceof PrinterSource)) {
         return false;
      }

      PrinterSource savedInstanceState = (PrinterSource) o;

      if (!Intrinsics.areEqual(this.name, savedInstanceState.name)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.texts, savedInstanceState.texts)) {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier combination of the name and list hashes, consistent with equals.
      int result = this.name.hashCode();
      return 31 * result + this.texts.hashCode();
   }

   @Override
   public String toString() {
      return "PrinterSource(name=" + this.name + ", texts=" + this.texts + ")";
   }
}
