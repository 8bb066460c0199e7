/*
 * Assigns imgView, a SubsamplingScaleImageView, from Utils.c for the source view and photo id;
 * unbind leaves the field as it is.
 */
package core.writer.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import core.writer.R;

public class ImageActivity_ViewBinding implements Unbinder {
    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        target.imgView = Utils.c(source, R.id.imageView_photo, "field 'imgView'", SubsamplingScaleImageView.class);
    }

    @Override
    public void unbind() {
    }
}
