/*
 * Plain immutable width and height pair with a fluent builder.
 */
package unnamed;

/**
 * An integer width and height pair. Zero and negative dimensions are accepted.
 */
public final class Size2 {

  public final int width;
  public final int height;

  public Size2(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Builder fields stay at zero until set, so build() with no setters gives a 0 by 0 size. Each
   * setter returns the builder for chaining.
   */
  public static final class Builder {
    public int width = 0;
    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }
    public int height = 0;
    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }
    @Deprecated()
    public Builder setHeightCompat(int height) {
      return setHeight(height);
    }
    public Size2 build() {
      return new Size2(width, height);
    }
  }
}
