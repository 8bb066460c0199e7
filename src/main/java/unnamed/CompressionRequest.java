/*
 * Describes a compression job: output file, image source, compression settings, ratio, and a
 * callback taking the result file.
 */
package unnamed;

import java.io.File;

public interface CompressionRequest {
  File getOutput();

  ImageSource getImage();

  ImageCompression getCompression();

  void setResultAndFinish(File result);

  Float getRatio();
}
