/*
 * Exposes a compression task's inputs and output file, and accepts its result file.
 */
package unnamed;

import java.io.File;

public interface CompressionJob {
    ImageCompression getCompression();

    ImageSource2 getImage();

    File getOutput();

    Float getRatio();

    void setResultAndFinish(File file);
}
