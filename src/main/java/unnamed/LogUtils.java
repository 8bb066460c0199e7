package unnamed;

import androidx.annotation.NonNull;

/**
 * Each method joins its arguments only when its gate on logger3 is enabled, so otherwise no string
 * is built.
 */
public class LogUtils
{
    public static void debug(@NonNull Logger3 logger3, @NonNull Object... extra)
    {
        if (logger3.isDebugEnabled())
        {
            final StringBuilder builder = new StringBuilder();
            for (Object data : extra)
            {
                // Every item, the last included, is followed by ", ". So ("a", 1) gives "a, 1, "
                // and no items give "".
                builder.append(data).append(", ");
            }
            logger3.debug(builder.toString());
        }
    }

    public static void info(@NonNull Logger3 logger3, @NonNull Object... extra)
    {
        if (logger3.isInfoEnabled())
        {
            final StringBuilder builder = new StringBuilder();
            for (Object data : extra)
            {
                builder.append(data).append(", ");
            }
            logger3.info(builder.toString());
        }
    }

    public static void warn(@NonNull Logger3 logger3, @NonNull Object... extra)
    {
        if (logger3.isWarnEnabled())
        {
            final StringBuilder builder = new StringBuilder();
            for (Object extra0 : extra)
            {
                builder.append(extra0).append(", ");
            }
            logger3.warnMessage(builder.toString());
        }
    }
}
