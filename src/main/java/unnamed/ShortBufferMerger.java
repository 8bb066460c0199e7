/*
 * Picks a copier by comparing positions: BULK when the source starts before the target, DEFAULT
 * when after, SAFE when they are equal; arguments pass through unchanged.
 */
package unnamed;

import java.nio.ShortBuffer;

public class ShortBufferMerger implements ShortBufferCopier {
    @Override
    public void copy(ShortBuffer source, int sourcePos, ShortBuffer target, int targetPos, int len) {
        if (sourcePos < targetPos) {
            ShortBufferCopier.BULK.copy(source, sourcePos, target, targetPos, len);
        } else if (sourcePos > targetPos) {
            ShortBufferCopier.DEFAULT.copy(source, sourcePos, target, targetPos, len);
        } else { // sourcePos == targetPos
            ShortBufferCopier.SAFE.copy(source, sourcePos, target, targetPos, len);
        }
    }
}
