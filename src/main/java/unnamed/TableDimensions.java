package unnamed;

/**
 * Fixed width and height pairs for two table variants. Standard is 168 by 136 and carries digest
 * objects built with 128 and 256. Legacy is 64 by 64 and carries one transformer built from the
 * default configuration.
 */
public abstract class TableDimensions {
	public final int width;
	public final int height;

	public TableDimensions(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public static class Standard extends TableDimensions {
		public final Sha2Digest smallTable = new Sha2Digest(128);
		public final Sha2Digest largeTable = new Sha2Digest(256);

		public Standard() {
			super(168, 136);
		}
	}

	@Deprecated
	public static class Legacy extends TableDimensions {
		public final ByteTransformer table = ByteTransformers.create(TransformerConfig.getDefault());

		public Legacy() {
			super(64, 64);
		}
	}
}
