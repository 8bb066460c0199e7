/*
 * Wraps a Spannable so reads go straight to the delegate, while the first span change may swap the
 * delegate for a mutable SpannableString copy. Whether to copy is decided once, by a policy chosen
 * from the API level, and the copied flag stops any later check.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.stream.IntStream;

public class SafeSpannable implements Spannable {

    /**
     * Set by the first span change even when no copy was made, so the policy runs at most once per
     * wrapper.
     */
    public boolean copied = false;
    /**
     * Replaced by copyIfNeeded, so references taken before the first span change can point at the
     * old text.
     */
    public Spannable delegate;

    public SafeSpannable(Spannable delegate) {
        this.delegate = delegate;
    }

    public SafeSpannable(CharSequence sequence) {
        this(new SpannableString(sequence));
    }

    @Override
    public IntStream chars() {
        return CharSequenceStreams.streamChars(delegate);
    }

    @Override
    public IntStream codePoints() {
        return CharSequenceStreams.streamCodePoints(delegate);
    }

    @Override
    public char charAt(int index) {
        return delegate.charAt(index);
    }

    @Override
    public int getSpanEnd(Object tag) {
        return delegate.getSpanEnd(tag);
    }

    @Override
    public int getSpanFlags(Object tag) {
        return delegate.getSpanFlags(tag);
    }

    @Override
    public int getSpanStart(Object tag) {
        return delegate.getSpanStart(tag);
    }

    @Override
    public <T> T[] getSpans(int start, int end, Class<T> type) {
        return delegate.getSpans(start, end, type);
    }

    @Override
    public int length() {
        return delegate.length();
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        return delegate.nextSpanTransition(start, limit, type);
    }

    @Override
    public void removeSpan(Object what) {
        // Copy first so the span is removed from the copy, not from a precomputed source.
        copyIfNeeded();
        delegate.removeSpan(what);
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        copyIfNeeded();
        delegate.setSpan(what, start, end, flags);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return delegate.subSequence(start, end);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    /**
     * After a span change this may be the copy rather than the object passed to the constructor.
     */
    public Spannable getDelegate() {
        return delegate;
    }

    // Replaces an immutable or precomputed delegate with a mutable copy before the first span change.
    public final void copyIfNeeded() {
        Spannable original = delegate;
        // Example on API 29: wrapping a PrecomputedText, the first setSpan makes a SpannableString
        // copy and sets the span on it; a second setSpan skips this check.
        if (!copied && selectCopyPolicy().needsCopy(original)) {
            delegate = new SpannableString(original);
        }
        copied = true;
    }

    /**
     * Below API 28 only PrecomputedMarker triggers a copy; from 28 on, PrecomputedText does too. A
     * new policy object is made per call.
     */
    public static LegacyCopyPolicy selectCopyPolicy() {
        return Build.VERSION.SDK_INT < 28 ? new LegacyCopyPolicy() : new PrecomputedCopyPolicy();
    }

    public static class CharSequenceStreams {

        public static IntStream streamChars(CharSequence sequence) {
            return sequence.chars();
        }

        public static IntStream streamCodePoints(CharSequence sequence) {
            return sequence.codePoints();
        }
    }

    public static class LegacyCopyPolicy {

        public boolean needsCopy(CharSequence sequence) {
            return sequence instanceof PrecomputedMarker;
        }
    }

    public static class PrecomputedCopyPolicy extends LegacyCopyPolicy {

        @Override
        public boolean needsCopy(CharSequence sequence) {
            return sequence instanceof PrecomputedText || sequence instanceof PrecomputedMarker;
        }
    }
}
