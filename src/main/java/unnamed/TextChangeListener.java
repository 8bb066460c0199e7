/*
 * Callbacks for cancellation, coded warnings and errors with messages, and completion.
 */
package unnamed;

public interface TextChangeListener {

    public void onCancel();
    
    public void onWarning(int code, CharSequence msg);
    
    public void onError(int code, CharSequence msg);
    
    public void onDone();
    
}
