/*
 * Lets the user pick a state, or a city inside the already chosen state, from the
 * CountryCitiesBean carried by the launching intent, and returns the updated bean as the activity
 * result. onCreate reads the intent extras, binds the views and then builds a StatesCitiesAdapter
 * over either the bean's zones or the selected zone's cities. Typing in the search box runs the
 * adapter's filter. An empty query shows the full sorted list with sticky letter headers and the
 * side letter bar. Any other query shows prefix matches without them. Tapping a row writes the
 * chosen index into the bean, sets the result and closes the screen.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.CountryCitiesBean;
import com.zalleren.android.model.CountryCitiesBean.Zone;
import com.zalleren.android.ui.activity.CountrySelectActivity.OnTouchLetterChangeListener;
import com.zalleren.android.ui.view.MyLetterLinearView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersAdapter;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView;
import com.zalleren.android.ui.widget.stickylistview.StickyListHeadersListView.OnHeaderClickListener;

import java.util.ArrayList;
import java.util.Collections;

public class StateOrCitySelectActivity extends SwipeBackBaseActivity implements
		OnClickListener {

	/**
	 * Serves the list in several roles at once: row adapter, click handler, filter source,
	 * sticky-header source and section indexer. mZoneList is the full sorted list. mZoneFilterList
	 * holds the rows actually shown. The section arrays are computed once, from mZoneList, in the
	 * constructor.
	 */
	public class StatesCitiesAdapter extends BaseAdapter implements
			OnItemClickListener, Filterable, StickyListHeadersAdapter,
			SectionIndexer {
		/**
		 * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
		 * thread. The mIsDrawStickyHeader flag set in the first is read in the second.
		 */
		public class ArrayFilter extends Filter {

			private ArrayFilter() {}

			@Override
			public FilterResults performFiltering(CharSequence prefix) {
				FilterResults results = new FilterResults();
				// A null or empty query restores a copy of the whole list and turns header mode
				// back on.
				if (null == prefix || prefix.length() == 0) {
					synchronized (mLock) {
						mIsDrawStickyHeader = true;
						ArrayList<Zone> list = new ArrayList<Zone>(mZoneList);
						results.values = list;
						results.count = list.size();
					}
				} else {
					// Header mode is turned off because the section indices describe positions in
					// the full list, so they would not match filtered rows.
					mIsDrawStickyHeader = false;
					// Both sides are lowercased, so the match ignores case: "ca" matches
					// "California" and "Canberra".
					String prefixString = prefix.toString().toLowerCase();
					int count = mZoneList.size();
					final ArrayList<Zone> newValues = new ArrayList<Zone>(count);
					for (int i = 0; i < count; i++) {
						Zone value = mZoneList.get(i);

						if (value.mName.toLowerCase().startsWith(
										prefixString)) {
							// Skips a Zone that equals one already collected, so duplicates appear
							// once.
							if (!newValues.contains(value)) {
								newValues.add(value);
							}
						}
						// With maxMatch 100 the loop stops once 100 matches are collected (size
						// greater than 99).
						if (newValues.size() > maxMatch - 1) {
							break;
						}

					}
					results.values = newValues;
					results.count = newValues.size();
				}
				return results;
			}

			@SuppressWarnings("unchecked")
			@Override
			public void publishResults(CharSequence constraint,
					FilterResults results) {
				// The published list replaces the rows shown. A zero count invalidates the data
				// set instead of just refreshing it.
				mZoneFilterList = (ArrayList<Zone>) results.values;
				if (results.count > 0) {
					mZoneListView.invalidateViews();
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}

				if (null != mZoneListView) {
					// Shows or hides the letter bar and header stickiness to agree with the mode
					// chosen by the latest filtering run.
					if (mIsDrawStickyHeader) {
						if (mMyLetterView != null) {
							mMyLetterView.setVisibility(View.VISIBLE);
						}
						mZoneListView.setAreHeadersSticky(true);
					} else {
						if (mMyLetterView != null) {
							mMyLetterView.setVisibility(View.GONE);
						}
						mZoneListView.setAreHeadersSticky(false);
					}
				}
			}
		}

		public class HeaderViewHolder {
			public TextView title;
		}

		private Context mContext;
		/**
		 * Start position of each first-letter group in mZoneList. mSectionsLetters holds the
		 * matching letter at the same index.
		 */
		private int[] mSectionIndices = null;

		private Character[] mSectionsLetters = null;
		private StickyListHeadersListView mZoneListView = null;
		private ArrayList<Zone> mZoneList;
		private ArrayList<Zone> mZoneFilterList;
		private ArrayFilter mArrayFilter = null;
		private boolean mIsDrawStickyHeader = true;
		private final String mSelectId;
		/**
		 * Upper bound on the number of prefix matches kept by the filter.
		 */
		private final int maxMatch = 100;
		/**
		 * Guards the copy of mZoneList made when the query is empty.
		 */
		private final Object mLock = new Object();

		public StatesCitiesAdapter(Context context, ArrayList<Zone> zoneList,
				String selectId) {
			super();
			mContext = context;
			// Sorts the caller's list in place. That list comes from mCountryCityBean, so indices
			// taken later from mZoneList refer to the bean's own order.
			Collections.sort(zoneList);
			mZoneList = zoneList;
			// Until the first filter result arrives, the shown list is the same object as the full
			// list.
			mZoneFilterList = zoneList;
			mSectionIndices = getSectionIndices();
			mSectionsLetters = getStartingLetters();
			mSelectId = selectId;
		}

		/**
		 * Records each index where the first character changes. For "Alabama", "Alaska", "Bern",
		 * "Cairo" it gives [0, 2, 3]. Element 0 is read unconditionally, so the list must not be
		 * empty.
		 */
		private int[] getSectionIndices() {
			ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
			char lastFirstChar = mZoneList.get(0).mName.charAt(0);
			sectionIndices.add(0);
			for (int i = 1; i < mZoneList.size(); i++) {
				Zone zoneBean = mZoneList.get(i);
				if (zoneBean.mName.charAt(0) != lastFirstChar) {
					lastFirstChar = zoneBean.mName.charAt(0);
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
		 * Takes the first character of each section's first entry. The example above yields A, B,
		 * C.
		 */
		private Character[] getStartingLetters() {
			Character[] letters = new Character[mSectionIndices.length];
			for (int i = 0; i < mSectionIndices.length; i++) {
				Zone country = mZoneList.get(mSectionIndices[i]);
				letters[i] = country.mName.charAt(0);
			}
			return letters;
		}

		@Override
		public int getCount() {
			if (null != mZoneFilterList) {
				return mZoneFilterList.size();
			}
			return 0;
		}

		@Override
		public Filter getFilter() {
			if (null == mArrayFilter) {
				mArrayFilter = new ArrayFilter();
			}
			return mArrayFilter;
		}

		/**
		 * The header id is the character code of the name's first letter, so rows sharing a letter
		 * share one header; "Alaska" gives 65.
		 */
		@Override
		public long getHeaderId(int position) {
			if (null != mZoneList) {
				Zone c = mZoneList.get(position);
				String country = c.mName;
				CharSequence firstLetter = country.subSequence(0, 1);
				return firstLetter.charAt(0);
			} else {
				return position;
			}
		}

		@Override
		public View getHeaderView(int position, View convertView,
				ViewGroup parent) {
			// While a query is active, no header view is produced.
			if (mIsDrawStickyHeader) {
				HeaderViewHolder holder = null;
				if (convertView == null) {
					holder = new HeaderViewHolder();
					convertView = layoutInflater.inflate(
							R.layout.country_sticky_header_list_item, parent,
							false);
					holder.title = (TextView) convertView
							.findViewById(R.id.country_list_sticky_header_title);
					convertView.setTag(holder);
				} else {
					holder = (HeaderViewHolder) convertView.getTag();
				}

				Zone c = mZoneList.get(position);
				String country = c.mName;
				CharSequence firstLetter = country.subSequence(0, 1);
				char headerChar = firstLetter.charAt(0);
				holder.title.setText(String.valueOf(headerChar));
				holder.title.getPaint().setFakeBoldText(true);
				return convertView;
			} else {
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public Object getItem(int position) {
			if (mZoneFilterList == null) {
				return null;
			}

			if ((position >= 0) && (position < mZoneFilterList.size())) {
				return mZoneFilterList.get(position);
			} else {
				return null;
			}

		}

		@Override
		public int getPositionForSection(int section) {
			if (section >= mSectionIndices.length) {
				section = mSectionIndices.length - 1;
			} else if (section < 0) {
				section = 0;
			}
			return mSectionIndices[section];
		}

		@Override
		public int getSectionForPosition(int position) {
			for (int i = 0; i < mSectionIndices.length; i++) {
				if (position < mSectionIndices[i]) {
					return i - 1;
				}
			}
			return mSectionIndices.length - 1;
		}

		/**
		 * Maps a row to the first row of its letter group. With starts [0, 2, 3], position 1 gives
		 * 0.
		 */
		public int getSectionStart(int position) {
			return getPositionForSection(getSectionForPosition(position));
		}

		@Override
		public Object[] getSections() {
			return mSectionsLetters;
		}

		/**
		 * Reuses convertView when given. The code text view is hidden on every row. The row whose
		 * mId equals mSelectId, ignoring case, gets red text and a visible check image.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View base = null;
			if (convertView == null) {
				base = layoutInflater.inflate(R.layout.language_item, null);
			} else {
				base = convertView;
			}
			base.findViewById(R.id.language_item_split_line).setVisibility(
					View.VISIBLE);
			Zone data = mZoneFilterList.get(position);
			TextView nameTextView = (TextView) base.findViewById(R.id.name);
			nameTextView.setText(data.mName);
			TextView codeTextView = (TextView) base
					.findViewById(R.id.country_code_tv);
			codeTextView.setVisibility(View.GONE);
			if (mSelectId.compareToIgnoreCase(data.mId) == 0) {
				nameTextView.setTextColor(getResources().getColor(
						R.color.littlered));
				codeTextView.setTextColor(getResources().getColor(
						R.color.littlered));
			} else {
				nameTextView.setTextColor(getResources()
						.getColor(R.color.black));
				codeTextView.setTextColor(getResources().getColor(R.color.black));
			}
			ImageView selectImageView = (ImageView) base
					.findViewById(R.id.imageView1);
			if (mSelectId.compareToIgnoreCase(data.mId) == 0) {
				selectImageView.setVisibility(View.VISIBLE);
			} else {
				selectImageView.setVisibility(View.GONE);
			}
			return base;
		}

		public boolean isDrawStickyHeader() {
			return mIsDrawStickyHeader;
		}

		/**
		 * The clicked filtered row is mapped back to its index in the full list with indexOf, so
		 * the stored index stays right while a query is active.
		 */
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long rowid) {
			Zone countryBean = mZoneFilterList.get(position);
			int index = mZoneList.indexOf(countryBean);
			// Choosing a different state resets its city to the first one, or to none (-1) when no
			// default city is wanted. Re-choosing the same state leaves its city as is.
			if (mSelectType.equalsIgnoreCase("select_type_state")) {
				if (mCountryCityBean.mSelectedZoneIndex != index) {
					mCountryCityBean.mSelectedZoneIndex = index;
					if(mIsNeedDefaultCity){
						mCountryCityBean.mZones.get(
								mCountryCityBean.mSelectedZoneIndex).selectCityIndex = 0;
					}else{
						mCountryCityBean.mZones.get(
								mCountryCityBean.mSelectedZoneIndex).selectCityIndex = -1;
					}
					
				}
			} else if (mSelectType.equalsIgnoreCase("select_type_city")) {
				mCountryCityBean.mZones.get(mCountryCityBean.mSelectedZoneIndex).selectCityIndex = index;
			}
			// The updated bean is set as the result, and the shared finish listener is invoked
			// with a null view to close the screen.
			Intent intent = new Intent();
			intent.putExtra("intent_data_country_city_bean", mCountryCityBean);
			setResult(RESULT_OK, intent);
			finishPushRightListener.onClick(null);
		}

		/**
		 * Empties the lists themselves, not only the references. mZoneList is the list passed in
		 * from mCountryCityBean, so that list is emptied too.
		 */
		public void releaseResource() {
			mSectionIndices = new int[0];
			mSectionsLetters = new Character[0];
			if (mZoneListView != null) {
				mZoneListView = null;
			}
			if (null != mZoneList) {
				mZoneList.clear();
				mZoneList = null;
			}
			if (null != mZoneFilterList) {
				mZoneFilterList.clear();
				mZoneFilterList = null;
			}
			if (mContext != null) {
				mContext = null;
			}
		}

		/**
		 * publishResults needs this view to toggle header stickiness.
		 */
		public void setCountryListView(StickyListHeadersListView mZoneListView) {
			this.mZoneListView = mZoneListView;
		}
	}

	private ImageView mBtnClearText;

	private EditText mEditTextView;

	// list bg view
	private LinearLayout mContentView;
	private StickyListHeadersListView mZonesList;
	public StatesCitiesAdapter mCountryListAdapter;

	// view on right
	private MyLetterLinearView mMyLetterView;

	// letter toast text view
	private TextView mLetterToastTv;

	private TextView mTitle;

	private CountryCitiesBean mCountryCityBean;

	/**
	 * onCreate overwrites this value; a missing extra selects city mode.
	 */
	private String mSelectType = "select_type_state";
	
	/**
	 * Decides whether choosing a new state preselects its first city or leaves no city chosen.
	 */
	public boolean mIsNeedDefaultCity=true;

	/**
	 * Letter-bar touches are ignored while a query is active. Otherwise the letter is shown in a
	 * toast view and the list jumps to that letter's first row, offset past list header views. The
	 * negative top padding puts the row at the very top.
	 */
	private OnTouchLetterChangeListener mOnTouchLetterChangeListener = new OnTouchLetterChangeListener() {
		@Override
		public void onTouchLetterChange(String letter, int letterIndex) {
			if (mCountryListAdapter != null
					&& !mCountryListAdapter.isDrawStickyHeader()) {
				return;
			}

			if (mLetterToastTv != null) {
				mLetterToastTv.setVisibility(View.VISIBLE);
				mLetterToastTv.setText(letter);
			}
			if ((mZonesList != null) && (mCountryListAdapter != null)) {
				mZonesList.setSelectionFromTop(
						mZonesList.getHeaderViewsCount()
								+ mCountryListAdapter
										.getPositionForSection(letterIndex),
						-mZonesList.getPaddingTop());
			}
		}

		@Override
		public void onTouchLetterUp() {
			if (mLetterToastTv != null) {
				mLetterToastTv.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * A header tap smoothly scrolls to the first row of the group that the header belongs to.
	 */
	private OnHeaderClickListener mOnHeaderClickListener = new OnHeaderClickListener() {
		@Override
		public void onHeaderClick(StickyListHeadersListView l, View header,
				int itemPosition, long headerId, boolean currentlySticky) {
			if ((mZonesList != null) && (mCountryListAdapter != null)) {
				mZonesList.smoothScrollToPositionFromTop(
						mZonesList.getHeaderViewsCount()
								+ mCountryListAdapter
										.getSectionStart(itemPosition),
						-mZonesList.getPaddingTop());
			}
		}
	};

	private void initEditTextView() {
		mBtnClearText = (ImageView) findViewById(R.id.btn_clear_text);
		mBtnClearText.setOnClickListener(this);
		mEditTextView = (EditText) findViewById(R.id.editText_input);
		// Every edit reruns the filter. The clear button is shown only while the box holds text.
		mEditTextView.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				String str = mEditTextView.getText().toString();
				if (mCountryListAdapter != null) {
					mCountryListAdapter.getFilter().filter(str);
				}
				if (0 == str.length()) {
					mBtnClearText.setVisibility(View.GONE);
				} else {
					mBtnClearText.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}

	/**
	 * Finds the id of the item currently chosen in the bean so the adapter can highlight it. The
	 * id stays empty when nothing valid is chosen. State mode checks the zone index range; city
	 * mode only requires a city index of at least 0.
	 */
	private void initListView() {
		String defaultItemId = "";
		if ("select_type_state".equalsIgnoreCase(mSelectType)) {
			if (mCountryCityBean.mSelectedZoneIndex >= 0
					&& mCountryCityBean.mSelectedZoneIndex < mCountryCityBean.mZones
							.size()) {
				defaultItemId = mCountryCityBean.mZones
						.get(mCountryCityBean.mSelectedZoneIndex).mId;
			}
		} else {
			if (mCountryCityBean.mZones
					.get(mCountryCityBean.mSelectedZoneIndex).selectCityIndex >= 0) {
				defaultItemId = mCountryCityBean.mZones
						.get(mCountryCityBean.mSelectedZoneIndex).mCities
						.get(mCountryCityBean.mZones
								.get(mCountryCityBean.mSelectedZoneIndex).selectCityIndex).mId;
			}
		}

		// State mode lists the bean's zones. City mode lists the cities of the currently selected
		// zone.
		if (mSelectType.equalsIgnoreCase("select_type_state")) {
			mCountryListAdapter = new StatesCitiesAdapter(this,
					mCountryCityBean.mZones, defaultItemId);
		} else {
			Zone zoneBean = mCountryCityBean.mZones
					.get(mCountryCityBean.mSelectedZoneIndex);
			mCountryListAdapter = new StatesCitiesAdapter(this,
					zoneBean.mCities, defaultItemId);
		}
		mCountryListAdapter.setCountryListView(mZonesList);
		mZonesList.setAdapter(mCountryListAdapter);
		mZonesList.setOnItemClickListener(mCountryListAdapter);
		mZonesList.setOnHeaderClickListener(mOnHeaderClickListener);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_clear_text) { // 清除输入框
			// Clearing the text triggers afterTextChanged, which restores the full list and hides
			// this button.
			mEditTextView.setText("");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statecityactivity);
		mTitle = (TextView) findViewById(R.id.title);
		
		// Defaults to true when the caller does not pass the flag.
		mIsNeedDefaultCity=getIntent().getBooleanExtra("is_need_default_city", true);
		String selectType = getIntent().getStringExtra("intent_data_select_type");
		mSelectType = (selectType != null) ? selectType : "select_type_city";
		mCountryCityBean = (CountryCitiesBean) getIntent().getSerializableExtra(
				"intent_data_country_city_bean");
		// Without a bean there is nothing to list, so the activity finishes and returns before any
		// view is bound.
		if (mCountryCityBean == null) {
			finish();
			return;
		}
		if ("select_type_state".equalsIgnoreCase(mSelectType)) {
			mTitle.setText(R.string.select_state_title);
		} else {
			mTitle.setText(R.string.select_city_title);
		}
		findViewById(R.id.back).setOnClickListener(finishPushRightListener);
		mMyLetterView = (MyLetterLinearView) findViewById(R.id.letter_ll);
		mLetterToastTv = (TextView) findViewById(R.id.letter_toast_tv);
		mMyLetterView
				.setOnTouchLetterChangeListener(mOnTouchLetterChangeListener);
		mContentView = (LinearLayout) findViewById(R.id.zone_content_layout);
		// mZonesList must be found before initListView, which attaches the adapter and listeners
		// to it.
		mZonesList = (StickyListHeadersListView) findViewById(R.id.statecitylist);
		initEditTextView();
		initListView();
	}

	@Override
	public void onDestroy() {
		// References are released before the superclass teardown.
		if (null != mCountryListAdapter) {
			mCountryListAdapter.releaseResource();
			mCountryListAdapter = null;
		}

		if (null != mMyLetterView) {
			mMyLetterView.releaseResource();
			mMyLetterView = null;
		}

		if (null != mOnTouchLetterChangeListener) {
			mOnTouchLetterChangeListener = null;
		}

		if (null != mOnHeaderClickListener) {
			mOnHeaderClickListener = null;
		}
		super.onDestroy();
	}
}
