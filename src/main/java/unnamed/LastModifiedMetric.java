/*
 * Orders files by modification time by returning File.lastModified as the value the cached
 * comparator uses.
 */
package unnamed;

import java.io.File;

public final class LastModifiedMetric
  extends CachedFileComparator
{
  public LastModifiedMetric()
  {
    super(false, 1, null);
  }
  
  @Override
  public double computeValue(File file)
  {
    return file.lastModified();
  }
}
