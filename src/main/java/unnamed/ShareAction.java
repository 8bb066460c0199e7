/*
 * A toolbar tool at the share position that, when clicked, shares the file held by the action
 * context's FileSource3 component. It does nothing when that source is not ready.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ShareAction extends TopTool {

    @Override
    public BarPosition getMode() {
        return this.action;
    }

    @Override
    public void onClick(Context context, ActionContext input, boolean anim, boolean headless) {
        FileSource3 source = input.requireComponent(FileSource3.class);
        // Returns early so that no share is attempted before the source has a file.
        if (!source.isReady()) {
            return;
        }

        File file = source.getSource();
        // The system's share sheet, on the file's MIME type.
        IntentUtilsKt.shareFile$default(context, file, null, 2, null);
    }

    /**
     * Fixed to SHARE and returned by getMode.
     */
    public final BarPosition action = BarPosition.SHARE;

    public ShareAction() {
    }
}
