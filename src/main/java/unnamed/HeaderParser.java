/*
 * Splits a comma-separated list of key=value entries, each optionally followed by ';' and
 * metadata, and hands each entry to an AeBuilder. parse walks the input once through the KEY,
 * VALUE and META states. Two tokenizers collect the key and the value, while metadata is cut out
 * as a raw substring. Finished entries go through emitPair, which URL-decodes value and metadata
 * and counts them; both stop at limit entries.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public class HeaderParser {
    public final String input;
    public final int limit;
    public final HttpTokenizer keyBuffer;
    public final HttpTokenizer valueBuffer;
    public ParseState state;
    public String currentValue;
    public int tokenStart;
    // set after a malformed entry; input is skipped up to the next ','
    public boolean inQuotes;
    public int count;

    public enum ParseState {
        KEY,
        VALUE,
        META
    }

    public HeaderParser(String input, int limit) {
        this.keyBuffer = HttpTokenizer.forTokenSeparators();
        this.valueBuffer = HttpTokenizer.forValueSeparators();
        this.input = input;
        this.limit = limit;
        this.resetToken(0);
    }

    /**
     * Begins a new entry at start, in KEY state with skip mode off and empty metadata. tokenStart
     * is only read in META, and setState always sets it before that state is entered.
     */
    public final void resetToken(int start) {
        this.inQuotes = false;
        this.state = ParseState.KEY;
        this.keyBuffer.reset(start);
        this.valueBuffer.reset(start);
        this.currentValue = "";
        this.tokenStart = 0;
    }

    public final void setState(ParseState state, int tokenStart) {
        this.state = state;
        this.tokenStart = tokenStart;
    }

    public int parse(AeBuilder builder) {
        int length = this.input.length();

        int current;
        // Example, with the tokenizers accepting each part: "a=1;x=y,b=2" emits (a, 1, "x=y") at
        // the comma and (b, 2, no metadata) after the loop.
        for (current = 0; current < length && this.count < this.limit; current++) {
            char charAt = this.input.charAt(current);

            if (this.inQuotes) {
                if (charAt == ',') {
                    resetToken(current + 1);
                }
                continue;
            }

            // A comma closes the open value or metadata and emits the entry even from KEY state;
            // emitPair then drops it unless both key and value are non-null.
            if (charAt == ',') {
                switch (state) {
                    case VALUE:
                        valueBuffer.finishValue(current, input);
                        break;
                    case META:
                        currentValue = input.substring(tokenStart, current).trim();
                        break;
                }
                emitPair(builder, keyBuffer.getValue(), valueBuffer.getValue(), currentValue);
                resetToken(current + 1);
                continue;
            }

            // In META, ';', '=' and every other character are ignored until a comma, so metadata
            // may contain them.
            if (charAt == ';') {
                if (state == ParseState.VALUE) {
                    inQuotes = !valueBuffer.finishValue(current, input);
                    setState(ParseState.META, current + 1);
                }
                continue;
            }

            if (charAt == '=') {
                if (state == ParseState.KEY) {
                    // A key the tokenizer rejects turns on skip mode for the rest of this entry.
                    if (keyBuffer.finishValue(current, input)) {
                        setState(ParseState.VALUE, current + 1);
                    } else {
                        inQuotes = true;
                    }
                } else if (state == ParseState.VALUE) {
                    inQuotes = !valueBuffer.parseChar(charAt, current);
                }
                continue;
            }

            switch (state) {
                case KEY:
                    inQuotes = !keyBuffer.parseChar(charAt, current);
                    break;
                case VALUE:
                    inQuotes = !valueBuffer.parseChar(charAt, current);
                    break;
            }
        }

        // At end of input, an entry in VALUE or META that is not being skipped is emitted; an
        // entry still in KEY state is dropped.
        switch (state) {
            case VALUE:
                if (!inQuotes) {
                    valueBuffer.finishValue(input.length(), input);
                    emitPair(builder, keyBuffer.getValue(), valueBuffer.getValue(), null);
                }
                break;
            case META:
                if (!inQuotes) {
                    String metaBlock = input.substring(tokenStart).trim();
                    emitPair(builder, keyBuffer.getValue(), valueBuffer.getValue(), metaBlock);
                }
                break;
        }

        return count;
    }

    public final void emitPair(AeBuilder builder, String key, String value, String meta) {
        // Keys pass through undecoded. Missing metadata becomes EntryMetadata.empty(), and an
        // entry with a null key or a null decoded value is neither added nor counted.
        if (count < limit) {
            String decodedValue = decodeUrl(value);
            String decodedMeta = decodeUrl(meta);
            EntryMetadata extras = null;
            if (decodedMeta != null) {
                extras = EntryMetadata.parse(decodedMeta);
            } else {
                extras = EntryMetadata.empty();
            }
            if (key != null && decodedValue != null) {
                builder.withEntry(key, decodedValue, extras);
                count++;
            }
        }
    }

    public static String decodeUrl(String s) {
        if (s == null) {
            return null;
        }
        return UrlCodec.decode(s, StandardCharsets.UTF_8);
    }
}
