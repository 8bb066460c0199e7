/*
 * Manages the bar of move buttons beneath the editor: the left and right buttons call the
 * content's move with 0 and 2. When the keyboard shows and the host does not ignore the keyboard,
 * the bar becomes visible and the content is offset by the bar height. When the keyboard hides,
 * the offset returns to 0.
 */
package core.writer.activity.edit.bar;

import android.os.Parcelable;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import core.writer.R;
import core.writer.activity.edit.BaseEditFun;
import core.writer.activity.edit.fun.EditFunListener;
import core.writer.activity.edit.fun.ExplorerDismissible;
import core.writer.util.Toaster;
import core.writer.view.ViewUtils;

public class BottomBarFun extends BaseEditFun implements EditFunListener, View.OnClickListener, ExplorerDismissible {
    public static final String TAG="BottomBarFun";

    /**
     * Static, and read from resources on the first keyboard report; 0 means it has not been loaded
     * yet.
     */
    private static int barHeight;

    @BindView
    View signBar;
    @BindView
    ImageButton moveLeftBtn, moveRightBtn;


    @Override
    public void onCreated(Parcelable savedState) {
        super.onCreated(savedState);

        ViewUtils.applyStyle(moveLeftBtn,moveRightBtn);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imageButton_edit_bottomBar_moveLeft:{
                getContent().move(0);
                break;
            }
            case R.id.imageButton_edit_bottomBar_moveRight:{
                getContent().move(2);
                break;
            }
        }
    }

    @Override
    public void hideSignBar(boolean hide) {
        // Only ever hides; false leaves visibility unchanged, and a later keyboard report can show
        // the bar again.
        if(hide){
            signBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardVisibility(boolean show, int keyboardHeight) {
        if(barHeight==0){
            barHeight = Toaster.get().getDimen(R.dimen.editActivity_bottomBar_height);
        }

      if(!getHostActivity().isKeyboardIgnored()){
          signBar.setVisibility(show ? View.VISIBLE : View.GONE);

          final int offsetY=show?barHeight:0;
          getContent().offsetBy(offsetY);
      }
    }
}
