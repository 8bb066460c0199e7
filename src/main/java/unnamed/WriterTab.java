package unnamed;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The main screen's tabs in pager order (the order of WriterFragment's four buttons), each with
 * the fragment class of its page.
 */
public enum WriterTab {
    BOOK(LayoutFragment.class),
    FILES(KeyDispatchHost.class),
    NOTES(SideStyleFragment.class),
    COUNT(WordCountFragment.class);

    private static final List<WriterTab> TABS = Collections.unmodifiableList(Arrays.asList(values()));

    private final Class<? extends Fragment> fragmentClass;

    WriterTab(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public final Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    /** Every tab in declaration order, so a tab's ordinal is its pager index. */
    public static List<WriterTab> getTabs() {
        return TABS;
    }

    /** The tab the settings' main tab mode names. */
    public static WriterTab of(MainTabMode mode) {
        return valueOf(mode.name());
    }
}
