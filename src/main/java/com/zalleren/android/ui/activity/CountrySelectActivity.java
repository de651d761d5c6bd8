/*
 * Shows a searchable, letter-indexed list of countries and hands the chosen one back, either by
 * changing the app's country or by returning it to the calling screen. On create it requests phone
 * codes; when that request succeeds it requests the country list, drops banned countries and wraps
 * the rest in CountryListAdapter. The adapter sorts the list, groups rows into sections by first
 * character, and backs the sticky headers, the letter bar and the search box. Typing runs its
 * ArrayFilter, which swaps the shown rows and turns sticky headers and the letter bar off while a
 * prefix is active. A row tap acts on the country, updates the account's country code when logged
 * in, and finishes.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.business.login.AccountPresenter;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.Country;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.ui.view.MyLetterLinearView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * The request callbacks onSuccess and onFailure drive the screen between its loading, result and
 * error states; onRefresh restarts the same two-step request chain.
 */
public class CountrySelectActivity extends BaseActivity implements View.OnClickListener, LoadingInfoView.RefreshListener {

	private static final ILogger logger = LoggerFactory.getLogger("CountrySelectActivity");

	/** The back button: closes the screen. */
	private final View.OnClickListener finishListener = v -> finish();
	private TextView mTitle;
	
	private EditText mEditTextView;
	private ImageView mBtnClearText;
	
	/**
	 * Read from the intent extra and may be null when the extra is absent; a non-empty value with
	 * mSaveChanges false picks the adapter constructor that highlights this id.
	 */
	public String mCurrentCountryId = "";

	/**
	 * Defaults to true when the caller passes no extra; true makes a tap change the app country,
	 * false returns the country as the activity result.
	 */
	private boolean mSaveChanges = true;
	
	private MyLetterLinearView mMyLetterView;
	private TextView mLetterToastTv;
	
	private LinearLayout mContentView;
	private LoadingInfoView mLoadingInfoView;
	private StickyListHeadersListView mCountryList;
	
	/**
	 * Used after a pick to update the logged-in account's country code.
	 */
	private final AccountPresenter accountPresenter = new AccountPresenter();
	
	/**
	 * Tapping a section header scrolls smoothly to the first row of that header's section.
	 */
	private StickyListHeadersListView.OnHeaderClickListener mOnHeaderClickListener = new StickyListHeadersListView.OnHeaderClickListener() {

		@Override
		public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId,
				boolean currentlySticky) {
			
			if (mCountryList != null && mCountryListAdapter != null) {
				// itemPosition is a row position, so getSectionStart maps it to its section and
				// back to that section's first row.
				int start = mCountryListAdapter.getSectionStart(itemPosition);
				
				// The list's own header views come before adapter rows, so their count is added to
				// land on the right row.
				int toPosition = start + mCountryList.getHeaderViewsCount();
				int offset = -mCountryList.getPaddingTop();
				
				mCountryList.smoothScrollToPositionFromTop(toPosition, offset);
			}
		}
		
	};
	
	public CountryListAdapter mCountryListAdapter;
	
	/**
	 * Receives drags on the letter bar: shows the touched letter as a large toast and jumps the
	 * list to its section.
	 */
	private OnTouchLetterChangeListener mOnTouchLetterChangeListener = new OnTouchLetterChangeListener() {

		@Override
		public void onTouchLetterUp() {
			if (mLetterToastTv != null) {
				mLetterToastTv.setVisibility(View.GONE);
			}
		}

		@Override
		public void onTouchLetterChange(String letter, int position) {
			// While a search prefix is active the adapter turns sticky headers off and the rows
			// are no longer grouped, so touches on the letter bar are ignored.
			if (mCountryListAdapter != null && !mCountryListAdapter.isDrawStickyHeader()) {
				return;
			}
					
			if (mLetterToastTv != null) {
				mLetterToastTv.setVisibility(View.VISIBLE);
				mLetterToastTv.setText(letter);
			}
					
			if (mCountryList != null && mCountryListAdapter != null) {
				// position is a section index; getPositionForSection clamps it into range, so an
				// index past the last section jumps to the last section.
				int selectPostion = mCountryListAdapter.getPositionForSection(position);
						
				int toPosition = selectPostion + mCountryList.getHeaderViewsCount();
				int offset = -mCountryList.getPaddingTop();
						
				// Jumps without animation, unlike the header click, so the list keeps up with a
				// finger dragging along the bar.
				mCountryList.setSelectionFromTop(toPosition, offset);
			}
		}
		
	};
	
	private void initEditTextView() {
		mBtnClearText = (ImageView) findViewById(R.id.btn_clear_text);
        mBtnClearText.setOnClickListener(this);

        mEditTextView = (EditText) findViewById(R.id.editText_input);

        // Every edit reruns the filter with the whole current text; the clear button is shown only
        // while the text is non-empty.
        mEditTextView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                String input = mEditTextView.getText().toString();
                
                // Before the country list arrives there is no adapter, so text typed during
                // loading filters nothing and the new adapter starts with the full list.
                if (mCountryListAdapter != null) {
                	mCountryListAdapter.getFilter().filter(input);
                }
                
                if (input.length() == 0) {
                    mBtnClearText.setVisibility(View.GONE);
                } else {
                    mBtnClearText.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence sequence, int start,
                    int count, int after) {
            }

            public void onTextChanged(CharSequence sequence, int start, int before,
                    int count) {
            }
        });

	}
	
	/**
	 * Starts the screen with request code 1 and no extras, so it opens in save mode and highlights
	 * the country stored under the pref_country key.
	 */
	public static void openActivity(Activity activity) {
		Intent lIntent = new Intent(activity, CountrySelectActivity.class);
		activity.startActivityForResult(lIntent, 1);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A touch-down outside the focused input hides the keyboard, then the touch is dispatched
		// as usual.
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			if(AppUtil.isShouldHideInputMethod(getCurrentFocus(), ev)){ 
				AppUtil.hideKeyboard(this);
			}
		  return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if(getWindow().superDispatchTouchEvent(ev)){
		  return true;
		}
		// Reached only when no view in the window consumed the event.
		return onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		int lVID = v.getId();
		switch (lVID) {
		case R.id.btn_clear_text:
			// Emptying the text fires the watcher, which reruns the filter with an empty prefix
			// and restores the full grouped list.
			mEditTextView.setText("");
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_select_country);
		
		mSaveChanges = getIntent().getBooleanExtra("intent_data_savechange", true);
		// Null when the caller gives no current country; TextUtils.isEmpty below treats that like
		// an empty id.
		mCurrentCountryId = getIntent().getStringExtra("intent_data_current_country");
		
		mTitle = (TextView) findViewById(R.id.title);
		// The select_country title appears only when the result goes back to the caller and a
		// current country was passed.
		if (mSaveChanges || TextUtils.isEmpty(mCurrentCountryId)) {
			mTitle.setText(resources.getString(R.string.Country));
		} else {
			mTitle.setText(resources.getString(R.string.select_country));
		}
		
		findViewById(R.id.back).setOnClickListener(finishListener);
		
		findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
		
		mMyLetterView = (MyLetterLinearView) findViewById(R.id.letter_ll);
		mLetterToastTv = (TextView) findViewById(R.id.country_letter_toast_tv);
		mMyLetterView.setOnTouchLetterChangeListener(mOnTouchLetterChangeListener);
		
		mContentView = (LinearLayout) findViewById(R.id.country_content_layout);
		
		mLoadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
		mLoadingInfoView.setRefreshListener(this);
		mCountryList = (StickyListHeadersListView) findViewById(R.id.countrylist);
		
		// First step of the loading chain; the country list is requested only after this succeeds,
		// in onSuccess.
		RequestUtil.getPhoneCodesList(this);
		showLoadingView();
		
		// init editTextView 
        initEditTextView();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Sends a log message tagged country each time the screen resumes.
		JupiterLogUtil.getInstance().sendMsgJupiterLog("country", "", "", "");
	}
	
	@Override
	public void onDestroy() {
		// Releases the adapter's lists and the letter bar, then drops the listeners so they stop
		// referring to views.
		if (mCountryListAdapter != null) {
			mCountryListAdapter.releaseResource();
			mCountryListAdapter = null;
		}
		
		if (mMyLetterView != null) {
			mMyLetterView.releaseResource();
			mMyLetterView = null;
		}
		
		if (mOnTouchLetterChangeListener != null) {
			mOnTouchLetterChangeListener = null ;
		}
		
		if (mOnHeaderClickListener != null) {
			mOnHeaderClickListener = null;
		}
		
		super.onDestroy();
	}
	
	/**
	 * Loading state: spinner shown, list hidden until a result or an error arrives.
	 */
	private void showLoadingView() {
		mLoadingInfoView.setVisibility(View.VISIBLE);
		mLoadingInfoView.showLoading();
		mContentView.setVisibility(View.GONE);
	}
	
	private void showResultView() {
		mContentView.setVisibility(View.VISIBLE);
		mLoadingInfoView.setVisibility(View.GONE);
	}
	
	/**
	 * Error state shown for any failed request; the loading view's refresh calls onRefresh to
	 * retry the chain.
	 */
	private void showErrorView() {
		mLoadingInfoView.setVisibility(View.VISIBLE);
		mLoadingInfoView.showError(true);
		mContentView.setVisibility(View.GONE);
	}
	
	@Override
	public void onFailure(RequestType type, Object params) {
		showErrorView();
	}

	@Override
	public void onSuccess(RequestType type, Object params) {
		switch (type) {
		case TYPE_SYS_COUNTRIES_GET:
			try {
				// The country list request passes its parsed list as params; any failure here,
				// including a wrong type, goes to the catch below.
				ArrayList<Country> countryList = (ArrayList<Country>) params;
				LogUtils.d("initCountry size =   " + countryList.size());
				
				// get ban country list and remove from countryList
				ArrayList<Country> banedCountryList = AppConfigUtil.getInstance().getBanedCountryList();
				if (banedCountryList != null && banedCountryList.size() > 0) {
					// removeAll matches banned entries through Country.equals, so an entry equal
					// to a banned country is removed.
					countryList.removeAll(banedCountryList);
				}
				
				LogUtils.d("initCountry size - banedCountrys =   " + countryList.size());
				
				// An explicit current country with save mode off uses the id-highlighting
				// constructor; otherwise the adapter highlights the stored pref_country id.
				if (!(TextUtils.isEmpty(mCurrentCountryId)) && !mSaveChanges) {
					mCountryListAdapter = new CountryListAdapter(this, countryList, mCurrentCountryId);
				} else {
					mCountryListAdapter = new CountryListAdapter(this, countryList, mSaveChanges);
				}
				// The adapter keeps this list view so its filter can refresh it and toggle sticky
				// headers after each search.
				mCountryListAdapter.setCountryListView(mCountryList);
				mCountryList.setAdapter(mCountryListAdapter);
				mCountryList.setOnItemClickListener(mCountryListAdapter);
				
				/*
				 * For sticky header list view.
				 * Add onHeaderClickListener
				 */
				mCountryList.setOnHeaderClickListener(mOnHeaderClickListener);
			} catch (Exception e) {
				// A failure while building the adapter is only logged; the result view is still
				// shown below, with no adapter set.
				logger.d("onSuccess parse error:" + e);
			}
			showResultView();
			break;
		case TYPE_SYS_COUNTRY_PHONECODES_GET:
			// Second step: phone codes are loaded, so the country list is fetched next, and
			// getView can show each row's dialing code.
			RequestUtil.getCountryList(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		logger.d("onRefresh");
		showLoadingView();
		// Retry starts again from the phone codes request, as onCreate does.
		RequestUtil.getPhoneCodesList(this);
	}
	
	/**
	 * Static accessors taking an activity instance; the adapter and its filter reach the letter
	 * bar and account presenter through them.
	 */
	public static EditText getEditTextView(CountrySelectActivity activity) {
		return activity.mEditTextView;
	}
	
	public static ImageView getClearTextButton(CountrySelectActivity activity) {
		return activity.mBtnClearText;
	}

	public static MyLetterLinearView getMyLetterView(CountrySelectActivity activity) {
		return activity.mMyLetterView;
	}

	public static TextView getLetterToastTv(CountrySelectActivity activity) {
		return activity.mLetterToastTv;
	}
	
	public static StickyListHeadersListView getCountryList(CountrySelectActivity activity) {
		return activity.mCountryList;
	}

	public static AccountPresenter getAccountPresenter(CountrySelectActivity activity) {
		return activity.accountPresenter;
	}
	
	/**
	 * Callback for touches on the letter index bar.
	 */
	public interface OnTouchLetterChangeListener {
		public void onTouchLetterChange(String letter, int position);
		public void onTouchLetterUp();
	}
	
    /**
     * Adapter whose rows come from mCountryFilterList, while sections, headers and the letter
     * index are computed once from the full sorted mCountryList.
     */
    public class CountryListAdapter extends BaseAdapter
		implements
			AdapterView.OnItemClickListener,
			Filterable,
			StickyListHeadersAdapter,
			SectionIndexer {
		
		/**
		 * Row index where each section starts; with first letters A, A, B, C, C the array is {0,
		 * 2, 3}.
		 */
		private int[] mSectionIndices = null;
		private Character[] mSectionsLetters = null;
		private ArrayList<Country> mCountryList = null;
		/**
		 * The rows being shown; starts as the same instance as mCountryList and is replaced by
		 * each filter result.
		 */
		private ArrayList<Country> mCountryFilterList = null;
		private ArrayFilter mArrayFilter = null;
		private StickyListHeadersListView mCountryListView = null;
		private boolean mIsDrawStickyHeader = true;
		private Context mContext;
		
		private final String mCountryID;
		private final boolean mSaveChange;
		
		/**
		 * Cap on matches a search returns.
		 */
		private final int maxMatch = 100;
		
		/**
		 * Held by the filter while it copies the full list for an empty prefix.
		 */
		private final Object mLock = new Object();
		
		/**
		 * Scans the sorted list once, opening a new section whenever the first character changes
		 * from the previous row. Expects at least one country, since get(0) throws on an empty
		 * list, and expects names sharing a first character to be adjacent, or a letter yields
		 * more than one section.
		 */
		private int[] getSectionIndices() {
			ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
			char lastFirstChar = mCountryList.get(0).country_name.charAt(0);
			sectionIndices.add(0);
			for (int i = 1; i < mCountryList.size(); i++) {
				Country country = mCountryList.get(i);
				if (country.country_name.charAt(0) != lastFirstChar) {
					lastFirstChar = country.country_name.charAt(0);
					sectionIndices.add(i);
				}
			}
			
			int[] sections = new int[sectionIndices.size()];
			for (int i = 0; i < sectionIndices.size(); i++) {
				sections[i] = sectionIndices.get(i);
			}
			return sections;
		}

		/**
		 * Reads the first character at each section start, giving the letters for getSections;
		 * indices {0, 2, 3} over A, A, B, C, C give A, B, C.
		 */
		private Character[] getStartingLetters() {
			Character[] letters = new Character[mSectionIndices.length];
			
			for (int i = 0; i < mSectionIndices.length; i++) {
				letters[i] = mCountryList.get(mSectionIndices[i]).country_name.charAt(0);
			}
			return letters;
		}
		
		public class HeaderViewHolder {
			public TextView title;
		}
		
		/**
		 * Highlights the given id and always returns the pick to the caller instead of saving it.
		 */
		public CountryListAdapter(Context context, ArrayList<Country> countryList, String currentCountryId) {
			mSaveChange = false;
			mContext = context;
			Collections.sort(countryList);
			mCountryList = countryList;
			mCountryFilterList = mCountryList;
			mSectionIndices = getSectionIndices();
			mSectionsLetters = getStartingLetters();
			mCountryID = currentCountryId;
		}
		
		/**
		 * Highlights the id stored under pref_country; savechange decides whether a tap saves the
		 * country.
		 */
		public CountryListAdapter(Context context, ArrayList<Country> countryList, boolean savechange) {
			mSaveChange = savechange;
			mContext = context;
			Collections.sort(countryList);
			mCountryList = countryList;
			mCountryFilterList = mCountryList;
			mSectionIndices = getSectionIndices();
			mSectionsLetters = getStartingLetters();
			mCountryID = FileUtil.loadString(mContext, "pref_country");
		}
		
		@Override
		public int getCount() {
			// Counts the shown rows, so the count drops while a search is active.
			if (mCountryFilterList != null) {
				return mCountryFilterList.size();
			}
			
			return 0;
		}
		
		@Override
		public Filter getFilter() {
			// Created lazily and reused for every search.
			if (mArrayFilter == null) {
				mArrayFilter = new ArrayFilter();
			}
			return mArrayFilter;
		}

		@Override
		public long getHeaderId(int position) {
			// The header id is the character code of the name's first character, for example 65
			// for A, so rows with the same first letter share one header.
			if (mCountryList != null) {
				return mCountryList.get(position).country_name.subSequence(0, 1).charAt(0);
			}
			
			return position;
		}

		@Override
		public View getHeaderView(int position, View convertView, ViewGroup parent) {
			// With sticky headers off during a search, no header view is returned.
			if (mIsDrawStickyHeader) {
				HeaderViewHolder holder;
				if (convertView == null) {
					holder = new HeaderViewHolder();
					convertView = layoutInflater.inflate(R.layout.country_sticky_header_list_item, parent, false);
					holder.title = (TextView) convertView.findViewById(R.id.country_list_sticky_header_title);
					convertView.setTag(holder);
				} else {
					holder = (HeaderViewHolder) convertView.getTag();
				}
				
				char headerChar = mCountryList.get(position).country_name.subSequence(0, 1).charAt(0);
				holder.title.setText(String.valueOf(headerChar));
				holder.title.getPaint().setFakeBoldText(true);
			} else {
				convertView = null;
			}
			
			return convertView;
		}

		@Override
		public Object getItem(int position) {
			
			if (mCountryFilterList == null) {
				return null;
			}
			
			// Out-of-range positions yield null rather than throwing.
			if (position >= 0 && position < mCountryFilterList.size()) {
				return mCountryFilterList.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getPositionForSection(int section) {
			// Clamps the section into range; with indices {0, 2, 3}, section 5 becomes 2 and
			// returns row 3, and section -1 becomes 0 and returns row 0.
			if (section >= mSectionIndices.length) {
				section = mSectionIndices.length - 1;
			} else if (section < 0) {
				section = 0;
			}
			return mSectionIndices[section];
		}

		@Override
		public int getSectionForPosition(int position) {
			
			// Finds the first section starting after position and returns the one before it; with
			// {0, 2, 3}, position 2 stops at index 2 and returns section 1, and position 4 passes
			// all starts and returns 2.
			for (int i = 0; i < mSectionIndices.length; i++) {
				if (position < mSectionIndices[i]) {
					return i - 1;
				}
			}
			
			return mSectionIndices.length - 1;
		}
		
		/**
		 * Called with a row position: maps it to its section, then to that section's first row;
		 * with {0, 2, 3}, position 1 gives 0.
		 */
		public int getSectionStart(int section) {
			return getPositionForSection(getSectionForPosition(section));
		}

		@Override
		public Object[] getSections() {
			return mSectionsLetters;
		}
		
		public void releaseResource() {
			// Section arrays become empty and both lists are cleared and dropped; clearing
			// mCountryList also clears the list that onSuccess passed in.
			mSectionIndices = new int[0];
			mSectionsLetters = new Character[0];
			if (mCountryListView != null) {
				mCountryListView = null;
			}
			if (mCountryList != null) {
				mCountryList.clear();
				mCountryList = null;
			}
			if (mCountryFilterList != null) {
				mCountryFilterList.clear();
				mCountryFilterList = null;
			}
			if (mContext != null) {
				mContext = null;
			}
		}
		
		public void setCountryListView(StickyListHeadersListView l) {
			mCountryListView = l;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.language_item, null);
			}
			
			convertView.findViewById(R.id.language_item_split_line).setVisibility(View.VISIBLE);
			
			// Rows come from the filtered list, so a position matches the current search result.
			Country country = mCountryFilterList.get(position);
			
			TextView countryTv = (TextView) convertView.findViewById(R.id.name);
			countryTv.setText(country.country_name);
			
			TextView codeTv =  (TextView)convertView.findViewById(R.id.country_code_tv);
			
			// Dialing code looked up by country id; an empty result leaves the code text blank
			// instead of showing a lone plus sign.
			String phoneCode = AppConfigUtil.getInstance().getPhoneCode(country.country_id);
			
			if (!TextUtils.isEmpty(phoneCode)) {
				codeTv.setText("+" + phoneCode);
			} else {
				codeTv.setText("");
			}
			
			// The current country is matched case-insensitively and drawn in littlered; other rows
			// are reset to black because row views are recycled.
			if (mCountryID.compareToIgnoreCase(country.country_id) == 0) {
				countryTv.setTextColor(getResources().getColor(R.color.littlered));
				codeTv.setTextColor(getResources().getColor(R.color.littlered));
			} else {
				countryTv.setTextColor(getResources().getColor(R.color.black));
				codeTv.setTextColor(getResources().getColor(R.color.black));
			}
			
			// check
			((ImageView) convertView.findViewById(R.id.imageView1)).setVisibility(View.GONE);
			// The check icon is hidden first because rows are recycled; it is shown only on the
			// row matching mCountryID.
			if (mCountryID.compareToIgnoreCase(country.country_id) == 0)
				((ImageView) convertView.findViewById(R.id.imageView1)).setVisibility(View.VISIBLE);
			
			return convertView;
		}
		
		public boolean isDrawStickyHeader() {
			return mIsDrawStickyHeader;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// position indexes the filtered list, matching the rows getView draws.
			Country country = mCountryFilterList.get(position);
			
			// Save mode changes the app country directly; otherwise the country goes back as the
			// activity result and is also posted on the EventBus.
			if (mSaveChange) {
				AppUtil.changeAppCountry(CountrySelectActivity.this, country.country_id, country.country_name, country.country_iso_code_2, country.country_iso_code_3);
			} else {
				Intent intent = new Intent();
				intent.putExtra("intent_data_country", country);
				setResult(RESULT_OK, intent);
				
				BusEvent eventData = new BusEvent("busevent_msg_got_personalize_countrycurrency");
				eventData.setData(country);
				EventBus.getDefault().post(eventData);
			}
			
			// Logged-in users also get their account's country code set to the three-letter ISO
			// code.
			if (AppUtil.isLogin(CountrySelectActivity.this)) {
				getAccountPresenter(CountrySelectActivity.this).modifyCountryCode(country.country_iso_code_3);
			}
			
			// Finishes the screen through the back button's listener.
			CountrySelectActivity.this.finishListener.onClick(null);
		}
		
		public class ArrayFilter extends Filter {
			
			/**
			 * Only getFilter creates instances.
			 */
			private ArrayFilter() {
			}
			
			/**
			 * Runs on the Filter's worker thread; the sticky-header flag set here is read back in
			 * publishResults on the main thread.
			 */
			@Override
			public FilterResults performFiltering(CharSequence prefix) {
				
				FilterResults results = new FilterResults();
				
				if (prefix == null || prefix.length() == 0) {
					// An empty prefix returns a copy of the full list and turns grouping back on,
					// so filtered and full views no longer share one list instance.
					synchronized (getLock(CountryListAdapter.this)) {
						setDrawStickyHeader(CountryListAdapter.this, true);
						ArrayList<Country> list = new ArrayList<Country>(getCountryList(CountryListAdapter.this));
						results.values = list;
						results.count = list.size();
					}
				} else {
					setDrawStickyHeader(CountryListAdapter.this, false);
					// Matching is a lowercase prefix test on the country name: the prefix ch
					// matches Chad and Chile but not French Guiana.
					String prefixString = prefix.toString().toLowerCase();
					final int count = getCountryList(CountryListAdapter.this).size();
					final ArrayList<Country> newValues = new ArrayList<Country>(count);

					for (int i = 0; i < count; i++) {
						final Country value = (Country) getCountryList(CountryListAdapter.this).get(i);
						if (value.country_name.toLowerCase().startsWith(prefixString)) {
							// Skips a match that is equal to one already kept.
							if (!newValues.contains(value))
								newValues.add(value);
						}
						
						// Stops once 100 matches are collected, since the size check fires at 100.
						if (newValues.size() > (maxMatch - 1)) {
							break;
						}
					}
					
					results.values = newValues;
					results.count = newValues.size();
				}
				
				return results;
			}

			@Override
			public void publishResults(CharSequence constraint, FilterResults results) {
				
				// The new rows are installed before any refresh, so getCount and getView read the
				// result.
				setCountryFilterList(CountryListAdapter.this, (ArrayList<Country>) results.values);
				
				// A non-empty result redraws visible rows and reports changed data; an empty one
				// marks the data invalid.
				if (results.count > 0) {
					
					if (getCountryListView(CountryListAdapter.this) != null) {
						getCountryListView(CountryListAdapter.this).invalidateViews();
					}
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
				
				if (getCountryListView(CountryListAdapter.this) != null) {
					// Grouped view shows the letter bar and sticky headers; a search hides the bar
					// and unpins the headers, matching the flag set in performFiltering.
					if (readDrawStickyHeader(CountryListAdapter.this)) {
						
						if (getMyLetterView(CountrySelectActivity.this) != null) {
							getMyLetterView(CountrySelectActivity.this).setVisibility(View.VISIBLE);
						}
						
						getCountryListView(CountryListAdapter.this).setAreHeadersSticky(true);
					} else {
						
						if (getMyLetterView(CountrySelectActivity.this) != null) {
							getMyLetterView(CountrySelectActivity.this).setVisibility(View.GONE);
						}
						
						getCountryListView(CountryListAdapter.this).setAreHeadersSticky(false);
					}
				}
			}
			
		}

		/**
		 * Static helpers giving the filter access to the adapter's lock, flag and lists by
		 * instance.
		 */
		public static Object getLock(CountryListAdapter el) {
			return el.mLock;
		}

		public static boolean readDrawStickyHeader(CountryListAdapter el) {
			return el.mIsDrawStickyHeader;
		}

		public static boolean setDrawStickyHeader(CountryListAdapter el,
				boolean bool) {
			el.mIsDrawStickyHeader = bool;
			return bool;
		}

		public static ArrayList getCountryList(CountryListAdapter el) {
			return el.mCountryList;
		}

		public static ArrayList setCountryFilterList(CountryListAdapter el,
				ArrayList arrayList) {
			el.mCountryFilterList = arrayList;
			return arrayList;
		}

		public static StickyListHeadersListView getCountryListView(
				CountryListAdapter el) {
			return el.mCountryListView;
		}

	}
    
}
