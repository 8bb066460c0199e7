package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogPresenter extends BaseCheckBoxPreferenceFragment {
    /**
     * This value is returned as the title resource.
     */
    public final int layoutRes = ResourceIds10.n9;

    @Override
    public int getTitleRes() {
        return this.layoutRes;
    }

    // Stores the picked size and refreshes the summary.
    public static Unit handleEvent(DialogPresenter dialogPresenter, BottomBarSize bottomBarSize) {
        EncryptedMmkvStore.getExtra().setToken(bottomBarSize);
        // Calls the hook directly so the summary is refreshed, which also runs
        // super.onDestroyHook() again.
        dialogPresenter.onDestroyHook();
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        // The summary shows the stored value's toString().
        setSummary(EncryptedMmkvStore.getExtra().getToken().toString());
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // The stored value is passed as the current selection, and the chosen value is written
        // back through handleEvent.
        DialogBuilder.build$default(new DialogBuilder(Integer.valueOf(ResourceIds10.w), null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, -2, 3, null),
                        BottomBarSize.class,
                        EncryptedMmkvStore.getExtra().getToken(),
                        false,
                        false,
                        (Function1<BottomBarSize, Unit>) value -> handleEvent(this, value),
                        12,
                        null)
                .showOrNull(getActivity());
    }
}
