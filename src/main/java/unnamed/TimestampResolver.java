/*
 * Reads start and end times only from TimedResource instances; any other resource, including null,
 * yields null for both.
 */
package unnamed;

public class TimestampResolver implements TimestampSource {
    @Override
    public Long getStartTimestamp(DavResource resource) {
        return resource instanceof TimedResource ? ((TimedResource) resource).getStartTime() : null;
    }

    @Override
    public Long getEndTimestamp(DavResource resource) {
        return resource instanceof TimedResource ? ((TimedResource) resource).getEndTime() : null;
    }
}
