package unnamed;

import java.security.SecureRandom;

/**
 * Derives the matrices of a {@link PackedTableData} from two seeds:
 * the key material seeds the base matrices, the second seed the random cubes.
 */
public class BlockCipherState {

    // ----------------------------
    // Key + structure properties
    // ----------------------------
    public byte[] keyMaterial;
    public CipherParams params;
    public byte[] cubePtr3;

    /**
     * Copied from params for the lifetime of this object.
     */
    public RenderStyle table;

    /**
     * The three dimensions come from params in the constructor and fix the shape of every matrix
     * and cube built here.
     */
    public int rowCount;
    public int columnCount;
    public int depth;

    /**
     * Performs every copy, product, sum, inverse and substitution used in the derivation.
     */
    public MatrixArithmetic arithmetic = new MatrixArithmetic();

    public SecureRandom random;

    // ----------------------------
    // Base randomness values
    // ----------------------------
    public short[][] permutationRow;
    /**
     * Shapes: permutationRow and stateKeyU are columnCount×depth, mixKeyC is rowCount×columnCount
     * and mixKeyE is rowCount×depth, so mixKeyC·stateKeyU matches mixKeyE in combineKeys.
     */
    public short[][] mixKeyC;
    public short[][] mixKeyE;
    public short[][] stateKeyU;

    // ----------------------------
    // Combined / derived structures
    // ----------------------------
    public short[][] stateKeyT;      // mixKeyC * stateKeyU + mixKeyE
    /**
     * The cubes are indexed by their first dimension: columnCount slices for mixKeyT and mixKeyB,
     * and depth slices for the other mask cubes.
     */
    public short[][][] mixKeyT;
    public short[][][] mixKeyB;
    /**
     * Slice i holds mixKeyT[i]·mixKeyC + mixKeyB[i], a rowCount×columnCount matrix.
     */
    public short[][][] stateKeyI;

    public short[][][] mixKeyD;
    public short[][][] mixKeyF;
    public short[][][] mixKeyP;
    public short[][][] mixKeyQ;
    public short[][][] blockKeyF;
    public short[][][] stateKeyX;    // copy of mixKeyT
    public short[][][] stateKeyN;    // copy of mixKeyD
    /**
     * For each depth slice i, stateKeyP holds D·C + F, stateKeyR holds D·T + F·U + P, stateKeyS is
     * the substituted C⁻¹·(D·C + F) + Q, and stateKeyW holds C⁻¹·R + F⁻¹·T + Q·U + blockKeyF.
     */
    public short[][][] stateKeyP;
    public short[][][] stateKeyR;
    public short[][][] stateKeyS;

    public short[][][] stateKeyW;

    /**
     * @param params
     * @param r          seed of the random cubes
     * @param cubePtr2   key material
     */
    public BlockCipherState(CipherParams params,
				     byte[] r,
				     byte[] cubePtr2) {
        this.params = params;
        this.random = null;
        this.table = params.getTable();
        this.cubePtr3  = r;
        this.keyMaterial = cubePtr2;
        this.rowCount = this.params.getRowCount();
        this.columnCount = this.params.getColumnCount();
        this.depth = this.params.getDepth();
    }

    /**
     * The seed fields are overwritten by their transformed arrays before prepareState runs, so the
     * generators and the resulting PackedTableData see the transformed bytes.
     */
    public PackedTableData build() {
        keyMaterial = ByteUtils4.reverse(keyMaterial);
        cubePtr3 = ByteUtils4.reverse(cubePtr3);
        prepareState();
        return new PackedTableData(params, keyMaterial, permutationRow, mixKeyC, stateKeyU, stateKeyT, stateKeyX, stateKeyI, stateKeyN, stateKeyP, stateKeyR, stateKeyS, stateKeyW, null);
    }

    // ============================================================
    // Random cubes
    // ============================================================

    /**
     * Generates the random cubes from the given generator.
     */
    public final void generateMasks(SecureRandom rnd) {
        // The cubes whose last two sizes are equal (mixKeyT, mixKeyD and mixKeyQ) pass true as the
        // final argument; the others pass false.
        mixKeyT = ShortMatrixUtils.randomShortCube(
                rnd, columnCount, rowCount, rowCount, true);

        mixKeyB = ShortMatrixUtils.randomShortCube(
                rnd, columnCount, rowCount, columnCount, false);

        mixKeyD = ShortMatrixUtils.randomShortCube(
                rnd, depth, rowCount, rowCount, true);

        mixKeyF = ShortMatrixUtils.randomShortCube(
                rnd, depth, rowCount, columnCount, false);

        mixKeyP = ShortMatrixUtils.randomShortCube(
                rnd, depth, rowCount, depth, false);

        mixKeyQ = ShortMatrixUtils.randomShortCube(
                rnd, depth, columnCount, columnCount, true);

        blockKeyF = ShortMatrixUtils.randomShortCube(
                rnd, depth, columnCount, depth, false);
    }

    // ============================================================
    // Mixing operations
    // ============================================================

    /**
     * Combines the random cubes with the base matrices
     * into the derived structures.
     */
    public final void mixRounds() {

        // Taken before the loop, so stateKeyX holds mixKeyT as it stands after mixCubes in
        // prepareState.
        stateKeyX = ShortMatrixUtils.copyCube(mixKeyT);

        stateKeyI = new short[columnCount][][];

        for (int i = 0; i < columnCount; i++) {

            stateKeyI[i] = arithmetic.copy(mixKeyT[i]);

            // A rowCount×rowCount slice times the rowCount×columnCount mixKeyC gives a
            // rowCount×columnCount result, matching mixKeyB[i].
            stateKeyI[i] = arithmetic.multiply(
                    stateKeyI[i], mixKeyC);

            stateKeyI[i] = arithmetic.add(
                    stateKeyI[i], mixKeyB[i]);
        }

        stateKeyP = new short[depth][][];
        stateKeyR = new short[depth][][];
        stateKeyS = new short[depth][][];
        stateKeyW = new short[depth][][];

        stateKeyN = ShortMatrixUtils.copyCube(mixKeyD);

        for (int i = 0; i < depth; i++) {

            short[][] dcCopy = arithmetic.copy(mixKeyD[i]);

            stateKeyP[i] = arithmetic.multiply(dcCopy, mixKeyC);
            stateKeyP[i] = arithmetic.add(stateKeyP[i], mixKeyF[i]);

            // Depends on stateKeyT, so combineKeys must have run before this method.
            stateKeyR[i] = arithmetic.multiply(dcCopy, stateKeyT);
            stateKeyR[i] = arithmetic.add(stateKeyR[i],
                    arithmetic.multiply(mixKeyF[i], stateKeyU));
            stateKeyR[i] = arithmetic.add(stateKeyR[i], mixKeyP[i]);

            // Recomputes mixKeyD[i]·mixKeyC + mixKeyF[i], the same value just stored in
            // stateKeyP[i].
            short[][] y =
                    arithmetic.add(
                            arithmetic.multiply(mixKeyD[i], mixKeyC),
                            mixKeyF[i]);

            short[][] dcInv = arithmetic.invert(mixKeyC);

            stateKeyS[i] = arithmetic.multiply(dcInv, y);
            stateKeyS[i] = arithmetic.add(stateKeyS[i], mixKeyQ[i]);
            // The substitution is applied to stateKeyS only, after its sum; stateKeyW gets none.
            stateKeyS[i] = arithmetic.substitute(stateKeyS[i]);

            stateKeyW[i] = arithmetic.multiply(dcInv, stateKeyR[i]);
            stateKeyW[i] = arithmetic.add(stateKeyW[i],
                    arithmetic.multiply(
                            arithmetic.invert(mixKeyF[i]),
                            stateKeyT));
            stateKeyW[i] = arithmetic.add(stateKeyW[i],
                    arithmetic.multiply(
                            arithmetic.copy(mixKeyQ[i]),
                            stateKeyU));
            stateKeyW[i] = arithmetic.add(stateKeyW[i],
                    blockKeyF[i]);
        }
    }

    // ============================================================
    // Initialization
    // ============================================================

    public final void generateBaseKeys(SecureRandom rnd) {
        permutationRow = ShortMatrixUtils.randomShortMatrix(rnd, columnCount, depth);
        mixKeyC = ShortMatrixUtils.randomShortMatrix(rnd, rowCount, columnCount);
        mixKeyE = ShortMatrixUtils.randomShortMatrix(rnd, rowCount, depth);
        stateKeyU = ShortMatrixUtils.randomShortMatrix(rnd, columnCount, depth);
    }

    /**
     * stateKeyT = mixKeyC * stateKeyU + mixKeyE
     */
    public final void combineKeys() {
        // Example of the shapes: with rowCount 2, columnCount 3 and depth 4, a 2×3 times a 3×4
        // gives 2×4, which is then added to the 2×4 mixKeyE.
        short[][] product = arithmetic.multiply(mixKeyC, stateKeyU);
        stateKeyT = arithmetic.add(product, mixKeyE);
    }

    /**
     * Initializes the cipher table structures.
     */
    public final void prepareState() {

        // The two generators are independent: the key material alone fixes the base matrices, and
        // the cube seed alone fixes the masks.
        SecureRandom keyRng =
                new DrbgRandom(keyMaterial, params.getSize());

        SecureRandom seedRng =
                new DrbgRandom(cubePtr3, params.getSize());

        generateBaseKeys(keyRng);

        combineKeys();

        generateMasks(seedRng);

        // The masks are mixed with permutationRow before mixRounds reads them, so every derived
        // cube uses the mixed mixKeyT and mixKeyB.
        mixKeyT = arithmetic.mixCubes(permutationRow, mixKeyD, mixKeyT);
        mixKeyB = arithmetic.mixCubes(permutationRow, mixKeyF, mixKeyB);

        mixRounds();
    }
}
