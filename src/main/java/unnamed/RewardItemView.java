package unnamed;

import android.view.View;

/** Item view bound to a layout resource. */
public interface    RewardItemView extends LifecycleCallbacks, ViewFactory {

    /** Returns the layout resource id. */
    int getLayoutId();

    /**
     * This takes the view the item works with.
     */
    void attachView(View itemView);

}
