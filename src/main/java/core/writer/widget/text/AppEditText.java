/*
 * An edit text that wraps focus dispatch, drawing, pre-IME keys, context menu items, long clicks,
 * selection setting and setText in try/catch, reporting each exception to CrashHandler with the
 * call's arguments and returning a fixed fallback instead of throwing. Selection changes are
 * passed on to listeners kept in a SelectionListenerSet, which is created only when the first
 * listener is added. Autofill values can pass through an optional hook. On detach, unless the user
 * is restricted, the field drops its text classifier and the callbacks it was given.
 */
package core.writer.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.autofill.AutofillValue;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.CrashHandler;
import unnamed.LocaleResourceCache;
import unnamed.ResourceToaster;
import unnamed.Services;
import unnamed.StringIds;
import unnamed.UnaryFunction;

public class AppEditText extends AppCompatEditText {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selectionStart, int selectionEnd);
    }

    public interface OnEditorOperationListener {
    }

    /**
     * Optional transform for the autofill value; while it is null the framework value is returned
     * unchanged.
     */
    public UnaryFunction<? super AutofillValue, AutofillValue> getAutofillValueHook;
    /**
     * Stays null until addSelectionListener is first called, so a field with no listeners
     * allocates no set.
     */
    public SelectionListenerSet selectionListeners;

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEmojiCompatEnabled(false);
    }

    public final void addSelectionListener(OnSelectionChangedListener listener) {
        if (this.selectionListeners == null) {
            this.selectionListeners = new SelectionListenerSet();
        }

        this.selectionListeners.addItem(listener);
    }

    /**
     * Removing before any add does nothing, because the set does not exist yet.
     */
    public final void removeSelectionListener(OnSelectionChangedListener listener) {
        if (this.selectionListeners != null) {
            this.selectionListeners.getItems().remove(listener);
        }
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        try {
            super.dispatchWindowFocusChanged(hasFocus);
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "dispatchWindowFocusChanged: hasFocus " + hasFocus);
        }
    }

    @Override
    public AutofillValue getAutofillValue() {
        try {
            AutofillValue autofillValue = super.getAutofillValue();
            // The hook runs only when both it and the framework value are non-null; a null value
            // is returned as is.
            return this.getAutofillValueHook != null && autofillValue != null ?
                this.getAutofillValueHook.invoke(autofillValue) : autofillValue;
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "Failed to getAutofillValue");
            // On failure the field reports no autofill value rather than letting the exception
            // escape.
            return null;
        }
    }

    public final UnaryFunction<AutofillValue, AutofillValue> getGetAutofillValueHook() {
        return (UnaryFunction<AutofillValue, AutofillValue>) this.getAutofillValueHook;
    }

    public final OnEditorOperationListener getOnEditorOperationListener() {
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // For restricted users the method returns early, so the classifier and listeners are kept.
        if (Services.INSTANCE.getUser().isRestricted()) {
            return;
        }

        // TextClassifier.NO_OP and setTextClassifier need API 26 (O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.setTextClassifier(TextClassifier.NO_OP);
        }

        // Setting these to null means the detached view no longer holds the callback objects it
        // was given.
        this.setCustomSelectionActionModeCallback(null);
        this.setOnEditorActionListener(null);
        this.setOnFocusChangeListener(null);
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
            return false;
        }
    }

    @Override
    public boolean onPreDraw() {
        try {
            return super.onPreDraw();
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "onPreDraw: ");
            return true;
        }
    }

    @Override
    public void onSelectionChanged(int selectionStart, int selectionEnd) {
        // Listeners are told of the change only after the superclass has handled it.
        super.onSelectionChanged(selectionStart, selectionEnd);

        // Read into a local and null-checked, because no set exists before the first listener is
        // added.
        SelectionListenerSet selectionListeners = this.selectionListeners;
        if (selectionListeners != null) {
            selectionListeners.onSelectionChanged(selectionStart, selectionEnd);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        try {
            return super.onTextContextMenuItem(id);
        } catch (OutOfMemoryError e) {
            ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.L1, null, 0, 6, null);
            CrashHandler.INSTANCE.reportCrash(e, "onTextContextMenuItem: id " + id);
            return false;
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "onTextContextMenuItem: id " + id);
            return false;
        }
    }

    @Override
    public boolean performLongClick() {
        try {
            return super.performLongClick();
        } catch (NullPointerException e) {
            CrashHandler.INSTANCE.reportCrash(e, "performLongClick: ");
            // Returning true tells the caller the long click was handled.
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

    public final void setGetAutofillValueHook(UnaryFunction<? super AutofillValue, AutofillValue> hook) {
        this.getAutofillValueHook = hook;
    }

    public final void setOnEditorOperationListener(OnEditorOperationListener listener) {
    }

    @Override
    public void setSelection(int index) {
        try {
            super.setSelection(index);
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "setSelection: index " + index);
        }
    }

    @Override
    public void setSelection(int start, int stop) {
        try {
            super.setSelection(start, stop);
        } catch (Exception e) {
            CrashHandler.INSTANCE.reportCrash(e, "setSelection: start " + start + ", stop " + stop);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            super.setText(text, type);
        } catch (Exception e) {
            // The report holds only the text length, or -1 for null text, and never the text
            // itself.
            CrashHandler.INSTANCE.reportCrash(e, "setText: " + (text != null ? text.length() : -1) + ", type " + type);
        }
    }
}
