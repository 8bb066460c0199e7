/*
 * Parses a cookie header held in the inherited character buffer into Cookie objects, lazily,
 * during iteration. onTextSet resets the state and reads an optional leading $Version. Each
 * hasNext then parses one name, value and optional ;$Path= and ;$Domain= attributes into Token
 * ranges over the buffer, and next turns those ranges into strings and builds a Cookie. The parsed
 * flag keeps a cookie from being parsed twice between hasNext and next, and exhausted ends
 * iteration when a parsed name is empty. exhausted starts true, so iteration yields nothing until
 * onTextSet has run.
 */
package unnamed;

import java.util.Iterator;

/**
 * Parses a cookie header made of name=value pairs with optional
 * $Version, $Path and $Domain attributes.
 */
public class CookieParser extends MapBase implements Iterable<Cookie>
{
    /**
     * Marks a range of the outer buffer; nothing becomes a String until toString is called.
     */
    public class Token
    {
        public int start;
        public int length;

        @Override public String toString()
        {
            return new String(buffer, start, length);
        }
    }

    public class CookieIterator implements Iterator<Cookie>
    {
        @Override public boolean hasNext()
        {
            if (exhausted)
                return false;

            // Repeated hasNext calls return the cached result instead of moving position further.
            if (parsed)
                return true;

            onTextParsed();

            // An empty name ends iteration for good, until onTextSet resets the flag.
            if (nameToken.length <= 0)
            {
                exhausted = true;
                return false;
            }

            return true;
        }

        @Override public Cookie next()
        {
            // Returns null rather than throwing when no cookie is left.
            if (!hasNext())
                return null;

            // Clearing the flag makes the next hasNext parse the following cookie.
            parsed = false;

            return makeCookie();
        }

        @Override public void remove() { }
    }

    @Override public void onTextSet()
    {
        exhausted = false;
        parsed = false;
        // Reset to 0 so that parseVersion can add up digits from scratch.
        version = 0;
        position = 0;

        parseVersion();
    }

    @Override public void onTextParsed()
    {
        if (!exhausted)
        {
            parseCookie();
            parsed = true;
        }
    }

    @Override public Iterator<Cookie> iterator()
    {
        return new CookieIterator();
    }

    public Token nameToken = new Token();
    public Token valueToken = new Token();
    public Token pathAttribute = new Token();
    public Token domainAttribute = new Token();

    public int version;
    public boolean parsed;
    public boolean exhausted = true;

    /**
     * With no $Version= prefix the version is 1. "$Version=\"12\"" gives 12, by adding each digit
     * to ten times the running value.
     */
    public final void parseVersion()
    {
        if (!consumeIgnoreCase("$Version="))
        {
            version = 1;
            return;
        }

        if (buffer[position] == '"')
            position++;

        while (position < length && isDigit(buffer[position]))
        {
            version *= 10;
            version += buffer[position] - '0';
            position++;
        }

        if (buffer[position] == '"')
            position++;
    }

    public final Cookie buildCookie(String name, String value)
    {
        Cookie result = new Cookie(name, value, false);

        // Path and domain are set only when the token is non-empty, so a missing attribute leaves
        // the Cookie's own default.
        if (domainAttribute.length > 0)
        {
            result.setDomain(domainAttribute.toString());
        }

        if (pathAttribute.length > 0)
        {
            result.setPath(pathAttribute.toString());
        }

        result.setVersion(version);

        return result;
    }

    public final void parseCookie()
    {
        // Consumes the separator left by the previous cookie, a comma or else a semicolon, before
        // the name is read.
        if (!consumeIgnoreCase(","))
            consumeIgnoreCase(";");

        parseName();

        consumeIgnoreCase("=");

        parseAttributes();
    }

    /**
     * Matches str against the buffer at position, ignoring case and skipping whitespace in both,
     * and moves position only on a full match. For example, " ; $Path=/x" matches ";$Path=" and
     * leaves position at "/x". Trailing whitespace after the match is skipped too.
     */
    @Override public boolean consumeIgnoreCase(String str)
    {
        int len = str.length();

        // Compares raw lengths, so a match padded with buffer whitespace can still fail near the
        // end of the buffer.
        if (position + len > length)
            return false;

        int p = position;
        int s = 0;

        while (s < len)
        {
            char a = str.charAt(s);
            char b = buffer[p];

            if (isWhitespace(b))
            {
                p++;

                if (p >= length)
                {
                    return false;
                }

                continue;
            }

            if (isWhitespace(a))
            {
                s++;
                continue;
            }

            if (toLowerAsciiChar(a) != toLowerAsciiChar(b))
                return false;

            s++;
            p++;
        }

        position = p;

        while (position < length && isWhitespace(buffer[position]))
            position++;

        return true;
    }

    /**
     * The name runs up to '=' or to the end of the buffer, so "a =b" gives the name "a " with its
     * trailing space.
     */
    private void parseName()
    {
        nameToken.start = position;
        nameToken.length = 0;

        while (position < length && buffer[position] != '=')
        {
            nameToken.length++;
            position++;
        }
    }

    private void parseAttributes()
    {
        // Path is only recognised before domain, because each step matches at the current
        // position.
        parseValue();
        parsePath();
        parseDomain();
    }

    public final void parseValue()
    {
        valueToken.start = position;
        valueToken.length = 0;

        // For a quoted value the token first spans both quotes, then loses 2 from length and 1
        // from start. For "ab" the length reaches 4, becomes 2, and gives ab. An escaped \" does
        // not end the value and is kept as-is.
        if (position < length && buffer[position] == '"')
        {
            valueToken.length = 1;
            position++;

            // Runs to the closing quote that is not escaped by a backslash
            while (position < length)
            {
                valueToken.length++;

                int p = position++;

                if (buffer[p] == '"' && buffer[p - 1] != '\\')
                    break;
            }

            valueToken.length -= 2;
            valueToken.start++;
            return;
        }

        // An unquoted value runs to the next ';' or to the end of the buffer.
        while (position < length && !isSeparator(buffer[position]))
        {
            valueToken.length++;
            position++;
        }
    }

    private void parsePath()
    {
        // Reset on every cookie, so a previous cookie's path is never reused.
        pathAttribute.length = 0;

        if (!consumeIgnoreCase(";$Path="))
            return;

        pathAttribute.start = position;

        if (buffer[position] == '"')
        {
            pathAttribute.length = 1;
            position++;

            while (position < length)
            {
                pathAttribute.length++;

                int p = position++;

                if (buffer[p] == '"' && buffer[p - 1] != '\\')
                    break;
            }

            pathAttribute.length -= 2;
            pathAttribute.start++;
            return;
        }

        while (position < length && !isSeparator(buffer[position]))
        {
            pathAttribute.length++;
            position++;
        }
    }

    private void parseDomain()
    {
        // Reset on every cookie, so a previous cookie's domain is never reused.
        domainAttribute.length = 0;

        if (!consumeIgnoreCase(";$Domain="))
            return;

        domainAttribute.start = position;

        if (buffer[position] == '"')
        {
            domainAttribute.length = 1;
            position++;

            while (position < length)
            {
                domainAttribute.length++;

                int p = position++;

                if (buffer[p] == '"' && buffer[p - 1] != '\\')
                    break;
            }

            domainAttribute.length -= 2;
            domainAttribute.start++;
            return;
        }

        while (position < length && !isSeparator(buffer[position]))
        {
            domainAttribute.length++;
            position++;
        }
    }

    public final boolean isSeparator(char c)
    {
        // Only ';' ends an unquoted value, so such values may contain commas.
        return c == ';';
    }

    public final Cookie makeCookie()
    {
        String name = nameToken.toString();
        String value = valueToken.toString();

        return buildCookie(name, value);
    }
}
