/*
 * Keeps a progress-style badge on a drawable in step with a tree node's total value. Each change
 * notification goes through updateBadge, which looks for a ProgressDrawable either as the base
 * drawable itself or as one of its direct layers. If one is found, only its progress is updated.
 * Otherwise the current base and a newly created badge are stacked into a LayerDrawable and handed
 * back through setBaseDrawable, so subclasses decide where the base drawable is stored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public abstract class BadgeObserver implements ChangeObserver<TreeNode> {
	/**
	 * Stays false until a badge layer has been added by updateBadge; once true, a count of zero is
	 * still pushed to the badge so it can drop back to zero instead of being skipped.
	 */
	public boolean layerAdded;

	@Override
	public void onChanged(TreeNode node) {
		updateBadge(node);
	}

	public final ProgressDrawable findBadgeDrawable(Drawable drawable) {
		if (drawable instanceof ProgressDrawable) {
			return (ProgressDrawable) drawable;
		}
		// Only the direct layers are searched, in index order, and the first ProgressDrawable
		// wins; a LayerDrawable nested inside a layer is not descended into, so its badge is not
		// found and a second wrap is added.
		if (drawable instanceof LayerDrawable) {
			LayerDrawable layers = (LayerDrawable) drawable;
			int layerCount = layers.getNumberOfLayers();

			for (int i = 0; i < layerCount; ++i) {
				Drawable layer = layers.getDrawable(i);
				if (layer instanceof ProgressDrawable) {
					return (ProgressDrawable) layer;
				}
			}
		}

		return null;
	}

	public abstract void setBaseDrawable(Drawable drawable);

	public abstract Drawable getBaseDrawable();

	public final void updateBadge(TreeNode node) {
		int badgeCount = node.getTotalValue();
		Drawable base = this.getBaseDrawable();
		// A zero count before any badge exists creates nothing, so drawables never gain an empty
		// badge layer; any nonzero count, or any count after the first wrap, continues.
		if (badgeCount == 0 && !this.layerAdded) {
			return;
		}

		ProgressDrawable existing = this.findBadgeDrawable(base);
		if (existing != null) {
			existing.getState().setProgress(RangeUtils.maxInt(badgeCount, badgeCount));
		} else {
			// No badge layer yet: wrap the base drawable together with a new badge.
			ProgressDrawable badge = this.createBadgeDrawable();
			// Uses the base captured before this call, so the new LayerDrawable holds the old
			// drawable at index 0 and the badge above it at index 1.
			this.setBaseDrawable(new LayerDrawable(new Drawable[]{base, badge}));
			badge.getState().setProgress(badgeCount);
			this.layerAdded = true;
		}
	}

	public ProgressDrawable createBadgeDrawable() {
		ProgressDrawable badge = new ProgressDrawable();
		// The badge's range is set from 0 to 1 before it is returned; updateBadge then sets its
		// progress to the raw count.
		badge.getState().setStart(0.0F);
		badge.getState().setEnd(1.0F);
		return badge;
	}
}
