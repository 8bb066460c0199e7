package unnamed;

import android.view.View;

/**
 * Exposes a page's view, an Integer result event, a callback, and hide and release calls.
 */
public interface PageHost2 {
    View getView2();
    androidx.lifecycle.throw_<Integer> getResultEvent();
    void setCallback(WordCounterMode callback);
    void hide();
    void release();
}
