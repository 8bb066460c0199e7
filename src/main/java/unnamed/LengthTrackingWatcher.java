/*
 * Keeps the count incrementally. Removed text is subtracted before each change and inserted text
 * is added after it, while update recounts the whole text.
 */
package unnamed;

/** Keeps a running count over the watched text and dispatches it on each change. */
public final class LengthTrackingWatcher extends TextViewBinding2 {

    public boolean hasPending;

    public int count;

    public LengthTrackingWatcher(CharSequenceScanner scanner) {
        super(scanner);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        super.beforeTextChanged(text, start, count, after);
        // Changes that remove or insert no characters are skipped and dispatch nothing.
        if (count <= 0) return;
        // The old range is consumed while it still exists. For example, when 3 characters are
        // replaced by 5, the consume result over the old 3 is subtracted here, and the result over
        // the new 5 is added in onTextChanged.
        this.count -= getSource().consume(text, start, start + count);
        dispatchValue(this.count);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        if (count <= 0) return;
        this.count += getSource().consume(text, start, start + count);
        dispatchValue(this.count);
    }

    @Override
    public void update() {
        super.update();
        // A full recount replaces the running total, so any difference left by the incremental
        // updates is cleared.
        count = getSource().consumeAll(getText());
        dispatchValue(count);
    }

    @Override
    public boolean isEnabled() {
        // The watcher reports itself enabled only while hasPending is true.
        return hasPending;
    }
}
