/*
 * Named node in a graph whose children and parents lists are created lazily on first link.
 * addChild records each link in both directions. updateValue stores a new non-negative value,
 * invalidates every descendant depth-first and notifies observers through the LiveData.
 * getTotalValue sums the node's own value and every parent's total, recursing upward, so a
 * parent's value counts toward every node below it.
 */
package unnamed;

import core.kit.CoreApp;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public abstract class TreeNode {
    public final String name;
    public final LiveData<TreeNode> liveData;
    public List<TreeNode> children;
    public List<TreeNode> parents;

    public TreeNode(String name) {
        name.getClass();
        this.name = name;
        // The LiveData always holds this same node; notifications re-send it so observers re-read
        // its values.
        liveData = new MutableLiveData<>(this);
    }

    public abstract void applyValue(int value);

    /**
     * Descendants are notified before this node, recursing through every child list.
     */
    public final void invalidate() {
        List<TreeNode> children = this.children;
        if (children != null) {
            for (TreeNode child : children) {
                child.invalidate();
            }
        }

        LiveDataUtils.notifyChanged(liveData, this);
    }

    public final String getName() {
        return name;
    }

    public abstract int getValue();

    /**
     * Own value is clamped at 0 before parents are added; e.g. own -3 with parent totals 2 and 5
     * gives 0 + 2 + 5 = 7.
     */
    public final int getTotalValue() {
        int total = Math.max(getValue(), 0);
        List<TreeNode> parents = this.parents;
        if (parents != null) {
            for (TreeNode parent : parents) {
                total += parent.getTotalValue();
            }
        }

        return Math.max(total, 0);
    }

    public final boolean hasItems() {
        return getTotalValue() > 0;
    }

    public final LiveData<TreeNode> getLiveData() {
        return liveData;
    }

    public final void updateValue(int value) {
        // Negative or unchanged values are ignored, with no notification.
        if (value >= 0 && getValue() != value) {
            applyValue(value);
            List<TreeNode> children = this.children;
            if (children != null) {
                for (TreeNode child : children) {
                    child.invalidate();
                }
            }

            LiveDataUtils.notifyChanged(liveData, this);
        }

    }

    /**
     * Does nothing when the value is already 0, since updateValue skips unchanged values.
     */
    public final void reset() {
        updateValue(0);
    }

    public final TreeNode addChild(TreeNode child) {
        child.getClass();
        // A node cannot be its own child; that case throws IllegalStateException. Duplicates are
        // not checked, so adding the same child twice records both links twice and counts this
        // node twice in the child's total.
        if (this != child) {
            List<TreeNode> children = this.children;
            if (children == null) {
                children = new ArrayList<>();
                this.children = children;
            }

            children.add(child);
            List<TreeNode> parents = child.parents;
            if (parents == null) {
                parents = new ArrayList<>();
                child.parents = parents;
            }

            parents.add(this);
            return this;
        } else {
            Intrinsics.throwIllegalState("Check failed.");
            return null;
        }
    }

    @Override
    public String toString() {
        // Values are printed only when the app bridge reports itself available; otherwise the
        // default Object string is used.
        if (CoreApp.Companion.getInstance().getBridge().isAvailable()) {
            return "{" + name + ": " + getValue() + ", " + getTotalValue() + "}";
        } else {
            return super.toString();
        }
    }
}
