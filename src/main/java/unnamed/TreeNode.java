package unnamed;

import core.base.arch.BaseApp;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

public abstract class TreeNode {
    public final String name;
    public final LiveData<TreeNode> liveData;
    public List<TreeNode> children;
    public List<TreeNode> parents;

    public TreeNode(String name) {
        name.getClass();
        this.name = name;
        liveData = new LazyValue<>(this);
    }

    public abstract void applyValue(int value);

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

    public final int getTotalValue() {
        int total = RangeUtils.maxInt(getValue(), 0);
        List<TreeNode> parents = this.parents;
        if (parents != null) {
            for (TreeNode parent : parents) {
                total += parent.getTotalValue();
            }
        }

        return RangeUtils.maxInt(total, 0);
    }

    public final boolean hasItems() {
        return getTotalValue() > 0;
    }

    public final LiveData<TreeNode> getLiveData() {
        return liveData;
    }

    public final void updateValue(int value) {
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

    public final void reset() {
        updateValue(0);
    }

    public final TreeNode addChild(TreeNode child) {
        child.getClass();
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
        if (BaseApp.Companion.getInstance().getBridge().isDebuggable()) {
            return "{" + name + ": " + getValue() + ", " + getTotalValue() + "}";
        } else {
            return super.toString();
        }
    }
}
