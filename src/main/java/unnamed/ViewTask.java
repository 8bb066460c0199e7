/*
 * Pairs a view with a replaceable ValueSource5, exposed through getSessionFlow; the volatile field
 * lets a setSource on one thread be seen by readers on another. logout disposes the view's attach
 * listener from ViewTagHelper unless that listener's isDisposed(this) reports true.
 */
package unnamed;

import android.view.View;

public final class ViewTask implements SessionController2 {
    public final View view;
    public volatile ValueSource5<? extends ImageProvider> source;

    public ViewTask(View view, ValueSource5<? extends ImageProvider> source) {
        this.view = view;
        this.source = source;
    }

    public void setSource(ValueSource5<? extends ImageProvider> source) {
        this.source = source;
    }

    public boolean isAttached() {
        return ViewTagHelper.getOrCreateAttachListener(this.view).isDisposed(this);
    }

    @Override
    public void logout() {
        if (isAttached()) {
            return;
        }
        ViewTagHelper.getOrCreateAttachListener(this.view).dispose();
    }

    @Override
    public ValueSource5<ImageProvider> getSessionFlow() {
        return (ValueSource5<ImageProvider>) this.source;
    }
}
