/*
 * Immutable value holding a file together with its title and content text; equality and hashing
 * cover all three fields.
 */
package unnamed;

import java.io.File;

public final class PrinterFileData {
  public final File file;
  public final String title;
  public final String content;

  public final String getTitle() {
    return this.title;
  }

  public final String getContent() {
    return this.content;
  }

  /**
   * No argument is checked for null here.
   */
  public PrinterFileData(File file, String title, String content) {
    super();
    this.file = file;
    this.title = title;
    this.content = content;
  }

  public String toString() {
    return "PrinterFileData(file=" + this.file + ", title=" + this.title + ", content=" + this.content + ")";
  }

  public int hashCode() {
    // Dereferences each field, so all three must be non-null. For file f, title "T" (hash 84) and
    // content "C" (hash 67), the result is (f.hashCode()*31 + 84)*31 + 67.
    return ((this.file.hashCode() * 31 + this.title.hashCode()) * 31 + this.content.hashCode());
  }

  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof PrinterFileData)) return false;
    PrinterFileData printerFileData = (PrinterFileData) obj;
    if (!KotlinStubsKt.objectsEqual(this.file, printerFileData.file)) return false;
    if (!KotlinStubsKt.objectsEqual(this.title, printerFileData.title)) return false;
    if (!KotlinStubsKt.objectsEqual(this.content, printerFileData.content)) return false;
    return true;
  }
}
