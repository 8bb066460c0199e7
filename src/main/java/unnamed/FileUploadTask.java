/*
 * Player component whose source is always IDLE. It opens MediaFilePlayer when a non-empty regular
 * file arrives and keeps an active flag from results.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileUploadTask extends MediaPlayerBase {
    public static final Companion Companion = new Companion(null);
    public boolean active;
    @Override
    public PlaybackState createSource() {
        return this.playbackState;
    }
    public final PlaybackState playbackState = PlaybackState.IDLE;

    @Override
    public void onFileChanged(File file) {
        file.getClass();
        // Directories, missing files and zero-length files are ignored.
        if (file.isFile() && file.length() > 0) {
            Router.navigateDefault(this, MediaFilePlayer.class, file, false, 4, null);
        }
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // active is set by comparing the result with 1 through objectsEqual, then the status is
        // re-notified with default arguments.
        this.active = KotlinStubsKt.objectsEqual(result, 1);
        MediaPlayerBase.notifyStatusDefault(this, false, 1, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
