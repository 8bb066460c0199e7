/*
 * Binds the head tuner's preview head container by id into container, and Butter Knife throws if
 * it is missing or is not a ViewGroup.
 */
package core.writer.activity.convert.tuner;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import core.writer.R;

import butterknife.internal.Utils;

public class HeadTuner_ViewBinding implements Unbinder {
    public HeadTuner_ViewBinding(HeadTuner target, View source) {
        target.container = Utils.findRequiredViewAsType(source, R.id.viewGroup_convert_preview_head_container, "field 'container'", ViewGroup.class);
    }

    @Override
    public void unbind() {

    }
}
