package unnamed;

/**
 * Changes a shown dialog's texts and the state of its views by view id; ids the dialog lacks are
 * skipped.
 */
public interface DialogTextSink {

    void setTextAt(int viewId, CharSequence text);

    void setTextResId(int viewId, int textResId);

    void setMessage(CharSequence message);

    void setEnabled(int viewId, boolean enabled);

    void setButtonState(int buttonId, ButtonStyle style);
}
