/*
 * Factory contract that builds a ViewCenterer dialog from a TipPack model for an activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface DialogFactory3
{
    ViewCenterer createDialog(TipPack model, FragmentActivity activity);
}
