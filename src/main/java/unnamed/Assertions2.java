package unnamed;

import java.util.Arrays;

public class Assertions2
{
    // fails with the given message unless value is true
    public static void assertTrue(boolean value, String from)
    {
        if (!value)
        {
            Errors.fail(from);
        }
    }

    // fails with the given message unless the two arrays are equal
    public static void assertArrayEquals(final byte[] from, final byte[] expected,
            final String message)
    {
        // Two null arrays count as equal; exactly one null fails.
        if (!Arrays.equals(from, expected))
        {
            Errors.fail(message);
        }
    }

    // Fails for a call this target does not support, such as a super call with default arguments.
    public static void fail(String message)
    {
        throw new UnsupportedOperationException(message);
    }

    public static void reportUnsupported(String message)
    {
        fail(message);
    }

    public static void reportError(String message)
    {
        fail(message);
    }
}
