/*
 * A search panel fragment that inflates a form layout once into the component's container, with a
 * title field, a collapsible message field with a submit button, and icon buttons. getBinding
 * creates the views on first use, wires the clicks and reapplies the tint on every call. showPanel
 * clears the fields and collapses the message area, and toggleVisibility switches between
 * collapsed and expanded while moving focus and the keyboard. When a keyboard part exists,
 * updateStatusInsets sets a view mode offset, adjusts the bottom mask and animates the container
 * to the keyboard anchor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class SearchPanel extends ComponentFragment {

    public FormLayoutBinding binding;
    public FormSearchBarController presenter;
    public ObservableTextWatcher textWatcher;
    /**
     * Read from getColorIndex in onResult and written back with setMode by showDefaultPanel and
     * onExit.
     */
    public int savedViewOption;
    /**
     * Last index applied by applyTintColors; it is null until the first call, so the first
     * getBinding always tints.
     */
    public Integer cachedTintColor;

    public SearchPanel() {
        super();
    }

    @Override
    public boolean handleBack() {
        return true;
    }

    public FormLayoutBinding getBinding() {
        // Inflated with attachToParent false, then added to the container manually at full width
        // and wrapped height; later calls reuse the same binding.
        if (binding == null) {
            binding = FormLayoutBinding.inflate(getComp().getActivity().getLayoutInflater(), getComp().getContainer(), false);


            // 直接將 XML 根節點放到容器裡
            ViewGroup.LayoutParams newParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            getComp().getContainer().addView(binding.getRoot(), newParams);

            // The presenter and click listeners are created only once, together with the first
            // inflation.
            bindClicks(binding);
        }

        // 每次取得 binding 前先套用顏色
        applyTintColors();

        return binding;
    }

    public int getStatusOffset() {
        // Returns a pixel offset: the end dimension while the message field is shown, else the
        // search panel size dimension.
        if (isContentVisible()) {
            return AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.end);
        } else {
            return AppContext2.getInstance().getDimensionPixelSize(core.writer.R.dimen.epubToolbarSearchPanelSize);
        }
    }

    public void hideContent() {
        // Does nothing before the first inflation; INVISIBLE keeps the root's layout space.
        if (binding != null) {
            binding.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    public boolean isContentVisible() {
        // The expanded state comes from the message field's visibility, so it is false before
        // inflation and after toggleVisibility sets the field GONE.
        if (binding != null) {
            return binding.messageInput.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    public void showPanel() {
        FormLayoutBinding binding = getBinding();
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.titleInput.setText("");
        binding.messageInput.setText("");
        // The watcher is attached once, so later showPanel calls do not add a second listener.
        if (textWatcher == null) {
            textWatcher = new SearchTextWatcher(binding);
            binding.titleInput.addTextChangedListener(textWatcher);
        }
        // If the message area was left expanded, toggling collapses it and focuses the title
        // field, so each show starts collapsed.
        if (isContentVisible()) {
            toggleVisibility(binding);
        }
    }

    public void bindClicks(FormLayoutBinding binding) {
        // 初始化 presenter
        presenter = new FormSearchBarController(getComp(), binding);
        // The camera button toggles the expanded state, and the attach button leaves to the
        // default panel.
        binding.cameraButton.setOnClickListener(v -> toggleVisibility(binding));
        binding.attachButton.setOnClickListener(v -> showDefaultPanel());
    }

    public void toggleVisibility(FormLayoutBinding binding) {
        // The state is read before any change, e.g. expanded (true) hides the message and submit
        // views, shows the expand icon and focuses the title field; collapsed does the reverse and
        // focuses the message field.
        boolean isShowingContent = isContentVisible();
        boolean isHidden = !isShowingContent;
        binding.messageInput.setVisibility(isShowingContent ? View.GONE : View.VISIBLE);
        binding.submitButton.setVisibility(isShowingContent ? View.GONE : View.VISIBLE);
        int iconRes = isShowingContent ? DrawableIds.expandIcon : DrawableIds.collapseIcon;
        binding.cameraButton.setImageResource(iconRes);
        ViewState status = getKeyboardStatus();
        // Insets are recomputed only while a keyboard part exists and is showing; focus moves in
        // both branches.
        if (status != null && status.isShowing()) {
            updateStatusInsets(status);
            focusAndShowKeyboard(isHidden);
        } else {
            focusAndShowKeyboard(isHidden);
        }
    }

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        getComp().setShown(false);
        // Saved before updateStatusInsets overwrites the view mode with setMode, so it can be
        // restored when leaving.
        savedViewOption = getComp().getEvents().getViewOpt().getColorIndex();
        showPanel();
        ViewState status = getKeyboardStatus();
        if (status != null && status.isShowing()) {
            // The title field takes focus in both branches; insets follow only while the keyboard
            // is showing.
            focusAndShowKeyboard(false);
            updateStatusInsets(status);
        } else {
            focusAndShowKeyboard(false);
        }
    }

    @Override
    public void onModeChanged(int action) {
        super.onModeChanged(action);
        // Action 1 goes straight to DefaultPanel, skipping the hideStatus check and the view-mode
        // restore done by showDefaultPanel.
        if (action == 1) {
            Router.navigateDefault(this, DefaultPanel.class, null, false, 6, null);
        } else {
            showDefaultPanel();
        }
    }

    public void applyTintColors() {
        // The selected index serves as the key for both the tint lists and the text color.
        int themeColor = getComp().getSelectedIndex();
        // 僅在顏色實際改變時才更新
        if (cachedTintColor != null && themeColor == cachedTintColor) return;

        // Needs binding already set, which getBinding ensures by inflating before it calls here.
        binding.cameraButton.setImageTintList(AppContext2.getInstance().getTintList(themeColor));
        binding.attachButton.setImageTintList(AppContext2.getInstance().getTintList(themeColor));
        binding.emojiButton.setImageTintList(AppContext2.getInstance().getTintList(themeColor));
        binding.moreButton.setImageTintList(AppContext2.getInstance().getTintList(themeColor));
        binding.submitButton.setTextColor(AppContext2.getInstance().getColor(themeColor));

        cachedTintColor = themeColor;
    }

    @Override
    public boolean showDefaultPanel() {
        // When hideStatus returns true, it returns without navigating but still reports the event
        // as handled.
        if (hideStatus()) {
            return true;
        }
        ViewState status = getKeyboardStatus();
        if (status != null) {
            getComp().getEvents().getViewOpt().setMode(savedViewOption);
            // Calls the superclass version, not this class's override, so the panel's own offset
            // and animation are not applied here.
            super.updateStatusInsets(status);
        }
        Router.navigateDefault(this, DefaultPanel.class, null, false, 6, null);
        return true;
    }

    @Override
    public void onExit() {
        super.onExit();
        // Restores the saved view option and hides the root but keeps the binding, so a later
        // getBinding reuses the same views.
        getComp().getEvents().getViewOpt().setMode(savedViewOption);
        hideContent();
    }

    /** The keyboard part's status, or null while the engine has no keyboard part. */
    public ViewState getKeyboardStatus() {
        Showable keyboard = getComp().events().findComponent(Showable.class);
        return keyboard != null ? keyboard.getStatus() : null;
    }

    public void focusAndShowKeyboard(boolean focusMessageInput) {
        FormLayoutBinding binding = getBinding();
        // true focuses the message field and false the title field; getBinding may inflate the
        // layout if nothing has yet.
        View target = focusMessageInput ? binding.messageInput : binding.titleInput;
        target.requestFocus();
        ViewExtensionsKt.showKeyboard$default(target, 0, 1, null);
    }

    @Override
    public void updateStatusInsets(ViewState status) {
        getComp().getEvents().getViewOpt().setMode(getStatusOffset());
        KeyboardMarginProvider keyboard = getComp().events().requireComponent(Showable.class);
        // When showing, the margin is the keyboard part's recorded margin for the overlap height,
        // otherwise the raw overlap height; requireComponent relies on callers having found a
        // keyboard status first.
        int margin = status.isShowing() ? keyboard.getRecordedKeyboardMargin(status.getOverlapHeight()) : status.getOverlapHeight();
        BottomMaskable.adjustBottomMaskDefault(getComp().getEvents().getViewOpt(), status.getOverlapHeight(), margin, true, false, 8, null);
        // Example: anchor bottom 1800, view Y 1000, container Y 900 and status offset 120 give
        // offset 800, so the animation runs from 900 to 900 + 800 − 120 = 1580.
        int offset = status.getAnchorBottom() - getComp().getViewY();
        float animationStart = getComp().getContainer().getY();
        float animationEnd = getComp().getContainer().getY() + offset - getStatusOffset();
        getComp().animateY(animationStart, animationEnd, true);
        getComp().getContainer().setVisibility(View.VISIBLE);
    }
}
