/*
 * Contract for a page exposing a view, integer result events, a callback, and hide and release.
 */
package unnamed;

import android.view.View;
import androidx.lifecycle.LiveData;

public interface PageHost2 {
    View getView2();
    LiveData<Integer> getResultEvent();
    void setCallback(WordCounterMode callback);
    void hide();
    void release();
}
