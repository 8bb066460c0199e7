package unnamed;

import kotlin.Unit;

/**
 * Settings entry that lets the user pick a {@link DialogEvent} value from a dialog and shows
 * the current value as its title.
 */
public final class ScreenController extends BaseCheckBoxPreferenceFragment {

    public final int layoutResId = StringIds.V8;

    /**
     * Stores the picked value, then calls onResume to redraw the title from the stored value; this
     * also runs super.onResume again.
     */
    public static Unit handleEvent(ScreenController this$0, DialogEvent event) {
        MmkvConfigStore.getImportValue().dispatch(event);
        // refresh the title
        this$0.onResume();
        return Unit.INSTANCE;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title always shows the stored value's toString and is refreshed on every resume.
        setTitle(MmkvConfigStore.getImportValue().getReturnValue().toString());
    }

    @Override
    public void onPreferenceSelected() {
        // Almost every DialogBuilder argument is null; only StringIds.r, -2 and 3 are set.
        super.onPreferenceSelected();

        // Dialog offering the DialogEvent values; a choice is stored and the title refreshed.
        DialogBuilder config = new DialogBuilder(
                StringIds.r,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                -2,
                3,
                null
        );

        // Show the dialog.
        DialogBuilder.setEnumItemsDefaults(config, DialogEvent.class, MmkvConfigStore.getImportValue().getReturnValue(),
                false, false, (UnaryFunction<DialogEvent, Unit>) event -> handleEvent(ScreenController.this, event),
                12, null)
                .showOrNull(requireActivity());
    }

    @Override
    public int getPreferenceResId() {
        return layoutResId;
    }
}
