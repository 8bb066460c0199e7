/*
 * Value object that pairs an editor width with a directory and bases equality and hashing on both
 * fields. MarkdownImageResolver reads dir as the base directory for relative image paths.
 */
package unnamed;

public final class MarkdownConfig {
   public final int editorWidth;
   public final String dir;

   public MarkdownConfig(int editorWidth, String dir) {
      this.editorWidth = editorWidth;
      this.dir = dir;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MarkdownConfig)) {
         return false;
      } else {
         MarkdownConfig that = (MarkdownConfig)other;
         if (this.editorWidth != that.editorWidth) {
            return false;
         } else if (!Objects2.areEqual(this.dir, that.dir)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final String getDir() {
      return this.dir;
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier combination in which a null dir contributes 0. For example, width 2
      // with a null dir hashes to 2 * 31 + 0 = 62.
      int result = Integer.hashCode(this.editorWidth) * 31;
      String currentDir = this.dir;
      int dirHash;
      if (currentDir == null) {
         dirHash = 0;
      } else {
         dirHash = currentDir.hashCode();
      }

      return result + dirHash;
   }

   public final int getEditorWidth() {
      return this.editorWidth;
   }

   @Override
   public String toString() {
      return "MarkdownConfig(editorWidth=" + this.editorWidth + ", dir=" + this.dir + ")";
   }
}
