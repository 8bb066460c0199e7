package unnamed;

import core.writer.util.file.FileType;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

public final class FontFileLoader implements UseCase<FontFileLoader.Params, List<? extends OwnedFile>> {
   @Override
   public Object exec(FontFileLoader.Params params, Continuation<? super List<? extends OwnedFile>> continuation) {
      // listFiles returns null when dir is not a readable directory. That case gives an empty list
      // instead of an error.
      File[] files = params.getDir().listFiles(FileType.FONT);
      Object result;
      if (files != null) {
         // One OwnedFile per matched file, in listFiles order, which java.io.File does not
         // specify. All entries share the family from params.
         Collection<OwnedFile> fontFiles = new ArrayList<OwnedFile>(files.length);

         for(File file : files) {
            OwnedFile fontFile = new OwnedFile(params.getFamily(), Objects.requireNonNull(file));
            fontFiles.add(fontFile);
         }

         result = fontFiles;
      } else {
         result = java.util.Collections.emptyList();
      }

      return result;
   }

   public static final class Params {
      public final FileOwner family;
      public final File dir;

      public Params(FileOwner family, File dir) {
         this.family = family;
         this.dir = dir;
      }

      public final FileOwner getFamily() {
         return this.family;
      }

      public final File getDir() {
         return this.dir;
      }

      @Override
      public String toString() {
         return "Params(family=" + this.family + ", dir=" + this.dir + ")";
      }

      @Override
      public int hashCode() {
         // Both family and dir must be non-null here, although the constructor accepts nulls.
         int familyHash = this.family.hashCode();
         return familyHash * 31 + this.dir.hashCode();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FontFileLoader.Params)) {
            return false;
         } else {
            FontFileLoader.Params params = (FontFileLoader.Params)other;
            // family is compared by reference while dir uses areEqual. Two distinct FileOwner
            // instances therefore make the Params unequal even if they are equal by value.
            if (this.family != params.family) {
               return false;
            } else {
               return Objects.equals(this.dir, params.dir);
            }
         }
      }
   }
}
