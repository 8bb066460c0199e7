/*
 * Abstract contextual action mode whose subclasses supply the menu, inflater, title, subtitle and
 * custom view, and refresh them through invalidate. The base class adds only a caller-set tag and
 * a selected flag, each read and written through plain accessors. The nested callback gets create,
 * prepare, item-click and destroy events, and each event is passed the mode itself.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeBase {
   /**
    * Only stored and returned here; nothing in the base class acts on it.
    */
   public boolean selected;
   public Object tag;

   public abstract void finish();

   public abstract Menu getMenu();

   public abstract MenuInflater getMenuInflater();

   public abstract CharSequence getTitle();

   public abstract void setTitle(CharSequence title);

   public abstract CharSequence getSubtitle();

   public abstract void setSubtitle(CharSequence subtitle);

   public abstract View getCustomView();

   public abstract void setCustomView(View view);

   public abstract void setTitleResource(int resId);

   public abstract void setSubtitleResource(int resId);

   public abstract void invalidate();

   public abstract boolean isTitleOptional();

   public Object getTag() {
      return this.tag;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public void setTag(Object t) {
      this.tag = t;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   /**
    * The boolean results of onCreateActionMode and onPrepareActionMode are part of the contract,
    * but this file does not show how they are used.
    */
   public interface ActionModeCallback {
      boolean onCreateActionMode(ActionModeBase mode, Menu menu);

      boolean onPrepareActionMode(ActionModeBase mode, Menu menu);

      boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

      void onDestroyActionMode(ActionModeBase mode);
   }
}
