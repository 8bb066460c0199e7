/*
 * Assigns a tab component's tab strip and pager from the inflated book layout by id, and Butter
 * Knife throws if either view is missing or has the wrong type.
 */
package core.writer.activity.book.tab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import core.writer.R;

import butterknife.internal.Utils;

public class BookTabComp_ViewBinding implements Unbinder {
    public BookTabComp_ViewBinding(BookTabComp target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_book, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_book, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {

    }
}
