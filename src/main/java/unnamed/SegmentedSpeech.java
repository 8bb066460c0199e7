/*
 * Value pairing a list of files with a speech wrapper and its content, exposed through the
 * Provider6 and ContentHolder interfaces. equals, hashCode and toString all use the three fields,
 * so two instances with equal files, speech and content count as equal.
 */
package unnamed;

import java.io.File;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentedSpeech implements Provider6, ContentHolder {
   @NotNull
   public final List<File> files;
   @NotNull
   public final TextToSpeechWrapper speech;
   @NotNull
   public final SpeechContent content;

   public SegmentedSpeech(
      @NotNull List<? extends File> files, @NotNull TextToSpeechWrapper speech, @NotNull SpeechContent content
   ) {
      // The caller's list is stored without copying, so later changes to it show in this object
      // and in its hash.
      this.files = (List<File>)files;
      this.speech = speech;
      this.content = content;
   }

   @NotNull
   public final List<File> getFiles() {
      return this.files;
   }

   @Override
   @NotNull
   public TextToSpeechWrapper get() {
      return this.speech;
   }

   @Override
   @NotNull
   public SpeechContent getContent() {
      return this.content;
   }

   @Override
   @NotNull
   public String toString() {
      // Prints the files under the segments label.
      return "SpeechSegment(segments=" + this.files + ", speech=" + this.get() + ", content=" + this.getContent() + ")";
   }

   @Override
   public int hashCode() {
      // Combined as (files × 31 + speech) × 31 + content, matching the field order equals checks.
      return (this.files.hashCode() * 31 + this.get().hashCode()) * 31 + this.getContent().hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SegmentedSpeech)) {
         return false;
      } else {
         SegmentedSpeech segmented = (SegmentedSpeech)other;
         if (!Intrinsics.areEqual(this.files, segmented.files)) {
            return false;
         } else if (!Intrinsics.areEqual(this.get(), segmented.get())) {
            return false;
         } else {
            return Intrinsics.areEqual(this.getContent(), segmented.getContent());
         }
      }
   }
}
