/*
 * Throws IllegalArgumentException or IllegalStateException when the condition is false.
 * String.format builds the message only on failure, so checks that pass do no formatting.
 */
package unnamed;

public class Preconditions4
{
    public static void checkArgument(final boolean state, final String errorMessageTemplate, final Object... errorMessageParams)
    {
        if (!state)
        {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageParams));
        }
    }

    public static void checkState(final boolean state, final String errorMessageTemplate, final Object... errorMessageParams) {
        if (!state) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageParams));
        }
    }
}
