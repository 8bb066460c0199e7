package unnamed;

import java.io.File;

/*
  Caches text previews of files, keyed by the file's modification time and path.
 */
public final class PreviewCache {
  public static final PreviewCache INSTANCE = new PreviewCache();

  // default title length used when truncating
  private static final int MAX_TITLE_LENGTH = 256;

  /*
    Store a preview for the given file.
    shouldTruncate shortens the preview to MAX_TITLE_LENGTH and normalizes its whitespace
   */
  public final void storePreview(File file, String preview, boolean shouldTruncate) {
    String key = buildCacheKey(file);
    String previewToStore = shouldTruncate ? truncateTitle$default(this, preview, 0, 2, null) : preview;
    PreviewStore.INSTANCE.store(key, previewToStore);
  }

  public static /* synthetic */ void storePreview$default(PreviewCache previewCache, File file, String preview, boolean shouldTruncate, int mask, Object handler) {
    // Bit 4 of the mask marks shouldTruncate as omitted, in which case it defaults to true.
    if ((mask & 4) != 0) {
      shouldTruncate = true;
    }
    previewCache.storePreview(file, preview, shouldTruncate);
  }

  // Get the saved preview for the given file
  public final String getPreview(File file) {
    String key = buildCacheKey(file);
    return PreviewStore.INSTANCE.load(key);
  }

  // Build a cache key for the given file
  public final String buildCacheKey(File file) {
    long lastModified = file.lastModified();
    String path = FileUtils2.canonicalPath(file);
    // The key includes lastModified, so after a file is edited its earlier preview is no longer
    // found under the new key.
    return "PreviewCache_" + lastModified + "_" + path;
  }

  public final void registerListener() {
    GraphHolder.instance.inject(new PreviewRefreshEvent());
  }

  // Limit the length of the title
  public final String truncateTitle(String title, int maxLength) {
    // The text is cut to maxLength characters first and only then has its whitespace replaced, so
    // the cut counts the original characters.
    return WhitespaceNormalizer.replaceWhitespace(CharSequences.take(title, maxLength), " ", true, true).toString();
  }

  public static /* synthetic */ String truncateTitle$default(PreviewCache previewCache, String title, int maxLength, int mask, Object handler) {
    // Bit 2 of the mask marks maxLength as omitted, in which case MAX_TITLE_LENGTH (256) is used.
    if ((mask & 2) != 0) {
      maxLength = MAX_TITLE_LENGTH;
    }
    return previewCache.truncateTitle(title, maxLength);
  }
}
