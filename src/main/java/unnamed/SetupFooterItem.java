package unnamed;

/**
 * A part of the rewards page's part set (DefaultSetup); no version of the code tells more of it.
 */
public final class SetupFooterItem extends BaseFragment3 {
}
