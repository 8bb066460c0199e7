/*
 * Maps a BaseRewardFragment subclass to a new instance. createOrNull tests the type against four
 * classes in turn with Objects2.equal and returns null for anything else, and create then passes
 * that case to Failures.fail with the type in the message.
 */
package unnamed;

public final class ModelFactory {

    public static final ModelFactory INSTANCE = new ModelFactory();

    public final BaseRewardFragment create(Class<? extends BaseRewardFragment> type) {
        BaseRewardFragment fragment = this.createOrNull(type);
        if (fragment == null) {
            Failures.fail("Unknown type: " + type);
        }

        return fragment;
    }

    public final BaseRewardFragment createOrNull(Class<? extends BaseRewardFragment> type) {
        if (Objects2.equal(type, ViewHidingAdapter.class)) {
            return new ViewHidingAdapter();
        } else if (Objects2.equal(type, TintedIcon.class)) {
            return new TintedIcon();
        } else if (Objects2.equal(type, PlainRewardFragment.class)) {
            return new PlainRewardFragment();
        } else {
            // The last case, RewardButtonPresenter, is folded into a conditional expression; any
            // unmatched type ends here as null.
            return (
                    Objects2.equal(type, RewardButtonPresenter.class) ? new RewardButtonPresenter() :
                            (BaseRewardFragment)null);
        }
    }
}
