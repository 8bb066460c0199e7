/*
 * BaseTask variant whose execute reads one Asn1Primitive from the inherited source with the
 * inherited codec. It passes valueReader the isSynchronized flag fixed at construction.
 */
package unnamed;

import java.io.IOException;

public class SynchronizedTask extends BaseTask {
    public final boolean isSynchronized;

    public SynchronizedTask(int needHeader, int maxDecodeRecords, boolean isSynchronized, BufferedSource source) {
        super(needHeader, maxDecodeRecords, source);
        this.isSynchronized = isSynchronized;
    }

    @Override
    public Asn1Primitive execute() throws IOException {
        return valueReader.read(source, codec, isSynchronized);
    }
}
