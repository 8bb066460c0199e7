/*
 * A search keyword made of text and three flags: whole word, case sensitive and regex. getPattern
 * turns it into a Kotlin Regex on first use and caches the result. getValidity uses that same
 * compile to report EMPTY, VALID or INVALID_REGEX. equals and hashCode use only the text and the
 * three flags.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.PatternSyntaxException;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class Keyword implements Serializable {
    public final boolean caseSensitive;
    /**
     * Starts null and is filled by the first successful getPattern. It is not part of equals or
     * hashCode.
     */
    public Regex cachedPattern;
    public final boolean regex;
    public final String text;
    public final boolean wholeWord;

    public Keyword(String text, boolean wholeWord, boolean caseSensitive, boolean regex) {
        text.getClass();
        this.text = text;
        this.wholeWord = wholeWord;
        this.caseSensitive = caseSensitive;
        this.regex = regex;
    }

    public final String getText() {
        return this.text;
    }

    public final KeywordValidity getValidity() {
        if (this.text.length() == 0) {
            return KeywordValidity.EMPTY;
        }
        if (!this.regex) {
            return KeywordValidity.VALID;
        }
        try {
            // Invalid regex text throws PatternSyntaxException while compiling. A successful
            // compile stays cached for later getPattern calls.
            getPattern();
            return KeywordValidity.VALID;
        } catch (PatternSyntaxException unused) {
            return KeywordValidity.INVALID_REGEX;
        }
    }

    public final Regex getPattern() {
        Regex regexPattern = this.cachedPattern;
        if (regexPattern != null) {
            return regexPattern;
        }
        Regex compilePattern = compilePattern();
        this.cachedPattern = compilePattern;
        return compilePattern;
    }

    public final Regex compilePattern() {
        // Non-regex text is escaped so it matches literally. For example, "a.b" then matches only
        // an actual dot.
        String pattern = this.regex ? this.text : Regex.Companion.escape(this.text);
        if (this.wholeWord) {
            // The lookarounds reject a letter, digit or underscore right before or after the
            // match. The non-capturing group keeps an alternation such as "a|b" inside both
            // bounds.
            pattern = "(?<![\\p{L}\\p{N}_])(?:" + pattern + ")(?![\\p{L}\\p{N}_])";
        }
        if (this.caseSensitive) {
            return new Regex(pattern);
        }
        return new Regex(pattern, RegexOption.IGNORE_CASE);
    }

    public String toString() {
        return "Keyword(text=" + this.text + ", wholeWord=" + this.wholeWord + ", caseSensitive=" + this.caseSensitive + ", regex=" + this.regex + ")";
    }

    public int hashCode() {
        return (((((this.text.hashCode() * 31) + Boolean.hashCode(this.wholeWord)) * 31) + Boolean.hashCode(this.caseSensitive)) * 31) + Boolean.hashCode(this.regex);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Keyword)) {
            return false;
        }
        Keyword keyword = (Keyword) object;
        if (!KotlinStubsKt.objectsEqual(this.text, keyword.text) || this.wholeWord != keyword.wholeWord || this.caseSensitive != keyword.caseSensitive || this.regex != keyword.regex) {
            return false;
        }
        return true;
    }
}
