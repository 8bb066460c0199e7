/*
 * An EditText that reports a released Back key, seen before the input method handles it, to an
 * optional OnBackListener.
 */
package core.writer.activity.edit;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class EditView extends AppCompatEditText {
    private OnBackListener backListener;

    public EditView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the ACTION_UP of Back is handled here; the superclass still sees it first, and
        // false is returned so the key event is not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_UP) {
            super.onKeyPreIme(keyCode, event);

            final OnBackListener listener=backListener;
            if(listener!=null){
                listener.onBack();
            }

            return false;
        }

        return super.onKeyPreIme(keyCode, event);
    }


    public interface OnBackListener {
        void onBack();
    }
}
