package unnamed;

import android.view.ViewGroup;

public class SceneRootHelper {
	public ViewGroup host;
	public Runnable action;

	public static SceneRootHelper getTag(ViewGroup host) {
		return (SceneRootHelper) host.getTag(TagKeys.SCENE_ROOT_TAG);
	}

	public static void setTag(ViewGroup host, SceneRootHelper scene) {
		host.setTag(TagKeys.SCENE_ROOT_TAG, scene);
	}

	/**
	 * Runs the action only while this helper is the one tagged on the host.
	 */
	public void runIfCurrent() {
		// Once setTag puts another helper on the host, this one no longer runs; a null action is
		// skipped.
		if (getTag(host) == this) {
			if (action != null) {
				action.run();
			}
		}
	}
}
