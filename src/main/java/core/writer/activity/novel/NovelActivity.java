/*
 * Screen for one novel. start puts the ContentSource into the intent, getNovel reads it back
 * lazily, and NovelFunManager supplies the screen's function set.
 */
package core.writer.activity.novel;

import core.kit.CoreApp;
import android.content.Intent;
import android.os.Bundle;

import core.writer.base.ActivityHost;
import core.writer.base.BaseActivity2;
import core.writer.base.fun.FunManager;
import core.writer.model.novel.ContentSource;

public class NovelActivity extends BaseActivity2 {

  private static final String EXTRA_NOVEL = ContentSource.class.getCanonicalName();
  private ContentSource novel;

  public static void start(ActivityHost host, ContentSource novel) {
    // The intent is built against the application instance and then started through the given
    // host.
    Intent intent = new Intent(CoreApp.Companion.getInstance(), NovelActivity.class);
    intent.putExtra(EXTRA_NOVEL, novel);
    host.startActivity(intent);
  }

  @Override
  protected FunManager createFunManager(Bundle savedInstanceState) {
    return new NovelFunManager();
  }

  public ContentSource getNovel() {
    if (novel == null) {
      // The novel is read from the intent only on first access. Later calls return the cached
      // object.
      novel = (ContentSource) getIntent().getSerializableExtra(EXTRA_NOVEL);
    }
    return novel;
  }
}
