/*
 * Page loader that targets the app's private data directory; getRequestBuilder passes getDataDir
 * as a reference, so ApplicationInfo.dataDir is read each time that reference is invoked.
 */
package unnamed;


import core.kit.CoreApp;
import java.io.File;

public final class DataDirLocation extends AbstractPageLoader {
  public final int channelId = ResourceIds10.K8;

  public static File getDataDir() {
    String dataDir = CoreApp.Companion.getInstance().getApplicationInfo().dataDir;
    return new File(dataDir);
  }

  @Override
  public PageRequest.Params getRequestBuilder() {
    return new PageRequest.Params(DataDirLocation::getDataDir, null, null, null, 14, null);
  }

  @Override
  public int getTitleRes() {
    return channelId;
  }
}
