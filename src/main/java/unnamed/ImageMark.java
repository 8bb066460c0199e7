/*
 * Immutable value of three non-null strings (source, path, URL), with equality, hash and text form
 * all built from the three.
 */
package unnamed;

public final class ImageMark
{
  public final String source;

  public final String path;

  /**
   * URL
   */
  public final String url;

  public ImageMark(String source, String path, String url)
  {
    // Each getClass() call throws NullPointerException on a null argument, so an instance never
    // holds null fields.
    source.getClass();
    path.getClass();
    url.getClass();
    this.source = source;
    this.path = path;
    this.url = url;
  }

  public final String getUrl()
  {
    return this.url;
  }

  @Override
  public String toString()
  {
    return "ImageMark(src=" + this.source + ", path=" + this.path + ", url=" + this.url + ")";
  }

  @Override
  public int hashCode()
  {
    // Folds the three field hashes with multiplier 31, consistent with equals comparing the same
    // three fields.
    return (this.source.hashCode() * 31 + this.path.hashCode()) * 31 + this.url.hashCode();
  }

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (!(other instanceof ImageMark))
      return false;
    ImageMark imageMark = (ImageMark) other;
    return Objects2.areEqual(this.source, imageMark.source)
        && Objects2.areEqual(this.path, imageMark.path)
        && Objects2.areEqual(this.url, imageMark.url);
  }
}
