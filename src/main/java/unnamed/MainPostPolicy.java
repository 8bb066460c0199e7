/*
 * Rate-dialog policy that tries to show a prompt in the MAIN_POST context when started. That
 * context offers prompt ids 2, 3 and 4, each resolved through Agreement.registry.
 */
package unnamed;

public final class MainPostPolicy extends RateDialogBase {

    @Override
    public void onStart() {
        super.onStart();
        tryShow(RouteContext.MAIN_POST);
    }

    @Override
    public int[] getPromptIds(RouteContext state) {
        switch (state) {
            case MAIN_POST: return new int[]{ 2, 3, 4 };
        }
        // Any other context has no prompts and returns null.
        return null;
    }

    @Override
    public ActivityAdGate getPrompt(int promptState) {
        return Agreement.registry.fromId(promptState);
    }
}
