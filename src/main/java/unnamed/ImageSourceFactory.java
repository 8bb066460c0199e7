/*
 * Builds an ImageDecoder.Source for a file-system handle by trying, in order, a local root file,
 * an asset path, a file descriptor, a resource range and a byte buffer. It returns null when no
 * case applies. The first match wins, so a local root directory takes precedence over whatever
 * entry the handle carries.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

public final class ImageSourceFactory {
  public static final ImageDecoder.Source createImageSource(
    FileSystemHandle handle,
    ImageOptions options,
    boolean requireDirectAddressing
  ) {
    if (handle.getFileSystem() == FileSystemType.LOCAL) {
      LocalFile file = handle.getRootDirectory();
      if (file != null) {
        return ImageDecoder.createSource(file.toFile());
      }
    }
    FileSystemHandle.Entry entry = handle.getEntry();
    if (entry instanceof AssetSource) {
      return ImageDecoder.createSource(
        options.getContext().getAssets(),
        ((AssetSource) entry).getPath()
      );
    }
    // Descriptor sources are used only on API 29 (Q) or later; an lseek failure yields null rather
    // than an exception.
    if (entry instanceof FileDescriptorSource && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      try {
        AssetFileDescriptor descriptor = ((FileDescriptorSource) entry).getDescriptor();
        // Rewind the shared descriptor to the start of the asset before decoding
        Os.lseek(
          descriptor.getFileDescriptor(),
          descriptor.getStartOffset(),
          OsConstants.SEEK_SET
        );
        // The callable hands back the already-positioned descriptor when the decoder asks for it.
        return ImageDecoder.createSource(() -> passThrough(descriptor));
      } catch (ErrnoException e) {
        return null;
      }
    }
    if (entry instanceof LabeledRange) {
      LabeledRange range = (LabeledRange) entry;
      // A range is used as a resource ID only when its label equals this app's package name; its
      // start value is passed as that ID.
      if (ObjectUtils.objectsEqual(
        range.getLabel(),
        options.getContext().getPackageName()
      )) {
        return ImageDecoder.createSource(
          options.getContext().getResources(),
          range.getStart()
        );
      }
    }
    // A buffer is accepted on API 30 (R) or later, or when direct addressing isn't required, or
    // when the buffer is itself direct.
    if (entry instanceof BufferSource && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
      || !requireDirectAddressing || ((BufferSource) entry).getBuffer().isDirect())) {
      return ImageDecoder.createSource(((BufferSource) entry).getBuffer());
    }
    return null;
  }

  public static AssetFileDescriptor passThrough(AssetFileDescriptor descriptor) {
    return descriptor;
  }
}
