package unnamed;

/**
 * The eye protection screen's mask colour row: it opens the mask's colour and transparency dialog.
 */
public final class StartupTask extends BaseCheckBoxPreferenceFragment {
    public final int titleRes = ResourceIds10.maskColorTitle;

    @Override
    public int getPreferenceResId() {
        return titleRes;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        new ColorPickerDialog().showInActivity(getActivity());
    }
}
