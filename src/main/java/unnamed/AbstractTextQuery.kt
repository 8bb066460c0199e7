/*
 * Builds a TextQuery with ResourceIds.resourceIdSuper and flags defaulting to 2; the secondary
 * constructor reads its text from a current-locale string resource.
 */
package unnamed

public abstract class AbstractTextQuery constructor(
    text: CharSequence,
    spanId: String,
    flags: Int = 2
) : TextQuery(
    text,
    ResourceIds.resourceIdSuper,
    spanId,
    flags
) {

    public constructor(
        resId: Int,
        span: Identified
    ) : this(
        LocaleResourceCache.getCurrentResources().getString(resId),
        span.id
    )
}
