/*
 * Assigns the container, toolbar and reward button of a MeFrag from its layout. unbind nulls those
 * fields and drops the fragment, and returns at once if it was already unbound.
 */
package core.writer.activity.main.me;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import core.writer.R;
import core.writer.activity.main.ad.RewardButton;

import f.b.c;

public class MeFrag_ViewBinding implements Unbinder {
	private MeFrag target;

	public MeFrag_ViewBinding(MeFrag target, View source) {
		this.target = target;
		target.container = c.c(source, R.id.container_frag_me, "field 'container'", ViewGroup.class);
		target.toolbar = c.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.rewardButton = c.c(source, R.id.rewardButton, "field 'rewardButton'", RewardButton.class);
	}

	@Override
	public void unbind() {
		MeFrag target = this.target;
		if (target == null) return;
		this.target = null;
		target.container = null;
		target.toolbar = null;
		target.rewardButton = null;
	}
}
