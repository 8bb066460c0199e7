/*
 * Packs lattice key material into byte arrays and unpacks it again. flatten joins the first K
 * blocks into one array, and buildPlanes gathers three given arrays and three packed sections into
 * six planes. writePlanes walks the same offsets as planes 3, 4 and 5 in the other direction,
 * filling rows and blocks from caller arrays. Every offset comes from the engine's L, K and
 * packed-polynomial length, so both directions need the same engine.
 */
package unnamed;

public class FrameBuffers {
    public static byte[] flatten(BlockArray blocks, LatticeParameters dilithiumEngine) {
        // Output is sized from the public key length, not from K; each block fills 320 bytes, so
        // block 2 lands at bytes 640 to 959.
        byte[] output = new byte[dilithiumEngine.getPublicKeyLength() - 32];
        for (int i = 0; i < dilithiumEngine.getK(); i++) {
            System.arraycopy(blocks.getBlock(i).toBytes(), 0, output, i * 320, 320);
        }
        return output;
    }

    public static byte[][] buildPlanes(
            byte[] seedA,
            byte[] digest,
            byte[] tr,
            BlockArray privateSlots,
            RowMatrix coefficientRows,
            BlockArray secretBlocks,
            LatticeParameters engine
    ) {
        // Planes 0 to 2 hold the caller's own arrays, in the order seedA, tr, digest, which
        // differs from the parameter order.
        byte[][] planes = new byte[6][];
        planes[0] = seedA;
        planes[1] = tr;
        planes[2] = digest;
        planes[3] = new byte[engine.getL() * engine.getPolyEtaPacked()];
        for (int i = 0; i < engine.getL(); i++) {
            coefficientRows.getRow(i)
                    .copyTo(planes[3], i * engine.getPolyEtaPacked());
        }
        planes[4] = new byte[engine.getK() * engine.getPolyEtaPacked()];
        for (int j = 0; j < engine.getK(); j++) {
            secretBlocks.getBlock(j)
                    .copyTo(planes[4], j * engine.getPolyEtaPacked());
        }
        planes[5] = new byte[engine.getK() * 416];
        for (int k = 0; k < engine.getK(); k++) {
            privateSlots.getBlock(k)
                    .copyPackedTo(planes[5], k * 416);
        }
        return planes;
    }

    public static void writePlanes(
            BlockArray vectorDescriptor,
            RowMatrix matrixDescriptor,
            BlockArray scalarUpdates,
            byte[] primarySeed,
            byte[] secondarySeed,
            byte[] scratchSpace,
            LatticeParameters engine
    ) {
        // Each row or block reads from index times its packed length, so row 2 starts at 2 *
        // getPolyEtaPacked() in secondarySeed.
        for (int index = 0; index < engine.getL(); index++) {
            matrixDescriptor.getRow(index)
                    .fillFrom(secondarySeed, index * engine.getPolyEtaPacked());
        }
        for (int index = 0; index < engine.getK(); index++) {
            scalarUpdates.getBlock(index)
                    .fillFrom(scratchSpace, index * engine.getPolyEtaPacked());
        }
        for (int index = 0; index < engine.getK(); index++) {
            vectorDescriptor.getBlock(index)
                    .fillPackedFrom(primarySeed, index * 416);
        }
    }
}
