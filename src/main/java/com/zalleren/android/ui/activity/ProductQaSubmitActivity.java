/*
 * Lets a customer write and submit a question about one product. The product arrives as a
 * parcelable under "item_info", taken from the saved state on recreation and otherwise from the
 * launching intent. It fills the header and supplies the pid and a fallback asker name. Two text
 * watchers recompute the title and detail flags and counters on every edit, and both the submit
 * button and the keyboard's done action go through one guard that needs both flags. The question
 * type is picked from a bottom dialog whose row position sets mQuestionType. A successful submit
 * shows a toast, waits a second, broadcasts a refresh action and closes the screen.
 */
package com.zalleren.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemQASubmitRequest;
import com.zalleren.android.ui.widget.IOSBottomPopDialog;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;

/**
 *product question submit activity,
 *User can submit question about the product
 */
public class ProductQaSubmitActivity extends SwipeBackBaseActivity {

    /**
     * Holds the row's title view in the row's tag, so a recycled row skips findViewById; the
     * private constructor means only code inside the activity creates it.
     */
    public static class ViewHolder {
        public TextView title;

        private ViewHolder() {}
    }
    
    // QA questions type select listAdapter
    public class QaSubmitTypeSelectAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        /**
         * Row labels in display order, which fixes the type number sent with the question; when
         * the list is null the adapter reports zero rows and null items.
         */
        private final ArrayList<String> mTypeList;
        
        public QaSubmitTypeSelectAdapter(ArrayList<String> list) {
            mTypeList = list;
        }
        
        @Override
        public int getCount() {
            return mTypeList == null ? 0 : mTypeList.size();
        }
        
        @Override
        public Object getItem(int position) {
            return mTypeList == null ? null : mTypeList.get(position);
        }
        
        @Override
        public long getItemId(int position) {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            View rowView = convertView;
            ViewHolder holder;
            // A null convertView means there is no row to recycle, so one is inflated and its
            // holder stored as its tag; otherwise the holder stored earlier is reused.
            if (rowView == null) {
                holder = new ViewHolder();
                rowView = layoutInflater.inflate(R.layout.placeorder_methodlist_item, null);
                holder.title = (TextView)rowView.findViewById(R.id.shipmethod_title);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String typeString = (String) getItem(position);
            // An empty label leaves the title untouched, so a recycled row keeps the text it
            // showed before.
            if (!TextUtils.isEmpty(typeString)) {
                holder.title.setText(typeString);
            }
            return rowView;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            final String typeString = (String) getItem(position);
            
            // type value is the list position + 1
            if (!TextUtils.isEmpty(typeString)) {
                // Tapping the third row (position 2) sets mQuestionType to 3 and copies its label
                // into the type field; an empty label changes neither, but the dialog is still
                // dismissed.
                mQuestionType = position + 1;
                mTypeTitleTv.setText(typeString);
            }
            if (mPopDialog != null) {
                mPopDialog.dismiss();
            }
        }
    }
    
    /**
     * Product shown in the header; restored from and saved under "item_info", and may be null, in
     * which case the pid is sent empty and no header fields are filled.
     */
    private UserReview mItemInfo;// 商品的信息

    private TextView mCustomNameTv;    // 提问者的名字
    private TextView mTitlePromptTv;    // 标题编辑框的提示文字
    private TextView mDetailPromptTv;   // 详细内容编辑框的提示文字
    private EditText mTitleEdit;        // 标题编辑框
    private EditText mDetailEdit;       // 详细编辑框
    private TextView mSubmitBtn;        // 提交按钮
    private TextView mTypeTitleTv;      // 选择问题类型文字
    
    private RelativeLayout mTypeLayout; // 选择问题类型容器
   
    /**
     * Kept in step by the two text watchers and reset to false in onCreate; onSubmitBtnClick sends
     * nothing unless both are true.
     */
    private boolean mIsQuestionTitleOK;        // 问题标题是否符合要求
    private boolean mIsQuestionDetailOK;       // 问题详细内容是否符合要求
    
    /**
     * 1-based index into the type list built in showTypeSelectDialog; starts at 1, matching the
     * default label set in initView.
     */
    private int mQuestionType;          // 问题类型
    
    /**
     * Used only to delay the broadcast and finish after a successful submit.
     */
    private final Handler mHandler = new Handler();
    /**
     * The type dialog last shown; it is dismissed when a row is picked and in onDestroy.
     */
    private Dialog mPopDialog = null;
    
    /**
     * Wires views to listeners and sets their initial text; it reads mItemInfo for the name
     * fallback, so onCreate must assign mItemInfo before calling it.
     */
    private void initView() {
        
        findViewById(R.id.qa_submit_backBtn).setOnClickListener(finishPushRightListener);
        
        // 初始化标题编辑内容提示文字
        mTitlePromptTv = (TextView)findViewById(R.id.qa_submit_title_prompt);
        final Resources res = getResources();
        // The initial counters are formatted with 0 and the field's limit: 100 for the title and
        // 3000 for the detail, the same limits the watchers pass later.
        mTitlePromptTv.setText(String.format(res.getString(R.string.current_page_num), 0, 100));
        // 初始化标题编辑框
        mTitleEdit = (EditText)findViewById(R.id.qa_submit_title_edit);
        mTitleEdit.addTextChangedListener(mTitleTextWatcher);
        
        // 初始化详细内容编辑内容提示文字
        mDetailPromptTv = (TextView)findViewById(R.id.qa_submit_detail_prompt);
        mDetailPromptTv.setText(String.format(res.getString(R.string.current_page_num), 0, 3000));
        
        // 初始化详细内容编辑框
        mDetailEdit = (EditText)findViewById(R.id.qa_submit_detail_edit);
        mDetailEdit.addTextChangedListener(mDetailTextWatcher);
        // Pressing done on the keyboard submits through the same guard as the button.
        mDetailEdit.setOnEditorActionListener(mDetailEditActionListener);
        
        // 初始化提问者姓名
        final String customName = FileUtil.loadString("pref_nickname_or_defaultname");
        // A stored nickname wins; otherwise the name comes from mItemInfo when it is present.
        final String name = TextUtils.isEmpty(customName) && mItemInfo != null ? mItemInfo.customerName : customName;
        mCustomNameTv = (TextView)findViewById(R.id.qa_submit_name_edit);
        mCustomNameTv.setText(name);
        
        // 初始化默认类型
        mQuestionType = 1;
        mTypeLayout = (RelativeLayout)findViewById(R.id.qa_submit_type_layout);
        mTypeLayout.setOnClickListener(mOnClickListener);
        mTypeTitleTv = (TextView)findViewById(R.id.qa_submit_type_title);
        mTypeTitleTv.setText(res.getString(R.string.QA_edit_type_product_description));
        
        mSubmitBtn = (TextView)findViewById(R.id.qa_submit_btn);
        mSubmitBtn.setOnClickListener(mOnClickListener);
    }
    
    /**
     * One listener serves both clickable views, which are told apart by view id.
     */
    private final NoDoubleClickListener mOnClickListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            final int id = v.getId();
            if (id == R.id.qa_submit_btn) {
                onSubmitBtnClick();
            } else if (id == R.id.qa_submit_type_layout) {
                // 显示问题类型选择对话框
                showTypeSelectDialog();
            }
        }
    };
    
    /**
     * Validation is only the two flags the watchers maintain, so when either is false the tap is
     * ignored without any message. Otherwise the request posts the pid, the displayed name, both
     * texts and the type. The progress bar then stays up until onSuccess or onFailure hides it.
     */
    private void onSubmitBtnClick() {
        // 如果标题或者内容不符合要求，不能提交
        if (!(mIsQuestionTitleOK && mIsQuestionDetailOK)) {
            return;
        }
        
        // 发起提交请求
        String pid = "";
        if (mItemInfo != null && !TextUtils.isEmpty(mItemInfo.pid)){
            pid = mItemInfo.pid;
        }
        
        new ItemQASubmitRequest(this)
        .post(pid,
                mCustomNameTv.getText().toString(),
                mTitleEdit.getText().toString(),
                mDetailEdit.getText().toString(),
                mQuestionType);
        
        showProgressBar();
    }
    
    // 标题编辑框或者详细编辑框输入变化，需要更新提示文字
    private void setPromptTextString(int currentNum,int totalNum, TextView prompt){
        Resources res = getResources();
        // The counter is formatted with the current count and what remains of the limit: a
        // 12-character title with limit 100 gives 12 and 88. A zero count is set as plain text.
        String name = String.format(res.getString(R.string.current_page_num),currentNum, totalNum - currentNum);
        if (currentNum <= 0 || String.valueOf(currentNum).length() <= 0) {
            prompt.setText(name);
            return;
        }
        // For a positive count, the first characters of the formatted text are drawn gray, as many
        // as the count has digits; for 12 that is two characters.
        final int currentLen = String.valueOf(currentNum).length();
        SpannableStringBuilder style = new SpannableStringBuilder(name);
        final int color = Color.GRAY;
        style.setSpan(new ForegroundColorSpan(color), 0, currentLen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        prompt.setText(style);
    }
    
    // 问题标题编辑监听器
    private final TextWatcher mTitleTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable arg0) {
            
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts characters after trimming, so leading and trailing spaces don't count toward
            // the minimum: "  abcd " counts 4 and fails.
            final int currentNum = mTitleEdit.getText().toString().trim().length();
            // 标题最少需要5个字
            if (currentNum < 5) {
                mIsQuestionTitleOK = false;
                // A failing field always resets the button background. The active background is
                // set only when the other field's flag is already true, so it reflects both checks
                // whichever field was edited last.
                mSubmitBtn.setBackgroundResource(R.drawable.btn_bg);
            } else{
                mIsQuestionTitleOK = true;
                if (mIsQuestionDetailOK) {
                    mSubmitBtn.setBackgroundResource(R.drawable.bg_small_circular_btn);
                }
            }
            setPromptTextString(currentNum,100,mTitlePromptTv);
        }
    };
    
    // 问题详细内容编辑监听器
    private final TextWatcher mDetailTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable arg0) {
            
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule as the title, but with a 30-character minimum and a limit of 3000; 29
            // trimmed characters keep mIsQuestionDetailOK false.
            final int currentNum = mDetailEdit.getText().toString().trim().length();
            // 详细内容最少需要30个字
            if (currentNum < 30) {
                mIsQuestionDetailOK = false;
                mSubmitBtn.setBackgroundResource(R.drawable.btn_bg);
            } else{
                mIsQuestionDetailOK = true;
                if (mIsQuestionTitleOK) {
                    mSubmitBtn.setBackgroundResource(R.drawable.bg_small_circular_btn);
                }
            }
            setPromptTextString(currentNum,3000,mDetailPromptTv);
        }
    };
    
    // 问题详细内容编辑框done观察者
    private final TextView.OnEditorActionListener mDetailEditActionListener = new TextView.OnEditorActionListener() {
        
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning true consumes the done action whether or not the guard let the submit
            // through; other actions fall back to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmitBtnClick();
                return true;
            }
            return false;
        }
    };

    // 点击空白区域，隐藏输入法
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down, the keyboard is hidden only when AppUtil reports that both edit fields
        // call for it; the event then goes through the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (AppUtil.isShouldHideInputMethod(mTitleEdit, ev) && AppUtil.isShouldHideInputMethod(mDetailEdit, ev)) {
                AppUtil.hideKeyboard(this);// 必要的时候处理隐藏输入法
            }
            return super.dispatchTouchEvent(ev);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Events other than a finger-down go straight to the window's views, and the activity's
        // onTouchEvent gets an event only when none of them consumes it.
        return onTouchEvent(ev);
    }
    
    // 刷新商品信息UI
    private void refreshItemInfo(RelativeLayout layout, UserReview info) {
        // Does nothing when either the product or the header layout is missing; an empty product
        // detail or price leaves that view's existing text.
        if (info == null || layout == null) {
            return;
        }
        
        // 加载商品图片
        final GlideImageLoader loader=new GlideImageLoader(this, R.drawable.cateloading);
        ImageView image = (ImageView)layout.findViewById(R.id.qa_submit_product_pic);
        loader.loadImage(info.productImgUrl, image);
        
        // 显示商品详情文字
        TextView text = (TextView)layout.findViewById(R.id.qa_submit_product_name);
        if (!TextUtils.isEmpty(info.productDetail)) {
            text.setText(info.productDetail);
        }
        
        // 显示商品价格
        text = (TextView)layout.findViewById(R.id.qa_submit_product_price);
        if (!TextUtils.isEmpty(info.productPrice)) {
            text.setText(info.productPrice);
        }
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qa_submit);
        // The window resizes when the soft keyboard is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mIsQuestionTitleOK = false;
        mIsQuestionDetailOK = false;
        
        UserReview info = null;
        // Saved state takes priority so a recreated screen keeps its product; a first launch reads
        // the intent extra under the same key.
        if (savedInstanceState != null) {
            info = savedInstanceState.getParcelable("item_info");
        } else {
            info = getIntent().getParcelableExtra("item_info");
        }
        mItemInfo = info;
        // 刷新商品信息
        refreshItemInfo((RelativeLayout)findViewById(R.id.item_infor_layout),info);
        
        initView();
    }
    
    @Override
    public void onDestroy(){
        // Dismisses the type dialog, if one was shown, before the activity goes away.
        if (mPopDialog != null) {
            mPopDialog.dismiss();
        }
        super.onDestroy();
    }
    
    @Override
    public void onFailure(RequestType type, Object data) {
        hideProgressBar();
        // Only String payloads are shown as a toast; any other payload just hides the progress
        // bar.
        if (data != null && data instanceof String) {
            // 显示错误提示
            ToastUtil.showMessage(this, ((String)data));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the product under the key that onCreate reads back.
        if (outState != null) {
            // 保存商品信息
            outState.putParcelable("item_info", mItemInfo);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
        
        case TYPE_ITEMS_QA_SUBMIT:
            hideProgressBar();
            
            ToastUtil.showMessage(this, getResources().getString(R.string.Success));
            // The success toast stays on screen for one second before the broadcast fires and the
            // screen finishes.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 发送广播，通知刷新个人QA评论列表
                    final Intent intent = new Intent();
                    intent.setAction("action_refresh_user_QA");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The broadcast goes through the app's local broadcast manager, not the
                    // system-wide one.
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                    
                    ProductQaSubmitActivity.this.finish();
                }
            }, 1000);
            break;
            
        default:
            break;
        }
    }
    
    //显示问题类型选择对话框
    private void showTypeSelectDialog() {

        // Builds a fresh list view, adapter and dialog on every call; the adapter is also the
        // click listener, so a pick can set the type and dismiss the dialog.
        View contentView = LayoutInflater.from(this).inflate(R.layout.poplist_layout, null);
        ListView typeListView = (ListView) contentView.findViewById(R.id.popmenulist);
        
        Resources res = getResources();
        ArrayList<String> typeList = new ArrayList<String>();
        // This order defines the type numbers: product description is 1, shipping and payment 2,
        // customer service 3.
        typeList.add(res.getString(R.string.QA_edit_type_product_description));
        typeList.add(res.getString(R.string.QA_edit_type_ship_pay));
        typeList.add(res.getString(R.string.QA_edit_type_custom_service));
        
        QaSubmitTypeSelectAdapter typeAdapter = new QaSubmitTypeSelectAdapter(typeList);
        typeListView.setAdapter(typeAdapter);
        typeListView.setOnItemClickListener(typeAdapter);
        
        // 使用iOS风格对话框
        mPopDialog = IOSBottomPopDialog.showAlert(contentView);
    }
    
}
