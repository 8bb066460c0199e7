/*
 * Fixed tree parameters copied from a self-typed Builder. Each builder setter returns self(), so
 * subclass builders can chain calls and keep their own type. Fields that are never set stay zero,
 * while version is fixed when the builder is constructed.
 */
package unnamed;

/** 
 * Parameters of a tree: height, start index, version and layers. 
 */
public abstract class TreeParameters 
 {
  public final int height;
  public final long index;
  public final int version;
  public final int layers;


  public TreeParameters(Builder builder) {
    super();
    this.height = Builder.heightOf(builder);
    this.index = Builder.indexOf(builder);
    this.version = Builder.versionOf(builder);
    this.layers = Builder.layersOf(builder);
  }

  /** 
   * {@return the 32-byte encoding of these parameters} 
   */
  public byte[] toByteArray() {
      // Fixed 32-byte layout: height at offset 0, index from 4 through 11, version at 12 and
      // layers at 28. Bytes 16 through 27 are never written and stay zero.
      var out = new byte[32];
      IntByteWriter.writeInt(this.height, out, 0);
      IntByteWriter.writeLong(this.index, out, 4);
      IntByteWriter.writeInt(this.version, out, 12);
      IntByteWriter.writeInt(this.layers, out, 28);
      return out;
  }

  /** 
   *  {@return the number of layers} 
   */
  public final int getLayers() {
      return this.layers;
  }

  /** 
   *  {@return the height of the trees} 
   */
  public final int getHeight() {
      return this.height;
  }

  /** 
   *  {@return the start index} 
   */
  public final long getIndex() {
      return this.index;
  }

  public abstract static class Builder<T extends Builder> {

    public int height = 0;
    public long index = 0L;
    public int layers = 0;
    /**
     * Version has no setter; each builder keeps the value passed to its constructor.
     */
    public final int version;

    public Builder(int version) {
      this.version = version;
    }

    /**
     * These static accessors let the TreeParameters constructor read the builder's fields.
     */
    public static int layersOf(Builder builder) {
      return builder.layers;
    }

    public static int heightOf(Builder builder) {
      return builder.height;
    }

    public static long indexOf(Builder builder) {
      return builder.index;
    }

    public static int versionOf(Builder builder) {
      return builder.version;
    }

    public T withIndex(long index) {
      this.index = index;
      return self();
    }

    public T withLayers(int layers) {
      this.layers = layers;
      return self();
    }

    public T withHeight(int height) {
      this.height = height;
      return self();
    }

    /**
     * Subclasses return themselves here, so the with-methods yield the concrete builder type.
     */
    public abstract T self();
  }
}
