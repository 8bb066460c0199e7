package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Search form panel. The binding is inflated into the component container on the first getBinding
 * call and reused after that.
 */
public final class SearchPanel extends ComponentFragment {

    public FormLayoutBinding binding;
    public SearchBarController presenter;
    public ObservableTextWatcher textWatcher;
    public int savedViewOption;
    public Integer cachedTintColor;

    public SearchPanel() {
        super(null);
    }

    @Override
    public boolean handlesBackPress() {
        return true;
    }

    /**
     * The null check makes sure the root is added to the container and clicks are bound only once.
     * Tint colors are checked on every call.
     */
    public FormLayoutBinding getBinding() {
        if (binding == null) {
            FormLayoutBinding inflatedBinding = FormLayoutBinding.inflate(getComponent().getActivity().getLayoutInflater(), getComponent().getContainer(), false);
            binding = inflatedBinding;


            // 直接將 XML 根節點放到容器裡
            ViewGroup.LayoutParams newParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            getComponent().getContainer().addView(binding.getRoot(), newParams);

            bindClicks(binding);
        }

        // 每次取得 binding 前先套用顏色
        applyTintColors();

        return binding;
    }

    /**
     * Expanded offset while messageInput is visible, collapsed offset otherwise.
     */
    public int getStatusOffset() {
        if (isContentVisible()) {
            return ResourceUtils.getCurrentResources().getDimensionPixelSize(DimenResIds.expandedPanelOffset);
        } else {
            return ResourceUtils.getCurrentResources().getDimensionPixelSize(DimenResIds.collapsedPanelOffset);
        }
    }

    public void hideContent() {
        if (binding != null) {
            binding.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Visibility of messageInput is the expanded/collapsed state, and it is false before
     * inflation.
     */
    public boolean isContentVisible() {
        if (binding != null) {
            return binding.messageInput.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    /**
     * Both fields are cleared each time the panel is shown. The watcher is added only once, so
     * repeated calls don't stack listeners.
     */
    public void showPanel() {
        FormLayoutBinding binding = getBinding();
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.titleInput.setText("");
        binding.messageInput.setText("");
        if (textWatcher == null) {
            textWatcher = new SearchTextWatcher(binding);
            binding.titleInput.addTextChangedListener(textWatcher);
        }
        // If the panel was left expanded, collapse it so it always opens collapsed.
        if (isContentVisible()) {
            toggleVisibility(binding);
        }
    }

    public void bindClicks(FormLayoutBinding binding) {
        // 初始化 presenter
        presenter = new SearchBarController(getComponent(), binding);
        binding.cameraButton.setOnClickListener(v -> toggleVisibility(binding));
        binding.attachButton.setOnClickListener(v -> onBackPressed());
    }

    /**
     * State is read before changing views, so isHidden means messageInput is about to appear and
     * gets focus. Collapsing moves focus to titleInput.
     */
    public void toggleVisibility(FormLayoutBinding binding) {
        boolean isShowingContent = isContentVisible();
        boolean isHidden = !isShowingContent;
        binding.messageInput.setVisibility(isShowingContent ? View.GONE : View.VISIBLE);
        binding.submitButton.setVisibility(isShowingContent ? View.GONE : View.VISIBLE);
        int iconRes = isShowingContent ? DrawableResIds.iconContentHidden : DrawableResIds.iconContentShown;
        binding.cameraButton.setImageResource(iconRes);
        ViewState status = getComponent().getEvents().getEvent(Showable.class).getStatus();
        if (status != null && status.isShowing()) {
            positionForStatus(status);
            focusAndShowKeyboard(isHidden);
        } else {
            focusAndShowKeyboard(isHidden);
        }
    }

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        getComponent().setInputEnabled(false);
        // Saved before the panel changes the view mode, so onBackPressed and onExit can restore
        // it.
        savedViewOption = getComponent().getAppearance().getViewOpt().getColorIndex();
        getComponent().getEvents().getEvent(SearchEvent.class).setActive(true);
        showPanel();
        ViewState status = getComponent().getEvents().getEvent(Showable.class).getStatus();
        if (status != null && status.isShowing()) {
            focusAndShowKeyboard(false);
            positionForStatus(status);
        } else {
            focusAndShowKeyboard(false);
        }
    }

    @Override
    public void onStatusAction(int action) {
        super.onStatusAction(action);
        // Action 1 opens the result route, and any other action behaves like back.
        if (action == 1) {
            Router.navigate(this, SearchResultRoute.class, null, false, 6, null);
        } else {
            onBackPressed();
        }
    }

    /**
     * Requires an inflated binding. A null cachedTintColor means nothing has been applied yet, so
     * the first call always tints.
     */
    public void applyTintColors() {
        int themeColor = getComponent().getThemeColor();
        // 僅在顏色實際改變時才更新
        if (cachedTintColor != null && themeColor == cachedTintColor) return;

        binding.cameraButton.setImageTintList(ResourceUtils.getCurrentResources().getColorStateList(themeColor));
        binding.attachButton.setImageTintList(ResourceUtils.getCurrentResources().getColorStateList(themeColor));
        binding.emojiButton.setImageTintList(ResourceUtils.getCurrentResources().getColorStateList(themeColor));
        binding.moreButton.setImageTintList(ResourceUtils.getCurrentResources().getColorStateList(themeColor));
        binding.submitButton.setTextColor(ResourceUtils.getCurrentResources().getColor(themeColor));

        cachedTintColor = themeColor;
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed. If hideStatus handles it, nothing else runs.
        if (hideStatus()) {
            return true;
        }
        ViewState status = getComponent().getEvents().getEvent(Showable.class).getStatus();
        if (status != null) {
            getComponent().getAppearance().getViewOpt().setMode(savedViewOption);
            super.positionForStatus(status);
        }
        Router.navigate(this, SearchResultRoute.class, null, false, 6, null);
        return true;
    }

    @Override
    public void onExit() {
        // Undoes onResult by deactivating SearchEvent and restoring the saved mode.
        super.onExit();
        getComponent().getEvents().getEvent(SearchEvent.class).setActive(false);
        getComponent().getAppearance().getViewOpt().setMode(savedViewOption);
        getComponent().resetLayout();
        hideContent();
    }

    public void focusAndShowKeyboard(boolean focusMessageInput) {
        FormLayoutBinding binding = getBinding();
        View target = focusMessageInput ? binding.messageInput : binding.titleInput;
        target.requestFocus();
        ViewUtils.showKeyboardDefault(target, 0, 1, null);
    }

    @Override
    public void positionForStatus(ViewState status) {
        getComponent().getAppearance().getViewOpt().setMode(getStatusOffset());
        KeyboardMarginProvider keyboard = getComponent().getEvents().getEvent(Showable.class);
        // Use the recorded keyboard margin while the status is showing, else its default margin.
        int margin = status.isShowing() ? keyboard.getRecordedKeyboardMargin(status.getStatusId()) : status.getDefaultMargin();
        ViewOptHelper.adjustBottomMask(getComponent().getAppearance().getViewOpt(), status.getStatusId(), margin, true, false, 8, null);
        int offset = status.getTop() - getComponent().getTopOffset();
        float animationStart = getComponent().getContainer().getY();
        // With status top 800, top offset 100, container Y 0 and panel offset 120, the animation
        // runs from 0 to 580.
        float animationEnd = getComponent().getContainer().getY() + offset - getStatusOffset();
        getComponent().animateTo(animationStart, animationEnd, true);
        getComponent().getContainer().setVisibility(View.VISIBLE);
    }
}
