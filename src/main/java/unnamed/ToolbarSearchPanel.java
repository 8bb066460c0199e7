/*
 * Presenter for a toolbar panel with a body field and a title field that can be expanded or
 * collapsed. onResult inflates the panel on first use, saves the editor's view option, clears and
 * shows the fields and focuses the body; onExit restores that option and hides the panel.
 * refreshState toggles expansion, and updateOrientation repositions the panel and the editor's
 * bottom mask from the keyboard viewport. navigateToHome and any index other than 1 restore the
 * editor and leave for PopupLayoutHelper.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import core.writer.R;

public final class ToolbarSearchPanel extends ComponentPresenter {
   /**
    * Value read through getColorIndex in onResult and written back through setMode when leaving.
    */
   public int savedViewOption;
   public Integer lastColor;
   public NoteToolbarBinding binding;
   public TextChangeWatcher textWatcher;
   public SearchBarController helper;

   public ToolbarSearchPanel() {
      super(null);
   }

   public final NoteToolbarBinding getBinding() {
      // Inflated once into the component's container at full width and content height, with
      // listeners bound at that moment; later calls reuse it.
      if (this.binding == null) {
         this.binding = NoteToolbarBinding.inflate(this.getComponent().getActivity().getLayoutInflater(), this.getComponent().getContainer(), false);
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         ViewGroup container = this.getComponent().getContainer();
         container.addView(this.binding.getRoot(), params);
         this.bindListeners(this.binding);
      }

      this.updateTint();
      return this.binding;
   }

   public final int getOffset() {
      // Expanded and collapsed panels use different dimensions, end and
      // epubToolbarSearchPanelSize, as the offset given to setMode and subtracted in
      // updateOrientation.
      return this.isVisible() ? AppContext2.getInstance().getDimensionPixelSize(R.dimen.end) : AppContext2.getInstance().getDimensionPixelSize(R.dimen.epubToolbarSearchPanelSize);
   }

   @Override
   public void updateOrientation(ViewState viewport) {
      this.getComponent().getEditor().getViewOpt().setMode(this.getOffset());
      int maxScroll;
      KeyboardMarginProvider scroller = this.getComponent().events().requireComponent(Showable.class);
      // With the keyboard shown, the scroll limit comes from the keyboard part's recorded margin
      // for this overlap; otherwise the overlap height itself is used.
      if (viewport.isShowing()) {
         maxScroll = scroller.getRecordedKeyboardMargin(Integer.valueOf(viewport.getOverlapHeight()));
      } else {
         maxScroll = viewport.getOverlapHeight();
      }

      BottomMaskable.adjustBottomMaskDefault(this.getComponent().getEditor().getViewOpt(), viewport.getOverlapHeight(), maxScroll, true, false, 8, null);
      // Example: anchorBottom 1800, screenY 100, container Y 0 and offset 150 give height 1700 and
      // endY 1550.
      int height = viewport.getAnchorBottom() - this.getComponent().getScreenY();
      float startY = this.getComponent().getContainer().getY();
      float endY = this.getComponent().getContainer().getY() + (float)height - (float)this.getOffset();
      this.getComponent().animateY(startY, endY, true);
      this.getComponent().getContainer().setVisibility(View.VISIBLE);
   }

   @Override
   public boolean canGoBack() {
      return true;
   }

   @Override
   public void onIndexChanged(int index) {
      super.onIndexChanged(index);
      if (index == 1) {
         Router.navigateDefault(this, PopupLayoutHelper.class, null, false, 6, null);
      } else {
         this.navigateToHome();
      }

   }

   @Override
   public boolean navigateToHome() {
      // When hideStatusIfShowing reports true, that call alone handles the request; otherwise the
      // saved view option is restored and the superclass updateOrientation runs, skipping this
      // class's panel animation, before navigating away.
      if (this.hideStatusIfShowing()) {
         return true;
      } else {
         ViewState status = this.getKeyboardStatus();
         if (status != null) {
            this.getComponent().getEditor().getViewOpt().setMode(this.savedViewOption);
            super.updateOrientation(status);
         }

         Router.navigateDefault(this, PopupLayoutHelper.class, null, false, 6, null);
         return true;
      }
   }

   @Override
   public void onResult(Object event) {
      super.onResult(event);
      this.getComponent().setAnchorVisible(false);
      this.savedViewOption = this.getComponent().getEditor().getViewOpt().getColorIndex();
      this.showView();
      ViewState status = this.getKeyboardStatus();
      // The body field gets focus either way; only a showing keyboard also triggers repositioning.
      if (status != null && status.isShowing()) {
         focusField$default(this, false, 1, null);
         this.updateOrientation(status);
      } else {
         focusField$default(this, false, 1, null);
      }

   }

   @Override
   public void onExit() {
      super.onExit();
      this.getComponent().getEditor().getViewOpt().setMode(this.savedViewOption);
      this.hideView();
   }

   public final void showView() {
      NoteToolbarBinding s = this.getBinding();
      View root = s.getRoot();
      root.setVisibility(View.VISIBLE);
      s.bodyInput.setText("");
      s.titleInput.setText("");
      // The watcher is attached once, so repeated shows do not stack listeners on bodyInput.
      if (this.textWatcher == null) {
         TintTextWatcher watcher = new TintTextWatcher(s);
         this.textWatcher = watcher;
         s.bodyInput.addTextChangedListener(watcher);
      }

      // refreshState toggles, so a panel left expanded is collapsed here.
      if (this.isVisible()) {
         this.refreshState(s);
      }

   }

   public final void hideView() {
      if (this.binding != null) {
         View root = this.binding.getRoot();
         // INVISIBLE keeps the panel's layout space.
         root.setVisibility(View.INVISIBLE);
      }

   }

   // The panel counts as expanded while the title field is shown.
   public final boolean isVisible() {
      if (this.binding != null) {
         View titleInput = this.binding.titleInput;
         if (titleInput.getVisibility() == View.VISIBLE) {
            return true;
         }
      }

      return false;
   }

   public final void bindListeners(NoteToolbarBinding s) {
      this.helper = new SearchBarController(this.getComponent(), s);
      // The list button toggles expansion; the bold button acts as back through navigateToHome.
      s.listButton.setOnClickListener((v) -> {
         this.refreshState(s);
      });
      s.boldButton.setOnClickListener((v) -> {
         this.navigateToHome();
      });
   }

   public final void refreshState(NoteToolbarBinding s) {
      boolean shown = this.isVisible();
      // Expanding focuses the title field, collapsing focuses the body.
      boolean hasFocus = !shown;
      View titleInput = s.titleInput;
      titleInput.setVisibility(!shown ? View.VISIBLE : View.GONE);
      View actionButton = s.actionButton;
      actionButton.setVisibility(!shown ? View.VISIBLE : View.GONE);
      // shown is the state before the toggle, so a panel that ends collapsed gets expandIcon and
      // one that ends expanded gets collapseIcon.
      int iconRes = shown ? DrawableIds.expandIcon : DrawableIds.collapseIcon;
      s.listButton.setImageResource(iconRes);
      ViewState status = this.getKeyboardStatus();
      // The offset changed with the toggle, so with the keyboard showing the panel is repositioned
      // before focus moves.
      if (status != null && status.isShowing()) {
         this.updateOrientation(status);
         this.focusField(hasFocus);
         return;
      }

      this.focusField(hasFocus);
   }

   public final void updateTint() {
      // The value from getCurrentPage serves as a color resource id; lastColor caches it so the
      // four buttons and the action text are re-tinted only when it changes, and on the first call
      // while lastColor is null.
      int color = this.getComponent().getCurrentPage();
      Integer previousColor = this.lastColor;
      if (previousColor == null || color != previousColor) {
         this.binding.listButton.setImageTintList(AppContext2.getInstance().getTintList(color));
         this.binding.boldButton.setImageTintList(AppContext2.getInstance().getTintList(color));
         this.binding.italicButton.setImageTintList(AppContext2.getInstance().getTintList(color));
         this.binding.linkButton.setImageTintList(AppContext2.getInstance().getTintList(color));
         this.binding.actionButton.setTextColor(AppContext2.getInstance().getColor(color));
         this.lastColor = color;
      }
   }

   /** The keyboard part's status, or null while the engine has no keyboard part. */
   public final ViewState getKeyboardStatus() {
      Showable keyboard = this.getComponent().events().findComponent(Showable.class);
      return keyboard != null ? keyboard.getStatus() : null;
   }

   public static void focusField$default(ToolbarSearchPanel panel, boolean isTitle, int mask, Object unused) {
      // Mask bit 1 marks an omitted isTitle, which defaults to the body field.
      if ((mask & 1) != 0) {
         isTitle = false;
      }

      panel.focusField(isTitle);
   }

   public final void focusField(boolean isTitle) {
      NoteToolbarBinding s = this.getBinding();
      View field = isTitle ? s.titleInput : s.bodyInput;
      field.requestFocus();
      ViewExtensionsKt.showKeyboard$default(field, 0, 1, null);
   }
}
