/*
 * String helpers for parsing delimited key/value text. splitRespectingQuotes breaks a string on a
 * delimiter that lies outside double quotes, and replace substitutes every literal match.
 * splitOnce cuts a string at the first one-character delimiter. toMap runs replace and then
 * splitOnce over an array of entries to build a map from trimmed keys to trimmed values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringSplitter2 {
    public StringSplitter2() {
    }

    public static String[] splitRespectingQuotes(final String subjectString,
                                                 final char delimiter) {
        if (subjectString == null) {
            return null;
        }

        final int length = subjectString.length();
        if (length == 0) {

            // Every empty input gets the same shared empty array.
            return emptyArray;
        }

        final List<String> tokens = new ArrayList<>();
        int i = 0;

        // matchedToken records whether the current token has content, so adjacent delimiters
        // produce no empty tokens: ",,a" gives only a.
        boolean matchedToken = false;
        int start = 0;
        int end = length;
        while (i < end) {

            if (subjectString.charAt(i) == '"') {
                // Delimiters inside a quoted section do not split
                i++;
                // Skips to just past the closing quote; an unclosed quote runs to the end of the
                // string.
                while (i < end) {

                    if (subjectString.charAt(i) == '"') {
                        i++;
                        break;
                    }
                    i++;
                }
                matchedToken = true;

            } else if (subjectString.charAt(i) == delimiter) {

                // Quotes stay in the token: a,"b,c",d split on a comma gives a, "b,c" and d.
                if (matchedToken) {
                    tokens.add(subjectString.substring(start, i));
                    matchedToken = false;
                }
                // start moves past the delimiter, so the next token begins after it.
                start = ++i;
            } else {
                matchedToken = true;
                i++;
            }
        }
        // Adds the last token, which has no delimiter after it.
        if (matchedToken) {
            tokens.add(subjectString.substring(start, i));
        }

        return tokens.toArray(new String[tokens.size()]);
    }

    public static String replace(final String source,
                                 final String match,
                                 final String replace) {
        if (source == null) {
            return null;
        }
        // A null or empty match, or a null replacement, returns source unchanged; an empty match
        // would otherwise never advance the search.
        if (match != null && !match.isEmpty() && replace != null) {
            final StringBuilder work = new StringBuilder();

            int index = source.indexOf(match);
            int tail = 0;
            final int matchLen = match.length();
            while (index >= 0) {
                work.append(source.substring(tail, index));
                work.append(replace);
                // The search resumes after each match, so matches never overlap: replacing "aa" in
                // "aaa" with "b" gives "ba".
                tail = index + matchLen;
                index = source.indexOf(match, tail);
            }
            work.append(source.substring(tail));
            return work.toString();

        } else {
            return source;
        }
    }

    public static String[] splitOnce(final String delimited,
                                     final String delimiter) {
        if (delimiter.length() != 1) {
            // A delimiter that is not exactly one character is rejected through
            // ArgumentChecks.fail.
            ArgumentChecks.fail("Delimiter can only be one character in length");
            return null;
        }
        // Only the first occurrence splits, so "a=b=c" on "=" gives a and b=c; a string without
        // the delimiter gives null.
        final int index = delimited.indexOf(delimiter);
        if (index < 0) {
            return null;
        }
        final String[] result = new String[2];
        result[0] = delimited.substring(0, index);
        result[1] = delimited.substring(index + 1);
        return result;
    }

    public static Map toMap(final String[] delimited,
                            final String delimiter,
                            final String replace) {
        // Null or empty input gives null, not an empty map.
        if (delimited == null || delimited.length == 0) {
            return null;
        }
        final Map converted = new HashMap();
        for (final String element1 : delimited) {
            final String elementValue;
            if (replace != null) {
                // Here replace is the text stripped from each element before splitting, e.g. a
                // quote character.
                elementValue = replace(element1, replace, "");
            } else {
                elementValue = element1;
            }
            // A null element reaches splitOnce and throws NullPointerException.
            final String[] splitValue = splitOnce(elementValue, delimiter);
            // Elements without the delimiter are skipped, and a repeated key keeps its last value.
            if (splitValue != null) {
                converted.put(splitValue[0].trim(), splitValue[1].trim());
            }


        }
        return converted;
    }


    public static final String[] emptyArray = new String[0];
}
