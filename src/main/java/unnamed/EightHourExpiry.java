/*
 * Holder whose built instance is a FirebaseTracker given 28,800,000 ms, which is eight hours.
 */
package unnamed;

public final class EightHourExpiry extends AppScopedHolder
{
    public static final EightHourExpiry INSTANCE = new EightHourExpiry();

    @Override
    public BaseLoader buildInstance()
    {
        return new FirebaseTracker( 28800000L, KeywordResourceIds.forId );
    }
}
