/*
 * A text view with emoji compat turned off that wraps focus dispatch, drawing, pre-IME keys,
 * context menu items, long clicks and setText in try/catch, reporting each exception to
 * CrashHandler and returning a fixed fallback. The guards match AppEditText's, except that the
 * context menu catch here does not cover OutOfMemoryError.
 */
package core.writer.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.CrashHandler;

public class AppTextView extends AppCompatTextView {

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        try {
            super.dispatchWindowFocusChanged(hasFocus);
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "dispatchWindowFocusChanged: hasFocus " + hasFocus);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "onDraw: ");
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        try {
            return super.onKeyPreIme(keyCode, event);
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "onKeyPreIme: keyCode " + keyCode + ", event " + event);
            // false reports that the key was not handled before the input method.
            return false;
        }
    }

    @Override
    public boolean onPreDraw() {
        try {
            return super.onPreDraw();
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "onPreDraw: ");
            // true lets the current draw pass go ahead despite the failure.
            return true;
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        try {
            return super.onTextContextMenuItem(id);
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "onTextContextMenuItem: id " + id);
            return false;
        }
    }

    @Override
    public boolean performLongClick() {
        // Only NullPointerException is caught here, while the (x, y) overload catches any
        // Exception.
        try {
            return super.performLongClick();
        } catch (NullPointerException e) {
            CrashHandler.INSTANCE.reportCrash(e, "performLongClick: ");
            return true;
        }
    }

    @Override
    public boolean performLongClick(float x, float y) {
        try {
            return super.performLongClick(x, y);
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "performLongClick: ");
            return true;
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            super.setText(text, type);
        } catch (Exception e) {
            // Only the length, or -1 for null, goes into the report.
            CrashHandler.INSTANCE.reportCrash(e, "setText: " + (text != null ? text.length() : -1) + ", type " + type);
        }
    }

    // Constructors

    public AppTextView(Context context) {
        super(context);
        setEmojiCompatEnabled(false);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors turn emoji compat off after the superclass has set up the view.
        setEmojiCompatEnabled(false);
    }
}
