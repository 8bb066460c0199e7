/*
 * Contract for a file-set step that yields files and a BookLayoutMode result, plus lifecycle
 * hooks.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface FileSetHandler {

  public boolean onBackPressed();

  public List<File> getFiles();

  public void flush();

  public void cancel();

  public BookLayoutMode getResult();

  public void release();

}
