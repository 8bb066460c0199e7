/*
 * Extends the base player's error and play handling by routing the error bundle or the selected
 * item on to another screen through Router.
 */
package unnamed;

public final class SettingsScreen3 extends AudioPlayerBase {
    public SettingsScreen3() {
            }

    @Override
    public void onError(SynthBundle error) {
        error.getClass();
        super.onError(error);
        Router.navigateDefault(this, SynthesizedFileDelegate.class, error, false, 4, null);
    }

    @Override
    public void play(final Selection2 contextItem) {
        super.play(contextItem);
        // Navigation happens only for a non-null item, and only after the base class has handled
        // it.
        if (contextItem == null) return;

        Router.navigateDefault(this, PlaybackViewModel.class, contextItem, false, 4, null);
    }
}
