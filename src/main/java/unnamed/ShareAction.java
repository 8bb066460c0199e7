package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public final class ShareAction extends TopTool {

    @Override
    public EditorMode getAction() {
        return this.action;
    }

    @Override
    public void performAction(Context context, ActionContext input, boolean anim, boolean headless) {
        FileSource3 source = input.get(FileSource3.class);
        // Does nothing until the file source is ready.
        if (!source.isReady()) {
            return;
        }

        File file = source.getSource();
        // A context that is not a FragmentActivity passes null to show().
        ShareSheet.Companion.create(file).show(context instanceof FragmentActivity ? (FragmentActivity)context : null);
    }

    public final EditorMode action = EditorMode.SHARE;

    public ShareAction() {
    }
}
