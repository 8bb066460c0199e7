/*
 * Value holder with final fields for a list of texts, an optional Uri and a color int. equals,
 * hashCode and toString use all three fields, and HeaderStateCreator rebuilds instances from a
 * Parcel in the order writeToParcel wrote them.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderState implements Parcelable {
   /**
    * Parcelable needs this static CREATOR field to recreate instances from a Parcel.
    */
   public static final Parcelable.Creator<HeaderState> CREATOR = new HeaderStateCreator();
   public final ArrayList<String> texts;
   public final Uri uri;
   public final int color;

   public HeaderState(ArrayList<String> texts, Uri uri, int color) {
      this.texts = texts;
      this.uri = uri;
      this.color = color;
   }

   public final ArrayList<String> getTexts() {
      return this.texts;
   }

   public final Uri getUri() {
      return this.uri;
   }

   public final int getColor() {
      return this.color;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HeaderState)) {
         return false;
      } else {
         HeaderState state = (HeaderState)other;
         if (!Intrinsics.areEqual(this.texts, state.texts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.uri, state.uri)) {
            return false;
         } else {
            return this.color == state.color;
         }
      }
   }

   @Override
   public int hashCode() {
      // texts is dereferenced directly, so a null list makes hashCode throw; uri alone may be
      // null.
      int textsHash = this.texts.hashCode();
      Uri uri = this.uri;
      int result;
      if (uri == null) {
         result = 0;
      } else {
         result = uri.hashCode();
      }

      // Example: an empty list (hash 1), a null uri (0) and color 5 give (31*1+0)*31+5 = 966.
      result = (31 * textsHash + result) * 31 + Integer.hashCode(this.color);
      return result;
   }

   @Override
   public String toString() {
      ArrayList<String> texts = this.texts;
      Uri uri = this.uri;
      int color = this.color;
      return "HeaderState(texts=" + texts + ", uri=" + uri + ", color=" + color + ")";
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The write order here, string list then Uri then int, is the read order in
      // createFromParcel; changing one side alone corrupts unparcelling.
      dest.writeStringList(this.texts);
      dest.writeParcelable(this.uri, flags);
      dest.writeInt(this.color);
   }

   public static final class HeaderStateCreator implements Parcelable.Creator<HeaderState> {
      @Override
      public final HeaderState createFromParcel(Parcel parcel) {
         ArrayList<String> texts = parcel.createStringArrayList();
         // Arguments evaluate left to right, so the Uri is read before the int, matching the write
         // order; HeaderState's class loader resolves the Uri class.
         return new HeaderState(texts, (Uri)parcel.readParcelable(HeaderState.class.getClassLoader()), parcel.readInt());
      }

      @Override
      public final HeaderState[] newArray(int size) {
         return new HeaderState[size];
      }
   }
}
