/*
 * Android input filter that rewrites typed text: characters the rule accepts pass through, and all
 * other text goes to an optional listener that decides what to append. filter either keeps short
 * input as typed or calls format, which rebuilds the text in two reused builders that are created
 * lazily. The builders are shared fields and their lazy holders use no locking, so format must not
 * run on two threads at once, nor again from inside the listener, which would clear the output
 * mid-pass.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public class TextSpacingFilter implements InputFilter {
    public static final Marker EMPTY_MARKER = new Marker(null);
    /**
     * When null, every character the rule rejects is dropped from the result, since emit then does
     * nothing.
     */
    public Function2<? super StringBuilder, ? super CharSequence, Unit> listener;

    public final CharMatcher charRule;

    public boolean enabled;
    public final Lazy buffer$delegate;
    public final Lazy output$delegate;

    public TextSpacingFilter(CharMatcher charMatcher) {
        this.charRule = charMatcher;
        this.enabled = true;
        this.output$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, TextSpacingFilter::createOutput);
        this.buffer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, TextSpacingFilter::createBuffer);
    }

    public static StringBuilder createOutput() {
        return new StringBuilder();
    }

    public static StringBuilder createBuffer() {
        return new StringBuilder();
    }

    public void emit(StringBuilder output, CharSequence text) {
        Function2<? super StringBuilder, ? super CharSequence, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(output, text);
        }
    }

    // Characters matching the rule are copied straight to the output; other text is
    // handed to emit(), as whole runs when enabled, else one character at a time.
    public final CharSequence format(CharSequence source) {
        int next;
        int length = source.length();
        if (length == 0) {
            return "";
        }
        StringsKt.clear(getOutput());
        StringsKt.clear(getBuffer());
        char c = source.charAt(0);
        // Holds whether the current character matches; each pass checks the next character ahead
        // and carries that over at the end. With a rule matching digits, "12ab3" copies 1 and 2,
        // collects "ab" until 3 is seen ahead, emits "ab", then copies 3.
        boolean startsWithSeparator = matches(c);
        for (int i = 0; i < length; i = next) {
            next = i + 1;
            boolean isSeparator = next < length && matches(source.charAt(next));
            char currentChar = source.charAt(i);
            if (startsWithSeparator) {
                getOutput().append(currentChar);
            } else if (isEnabled()) {
                getBuffer().append(currentChar);
                if (isSeparator || next == length) {
                    emit(getOutput(), getBuffer().toString());
                    StringsKt.clear(getBuffer());
                }
            } else {
                getBuffer().append(currentChar);
                emit(getOutput(), getBuffer().toString());
                StringsKt.clear(getBuffer());
            }
            startsWithSeparator = isSeparator;
        }
        // toString makes a new String, so the returned text stays valid after the builders are
        // cleared by the next call.
        return getOutput().toString();
    }

    public final StringBuilder getOutput() {
        return (StringBuilder) this.output$delegate.getValue();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted range start to end matters; the whole source is reused when it already
        // is that range.
        CharSequence input = (start != 0 || source.length() != end) ? source.subSequence(start, end) : source;
        if (input.length() <= 16 && CharMatcher.acceptAllWithDefaults(this.charRule, input, 0, 0, 6, null)) {
            // Returning null tells Android to keep the inserted text as typed.
            return null;
        }
        return format(input);
    }

    public final StringBuilder getBuffer() {
        return (StringBuilder) this.buffer$delegate.getValue();
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final boolean matches(char c) {
        return this.charRule.matches(c);
    }

    /**
     * Has no state; the extra constructor just delegates to the empty one.
     */
    public static final class Marker {
        public Marker() {
        }

        public Marker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
