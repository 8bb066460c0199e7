/*
 * Computes the 16-byte MD5 digest from 32-bit words passed to processWord, which fills a
 * sixteen-slot block and runs processBlock when the block is full. processLength puts the message
 * bit length in the last two slots. doFinal calls finish, writes the four chaining values and
 * resets. All running state is kept in the public fields stateA to stateD, words and wordCount.
 * copyStateFrom duplicates those fields, and the copy constructor, next and append all use it, so
 * a partial hash can be forked or restored.
 */
package unnamed;

public class Md5Digest extends GeneralDigest {
	/**
	 * The four state fields hold the running chaining value between blocks and are the only part
	 * of the digest that doFinal writes out.
	 */
	public int stateD;
	/**
	 * Number of filled slots in words. It stays within 0 to 15 between calls, because processBlock
	 * sets it back to 0 as soon as it reaches 16.
	 */
	public int wordCount;
	public int stateA;
	public int stateB;
	public int stateC;
	public int[] words = new int[16];

	public Md5Digest() {
		this(CryptoServicePurpose.ANY);
	}

	/**
	 * Copy constructor.  This will copy the state of the provided message
	 * digest.
	 */
	public Md5Digest(Md5Digest source) {
		super(source);

		copyStateFrom(source);
	}

	/**
	 * reset runs last, so a new instance starts from the MD5 initial chaining values with an empty
	 * block.
	 */
	public Md5Digest(CryptoServicePurpose purpose) {
		super(purpose);
		DigestRegistry.register(ItemFactory2.createIndexed(this, 64, purpose));

		reset();
	}

	/**
	 * Bitwise XOR of all three inputs, so a result bit is 1 when an odd number of inputs have that
	 * bit set.
	 */
	private int parityBits(int x, int y, int z) {
		return x ^ y ^ z;
	}

	/**
	 * Meant for shifts of 1 to 31; every call here uses 4 to 23. For example,
	 * rotateLeft(0x80000001, 1) gives 0x00000003.
	 */
	private int rotateLeft(int x, int n) {
		return (x << n) | (x >>> (32 - n));
	}

	/**
	 * Takes each bit from y where x has a 1 and from z where x has a 0; x=0b1100, y=0b1010,
	 * z=0b0101 gives 0b1001.
	 */
	private int selectBits(int x, int y, int z) {
		return (x & y) | ((~x) & z);
	}

	/**
	 * Takes each bit from x where z has a 1 and from y where z has a 0, so z acts as the selector
	 * here.
	 */
	private int majorityBits(int x, int y, int z) {
		return (x & z) | (y & (~z));
	}

	@Override
	public void processBlock() {
		// Works on local copies so the state fields keep their value from before the block until
		// the additions at the end. Java int overflow wraps modulo 2^32, which is the arithmetic
		// this needs.
		int a = stateA;
		int b = stateB;
		int c = stateC;
		int d = stateD;

		//
		// Round 1 - F cycle, 16 times.
		//
		a = rotateLeft(a + selectBits(b, c, d) + words[0] + 0xd76aa478, 7) + b;
		d = rotateLeft(d + selectBits(a, b, c) + words[1] + 0xe8c7b756, 12) + a;
		c = rotateLeft(c + selectBits(d, a, b) + words[2] + 0x242070db, 17) + d;
		b = rotateLeft(b + selectBits(c, d, a) + words[3] + 0xc1bdceee, 22) + c;

		a = rotateLeft(a + selectBits(b, c, d) + words[4] + 0xf57c0faf, 7) + b;
		d = rotateLeft(d + selectBits(a, b, c) + words[5] + 0x4787c62a, 12) + a;
		c = rotateLeft(c + selectBits(d, a, b) + words[6] + 0xa8304613, 17) + d;
		b = rotateLeft(b + selectBits(c, d, a) + words[7] + 0xfd469501, 22) + c;

		a = rotateLeft(a + selectBits(b, c, d) + words[8] + 0x698098d8, 7) + b;
		d = rotateLeft(d + selectBits(a, b, c) + words[9] + 0x8b44f7af, 12) + a;
		c = rotateLeft(c + selectBits(d, a, b) + words[10] + 0xffff5bb1, 17) + d;
		b = rotateLeft(b + selectBits(c, d, a) + words[11] + 0x895cd7be, 22) + c;

		a = rotateLeft(a + selectBits(b, c, d) + words[12] + 0x6b901122, 7) + b;
		d = rotateLeft(d + selectBits(a, b, c) + words[13] + 0xfd987193, 12) + a;
		c = rotateLeft(c + selectBits(d, a, b) + words[14] + 0xa679438e, 17) + d;
		b = rotateLeft(b + selectBits(c, d, a) + words[15] + 0x49b40821, 22) + c;

		//
		// Round 2 - G cycle, 16 times.
		//
		a = rotateLeft(a + majorityBits(b, c, d) + words[1] + 0xf61e2562, 5) + b;
		d = rotateLeft(d + majorityBits(a, b, c) + words[6] + 0xc040b340, 9) + a;
		c = rotateLeft(c + majorityBits(d, a, b) + words[11] + 0x265e5a51, 14) + d;
		b = rotateLeft(b + majorityBits(c, d, a) + words[0] + 0xe9b6c7aa, 20) + c;

		a = rotateLeft(a + majorityBits(b, c, d) + words[5] + 0xd62f105d, 5) + b;
		d = rotateLeft(d + majorityBits(a, b, c) + words[10] + 0x02441453, 9) + a;
		c = rotateLeft(c + majorityBits(d, a, b) + words[15] + 0xd8a1e681, 14) + d;
		b = rotateLeft(b + majorityBits(c, d, a) + words[4] + 0xe7d3fbc8, 20) + c;

		a = rotateLeft(a + majorityBits(b, c, d) + words[9] + 0x21e1cde6, 5) + b;
		d = rotateLeft(d + majorityBits(a, b, c) + words[14] + 0xc33707d6, 9) + a;
		c = rotateLeft(c + majorityBits(d, a, b) + words[3] + 0xf4d50d87, 14) + d;
		b = rotateLeft(b + majorityBits(c, d, a) + words[8] + 0x455a14ed, 20) + c;

		a = rotateLeft(a + majorityBits(b, c, d) + words[13] + 0xa9e3e905, 5) + b;
		d = rotateLeft(d + majorityBits(a, b, c) + words[2] + 0xfcefa3f8, 9) + a;
		c = rotateLeft(c + majorityBits(d, a, b) + words[7] + 0x676f02d9, 14) + d;
		b = rotateLeft(b + majorityBits(c, d, a) + words[12] + 0x8d2a4c8a, 20) + c;

		//
		// Round 3 - H cycle, 16 times.
		//
		a = rotateLeft(a + parityBits(b, c, d) + words[5] + 0xfffa3942, 4) + b;
		d = rotateLeft(d + parityBits(a, b, c) + words[8] + 0x8771f681, 11) + a;
		c = rotateLeft(c + parityBits(d, a, b) + words[11] + 0x6d9d6122, 16) + d;
		b = rotateLeft(b + parityBits(c, d, a) + words[14] + 0xfde5380c, 23) + c;

		a = rotateLeft(a + parityBits(b, c, d) + words[1] + 0xa4beea44, 4) + b;
		d = rotateLeft(d + parityBits(a, b, c) + words[4] + 0x4bdecfa9, 11) + a;
		c = rotateLeft(c + parityBits(d, a, b) + words[7] + 0xf6bb4b60, 16) + d;
		b = rotateLeft(b + parityBits(c, d, a) + words[10] + 0xbebfbc70, 23) + c;

		a = rotateLeft(a + parityBits(b, c, d) + words[13] + 0x289b7ec6, 4) + b;
		d = rotateLeft(d + parityBits(a, b, c) + words[0] + 0xeaa127fa, 11) + a;
		c = rotateLeft(c + parityBits(d, a, b) + words[3] + 0xd4ef3085, 16) + d;
		b = rotateLeft(b + parityBits(c, d, a) + words[6] + 0x04881d05, 23) + c;

		a = rotateLeft(a + parityBits(b, c, d) + words[9] + 0xd9d4d039, 4) + b;
		d = rotateLeft(d + parityBits(a, b, c) + words[12] + 0xe6db99e5, 11) + a;
		c = rotateLeft(c + parityBits(d, a, b) + words[15] + 0x1fa27cf8, 16) + d;
		b = rotateLeft(b + parityBits(c, d, a) + words[2] + 0xc4ac5665, 23) + c;

		//
		// Round 4 - I cycle, 16 times.
		//
		a = rotateLeft(a + auxI(b, c, d) + words[0] + 0xf4292244, 6) + b;
		d = rotateLeft(d + auxI(a, b, c) + words[7] + 0x432aff97, 10) + a;
		c = rotateLeft(c + auxI(d, a, b) + words[14] + 0xab9423a7, 15) + d;
		b = rotateLeft(b + auxI(c, d, a) + words[5] + 0xfc93a039, 21) + c;

		a = rotateLeft(a + auxI(b, c, d) + words[12] + 0x655b59c3, 6) + b;
		d = rotateLeft(d + auxI(a, b, c) + words[3] + 0x8f0ccc92, 10) + a;
		c = rotateLeft(c + auxI(d, a, b) + words[10] + 0xffeff47d, 15) + d;
		b = rotateLeft(b + auxI(c, d, a) + words[1] + 0x85845dd1, 21) + c;

		a = rotateLeft(a + auxI(b, c, d) + words[8] + 0x6fa87e4f, 6) + b;
		d = rotateLeft(d + auxI(a, b, c) + words[15] + 0xfe2ce6e0, 10) + a;
		c = rotateLeft(c + auxI(d, a, b) + words[6] + 0xa3014314, 15) + d;
		b = rotateLeft(b + auxI(c, d, a) + words[13] + 0x4e0811a1, 21) + c;

		a = rotateLeft(a + auxI(b, c, d) + words[4] + 0xf7537e82, 6) + b;
		d = rotateLeft(d + auxI(a, b, c) + words[11] + 0xbd3af235, 10) + a;
		c = rotateLeft(c + auxI(d, a, b) + words[2] + 0x2ad7d2bb, 15) + d;
		b = rotateLeft(b + auxI(c, d, a) + words[9] + 0xeb86d391, 21) + c;

		// Adding the block result to the previous state, rather than replacing it, chains each
		// block to every earlier one.
		stateA += a;
		stateB += b;
		stateC += c;
		stateD += d;

		// clear the block
		wordCount = 0;
		for (int i = 0; i != words.length; i++) {
			words[i] = 0;
		}
	}

	@Override
	public Chainable2 next() {
		// Returns an independent copy of the current state, so the copy can be finished while this
		// digest keeps absorbing input.
		return new Md5Digest(this);
	}

	@Override
	public void processLength(long bitLength) {
		// With 15 or 16 slots already in use there is no room for the two length words, so the
		// current block is processed first.
		if (wordCount > 14) {
			processBlock();
		}

		// The low 32 bits go in slot 14 and the high bits in slot 15; for example, bitLength
		// 0x100000008 stores 8 and 1.
		words[14] = (int) (bitLength);
		words[15] = (int) (bitLength >>> 32);
	}

	@Override
	public int doFinal(
		byte[] out,
		int outOff) {
		// out needs room for 16 bytes starting at outOff, filled in the order stateA, stateB,
		// stateC, stateD.
		finish();

		ByteUtil.writeWord(stateA, out, outOff);

		ByteUtil.writeWord(stateB, out, outOff + 4);

		ByteUtil.writeWord(stateC, out, outOff + 8);

		ByteUtil.writeWord(stateD, out, outOff + 12);

		// Resetting afterwards leaves the digest ready to hash a new message.
		reset();

		return 16;
	}

	/**
	 * Copies the state of the given digest into this one.
	 */
	@Override
	public void append(Chainable2 other) {
		// Throws ClassCastException if other is not an Md5Digest.
		this.copyStateFrom((Md5Digest) other);
	}

	/**
	 * Computes y XOR (x OR NOT z) for the fourth round.
	 */
	public final int auxI(int x, int y, int z) {
		return y ^ (x | ~z);
	}

	public final void copyStateFrom(Md5Digest source) {
		super.copyFrom(source);
		this.stateA = source.stateA;
		this.stateB = source.stateB;
		this.stateC = source.stateC;
		this.stateD = source.stateD;

		// Copies into this object's own array, so later changes to either digest do not affect the
		// other.
		System.arraycopy(source.words, 0, this.words, 0, source.words.length);
		this.wordCount = source.wordCount;
	}

	/**
	 * reset the chaining variables to the IV values.
	 */
	@Override
	public void reset() {
		super.reset();

		stateA = 0x67452301;
		stateB = 0xefcdab89;
		stateC = 0x98badcfe;
		stateD = 0x10325476;

		wordCount = 0;
		for (int i = 0; i != words.length; i++)
			words[i] = 0;
	}

	@Override
	public void processWord(byte[] in, int inOff) {
		// The slot is chosen by wordCount, which must be below 16; that holds because the
		// sixteenth word triggers processBlock at once.
		words[wordCount++] = ByteUtil.readWord(in, inOff);

		if (wordCount == 16)
			processBlock();
	}

	@Override
	public int getDigestSize() {
		return 16;
	}

	@Override
	public String getAlgorithmName() {
		return "MD5";
	}


}
