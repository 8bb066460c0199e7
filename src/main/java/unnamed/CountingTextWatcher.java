/*
 * Keeps a running measure of the text in count: before each edit it subtracts the measured span
 * about to be replaced, after the edit it adds the measured inserted span, and it reports each new
 * total through onCountChanged; recount rebuilds the total by measuring the whole text.
 */
package unnamed;

public final class CountingTextWatcher extends MeasuringTextWatcher {

    public int count = 0;
    public boolean changed = false;

    public CountingTextWatcher(CharMeasurer charMeasurer) {
        super(charMeasurer);
    }

    @Override
    public void beforeTextChanged(
            CharSequence s,
            int start,
            int count,
            int after
    ) {
        super.beforeTextChanged(s, start, count, after);

        // This must run before the edit, while the characters being replaced are still in s.
        if (count > 0) {
            this.count -= getMeasurer().measureRange(s, start, start + count);
            onCountChanged(this.count);
        }
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    @Override
    public void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count
    ) {
        super.onTextChanged(s, start, before, count);

        if (count > 0) {
            this.count += getMeasurer().measureRange(s, start, start + count);
            onCountChanged(this.count);
        }
    }

    @Override
    public void recount() {
        super.recount();
        count = getMeasurer().measure(getText());
        onCountChanged(this.count);
    }

}
