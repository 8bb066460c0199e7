/*
 * Derives a set of seed matrices and key tables from a key and an iv, and packs them into a
 * KeyTable. build runs initAll, which seeds one DrbgRandom from the iv and another from the key.
 * Seeds are drawn from the first generator and key tables from the second, and further tables are
 * then derived through PolynomialMath. Every intermediate result lives in a public field, so the
 * init steps must run in the order initAll uses, because each step reads fields written by the
 * steps before it. The table sizes are read from the SeedSource at construction.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * Generates seed matrices and key tables from the key and iv bytes.
 */
public class RandomizedKeyTables {

  public short[][] seedA;
  public short[][] seedB;
  public short[][] seedC;
  public short[][] seedD;

  public short[][] seedE;

  public short[][][] keyTableA;
  public short[][][] roundKeys;
  public short[][][] expandedKeys;
  public short[][][] keyTableB;

  public short[][][] keyTableC;

  public short[][][] keyTableD;

  public short[][][] mixedA;
  public short[][][] mixedB;
  public short[][][] keyTableE;
  public short[][][] keyTableF;
  public short[][][] keyTableG;
  public short[][][] keyTableH;
  public short[][][] mixedC;
  public short[][][] mixedD;


  public PolynomialMath math = new PolynomialMath();
  public SecureRandom random;
  public ByteWindow buffer;
  public byte[] keyBytes;
  public byte[] ivBytes;
  public int blockWords;
  public int rowCount;
  public int colCount;
  public SeedSource source;

  /**
   * @param source  source of the table sizes and of the seed random.
   */
  public RandomizedKeyTables(final SeedSource source, byte[] keyB, byte[] ivB) {
    this.source = source;
    this.random = null;
    // Sizes and the seed buffer are read once here, so any later change in source does not reach
    // the table sizes.
    this.buffer = source.getSeedBuffer();
    this.keyBytes = keyB;
    this.ivBytes = ivB;
    this.blockWords = this.source.getBlockWords();
    this.rowCount = this.source.getRowCount();
    this.colCount = this.source.getColCount();
  }

  /**
   * Copies the key and iv bytes and generates all tables.
   *
   * @return  a KeyTable holding the generated tables.
   */
  public KeyTable build() {
    ivBytes = ByteArrays.copyOf(ivBytes);
    keyBytes = ByteArrays.copyOf(keyBytes);
    // All fields handed to KeyTable are filled only by initAll, so it must run before the
    // constructor call below.
    initAll();
    return new KeyTable(
        this.source,
        this.ivBytes,
        this.seedA,
        this.seedB,
        this.seedD,
        this.seedE,
        this.expandedKeys,
        this.roundKeys,
        this.keyTableF,
        this.mixedA,
        this.mixedB,
        this.mixedC,
        this.mixedD,
        null);
  }

  public final void initKeyTables(SecureRandom random) {
    this.keyTableA = ArrayGen.generate(random, rowCount, blockWords, blockWords, true);
    this.keyTableB = ArrayGen.generate(random, rowCount, blockWords, rowCount, false);
    this.keyTableD = ArrayGen.generate(random, colCount, blockWords, blockWords, true);
    this.keyTableE = ArrayGen.generate(random, colCount, blockWords, rowCount, false);
    this.keyTableG = ArrayGen.generate(random, colCount, blockWords, colCount, false);
    this.keyTableH = ArrayGen.generate(random, colCount, rowCount, rowCount, true);
    this.keyTableC = ArrayGen.generate(random, colCount, rowCount, colCount, false);
  }

  public final void expandRoundKeys() {
    // expandedKeys is taken from keyTableA after initAll has already combined it with seedA and
    // keyTableD.
    this.expandedKeys = ArrayGen.copy(keyTableA);
    this.roundKeys = new short[rowCount][][];
    for (int i = 0; i < this.rowCount; i++) {
      // roundKeys[i] = square(keyTableA[i]) * seedB + keyTableB[i]; seedB must already be set by
      // initSeeds.
      this.roundKeys[i] = math.square(this.keyTableA[i]);
      this.roundKeys[i] = math.multiply(this.roundKeys[i], this.seedB);
      this.roundKeys[i] = math.add(this.roundKeys[i], this.keyTableB[i]);
    }

    this.mixedA = new short[colCount][][];
    this.mixedB = new short[colCount][][];
    this.mixedC = new short[colCount][][];
    this.mixedD = new short[colCount][][];
    // keyTableF is a copy of keyTableD as it stands after initKeyTables, since initAll does not
    // combine D.
    this.keyTableF = ArrayGen.copy(this.keyTableD);
    for (int i = 0; i < this.colCount; i++) {
      short[][] s1 = math.square(this.keyTableD[i]);
      // mixedA[i] = square(D[i]) * seedB + E[i]; the square s1 is reused just below for mixedB.
      this.mixedA[i] = math.multiply(s1, this.seedB);
      this.mixedA[i] = math.add(this.mixedA[i], this.keyTableE[i]);
      // mixedB[i] = square(D[i]) * seedE + E[i] * seedD + G[i]; seedE comes from initMix.
      this.mixedB[i] = math.multiply(s1, this.seedE);
      short[][] v = math.multiply(this.keyTableE[i], this.seedD);
      this.mixedB[i] = math.add(this.mixedB[i], v);
      this.mixedB[i] = math.add(this.mixedB[i], this.keyTableG[i]);
      v = math.multiply(this.keyTableD[i], this.seedB);
      v = math.add(v, this.keyTableE[i]);
      short[][] s2 = math.inverse(this.seedB);
      // mixedC[i] = inverse(seedB) * (D[i] * seedB + E[i]) + H[i], then passed through reduce.
      this.mixedC[i] = math.multiply(s2, v);
      this.mixedC[i] = math.add(this.mixedC[i], this.keyTableH[i]);
      this.mixedC[i] = math.reduce(this.mixedC[i]);
      // mixedD[i] = inverse(seedB) * mixedB[i] + inverse(E[i]) * seedE + square(H[i]) * seedD +
      // C[i]; it needs mixedB[i] from the same pass.
      this.mixedD[i] = math.multiply(s2, this.mixedB[i]);
      v = math.inverse(this.keyTableE[i]);
      v = math.multiply(v, this.seedE);
      this.mixedD[i] = math.add(this.mixedD[i], v);
      s1 = math.square(this.keyTableH[i]);
      v = math.multiply(s1, this.seedD);
      this.mixedD[i] = math.add(this.mixedD[i], v);
      this.mixedD[i] = math.add(this.mixedD[i], this.keyTableC[i]);
    }
  }

  public final void initSeeds(SecureRandom random) {
    this.seedA = ArrayGen.generateSeed(random, rowCount, colCount);
    this.seedB = ArrayGen.generateSeed(random, blockWords, rowCount);
    this.seedC = ArrayGen.generateSeed(random, blockWords, colCount);
    this.seedD = ArrayGen.generateSeed(random, rowCount, colCount);
  }

  public final void initMix() {
    // seedE = seedB * seedD + seedC, so initSeeds must run first or these fields are still null.
    short[][] r1 = math.multiply(this.seedB, this.seedD);
    this.seedE = math.add(r1, this.seedC);
  }

  public final void initAll() {
    // The iv-seeded generator feeds only the seeds and the key-seeded one feeds only the key
    // tables, so the seeds depend on the iv and the key tables depend on the key.
    final SecureRandom rando1 = new DrbgRandom(ivBytes, source.getSeedSource());
    final SecureRandom rando2 = new DrbgRandom(keyBytes, source.getSeedSource());
    initSeeds(rando1);
    initMix();
    initKeyTables(rando2);

    // keyTableA and keyTableB are replaced by their combination with seedA and keyTableD or
    // keyTableE, which is why initSeeds and initKeyTables must both come first and expandRoundKeys
    // must come after.
    this.keyTableA = math.combine(this.seedA, this.keyTableD, this.keyTableA);
    this.keyTableB = math.combine(this.seedA, this.keyTableE, this.keyTableB);
    expandRoundKeys();
  }

}
