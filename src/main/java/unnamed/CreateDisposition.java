/*
 * Enumerates four create dispositions, each carrying a fixed numeric code from 0 to 3 that
 * getValue returns.
 */
package unnamed;

public enum CreateDisposition implements ValuedEnum<CreateDisposition> {
    FILE_SUPERSEDED(0),
    FILE_OPENED(1),
    FILE_CREATED(2),
    FILE_OVERWRITTEN(3);

    public long value;

    CreateDisposition(long value) {
        this.value = value;
    }

    @Override
    public long getValue() {
        return this.value;
    }
}
