/*
 * Turns the children declared in XML into fixed pages of a pager, with switches for swiping and
 * for saving state. After inflation it installs an adapter whose pages are those existing
 * children, titled by their tags, and it raises the offscreen limit so that none of them are torn
 * down. Touch handling is gated by pagingEnabled, and onSaveInstanceState returns null when
 * saveEnabled is false.
 */
package core.writer.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import unnamed.RtlMirrorLayout;

public class StaticViewPager extends RtlMirrorLayout {
  public StaticViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * When false, onSaveInstanceState returns null, so no state is kept for this view.
   */
  public boolean saveEnabled = true;

  public StaticViewPager setSaveStateEnabled(boolean saveEnabled) {
    this.saveEnabled = saveEnabled;
    return this;
  }

  public boolean pagingEnabled = true;

  /** With paging off, swipes don't turn the page; setCurrentItem still does. */
  public void setPagingEnabled(boolean pagingEnabled) {
    this.pagingEnabled = pagingEnabled;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Short-circuits: with paging off, the base handler never sees the event, and returning false
    // leaves it to the children.
    return pagingEnabled && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return pagingEnabled && super.onTouchEvent(event);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    // Counted once at inflation; children added later are not pages, because getCount returns this
    // captured value.
    int childCount = getChildCount();

    // Keeps every page within the offscreen limit from any position; for example, four children
    // give a limit of 3.
    setOffscreenPageLimit(childCount - 1);

    setAdapter(new PagerAdapter() {
      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        // Pages are the existing children rather than new views, so nothing is added to the
        // container and destroyItem has nothing to undo.
        return container.getChildAt(position);
      }

      @Override
      public int getCount() {
        return childCount;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
      }

      @Override
      public CharSequence getPageTitle(int position) {
        // The child's tag is used as its title when it is text; otherwise the adapter's default
        // title is returned.
        var title = StaticViewPager.this.getChildAt(position).getTag();

        if (title instanceof CharSequence) {
          return (CharSequence) title;
        }

        return super.getPageTitle(position);
      }
    });
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable parcelable = super.onSaveInstanceState();
    if (!saveEnabled) {
      super.onSaveInstanceState();
      return null;
    }
    return parcelable;
  }
}
