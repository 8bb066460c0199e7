/*
 * Shows an empty-state screen. The presenter supplies its image, optional title and subtitle, and
 * retry handling. When the screen is entered, the views are filled, and a debounced retry button
 * calls back into the presenter through onClick. On start, the fragment navigates away at once if
 * the presenter's backup entry already has a selected item. Delivered results trigger a content
 * refresh.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class EmptyStateFragment extends FragmentViewBase implements View.OnClickListener {

   public final int layoutResId = ResourceIds3.empty_state;

    @Override
    public int getLayoutRes() {
        return layoutResId;
    }

    @Override
    public void onClick(View view) {
        getPresenter().onRetry();
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // The image view comes from the presenter's backup entry through BackupImageLoader. The
        // getClass call throws NullPointerException if the view is missing.
        ImageView emptyImage = getView2().findViewById(ResourceIds11.empty_image);
        BackupEntry backupEntry = getPresenter().getBackupEntry();
        emptyImage.getClass();
        BackupImageLoader.load(backupEntry, emptyImage,false,2,null);

        CharSequence titleText = getPresenter().getTitleText();
        // Null or empty text leaves the layout's own title untouched instead of blanking it.
        if (!(titleText == null || titleText.length() == 0)) {
            TextView titleView = getView2().findViewById(ResourceIds11.empty_title);
            titleView.setText(titleText);
        }
        CharSequence subtitleText = getPresenter().getSubtitleText();
        // Same rule as the title: only non-empty subtitle text replaces the layout's value.
        if (!(subtitleText == null || subtitleText.length() == 0)) {
            TextView subtitleView = getView2().findViewById(ResourceIds11.empty_subtitle);
            subtitleView.setText(subtitleText);
        }
        View retryButton = getView2().findViewById(ResourceIds11.retry_button);
        retryButton.getClass();
        // This fragment is the listener, so a debounced tap reaches onClick and then the
        // presenter's onRetry.
        ViewUtils2.setDebouncedClickListenerDefault(retryButton, this, 0L,2,null);
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        refreshContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        RepositoryHolder selectedItem = getPresenter().getBackupEntry().getItems().getSelected();
        // With no selected item, the empty state stays on screen. Otherwise it routes to the
        // presenter's screen class with that item.
        if (selectedItem == null) {
            return;
        }
        Router.navigate(this, getPresenter().getScreenClass(), selectedItem,false,4,null);
    }
}
