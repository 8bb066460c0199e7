/*
 * Manages the preview's head section: which head layout is shown, its fields, its cover image and
 * its height. Head components come from compFactory, whose initializer, set in onCompCreate, gives
 * each one this host, builds its view inside container and registers that view for dragging. The
 * tuner panel shows one preview tile per HeadType; a tap selects that type through selectHead and
 * showHead. Saved state holds the head type's ordinal and the component's own bundle. onDataLoaded
 * reads them back, and only when there is no saved component state are fields filled from the
 * loaded data.
 */
package core.writer.activity.convert.tuner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import core.writer.R;
import core.writer.activity.convert.ConvertMenuComp;
import core.writer.task.ReadConvertDataTask;

import lib.base.comp.result.ActivityResultHost;
import lib.base.util.ArrayUtil;
import lib.base.util.ComponentFactory;
import lib.base.util.DisplayUtil;
import lib.base.util.ImageIntents;
import lib.writer.comp.convert.ConvertTuner;
import lib.writer.comp.convert.TunerPanel;
import lib.writer.comp.convert.head.HeadComp;
import lib.writer.comp.convert.head.HeadField;
import lib.writer.comp.convert.head.HeadType;
import lib.writer.comp.convert.support.ContentHost;
import lib.writer.comp.convert.support.HeadTunerHost;
import lib.writer.comp.dialog.InputDialog;
import lib.writer.setting.AppSettings;
import lib.writer.util.DateUtil;
import lib.writer.util.ToastUtil;

public class HeadTuner extends ConvertTuner implements HeadTunerHost, ActivityResultHost {
    public HeadComp currentComp; // 当前头部布局的组件

    @BindView(R.id.viewGroup_convert_preview_head_container)
    public ViewGroup container; // 放置头部布局的容器

    /**
     * The bundle given to onCompCreate; it is read once the data has loaded to pick the head type
     * and restore its fields.
     */
    public Bundle savedState; // 用于还原头部布局的状态

    // 默认的头部类型
    public static final HeadType DEFAULT_TYPE = HeadType.TEXT;
    /**
     * Its initializer is set in onCompCreate, so heads must be requested only after that,
     * including the preview tiles built in onTunerViewCreated.
     */
    public final ComponentFactory<HeadComp, Void> compFactory = new ComponentFactory<>();

    public HeadTuner() {
        super(R.string.layout, R.layout.activity_convert_tuners_info);
    }

    @Override
    public int getHeadHeight() {
        return container.getHeight();
    }


    @Override
    public void adjustHeight(int maxWidth) {
        // Delegates to the shown head, so this needs showHead to have run first.
        currentComp.adjustHeight(maxWidth);
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public void onCompCreate(Parcelable savedInstanceState) {
        super.onCompCreate(savedInstanceState);
        savedState = (Bundle) savedInstanceState;
        getConvertActivity().getResultDispatcher().register(this);
        LayoutInflater inflater = LayoutInflater.from(getConvertActivity());
        // The inflater is captured once, so every head the factory creates is inflated against the
        // convert activity.
        compFactory.setInitializer((comp, arg) -> initComp(inflater, comp, arg));
    }

    @Override
    public Parcelable onSaveState() {
        Bundle args = new Bundle();
        if (currentComp != null) {
            Bundle state = currentComp.saveState();
            // The type is saved as its ordinal, so onDataLoaded can rebuild it by indexing
            // HeadType.values(); with no head shown the bundle stays empty, and the default type
            // is used.
            args.putInt("head_index", currentComp.getType().ordinal());
            args.putBundle("head_state", state);
        }
        return args;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (currentComp != null) {
            currentComp.release();
        }
    }

    // =============================
    // 与组件有关的信息
    // =============================

    private void initComp(LayoutInflater inflater, HeadComp comp, Void arg) {
        comp.setHost(this);
        comp.create(getConvertActivity(), inflater, container);
        // Each head's view becomes draggable in the tuner panel as soon as it is created, before
        // it is added to the container.
        getComp(TunerPanel.class).addDragView(comp.getView());
    }

    public final void showHead(HeadType type, Bundle savedState) {
        if ((currentComp == null) ||
                (currentComp.getType() != type)) {
            // When switching types without a given state, the outgoing head's state is carried
            // into the new head, so values already entered follow the layout change.
            if ((currentComp != null) && (savedState == null)) {
                savedState = currentComp.saveState();
            }
            currentComp = compFactory.get(type.getCompClass());
            if (savedState != null) {
                currentComp.restoreState(savedState);
            }
            // The container holds only the current head; after swapping, the head is sized against
            // the content height that ContentHost reports.
            container.removeAllViews();
            container.addView(currentComp.getView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int textHeight = getComp(ContentHost.class).getContentHeight();
            adjustHeight(textHeight);
        }
    }

    public final void selectHead(HeadType type) {
        // Compares the component class rather than the type, so a type whose class is already
        // shown causes no rebuild; otherwise the current state is passed on.
        boolean rebuild = (currentComp == null) ||
                (currentComp.getClass() != type.getCompClass());
        if (rebuild) {
            Bundle state = (currentComp != null) ? currentComp.saveState() : null;
            showHead(type, state);
        }
    }

    @Override
    public void onTunerViewCreated(View parent) {
        super.onTunerViewCreated(parent);
        LinearLayout headContainer = (LinearLayout) parent;
        final int space = ToastUtil.get().getDimenPx(R.dimen.padding);
        // Two tiles fit across the screen, with three padding gaps: a 1080px screen with 24px
        // padding gives (1080 - 72) / 2 = 504px per tile, and the height is the tuner height minus
        // top and bottom padding.
        final int containerWidth = (DisplayUtil.getScreenWidth() - space * 3) / 2;
        final int containerHeight = ConvertMenuComp.tunerHeight - space * 2;
        final HeadType[] allTypes = HeadType.values();
        final int count = ArrayUtil.sizeOf(allTypes);
        final View[] tabViews = new View[count];
        LayoutInflater inflater = getConvertActivity().getLayoutInflater();
        View.OnClickListener headListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeadItemClick(tabViews, v);
            }
        };
        for (int i = 0; i < count; i++) {
            HeadType type = allTypes[i];
            // A Space of padding width goes between tiles, not before the first one.
            if (i != 0) {
                Space sp = new Space(getConvertActivity());
                headContainer.addView(sp, space, 0);
            }
            View tabItem = inflater.inflate(R.layout.activity_convert_tuners_info_item, headContainer, false);
            // The tile's background is the head's own preview drawable, taken from the head that
            // the factory returns for that type.
            HeadComp comp = compFactory.get(type.getCompClass());
            tabItem.setBackground(comp.getPreviewDrawable());
            TextView tabTxtView = (TextView) tabItem.findViewById(R.id.textView_convert_tuners_info_item_title);
            tabTxtView.setText(type.getLabel());
            View maskView = tabItem.findViewById(R.id.view_convert_tuners_info_item_clickMask);
            // The click mask, not the tile, carries the HeadType tag and the selected state;
            // onHeadItemClick and onReset find the type through this tag.
            tabViews[i] = maskView;
            maskView.setTag(type);
            // 恢复已经点击的标签。
            if ((currentComp != null) && (currentComp.getClass() == type.getCompClass())) {
                maskView.setSelected(true);
            }
            maskView.setOnClickListener(headListener);
            // 把标签页添加到现实区域
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(containerWidth, containerHeight);
            headContainer.addView(tabItem, params);
        }
    }

    // =============================
    // 头部监听事件
    // =============================

    public void chooseCover() {
        Intent inputIntent = ImageIntents.pickImage();
        // Request code 1 is the one that onActivityResult handles as a cover pick.
        startActivityForResult(inputIntent, 1);
    }

    @Override
    public void onViewClick(View clickedView) {
        // Any owned view that is not the cover is treated as a TextView and edited in an input
        // dialog prefilled with its text and hint; confirming writes the new text back.
        if (!currentComp.isCoverView(clickedView)) {
            // 更改标题
            TextView titleView = (TextView) clickedView;
            InputDialog dialogFragment = new InputDialog();
            dialogFragment.setText(titleView.getText().toString());
            dialogFragment.setOnConfirm(titleView::setText);
            dialogFragment.setHint(titleView.getHint());
            dialogFragment.setup();
            dialogFragment.show(getConvertActivity());
        } else {
            chooseCover();
        }
    }

    @Override
    public boolean ownsView(View clickedView) {
        return currentComp.ownsView(clickedView);
    }

    private void onHeadItemClick(View[] tabViews, View clickedView) {
        clickedView.setSelected(true);
        HeadType type = (HeadType) clickedView.getTag();
        selectHead(type);
        // Keeps a single tile selected by clearing every mask but the one clicked.
        for (View another : tabViews) {
            if (another != clickedView) {
                another.setSelected(false);
            }
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 1 and a non-null URI sets the cover and
        // returns true; an OK result with no URI shows an error, and all other cases return false.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 设置选取的封面图片
                    Uri uri = (data != null) ? data.getData() : null;
                    if (uri != null) {
                        currentComp.setCover(uri);
                        return true;
                    } else {
                        ToastUtil.get().show(R.string.error_unknown);
                    }
                    break;
            }
        }
        return false;
    }

    // =============================
    // 计算头部数据
    // =============================

    @Override
    public void onDataLoaded(ReadConvertDataTask.Result data) {
        super.onDataLoaded(data);
        // 根据保存的状态确定组件。
        int indexValue = (savedState != null) ? savedState.getInt("head_index", DEFAULT_TYPE.ordinal()) : DEFAULT_TYPE.ordinal();
        HeadType type = HeadType.values()[indexValue];
        // 尝试还原保存的初始状态。
        Bundle compState = (savedState != null) ? savedState.getBundle("head_state") : null;
        showHead(type, compState);
        // Restored component state already holds the fields, so they are filled from the loaded
        // data only when nothing was restored.
        if (compState == null) {
            refreshData(data);
        }
    }

    @Override
    public void applyData(ReadConvertDataTask.Result dataBefore) {
        super.applyData(dataBefore);
        String belong = dataBefore.getBookName();
        // An empty book name clears the field instead of leaving an earlier value in place.
        if (!TextUtils.isEmpty(belong)) {
            belong = ToastUtil.get().format(R.string.format_book_name, belong);
            currentComp.setField(HeadField.BELONG, belong);
        } else {
            currentComp.setField(HeadField.BELONG, "");
        }
        currentComp.setField(HeadField.TITLE, dataBefore.getTitle());

        String author = AppSettings.getPrefs().getAuthor();
        // Falls back to the anonymous label when no author is set.
        if (TextUtils.isEmpty(author)) {
            // 打底
            author = getConvertActivity().getString(R.string.anonymous);
        }
        currentComp.setField(HeadField.AUTHOR, author);
        currentComp.setField(HeadField.DATE, DateUtil.format(dataBefore.getDate()));

        String ver = AppSettings.getPrefs().getCopyright();
        currentComp.setField(HeadField.COPYRIGHT, ver);
    }

    @Override
    public void onReset(ReadConvertDataTask.Result dataBefore, View dataAfter) {
        super.onReset(dataBefore, dataAfter);
        LinearLayout headContainer = (LinearLayout) dataAfter;
        final int count = headContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View item = headContainer.getChildAt(i);
            View maskView = item.findViewById(R.id.view_convert_tuners_info_item_clickMask);
            // Reset works by clicking the default type's mask, which runs the same selection path
            // as a user tap; the fields are then refilled from dataBefore.
            if (maskView.getTag() == DEFAULT_TYPE) {
                maskView.performClick();
                break;
            }
        }
        applyData(dataBefore);
    }

}
