package unnamed;

import java.io.File;
import java.util.List;

public interface FileSetHandler {

  public boolean isActive();

  public List<File> getFiles();

  public void flush();

  public void cancel();

  public LayoutState getResult();

  public void release();

}
