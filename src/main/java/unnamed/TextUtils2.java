/*
 * String helpers for joining collections and for testing or trimming text, where null input gives
 * a defined result instead of an error.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class TextUtils2
{
    public static String joinCollection(Collection collection, String separator)
    {
        if (collection == null)
        {
            // A null collection yields null rather than an empty string.
            return null;
        }
        return TextUtils2.joinIterator(collection.iterator(), separator);
    }

    public static String joinIterator(Iterator iterator, String separator)
    {
        if (iterator == null)
        {
            return null;
        }
        // An empty iterator yields an empty string, while a null iterator yields null.
        if (!iterator.hasNext())
        {
            return "";
        }
        final Object first = iterator.next();
        // A single element is converted by ObjectUtils2.toString and returned without using the
        // buffer.
        if (!iterator.hasNext())
        {
            return ObjectUtils2.toString(first);
        }
        final StringBuffer buf = new StringBuffer(256);
        // Null elements add nothing, but their separators still appear, so a, null, b joined with
        // a comma gives a,,b; a null separator joins the elements with nothing between them.
        if (first != null)
        {
            buf.append(first);
        }
        while (iterator.hasNext())
        {
            if (separator != null)
            {
                buf.append(separator);
            }
            final Object obj = iterator.next();
            if (obj != null)
            {
                buf.append(obj);
            }
        }
        return buf.toString();
    }

    public static boolean isBlank(String str)
    {
        // Null, empty and whitespace-only strings all count as blank, and the first non-whitespace
        // char returns false.
        if (str != null)
        {
            int strLen = str.length();
            if (strLen != 0)
            {
                for (int i = 0; i < strLen; ++i)
                {
                    if (!Character.isWhitespace(str.charAt(i)))
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static String trimOrNull(String s)
    {
        if (s == null)
        {
            return null;
        }
        return s.trim();
    }

    public static boolean isEmpty(String value)
    {
        return value == null || value.length() == 0;
    }

    public static boolean isNotBlank(String text)
    {
        return !isBlank(text);
    }

    public static String trimmedOrNull(String cs)
    {
        // Trims first and then maps an empty result to null, so a string of spaces gives null and
        // " x " gives x.
        return TextUtils2.isEmpty(cs = TextUtils2.trimOrNull(cs)) ? null : cs;
    }
}
