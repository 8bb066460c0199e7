package unnamed;

import kotlin.Unit;

public final class ImportAction extends BaseCheckBoxPreferenceFragment {
    public final int resId = ResourceIds10.scrollerStyleTitle;

    @Override // unnamed.BaseCheckBoxPreferenceFragment
    public int getTitleRes() {
        return this.resId;
    }

    @Override // unnamed.BaseCheckBoxPreferenceFragment
    public void onPreferenceClick() {
        super.onPreferenceClick();
        DialogBuilder texts = new DialogBuilder(
            Integer.valueOf(ResourceIds10.scrollerStyleDialogTitle), null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, -2, 3, null);
        Class styleClass = ScrollerStyle.class;
        ScrollerStyle current = EncryptedMmkvStore.getExtra().getScrollerStyle();
        (DialogBuilder.create(texts, styleClass, current, false, false, (ResultFunction1<ScrollerStyle, Unit>) scrollerStyle -> ImportAction.onStyleSelected(this, scrollerStyle), 12, null)).showOrNull(this.getActivity());
    }

    @Override // unnamed.BaseCheckBoxPreferenceFragment
    public void onDestroyHook() {
        super.onDestroyHook();
        // The summary is re-read from the store on every call, so it shows the saved style.
        this.setSummary(EncryptedMmkvStore.getExtra().getScrollerStyle().toString());
    }

    public static Unit onStyleSelected(ImportAction importAction, ScrollerStyle scrollerStyle) {
        // The style is persisted before the LiveData update, so observers and the summary see the
        // saved value.
        EncryptedMmkvStore.getExtra().setScrollerStyle(scrollerStyle);
        LiveDataUtils.update(EncryptedMmkvStore.getExtra().getScrollerStyleData(), scrollerStyle);
        // This is reused to refresh the summary, so super.onDestroyHook also runs again.
        importAction.onDestroyHook();
        return Unit.INSTANCE;
    }
}
