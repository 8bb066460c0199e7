/*
 * Scans a string one character at a time as a small state machine and builds entries into an
 * EntryMapBuilder. A key is gathered until '=', and a value until ';' or ','. Text after ';'
 * becomes meta until the next ','. Each ',' emits the entry and resets the scanners. When a
 * scanner rejects a character, skipping turns on and the rest of that entry is dropped up to the
 * next ','. Values and meta are URL-decoded before they are stored.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Parses comma-separated {@code key=value;meta} entries into an {@link EntryMapBuilder}.
 */
public class KeyValueParser {

    public final String input;
    public final int maxPairs;
    public final TokenParser2 keyScanner;
    public final TokenParser2 valueScanner;

    public boolean skipping;
    public ParseState state;
    public int tokenStart;
    /**
     * Counts stored entries. resetState leaves it alone, so it caps the whole input at maxPairs.
     */
    public int pairCount;

    public String currentValue;

    public KeyValueParser(String input, int maxPairs) {
        this.keyScanner = TokenParser2.createTokenParser();
        this.valueScanner = TokenParser2.createQuotedParser();

        this.input = input;
        this.maxPairs = maxPairs;

        resetState(0);
    }

    public static String urlDecode(String value) {
        return value == null ? null : UrlDecoding.decode(value, StandardCharsets.UTF_8);
    }

    public final void resetState(int start) {
        skipping = false;
        state = ParseState.KEY;
        keyScanner.reset(start);
        valueScanner.reset(start);
        currentValue = "";
        tokenStart = 0;
    }

    public final void setState(ParseState nextState, int start) {
        state = nextState;
        tokenStart = start;
    }

    public int parseInto(EntryMapBuilder target) {

        int length = input.length();
        int i = 0;

        // Stops once maxPairs entries are stored; with maxPairs 0 nothing is read. Example: in
        // "a=1;x,b=2" the '=' closes key a, and the ';' at index 3 closes value 1 and starts meta
        // at index 4. The ',' at index 5 takes meta "x" and emits the entry, and b=2 is left in
        // VALUE for the step after the loop.
        while (i < length && pairCount < maxPairs) {
            char c = input.charAt(i);

            if (skipping) {
                if (c == ',') {
                    resetState(i + 1);
                }
            } else if (c == ',') {
                switch (state) {
                    case VALUE:
                        valueScanner.parseToken(i, input);
                        break;

                    case META:
                        currentValue = input.substring(tokenStart, i).trim();
                        break;

                    default:
                        break;
                }
                // A comma reached in KEY state still calls emitPair, which stores nothing unless
                // both key and value are non-null.
                emitPair(target, keyScanner.getValue(), valueScanner.getValue(), currentValue);
                resetState(i + 1);
            } else if (c == ';') {
                if (state == ParseState.VALUE) {
                    // Meta text starts after the ';'. If the value fails to close, skipping turns
                    // on, so the next ',' resets without emitting.
                    skipping = !valueScanner.parseToken(i, input);
                    setState(ParseState.META, i + 1);
                }
            } else {
                switch (c) {
                    case '=':
                        if (state == ParseState.KEY) {
                            if (keyScanner.parseToken(i, input)) {
                                setState(ParseState.VALUE, i + 1);
                            } else {
                                skipping = true;
                            }
                        } else if (state == ParseState.VALUE) {
                            skipping = !valueScanner.consume(c, i);
                        }
                        break;

                    default:
                        switch (state) {
                            case KEY:
                                skipping = !keyScanner.consume(c, i);
                                break;

                            case VALUE:
                                skipping = !valueScanner.consume(c, i);
                                break;

                            default:
                                break;
                        }
                        break;
                }
            }
            ++i;
        }

        // Input that ends in VALUE is closed at the string's end and stored without meta. Input
        // that ends in META keeps the trimmed tail as meta. Input that ends in KEY stores nothing.
        switch (state) {
            case VALUE:
                if (!skipping) {
                    valueScanner.parseToken(input.length(), input);
                    emitPair(target, keyScanner.getValue(), valueScanner.getValue(), null);
                }
                break;

            case META:
                String tail = input.substring(tokenStart).trim();
                emitPair(target, keyScanner.getValue(), valueScanner.getValue(), tail);
                break;

            default:
                break;
        }
        return pairCount;
    }

    public final void emitPair(
            EntryMapBuilder target,
            String rawKey,
            String rawValue,
            String rawOptions
    ) {

        // The cap is checked again here because the step after the loop calls this method without
        // the loop's check.
        if (pairCount >= maxPairs) {
            return;
        }

        String value = urlDecode(rawValue);
        String meta = urlDecode(rawOptions);
        // Meta is decoded first and then parsed; null meta gives empty params.
        EntryParams options = meta != null
                ? EntryParams.parse(meta)
                : EntryParams.empty();

        if (rawKey != null && value != null) {
            target.put(rawKey, value, options);
            ++pairCount;
        }
    }

    public enum ParseState {
        KEY, VALUE, META
    }
}
