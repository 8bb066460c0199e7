/*
 * Holds text cut into speakable pieces: the segments, the separator character removed at each cut,
 * one generated id per segment and an optional title. Companion.split walks the text and cuts at
 * punctuation or line-break characters so that each piece stays within maxLength. It returns a
 * status code with the content, and parse keeps only the content. Ids come from one process-wide
 * AtomicInteger. The object is Parcelable, and writeToParcel and Creator handle the fields in the
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class SpeechContent implements Parcelable {
   public static final Companion companion;

   public static final Parcelable.Creator<SpeechContent> CREATOR;

   /**
    * Shared by all instances; nextId increments before reading, so the first id is "1".
    */
   public static final AtomicInteger idCounter;

   public final List<String> ids;
   
   public final List<String> segments;

   /**
    * split adds one entry per segment cut inside its loop; the trailing remainder gets none.
    */
   public final List<Character> separators;

   public String title;

   /**
    * Sum of the segment lengths plus one per separator, because split removes each separator from
    * the text. For "abc,de,f" cut into "abc" and "de,f", it is 3+4+1 = 8, the source length.
    */
   public final int totalLength;


   public SpeechContent(List<String> segments, List<Character> separators, List<String> ids, String title) {
      this.segments = segments;
      this.separators = separators;
      this.ids = ids;
      this.title = title;
      int sum = 0;
      for (String segment : this.segments) {
         sum += segment.length();
      }
      this.totalLength = sum + this.separators.size();
   }

   public static final AtomicInteger getIdCounter() {
      return idCounter;
   }

   public final int getTotalLength() {
      return this.totalLength;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SpeechContent)) {
         return false;
      } else {
         SpeechContent it = (SpeechContent) other;
         if (!Intrinsics.areEqual(this.segments, it.segments)) {
            return false;
         } else if (!Intrinsics.areEqual(this.separators, it.separators)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ids, it.ids)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.title, it.title);
         }
      }
   }

   /**
    * Joins all ids with underscores, with no prefix, postfix or limit (-1); for example, ids "3"
    * and "4" give "3_4".
    */
   public final String joinIds() {
      return CollectionsKt.joinToString(this.ids, "_", "", "", -1, "...", null);
   }

   public final List<String> getIds() {
      return this.ids;
   }

   public final List<String> getSegments() {
      return this.segments;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   @Override 
   public int hashCode() {
      int result = this.segments.hashCode();
      result = 31 * result + this.separators.hashCode();
      result = 31 * result + this.ids.hashCode();
      result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
      return result;
   }

   public final int getSegmentCount() {
      return this.segments.size();
   }

   @Override 
   public String toString() {
      // "text long" counts segment characters only, unlike totalLength, which also counts
      // separators.
      int textLength = 0;
      for (String segment : segments) {
         textLength += segment.length();
      }
      return "SpeechContent{ segments size: " + this.segments.size() + ", text long: " + textLength + ", separators size: " + this.separators.size() + ", ids: " + CollectionsKt.joinToString(this.ids, ", ", "", "", -1, "...", null) + ", title " + this.title + " }";
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      // createFromParcel reads in this order: segments, separator count, each separator as an int
      // code, ids, title.
      parcel.writeStringList(this.segments);
      parcel.writeInt(this.separators.size());
      for (Character separator : this.separators) {
         parcel.writeInt(separator.charValue());
      }
      parcel.writeStringList(this.ids);
      parcel.writeString(this.title);
   }

   /**
    * Bit value 8 of mask marks the title as omitted, so it becomes null. split always passes 8, so
    * its contents start untitled.
    */
   public SpeechContent(List segments, List separators, List ids, String title, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      this(segments, separators, ids, (mask & 8) != 0 ? null : title);
   }

   static {
      companion = new Companion(null);
      CREATOR = new Creator();
      idCounter = new AtomicInteger(0);
   }

   public static final class Companion {

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Bit 2 of mask means maxLength was omitted, so the speech engine's input limit supplies it.
       */
      public static SpeechContent parse$default(Companion companion, String text, int maxLength, int mask, Object marker) {
         return companion.parse(text, (mask & 2) != 0 ? TextToSpeech.getMaxSpeechInputLength() : maxLength);
      }

      /**
       * Returns a code paired with the content: 0 for success, 1 for null or empty text, 2 when a
       * piece cannot be kept within maxLength, 3 for no segments, and -1 when segments exceed
       * separators by at most one but the segment and id counts differ. Every non-zero code
       * carries null.
       */
      public final Pair<Integer, SpeechContent> split(String text, int maxLength) {
         Integer tooLong = 2;
         int index = 0;
         Integer success = 0;
         if (text != null && text.length() != 0) {
            int length = text.length();
            // Text within the limit becomes a single segment with no separators, even if it holds
            // punctuation.
            if (length <= maxLength) {
               return TuplesKt.to(success, new SpeechContent(CollectionsKt.listOf(text), CollectionsKt.emptyList(), CollectionsKt.listOf(this.nextId()), null, 8, null));
            }
            List segments = new ArrayList<>();
            List separators = new ArrayList<>();
            List ids = new ArrayList<>();
            int start = 0;
            int position = 0;
            int lastPunctuationIndex = -1;
            // position equals index at the start of each pass. nextPosition is taken before the
            // cut code moves position and is restored at the bottom.
            while (index < text.length()) {
               char ch = text.charAt(index);
               int nextPosition = position + 1;
               punctuation: {
                  // Cut points are tab, CR, LF, the ASCII ! , ; ?, their full-width forms for ! ,
                  // ? and the ideographic comma and full stop; the ASCII '.' is not among them.
                  if (ch == '\t' || ch == '\n' || ch == '\r' || ch == '!' || ch == ','
                        || ch == ';' || ch == '?' || ch == '\uff01' || ch == '\uff0c'
                        || ch == '\uff1f' || ch == '\u3001' || ch == '\u3002') {
                     // segmentLength counts the characters before this separator. When they fit
                     // but the separator would not, the cut is made here: for example, "abcd,ef"
                     // with maxLength 4 gives "abcd" and "ef".
                     int segmentLength = position - start;
                     if (segmentLength <= maxLength) {
                        // the segment still fits together with this separator: remember it as a split point
                        if (++segmentLength <= maxLength) {
                           lastPunctuationIndex = position;
                           break punctuation;
                        }
                     } else {
                        // The piece before this separator is already too long, so the cut moves
                        // back to the last remembered separator, and with none (-1) the result is
                        // code 2. For example, "abc,de,f" with maxLength 4 reaches 6 > 4 at the
                        // second comma and cuts at index 3, giving "abc" and then "de,f".
                        position = lastPunctuationIndex;
                     }
                     if (position == -1) {
                        return TuplesKt.to(tooLong, null);
                     }
                     segments.add(text.substring(start, position));
                     separators.add(Character.valueOf(text.charAt(position)));
                     ids.add(SpeechContent.companion.nextId());
                     position++;
                     // The separator is dropped from the text. The next piece starts right after
                     // it. A cut back to an earlier separator keeps this one as the next split
                     // point when it still fits.
                     lastPunctuationIndex = position - 1 != index && index - position <= maxLength ? index : -1;
                     start = position;
                  }
               }
               index++;
               position = nextPosition;
            }

            // Whatever follows the last cut becomes the final segment with no separator; a
            // remainder longer than maxLength gives code 2.
            if (start < length) {
               if (length - start > maxLength) {
                  return TuplesKt.to(tooLong, null);
               }

               segments.add(text.substring(start));
               ids.add(this.nextId());
            }

            if (segments.isEmpty()) {
               return TuplesKt.to(3, null);
            }
            if (segments.size() - separators.size() <= 1 && segments.size() != ids.size()) {
               return TuplesKt.to(-1, null);
            }
            return TuplesKt.to(success, new SpeechContent(segments, separators, ids, null, 8, null));
         }
         return TuplesKt.to(1, null);
      }

      public final SpeechContent parse(String text, int maxLength) {
         return this.split(text, maxLength).getSecond();
      }

      public final String nextId() {
         return String.valueOf(SpeechContent.getIdCounter().incrementAndGet());
      }
   }

   public static final class Creator implements Parcelable.Creator<SpeechContent> {
      @Override
      public final SpeechContent createFromParcel(Parcel parcel) {
         // Reads in writeToParcel's order; each separator is restored from its int code by a char
         // cast, and the constructor recomputes totalLength.
         ArrayList<String> segments = parcel.createStringArrayList();
         int separatorCount = parcel.readInt();
         ArrayList<Character> separators = new ArrayList<>(separatorCount);
         for (int i = 0; i != separatorCount; i++) {
            separators.add(Character.valueOf((char) parcel.readInt()));
         }

         ArrayList<String> ids = parcel.createStringArrayList();
         String title = parcel.readString();
         return new SpeechContent(segments, separators, ids, title);
      }

      @Override
      public final SpeechContent[] newArray(int size) {
         return new SpeechContent[size];
      }
   }
}
