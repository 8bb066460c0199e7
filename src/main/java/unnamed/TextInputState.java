/*
 * Listener that collects incoming text in a buffer and keeps a history block beside it. onText
 * appends to the buffer. onMessage hands any buffered text, together with the history, to the
 * consumer's onError. onReset clears the history only while the buffer is empty.
 */
package unnamed;

import java.util.List;

public class TextInputState extends NoOpListener {

    public final HistoryBlock history = new HistoryBlock();

    public TextBuffer buffer = new TextBuffer();

    @Override
    public BlockNode getHistory() {
        return history;
    }

    @Override
    public BlockContinuation resolveHit(Tokenizer2 Tokenizer) {
        // Once the tokenizer has no input left, this yields a continuation at its current index;
        // while input remains it yields none.
        if (!Tokenizer.hasMore()) {
            return BlockContinuation.of(Tokenizer.getIndex());
        }
        return BlockContinuation.none();
    }

    @Override
    public void onText(CharSequence input) {
        buffer.append(input);
    }

    @Override
    public void onReset() {
        if (buffer.getText().length() == 0) {
            // if the buffer is empty, then we clear history
            history.clear();
        }
    }

    @Override
    public boolean isBusy() {
        return true;
    }

    @Override
    public void onMessage(TextConsumer Tokenizer) {
        final CharSequence input = buffer.getText();
        if (input.length() > 0) {
            Tokenizer.onError(input.toString(), history);
        }
    }

    /**
     * @return raw text collected in the buffer
     */
    public CharSequence getText() {
        return buffer.getText();
    }

    public List<TextSpan> getSpans() {
        return buffer.getSpans();
    }
}
