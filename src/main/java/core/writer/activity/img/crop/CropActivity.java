/*
 * Crops an image described by intent extras and returns the result file to its caller.
 * onPrepareActivity copies the image source, output file, compression and aspect ratio from the
 * intent into fields, and the CompressionRequest getters expose those fields. The CropModules set
 * built in onCreateEventManager serves as the event manager. setResultAndFinish hands back the
 * file under "output_file", and Launcher builds the request intent and reads the result.
 */
package core.writer.activity.img.crop;

import core.kit.CoreApp;
import android.content.Intent;
import android.os.Bundle;

import core.base.arch.activity.BaseActivity;

import java.io.File;

import unnamed.AppContext2;
import unnamed.CompressionRequest;
import unnamed.CropModules;
import unnamed.ImageCompression;
import unnamed.ImageSource;
import unnamed.PendingIntentKt;
import unnamed.ResourceToaster;
import unnamed.StringIds;

public final class CropActivity extends BaseActivity implements CompressionRequest {
  public static final Launcher Companion = new Launcher();

  public ImageSource image;

  public File outputFile;

  public ImageCompression compression;

  /**
   * Either a positive aspect ratio or null; after onPrepareActivity it is never zero or negative.
   */
  public Float ratio;

  @Override public ImageCompression getCompression() {
    return this.compression;
  }

  @Override public ImageSource getImage() {
    return this.image;
  }

  @Override public File getOutput() {
    return this.outputFile;
  }

  @Override public Float getRatio() {
    return this.ratio;
  }

  @Override public boolean onPrepareActivity() {
    ImageSource imageSource = getIntent() != null ? PendingIntentKt.getParcelableExtraCompat(getIntent(), "image_source", ImageSource.class) : null;
    // Without an image source, preparation fails with false and the other fields stay unset.
    if (imageSource == null) return false;
    this.image = imageSource;
    this.outputFile = getIntent() != null ? PendingIntentKt.getSerializableExtraCompat(getIntent(), "output_file", File.class) : null;
    this.compression = getIntent() != null ? PendingIntentKt.getParcelableExtraCompat(getIntent(), "compression", ImageCompression.class) : null;
    // An absent ratio extra reads as -1; the next line turns that, and any value up to 0, into
    // null, while a value such as 1.5 is kept.
    this.ratio = (getIntent() != null ? Float.valueOf(getIntent().getFloatExtra("ratio", -1.0F)) : null);
    Float f = this.ratio;
    this.ratio = f != null && f.floatValue() > 0.0F ? f : null;
    return super.onPrepareActivity();
  }

  @Override public CropModules onCreateEventManager(Bundle savedInstanceState) {
    return new CropModules();
  }

  @Override public void setResultAndFinish(File file) {
    ResourceToaster.showToast(AppContext2.getContext(), StringIds.resultSaved, null, 0, 6, null);
    // The file goes under "output_file", the key getOutputFile reads on
    // the caller's side.
    setResult(RESULT_OK, Companion.createResult(file));
    finish();
  }

  public static final class Launcher {
    public Launcher() {
    }

    // Bits 2, 4 and 8 of mask select the default (null) for output, compression and ratio.
    public static Intent createIntent(CropActivity.Launcher launcher, ImageSource image, File output, ImageCompression compression, Float f, int mask, Object object) {
      if ((mask & 2) != 0) output = null;
      if ((mask & 4) != 0) compression = null;
      if ((mask & 8) != 0) f = null;
      return launcher.createIntent(image, output, compression, f);
    }

    public final Intent createIntent(ImageSource image, File output, ImageCompression compression, Float f) {
      Intent intent = new Intent(CoreApp.Companion.getInstance(), CropActivity.class);
      intent.putExtra("image_source", image);
      // Written even when output is null, unlike compression and ratio, which are added only when
      // set; a missing ratio then reads back as -1.
      intent.putExtra("output_file", output);
      if (compression != null) intent.putExtra("compression", compression);
      if (f != null) intent.putExtra("ratio", f.floatValue());
      return intent;
    }

    public final File getOutputFile(Intent data) {
      // Reads the file that createResult stored under the same key.
      return PendingIntentKt.getSerializableExtraCompat(data, "output_file", File.class);
    }

    public final Intent createResult(File result) {
      Intent intent = new Intent();
      intent.putExtra("output_file", result);
      return intent;
    }
  }
}
