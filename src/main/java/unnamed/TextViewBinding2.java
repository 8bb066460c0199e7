/*
 * Attaches itself as a watcher to a TextOwner's text option, scans the current text with a
 * CharSequenceScanner and reports the integer result to a callback. bind must be called on an
 * unbound instance; it registers the watcher and refreshes at once. refresh passes the whole text
 * to consumeAll and forwards the result through notifyResult. notifyResult calls back directly on
 * the main thread and otherwise posts a NotifyTask. unbind removes the watcher, runs the onUnbind
 * hook and clears both owner and callback.
 */
package unnamed;

public class TextViewBinding2 extends TextChangeWatcher {
    public final CharSequenceScanner scanner;
    public TextOwner owner;
    /**
     * When false, refresh neither scans nor notifies; it starts out true.
     */
    public boolean enabled;
    public ValueCallback callback;

    public TextViewBinding2(CharSequenceScanner scanner) {
        super();
        this.scanner = scanner;
        this.enabled = true;
    }

    public final TextViewBinding2 setCallback(ValueCallback valueCallback) {
        this.callback = valueCallback;
        return this;
    }

    public final CharSequenceScanner getScanner() {
        return this.scanner;
    }

    public final void notifyResult(int n) {
        // The callback is read once into a local, so a posted task keeps this callback even if
        // unbind later clears the field.
        ValueCallback valueCallback = this.callback;
        if(valueCallback == null) {
            return;
        }
        if(MainThreadPoster.isMainThread()) {
            valueCallback.onValueChanged(this.getScanner(), n);
            return;
        }
        MainThreadPoster.getMainHandler().post(new NotifyTask(valueCallback, this, n));
    }

    public void onUnbind() {
    }

    public final CharSequence getText() {
        TextOwner textOwner = this.owner;
        if(textOwner != null) {
            TextOption textOption = textOwner.getTextOpt();
            if(textOption != null) {
                CharSequence charSequence = textOption.getText2();
                if(charSequence != null) {
                    return charSequence;
                }
            }
        }
        // A missing owner, option or text yields an empty sequence, so the scanner never receives
        // null.
        return "";
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void refresh() {
        if(this.isEnabled()) {
            this.notifyResult(this.scanner.consumeAll(this.getText()));
        }
    }

    public final void bind(TextOwner textOwner) {
        boolean bl = this.isBound();
        if(!bl) {
            this.owner = textOwner;
            // Remove first so the watcher is never registered twice.
            textOwner.getTextOpt().removeWatcher(this);
            textOwner.getTextOpt().addWatcher(this);
            this.refresh();
            return;
        }
        // Binding an instance that is already bound fails instead of replacing the owner.
        StateErrors.fail("Check failed.");
    }

    public final boolean isBound() {
        if(this.owner != null) {
            return true;
        }
        return false;
    }

    public void unbind() {
        TextOwner textOwner = this.owner;
        if(textOwner != null) {
            if(textOwner != null) {
                TextOption textOption = textOwner.getTextOpt();
                if(textOption != null) {
                    textOption.removeWatcher(this);
                }
            }
            // onUnbind runs only when an owner was set, but owner and callback are cleared in
            // every case.
            this.onUnbind();
        }
        this.owner = null;
        this.callback = null;
    }

    // Delivers a result to the callback on the main thread.
    public static final class NotifyTask
    implements Runnable {
        /**
         * Holds the callback captured at post time, so it still fires if the binding is unbound
         * before the task runs.
         */
        public final ValueCallback callback;
        public final TextViewBinding2 binding;
        public final int result;

        public NotifyTask(ValueCallback valueCallback, TextViewBinding2 textViewBinding2, int n) {
            super();
            this.callback = valueCallback;
            this.binding = textViewBinding2;
            this.result = n;
        }

        @Override
        public final void run() {
            ValueCallback valueCallback = this.callback;
            TextViewBinding2 textViewBinding2 = this.binding;
            int n = this.result;
            valueCallback.onValueChanged(textViewBinding2.getScanner(), n);
        }
    }

    public static interface ValueCallback {
        public void onValueChanged(CharSequenceScanner scanner, int result);
    }

}
