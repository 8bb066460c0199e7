/*
 * Binds the convert control component's whole-preview layout by id into previewView, and Butter
 * Knife throws if it is missing.
 */
package core.writer.activity.convert;

import android.view.View;

import butterknife.Unbinder;

import core.writer.R;

import butterknife.internal.Utils;

public class ConvertCtrlComp_ViewBinding implements Unbinder {
    public ConvertCtrlComp_ViewBinding(ConvertCtrlComp target, View source) {
        target.previewView = Utils.findRequiredView(source, R.id.linearLayout_convert_preview_all, "field 'previewView'");
    }

    @Override
    public void unbind() {

    }
}
