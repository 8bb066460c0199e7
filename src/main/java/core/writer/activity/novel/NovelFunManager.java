/*
 * Makes the novel screen's function manager from five functions: info, cover, directory tab, body
 * and dim.
 */
package core.writer.activity.novel;

import core.writer.activity.novel.tab.DirTabFun;
import core.writer.base.fun.FunManager;

public class NovelFunManager extends FunManager {
  public NovelFunManager() {
    super(new NovelInfoFun(), new CoverFun(), new DirTabFun(), new NovelBodyFun(), new DimFun());
  }
}
