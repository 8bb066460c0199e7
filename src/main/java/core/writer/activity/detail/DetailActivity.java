/*
 * Opens a detail screen for a file and picks the strategy class that presents it by file type.
 * start allows at most one launch per second across all callers, passes the file as a serializable
 * extra and records the activity on the stack, and getFile reads the extra back lazily.
 * Directories, text, images and fonts map to their own strategies, and any other type uses the
 * generic FileStrategy.
 */
package core.writer.activity.detail;

import core.kit.CoreApp;
import android.content.Intent;

import core.writer.R;
import core.writer.activity.detail.strategy.DirStrategy;
import core.writer.activity.detail.strategy.FileStrategy;
import core.writer.activity.detail.strategy.FontStrategy;
import core.writer.activity.detail.strategy.ImgStrategy;
import core.writer.activity.detail.strategy.TxtStrategy;
import core.writer.base.ActivityHost;
import core.writer.base.ActivityStack;
import core.writer.base.ActivityTransition;
import core.writer.base.BaseDetailActivity;
import core.writer.util.file.FileType;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

@ActivityTransition(enterAnim = R.anim.core_none, exitAnim = R.anim.core_none)
public class DetailActivity extends BaseDetailActivity {
  private File file;
  private static long lastLaunchMillis;
  private static final Map<FileType, Class<? extends FileStrategy>> STRATEGY_BY_TYPE
    = new EnumMap<>(FileType.class);

  static {
    STRATEGY_BY_TYPE.put(FileType.DIR, DirStrategy.class);
    STRATEGY_BY_TYPE.put(FileType.TXT, TxtStrategy.class);
    STRATEGY_BY_TYPE.put(FileType.IMG, ImgStrategy.class);
    STRATEGY_BY_TYPE.put(FileType.FONT, FontStrategy.class);
  }

  public static void start(ActivityHost host, File file) {
    long millis = System.currentTimeMillis();
    // For example, a call 400 ms after the last launch returns without starting anything;
    // lastLaunchMillis changes only on a real launch, so a burst of taps produces one screen.
    if (millis - lastLaunchMillis < 1000L) {
      return;
    }
    host.startActivity(new Intent(CoreApp.Companion.getInstance(), DetailActivity.class)
      .putExtra("KEY_ITEM", file));
    ActivityStack.get().push(DetailActivity.class);
    lastLaunchMillis = millis;
  }

  public File getFile() {
    if (file == null) {
      file = (File) getIntent()
        .getSerializableExtra("KEY_ITEM");
    }
    return file;
  }

  @Override
  protected Class getStrategyClass() {
    // A type with no entry in the map falls back to FileStrategy.
    Class  clazz = STRATEGY_BY_TYPE.get(FileType.fromFile(getFile()));
    return clazz == null ? FileStrategy.class : clazz;
  }
}
