/*
 * Collects validated string options: put ignores pairs that fail the key or value rules, and build
 * packs the stored pairs into a FlatPairs, last added first. Pairs sit flat in one list, while
 * count tracks non-null values and is capped at 32.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class OptionsBuilder implements PairBuilder {

    public static final FlatPairs EMPTY = FlatPairs.fromList(Collections.<String>emptyList());
    /**
     * Key at each even index, its value at the following odd index.
     */
    public final List<String> pairs = new ArrayList();
    /**
     * Pairs with a non-null value; sizes the array in build and enforces the 32 cap.
     */
    public int count = 0;

    public static boolean isTokenChar(char c) {
        // True for any char outside a-z, 0-9 and _ - @ * /, which isValidKey refuses after the
        // first position.
        return isSymbol(c) && c != '_' && c != '-' && c != '@' && c != '*' && c != '/';
    }

    public static boolean isSymbol(char c) {
        return (c < 'a' || c > 'z') && isNotDigit(c);
    }

    public static StringPairMap empty() {
        return EMPTY;
    }

    public static boolean isValidValue(String v) {
        if (AsciiStrings.isNullOrEmpty(v)) {
            return false;
        }
        // At most 256 chars, no trailing space, only printable ASCII except comma and equals; "a
        // b" passes, "a,b" fails.
        if (v.length() > 256 || v.charAt(v.length() - 1) == ' ') {
            return false;
        }
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c == ',' || c == '=' || c < ' ' || c > '~') {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidKey(String k) {
        if (k == null) {
            return false;
        }
        if (k.length() > 256 || k.isEmpty() || isSymbol(k.charAt(0))) {
            return false;
        }
        boolean foundAt = false;
        for (int i = 1; i < k.length(); i++) {
            char c = k.charAt(i);
            if (isTokenChar(c)) {
                return false;
            }
            if (c == '@') {
                if (foundAt) {
                    return false;
                }
                foundAt = true;
                // The at-sign must be at index 241 or lower with 1 to 14 chars after it; a 20-char
                // key with it at index 5 leaves 14 and is accepted.
                if (i > 256 - 15) {
                    return false;
                }
                int remainingLength = (k.length() - i) - 1;
                if (remainingLength > 14 || remainingLength == 0) {
                    return false;
                }
            }
        }
        // Keys without an at-sign may not start with a digit, so "1abc" fails while "1abc@x"
        // passes.
        return foundAt ? true : isNotDigit(k.charAt(0));
    }

    public static boolean isNotDigit(char c) {
        return c < '0' || c > '9';
    }

    @Override
    public StringPairMap build() {
        if (this.count == 0) {
            return empty();
        }
        if (this.pairs.size() == 2) {
            return FlatPairs.fromList(new ArrayList(this.pairs));
        }
        String[] kvs = new String[(this.count << 1)];
        int idx = 0;
        // After put a=1 then b=2 this yields b,2,a,1; null values are skipped.
        for (int i = this.pairs.size() - 2; i >= 0; i -= 2) {
            String key = this.pairs.get(i);
            String value = this.pairs.get(i + 1);
            if (value != null) {
                int slot = idx;
                idx = slot + 1;
                kvs[slot] = key;
                slot = idx;
                idx = slot + 1;
                kvs[slot] = value;
            }
        }
        return FlatPairs.fromList(Arrays.asList(kvs));
    }

    @Override
    public PairBuilder put(String name, String value) {
        if (!isValidKey(name) || !isValidValue(value)) {
            return this;
        }
        // The cap is checked before the key lookup, so at 32 even replacing an existing key is
        // ignored.
        if (this.count >= 32) {
            return this;
        }
        int i = 0;
        int size = this.pairs.size();
        while (i < size) {
            if (((String) this.pairs.get(i)).equals(name)) {
                String oldValue = (String) this.pairs.get(i + 1);
                this.pairs.set(i + 1, value);
                if (oldValue == null) {
                    this.count++;
                }
                return this;
            }
            i += 2;
        }
        this.pairs.add(name);
        this.pairs.add(value);
        this.count++;
        return this;
    }

}
