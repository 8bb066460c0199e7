package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jdom2.IllegalDataException;
import org.jdom2.IllegalTargetException;

/**
 * This class represents a "processing instruction" in an XML document.
 */
public class ProcessingInstruction extends ContentNode {

    private static final long serialVersionUID = 200L;

    public String target;

    public String data;

    /**
     * Derived from data by setData and clone. Transient, so it is not written when the object is
     * serialized.
     */
    public transient Map<String, String> attributes = null;

    /**
     * Leaves target, data and attributes null until the setters run.
     */
    public ProcessingInstruction() {
        super(NodeType.ProcessingInstruction);
    }

    public ProcessingInstruction(final String target, final String data) {
        super(NodeType.ProcessingInstruction);
        setTarget(target);
        setData(data);
    }


    /**
     * Find the range of the quoted section, if any
     *
     * @param input input
     * @return {start, end} of the quoted section, or null if there is none
     */
    public static int[] findQuoteRange(String input) {
        // Only the quote character that opened a section can close it, so the other kind may
        // appear inside. For ` "a'b" x` this returns {2, 5}, the indexes of a'b without the
        // quotes. An unclosed quote gives null.
        char inQuoteType = '"';
        boolean inQuote = false;
        int quoteStart = 0;
        for (int i = 0; i < input.length(); i++) {
            char cur = input.charAt(i);
            if (cur == '\"' || cur == '\'') {
                if (!inQuote) {
                    quoteStart = i + 1;
                    inQuote = true;
                    inQuoteType = cur;
                } else {
                    if (inQuoteType == cur) {
                        return new int[]{quoteStart, i};
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns the data portion of the processing instruction.
     *
     * @return This PI's data; null if none.
     */
    public String getData() {
        return data;
    }

    /**
     * Returns the target portion of the processing instruction.
     *
     * @return This PI's target; null if none.
     */
    public String getTarget() {
        return target;
    }

    /**
     * Parses the pseudo-attributes in the data.
     *
     * @return map of attributes; empty if a value is not quoted.
     */
    public final Map<String, String> parseAttributes(String data) {
        // LinkedHashMap keeps the pseudo-attributes in the order they appear in the data.
        Map<String, String> att = new LinkedHashMap<String, String>();
        String remaining = data.trim();
        while (true) {
            if (remaining.trim().equals("")) {
                return att;
            }
            String key = "";
            String value = "";
            char last = remaining.charAt(0);
            int keystart = 0;
            int i = 1;
            for (; i < remaining.length(); i++) {
                char digit = remaining.charAt(i);
                if (digit == '=') {
                    key = remaining.substring(keystart, i).trim();
                    int[] quoteRange = findQuoteRange(remaining.substring(i + 1));
                    if (quoteRange == null) {
                        // A single unquoted value throws away every pair already parsed, not just
                        // the bad one.
                        return Collections.emptyMap();
                    }
                    // quoteRange is relative to the text after '=', so i + 1 is added back. For
                    // `a="b"`, i is 1, the range is {1, 2} and the value is substring(3, 4), which
                    // is "b".
                    value = remaining.substring(quoteRange[0] + i + 1, quoteRange[1] + i + 1);
                    i += quoteRange[1] + 1;
                    break;
                } else {
                    // keystart moves to each word that follows whitespace, so only the last word
                    // before '=' becomes the key. For example, `x href="y"` gives the key "href".
                    if (Character.isWhitespace(last) && !Character.isWhitespace(digit)) {
                        keystart = i;
                    }
                }
                last = digit;
            }
            // continue after the closing quote, or stop if no '=' was found
            remaining = remaining.substring(i);
            // A segment with no '=' leaves the key empty and adds nothing. Because i then equals
            // the length, the next pass sees empty text and returns.
            if (key.length() > 0) {
                att.put(key, value);
            }
        }
    }

    public ProcessingInstruction setData(final String data) {
        // Validation runs before any field changes, so a rejected value leaves data and attributes
        // as they were.
        final String reason = Validator.checkData(data);
        if (reason != null) {
            throw new IllegalDataException(data, reason);
        }
        this.data = data;
        // The map is re-parsed on every change so that it always matches data.
        attributes = parseAttributes(data);
        return this;
    }

    @Override
    public ProcessingInstruction setParent(final Filter parent) {
        return (ProcessingInstruction) super.setParent(parent);
    }

    @Override
    public ProcessingInstruction clone() {
        final ProcessingInstruction clone = (ProcessingInstruction) super.clone();
        // Re-parsing gives the clone its own map instead of sharing this instance's map.
        clone.attributes = parseAttributes(data);
        return clone;
    }

    /**
     * Returns the string representation of this processing instruction,
     * format: "[ProcessingInstruction: machine readable instruction]".
     *
     * @return String - this processing instruction.
     */
    @Override
    public String toString() {
        return "[ProcessingInstruction: " + new XmlOutputter().documentToString(this) + "]";
    }

    /**
     * This sets the target for the processing instruction.
     *
     * @param target target to set.
     * @return This ProcessingInstruction modified.
     * @throws IllegalTargetException if the target is invalid.
     */
    public ProcessingInstruction setTarget(final String target) {
        // The target is checked before it is stored. An invalid one throws IllegalTargetException
        // and the old target stays.
        final String reason = Validator.checkTarget(target);
        if (reason != null) {
            throw new IllegalTargetException(target, reason);
        }
        this.target = target;
        return this;
    }
}
