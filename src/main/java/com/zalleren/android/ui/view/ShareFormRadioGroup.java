/*
 * Builds a single-choice picker of share formats (link, picture and distribute), each shown as a
 * ShareFormRadioItem and identified by the type code 1, 2 or 4. initial(int) must be called first:
 * it reveals only the items whose bit is set in the mask, builds their content and preselects the
 * first visible one. It also caches the child views that setLinkData, setPicData and setDisData
 * fill later. A click selects one item, reports its code to the optional listener and records it
 * on the shared ProductSharePosterData. While attached to a window, the view receives EventBus
 * messages that fill the distribute preview. Picking distribute before it has a poster, or tapping
 * its edit control, opens PosterShareImageSelectActivity with that data.
 */
package com.zalleren.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ProductSharePosterData;
import com.zalleren.android.ui.activity.PosterShareImageSelectActivity;
import com.zalleren.android.util.LitbBitmapUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareFormRadioGroup extends LinearLayout {

    /**
     * One listener is shared by all three items and by the distribute edit control. The edit
     * control is handled first and returns early, so only items tagged in initial() reach the tag
     * cast.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The edit control selects distribute and reports 4, but unlike an item click it does
            // not write mFormType before opening the editor.
            if (view.getId() == R.id.tv_share_form_dis_edit) {
                mItemLink.setSelected(false);
                mItemPic.setSelected(false);
                mItemDistribute.setSelected(true);
                if (mOnShareFormSelectChangedListener != null)
                    mOnShareFormSelectChangedListener.onShareFormSelectChanged(4);
                intentToEditActivity();
                return;
            }
            // initial() tags each item it registers with 1, 2 or 4. An untagged view here would
            // make the unboxing cast throw NullPointerException.
            int type = (int) view.getTag();
            // The listener is told before the selection state changes, and even for a code outside
            // 1, 2 and 4.
            if (mOnShareFormSelectChangedListener != null)
                mOnShareFormSelectChangedListener.onShareFormSelectChanged(type);
            // This stays null until setPicData, setDisData or the bus event supplies data, so
            // early clicks only change selection.
            if (mProductSharePosterData != null)
                mProductSharePosterData.mFormType = type;
            switch (type) {
                case 1:
                    mItemLink.setSelected(true);
                    mItemPic.setSelected(false);
                    mItemDistribute.setSelected(false);
                    break;
                case 2:
                    mItemLink.setSelected(false);
                    mItemPic.setSelected(true);
                    mItemDistribute.setSelected(false);
                    break;
                case 4:
                    mItemLink.setSelected(false);
                    mItemPic.setSelected(false);
                    mItemDistribute.setSelected(true);
                    // The create view is visible only until setDisData swaps it for the edit view.
                    // So the first pick of distribute goes straight to the editor, and later picks
                    // only select it.
                    if (mDisCreateView.getVisibility() == View.VISIBLE) {
                        intentToEditActivity();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private LayoutInflater mInflater;
    private ShareFormRadioItem mItemLink;
    private ShareFormRadioItem mItemPic;
    private ShareFormRadioItem mItemDistribute;
    /**
     * Set by initial(). The three set...Data methods throw a checked Exception while it is false.
     */
    private boolean mInitialed;
    private TextView mTvLinkDes;
    private ImageView mIvLink;
    private ImageView mIvPic;
    private View mDisCreateView;
    private ImageView mIvDis;
    private View mDisEditView;
    private Uri mUriPic;
    private Uri mUriDis;
    /**
     * Bit mask of shown items: 1 is link, 2 is picture, 4 is distribute.
     */
    private int mType;
    private OnShareFormSelectChangedListener mOnShareFormSelectChangedListener;
    private ProductSharePosterData mProductSharePosterData;

    public ShareFormRadioGroup(Context context) {
        super(context);
        init(context);
    }

    /**
     * Besides returning the content view, this stores child views in fields the setters rely on.
     * For example, after initial(3) the distribute views stay null, and setDisData then fails
     * inside its try and only prints the error.
     */
    private View getItemContent(int type) {
        View itemContent;
        switch (type) {
            case 4:
                // It is inflated with no parent because ShareFormRadioItem.setContentView attaches
                // it.
                itemContent = mInflater.inflate(R.layout.layout_share_form_dis, null);
                mDisCreateView = itemContent.findViewById(R.id.tv_share_form_dis_create);
                mDisEditView = itemContent.findViewById(R.id.fl_share_form_dis_edit);
                itemContent.findViewById(R.id.tv_share_form_dis_edit).setOnClickListener(mOnClickListener);
                mIvDis = itemContent.findViewById(R.id.iv_share_form_dis_pic);
                // New distribute content starts in the create state with the edit state hidden.
                mDisCreateView.setVisibility(View.VISIBLE);
                mDisEditView.setVisibility(View.GONE);
                break;
            case 2:
                itemContent = mIvPic = new ImageView(getContext());
                break;
            case 1:
                itemContent = mInflater.inflate(R.layout.layout_share_form_link, null);
                mTvLinkDes = itemContent.findViewById(R.id.tv_share_form_link_des);
                mIvLink = itemContent.findViewById(R.id.iv_share_form_link_pic);
                break;
            default:
                // initial() passes only 1, 2 and 4, so this empty View covers any other code.
                itemContent = new View(getContext());
                break;
        }
        return itemContent;
    }

    private void init(Context context) {
        mInflater = LayoutInflater.from(context);
        View root = mInflater.inflate(R.layout.layout_share_from_radio_group, this);// 这个不能少,否则初始化无效
        mItemLink = (ShareFormRadioItem) root.findViewById(R.id.sfri_share_form_link);
        mItemPic = (ShareFormRadioItem) root.findViewById(R.id.sfri_share_form_pic);
        mItemDistribute = (ShareFormRadioItem) root.findViewById(R.id.sfri_share_form_distribute);
        // All items start hidden; only initial() makes the masked ones visible.
        mItemLink.setVisibility(GONE);
        mItemPic.setVisibility(GONE);
        mItemDistribute.setVisibility(GONE);
        mInitialed = false;
    }

    /**
     * Nothing happens unless the context is an Activity and poster data exists. The selected image
     * list and startEditPriceActivity are reset first, so the editor opens with no prior
     * selection.
     */
    private void intentToEditActivity() {
        if (getContext() instanceof Activity) {
            if (mProductSharePosterData != null) {
                Intent intentPiceEdit = new Intent(getContext(), PosterShareImageSelectActivity.class);
                mProductSharePosterData.selectedImgUrlList.clear();
                mProductSharePosterData.startEditPriceActivity = false;
                intentPiceEdit.putExtra("product_share_data", mProductSharePosterData);
                getContext().startActivity(intentPiceEdit);
            }
        }
    }

    public ProductSharePosterData getProductSharePosterData() {
        return mProductSharePosterData;
    }

    /**
     * Example: initial(6) shows picture and distribute and selects picture because bit 1 is clear.
     * initial(7) shows all three with link selected, and initial(0) shows none.
     */
    public void initial(int type) {
        mInitialed = true;
        mType = type;
        int selectedCount = 0;
        if ((mType & 1) == 1) {
            mItemLink.setVisibility(VISIBLE);
            mItemLink.setOnClickListener(mOnClickListener);
            mItemLink.setTag(1);
            mItemLink.setTitle(R.string.share_link_form);
            mItemLink.setContentView(getItemContent(1));
            selectedCount = 1;
            mItemLink.setSelected(true);
        }
        if ((mType & 2) == 2) {
            mItemPic.setVisibility(VISIBLE);
            mItemPic.setOnClickListener(mOnClickListener);
            mItemPic.setTag(2);
            mItemPic.setTitle(R.string.share_pic_form);
            // The picture preview gets a fixed size from dimension resources and is pinned
            // top-centre in the item's frame.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dip_size_131px), getResources().getDimensionPixelSize(R.dimen.dip_size_204px));
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            mItemPic.setContentView(getItemContent(2), params);
            if (selectedCount == 0) {
                mItemPic.setSelected(true);
                selectedCount = 1;
            }
        }
        if ((mType & 4) == 4) {
            mItemDistribute.setVisibility(VISIBLE);
            mItemDistribute.setOnClickListener(mOnClickListener);
            mItemDistribute.setTag(4);
            mItemDistribute.setTitle(R.string.share_dis_form);
            mItemDistribute.setContentView(getItemContent(4));
            // Distribute is preselected only when neither link nor picture is in the mask.
            if (selectedCount == 0) {
                mItemDistribute.setSelected(true);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistering on detach, so bus messages reach this view
        // only while it is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event != null) {
            String eventText = event.getEventContent();
            if (TextUtils.isEmpty(eventText)) {
                return;
            }
            switch (eventText) {
                case "busevent_msg_update_shareform_dis":
                    // The payload is cast outside the try, which only catches what setDisData
                    // throws, such as the not-initialised exception.
                    ProductSharePosterData data = (ProductSharePosterData) event.getData();
                    if (data != null) {
                        try {
                            setDisData(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only a missing initial() call is thrown. Null data is ignored, and failures such as bitmap
     * decoding are printed and swallowed.
     */
    public void setDisData(ProductSharePosterData data) throws Exception {
        if (mInitialed) {
            if (data == null) {
                return;
            }
            try {
                // setPicData writes the same field, so the last call decides which object later
                // clicks update and the editor receives.
                mProductSharePosterData = data;
                mProductSharePosterData.mFormType = 4;
                mUriDis = mProductSharePosterData.sharePosterCustomUri;
                // The swap to the edit state also stops later distribute clicks from reopening the
                // editor.
                mDisCreateView.setVisibility(GONE);
                mDisEditView.setVisibility(VISIBLE);
                mIvDis.setImageBitmap(LitbBitmapUtil.getBitmapFormUri(getContext(), mUriDis));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new Exception("You should initial this first. Try to invoke method initial()!");
        }
    }

    public void setLinkData(String desc, Uri uri) throws Exception {
        if (mInitialed) {
            // The text is set outside the try, so it needs bit 1 in initial's mask; otherwise
            // mTvLinkDes is null and the error propagates.
            mTvLinkDes.setText(desc);
            try {
                mIvLink.setImageBitmap(LitbBitmapUtil.getBitmapFormUri(getContext(), uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new Exception("You should initial this first. Try to invoke method initial()!");
        }
    }

    public void setOnShareFormSelectChangedListener(OnShareFormSelectChangedListener listener) {
        this.mOnShareFormSelectChangedListener = listener;
    }

    /**
     * Works like setDisData but reads sharePosterUri into the picture preview and forces mFormType
     * to 2. It does not change which item is selected.
     */
    public void setPicData(ProductSharePosterData data) throws Exception {
        if (mInitialed) {
            if (data == null) {
                return;
            }
            try {
                mProductSharePosterData = data;
                mProductSharePosterData.mFormType = 2;
                mUriPic = mProductSharePosterData.sharePosterUri;
                mIvPic.setImageBitmap(LitbBitmapUtil.getBitmapFormUri(getContext(), mUriPic, true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new Exception("You should initial this first. Try to invoke method initial()!");
        }
    }

    public ShareFormRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareFormRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Receives the code of the chosen form: 1, 2 or 4.
     */
    public interface OnShareFormSelectChangedListener {
        void onShareFormSelectChanged(int type);
    }
}
