/*
 * Fills the six view fields of CharacterStatisticActivity, each with what Utils.c returns for the
 * source view, a layout id, a field description and the expected view class. unbind sets them back
 * to null.
 */
package core.writer.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class CharacterStatisticActivity_ViewBinding implements Unbinder {
  private CharacterStatisticActivity target;
  public CharacterStatisticActivity_ViewBinding(CharacterStatisticActivity target, View source) {
    this.target = target;
    target.processingTxt = Utils.c(source, R.id.textView_characterStatistic_num_process, "field 'processingTxt'", TextView.class);
    target.progressBar = Utils.c(source, R.id.progressBar_characterStatistic_num, "field 'progressBar'", ProgressBar.class);
    target.totalCountTxt = Utils.c(source, R.id.textView_characterStatistic_num_totalCount, "field 'totalCountTxt'", TextView.class);
    target.cjkCountTxt = Utils.c(source, R.id.textView_characterStatistic_num_cjkCount, "field 'cjkCountTxt'", TextView.class);
    target.langWordCountTxt = Utils.c(source, R.id.textView_characterStatistic_num_langWord, "field 'langWordCountTxt'", TextView.class);
    target.signCountTxt = Utils.c(source, R.id.textView_characterStatistic_num_sign, "field 'signCountTxt'", TextView.class);
  }

  public void unbind() {
    CharacterStatisticActivity target = this.target;
    // The target reference is dropped before the fields are cleared, so afterwards this binding no
    // longer points at the activity.
    this.target = null;
    target.processingTxt = null;
    target.progressBar = null;
    target.totalCountTxt = null;
    target.cjkCountTxt = null;
    target.langWordCountTxt = null;
    target.signCountTxt = null;
  }
}
