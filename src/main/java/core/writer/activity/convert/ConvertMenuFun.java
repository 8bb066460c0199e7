/*
 * Runs the bottom tuner panel of the convert screen and routes touches on the preview to tuners.
 * After creation, bindClickListeners walks the preview tree and attaches click and long-click
 * handlers according to each view's tag. A click goes to every Tuner whose isTarget matches, and a
 * long click goes only to the first match. The pager of TunerPage items and its slide animator are
 * built lazily on the first toggle or selectTuner call, and toggling is refused until the
 * controller has a result.
 */
package core.writer.activity.convert;

import android.animation.Animator;
import android.content.Context;
import android.os.Parcelable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import core.lib.adapter.ListPagerAdapter;
import core.writer.R;
import core.writer.base.fun.BaseMenuFun;
import core.writer.util.ResHelper;
import core.writer.view.PagerSlideAnimator;
import core.writer.view.ListViewStyler;

import java.util.List;

/**
 * 底边调整器控制面板
 */

public class ConvertMenuFun extends BaseMenuFun
  implements View.OnClickListener,
  View.OnLongClickListener,
  TunerController {
  private static final String LONG_CLICK_DISABLED_TAG = ResHelper.get().getString(R.string.opt_long_click_not_enable);
  private static final String CLICK_ENABLED_TAG = ResHelper.get().getString(R.string.opt_click_enable);
  public static final int TUNER_PAGER_HEIGHT = ResHelper.get().getDimensionPixelSize(R.dimen.covert_tunerPager_height);
  private List<Tuner> tuners;
  private ListPagerAdapter<TunerPage> pagerAdapter;
  @BindView
  NestedScrollView previewContainer;
  @BindView
  ViewGroup tunerBarContainer;
  @BindView
  TabLayout tabLayout;
  @BindView
  ViewPager viewPager;
  @BindView
  ImageButton toggleBtn;
  @BindView
  View btnContainer;
  @BindView
  View resetBtn;
  private PagerSlideAnimator slideAnimator;

  /**
   * 创建时初始化操作绑定
   */
  @Override
  public void onCreated(Parcelable state) {
    super.onCreated(state);
    ListViewStyler.style(tunerBarContainer);
    //默认视图点击监听
    bindClickListeners(previewContainer);
    resetBtn.setOnClickListener(this::onResetClicked);
  }

  /**
   * 重置默认设置
   */
  private void onResetClicked(View v) {
    // Reset re-sends the current result to all listeners so that each tuner rebuilds its state
    // from it.
    provide(ConvertController.class).refreshTuners();
  }

  public List<Tuner> getTuners() {
    if (tuners == null) {
      // The lookup happens once, and later calls reuse the same list.
      tuners = getFunManager().findAll(Tuner.class);
    }
    return tuners;
  }

  /**
   * 递归地按视图标记为其及子视图设置点击与长按监听
   */
  @Override
  public void bindClickListeners(View v) {
    // Children are bound before the view itself, so the whole subtree under the given view is
    // covered.
    if (v instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) v;
      int count = group.getChildCount();
      for (int i = 0; i < count; i++) {
        bindClickListeners(group.getChildAt(i));
      }
    }
    Object tag = v.getTag();
    // Only views tagged with the click-enable string get a click handler, while every view whose
    // tag is not the disabled string, untagged ones included, gets a long-click handler.
    if (CLICK_ENABLED_TAG.equals(tag)) {
      v.setOnClickListener(this);
    }
    if (!LONG_CLICK_DISABLED_TAG.equals(tag)) {
      v.setOnLongClickListener(this);
    }
  }

  @Override
  public void onClick(View v) {
    // Every matching tuner handles the click, so one view may drive several tuners.
    for (Tuner tuner : getTuners()) {
      if (tuner.isTarget(v)) {
        tuner.onTargetClick(v);
      }
    }
  }

  @Override
  public boolean onLongClick(View v) {
    // Only the first matching tuner handles a long press, and the press is consumed; with no
    // match, false leaves the event to default handling.
    for (Tuner tuner : getTuners()) {
      if (tuner.isTarget(v)) {
        tuner.onTargetClick(v);
        return true;
      }
    }
    return false;
  }

  /**
   * 初始化Pager及其适配器
   */
  private void initPager() {
    // The adapter and animator are built once, so the pages come from the TunerPage set found on
    // the first call.
    if (pagerAdapter == null) {
      pagerAdapter = new ListPagerAdapter<TunerPage>(
        getFunManager().findAll(TunerPage.class)) {
        @Override
        public CharSequence getTitle(int position) {
          return getItem(position).getTitle();
        }

        @Override
        protected View createView(Context context,
                                  LayoutInflater layoutInflater,
                                  ViewGroup container,
                                  int position,
                                  TunerPage item) {
          View v;
          // Scrollable pages are wrapped in a NestedScrollView at full width and content height,
          // so taller content scrolls inside the fixed pager height.
          if (item.isScrollable()) {
            //特定的调整器需要允许滑动视图
            NestedScrollView view = new NestedScrollView(context);
            v = view;
            View inner = item.createView(container.getContext(),
              layoutInflater, container);
            item.bindView(inner);
            view.addView(inner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          }
          else {
            //默认不允许滑动
            v = item.createView(container.getContext(),
              layoutInflater, container);
            item.bindView(v);
          }
          return v;
        }
      };
      viewPager.setAdapter(pagerAdapter);
      tabLayout.setupWithViewPager(viewPager);
      // The animator slides the pager over TUNER_PAGER_HEIGHT. When it finishes expanded, the
      // toggle is rotated 180 degrees, the buttons are hidden and the tabs are shown; when
      // collapsed, the reverse applies.
      slideAnimator = new PagerSlideAnimator(viewPager,
        TUNER_PAGER_HEIGHT) {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          toggleBtn.setRotation(isExpanded() ? 180F : 0F);
          btnContainer.setVisibility(isExpanded() ? View.INVISIBLE : View.VISIBLE);
          tabLayout.setVisibility(isExpanded() ? View.VISIBLE : View.INVISIBLE);
        }
      };
    }
  }

  /**
   * 只有加载结果后才可以打开调整器菜单
   */
  @OnClick
  public void toggleMenu() {
    if (provide(ConvertController.class).getResult() != null) {
      initPager();
      slideAnimator.toggle();
    }
  }

  @Override
  public void selectTuner(TunerPage item) {
    // The pager is built here too, so a tuner can be selected before the menu has ever been
    // toggled; the view then jumps to its page and expands.
    initPager();
    int position = pagerAdapter.indexOf(item);
    viewPager.setCurrentItem(position);
    slideAnimator.setExpanded(true);
  }
}
