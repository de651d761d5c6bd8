/*
 * Registration screen: it validates email and password fields, drives a chain of server requests
 * and closes once the new account's profile data has been fetched. Pressing the register button
 * runs getRegisterToken, which checks the input and requests a token; onSuccess passes that token
 * to doRegister. A TYPE_USER_REGISTER success starts the profile and country requests, and a
 * profile success starts the image and nickname requests. The two completion flags let
 * onRegisterFinished run only after both of those answer; failures there finish registration
 * anyway. Separately, leaving the email field fires an existence check, and a skip path returns
 * result code 1023 and sets the stored "pre_skip" flag.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.Country;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.user.GetNickNameAndDefaultNameRequest;
import com.zalleren.android.request.user.GetUserProfileImage;
import com.zalleren.android.request.user.IsEmailExitRequest;
import com.zalleren.android.request.user.RegisterRequest;
import com.zalleren.android.request.user.RegisterTokenRequest;
import com.zalleren.android.request.user.UpdateUserRecommendProfile;
import com.zalleren.android.request.user.UserProfileGetRequest;
import com.zalleren.android.ui.view.EmailAutoCompleteTextView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

public class RegistActivity extends SwipeBackBaseActivity implements View.OnClickListener{
	public final static ILogger logger = LoggerFactory.getLogger("RegistActivity");
	public TextView mTitle = null;
	public EmailAutoCompleteTextView mEmail;
	public EditText mPassword;
	public EditText mConfirmPassword;
    public TextView mContryText;

    
    public String mEmailText;
    public String mPasswordText;
    public ImageView mBtnPwdClearText;
    public ImageView mBtnEmailClearText;
    /**
     * Tracks whether the password field shows plain text; each call of showPwdEditTextContent
     * flips it.
     */
    public boolean mIsShowPwdText = false;
    
    public ImageView mBtnPwdConfirmClearText;
    public boolean mIsShowConfirmPwdText = false;
    /**
     * Counts how many times the email field has gained focus; the existence check on focus loss
     * runs only when this is above zero.
     */
    public int emailFocusCount = 0;
    /**
     * Set while an IsEmailExitRequest is pending so repeated focus losses do not send duplicates;
     * onSuccess and onFailure for TYPE_USER_IS_EXISTS clear it.
     */
    public boolean emailCheckInProgress = false;
    
    public String fromType;
    public final static String FROMHOME = "homefragment";
    public ImageView mPasswdShowIcon;
    public ImageView mPwdConfirmShowIcon;
    
    /**
     * mIsProfileImgComplete and mIsUserNameComplete form a join: whichever of the image and
     * nickname replies arrives second sees the other flag set and calls onRegisterFinished.
     */
    public boolean mIsProfileImgComplete = false;
    public boolean mIsUserNameComplete = false;
    
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registactivity);
        mTitle = (TextView)findViewById(R.id.title);
        mTitle.setText(mResources.getString(R.string.Register_SignUp));
 
		
		mBtnPwdClearText = (ImageView)findViewById(R.id.pwd_btn_clear_text);
		mBtnPwdClearText.setOnClickListener(this);
		
		mBtnPwdConfirmClearText = (ImageView)findViewById(R.id.pwd_confirm_btn_clear_text);
		mBtnPwdConfirmClearText.setOnClickListener(this);
		
		mBtnEmailClearText = (ImageView)findViewById(R.id.email_btn_clear_text);
		mBtnEmailClearText.setOnClickListener(this);
		
		mPasswdShowIcon = (ImageView)findViewById(R.id.passwd_show_hide_icon);
		mPasswdShowIcon.setOnClickListener(this);
		
		mPwdConfirmShowIcon = (ImageView)findViewById(R.id.passwd_confirm_show_hide_icon);
		mPwdConfirmShowIcon.setOnClickListener(this);
		
		mEmail = (EmailAutoCompleteTextView) findViewById(R.id.email);
		mEmail.setTypeface(Typeface.SANS_SERIF);
		int emailDropDownOffset = (int)getResources().getDimension(R.dimen.dip_size_20px);
		mEmail.setDropDownVerticalOffset(emailDropDownOffset);
		mEmail.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.litb_signin_bg));
		mEmail.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				// Reads the field rather than s, so the clear button shows exactly when the field
				// holds at least one character.
				String inputText = mEmail.getText().toString();
				if(inputText.length() == 0)
				{
					mBtnEmailClearText.setVisibility(View.GONE);
				}
				else
				{
					mBtnEmailClearText.setVisibility(View.VISIBLE);
				}
		
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
			
		});
		
		
		mEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On focus loss the clear button is hidden even if text remains; it comes back
				// when focus returns and the text is not empty.
				if(!hasFocus)
				{
					if(emailFocusCount > 0)
					{
						triggerEmailCheck(RegistActivity.this);
					}
					if(mBtnEmailClearText.getVisibility() == View.VISIBLE)
					{		 
						mBtnEmailClearText.setVisibility(View.GONE);
					}
				}
				else
				{
					emailFocusCount++;
	
					String inputText = mEmail.getText().toString();
					if(inputText.length() > 0)
					{		 
						mBtnEmailClearText.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		 
		mPassword = (EditText) findViewById(R.id.passwd);
		mPassword.setTypeface(Typeface.SANS_SERIF);
		mPassword.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {


			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				String inputText = mPassword.getText().toString();
				if(inputText.length() == 0)
				{
					mBtnPwdClearText.setVisibility(View.GONE);
				}
				else
				{
					mBtnPwdClearText.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});
		
		mPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus)
				{
					if(mBtnPwdClearText.getVisibility() == View.VISIBLE)
					{		 
						mBtnPwdClearText.setVisibility(View.GONE);
					}
                
				}
				else
				{

					String inputText = mPassword.getText().toString();
					if(inputText.length() > 0)
					{
						mBtnPwdClearText.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		
		
		mConfirmPassword = (EditText) findViewById(R.id.confirmpasswd);
		mConfirmPassword.setTypeface(Typeface.SANS_SERIF);
		mConfirmPassword.addTextChangedListener(new TextWatcher(){

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {


			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				String inputText = mConfirmPassword.getText().toString();
				if(inputText.length() == 0)
				{
					mBtnPwdConfirmClearText.setVisibility(View.GONE);
				}
				else
				{
					mBtnPwdConfirmClearText.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});
		
		mConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus)
				{
					if(mBtnPwdConfirmClearText.getVisibility() == View.VISIBLE)
					{		 
						mBtnPwdConfirmClearText.setVisibility(View.GONE);
					}
                
				}
				else
				{

					String inputText = mConfirmPassword.getText().toString();
					if(inputText.length() > 0)
					{
						mBtnPwdConfirmClearText.setVisibility(View.VISIBLE);
					}
				}
			}
		});

        
        mContryText = (TextView)findViewById(R.id.selectcountryLabel);
        
        mContryText.setOnClickListener(this);
        // With no stored country name the label shows the default prompt in the button colour;
        // otherwise it shows the stored name in black. onResume repeats this choice.
        if (TextUtils.isEmpty(FileUtil.loadString(this, "pref_country_name"))) {
            mContryText.setTextColor(mResources.getColor(R.color.buttoncolor));
            mContryText.setText(mResources.getString(R.string.Default_Shipping_Country));
        } else {
            mContryText.setTextColor(mResources.getColor(R.color.black));
            mContryText.setText(FileUtil.loadString(this, "pref_country_name"));
        }
        
        
	    View backBtn = findViewById(R.id.back);
	    backBtn.setOnClickListener(this);
	    View registBtn = findViewById(R.id.regist);
	    registBtn.setOnClickListener(this);
	    View regiosterSignin = findViewById(R.id.intent_to_signin);
	    regiosterSignin.setOnClickListener(this);
	    fromType = getIntent().getStringExtra("fromtype");
	    // Only when launched with fromtype "homefragment" is the buycar view shown and wired as a
	    // skip button that returns result code 1023.
	    if(FROMHOME.equals(fromType)){
	    	 View skip = findViewById(R.id.buycar);
	    	 skip.setVisibility(View.VISIBLE);
	    	 skip.setOnClickListener(this);
	    }else{
	    	View cart = findViewById(R.id.buycar);
	    	cart.setVisibility(View.GONE);
	    }
        
	}

	
	@Override
	public void onDestroy() {
		if (mEmail != null) {
			mEmail.dismissDropDown();
			mEmail.addTextChangedListener(null);
			mEmail.setOnFocusChangeListener(null);
			
		}
		if (mPassword != null) {
			mPassword.addTextChangedListener(null);
			mPassword.setOnFocusChangeListener(null);
		}
		super.onDestroy();
		
	}
	
	/**
	 * Stores the email and the literal marker "LOCAL", not the password, and only when both
	 * mEmailText and mPasswordText are set; mPasswordText is set only if encryption in doRegister
	 * succeeded. It then hides the progress bar, calls AppUtil.sendLoginIntent, reports RESULT_OK
	 * and closes.
	 */
	private void onRegisterFinished()
	{

		if(!TextUtils.isEmpty(mEmailText) && !TextUtils.isEmpty(mPasswordText))
		{
			logger.v("onSuccess email:" + mEmailText);
			FileUtil.saveString(this, "pref_email", mEmailText);
			FileUtil.saveString(this, "pref_passwd", "LOCAL");
		}
		 
		hideProgressBar();
		AppUtil.sendLoginIntent();
		setResult(Activity.RESULT_OK);
	    finish();	
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	    // Request code 1023 means a skip happened on a screen started from here; the code is
	    // passed on to this screen's caller and "pre_skip" is stored before closing.
	    if(requestCode==1023){//跳过认证后返回
	     	 setResult(1023);
	     	//标记跳过注册页面
	     	 FileUtil.saveBoolean("pre_skip", true);
	     	finish();
	     	return;
	     }
		// Any other return closes this screen if a login now exists, for example after signing in
		// on the login screen.
		if(AppUtil.isLogin(this))
		{
			finish();
		}
	}

	@Override
	public void onRestart() {
	
		super.onRestart();
	}


	@Override
	public void onResume() {
		super.onResume();
	    // Refreshes the country label on every resume so a value stored while another screen was
	    // in front is shown.
	    if (TextUtils.isEmpty(FileUtil.loadString(this, "pref_country_name"))) {
	        mContryText.setTextColor(mResources.getColor(R.color.buttoncolor));
	        mContryText.setText(mResources.getString(R.string.Default_Shipping_Country));
	    } else {
	        mContryText.setTextColor(mResources.getColor(R.color.black));
            mContryText.setText(FileUtil.loadString(this, "pref_country_name"));
	    }
	    
	    if(AppUtil.isLogin(this))
		{
			finish();
		}
		// Consumes the "pre_skip" flag (resets it to false) and returns 1023, but only for a
		// screen opened from home; other launches leave the flag in place.
		if(FileUtil.loadBoolean("pre_skip", false)&&FROMHOME.equals(fromType)){
			FileUtil.saveBoolean("pre_skip", false);
			setResult(1023);
			finish();
		}	
		
	}
	
	/**
	 * Toggles the password field between plain and masked text and swaps the icon; the icon shows
	 * the state the next tap will reach, so plain text gets the hidden icon.
	 */
	private void showPwdEditTextContent()
	{
		if(mIsShowPwdText == false)
		{
			mPasswdShowIcon.setImageResource(R.drawable.password_hidden_ic);
			mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
		else
		{
			mPasswdShowIcon.setImageResource(R.drawable.password_show_ic);
			mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		
		mIsShowPwdText = !mIsShowPwdText;
		mPassword.postInvalidate();
		
		// 切换后将EditText光标置于当前文本末尾
		if (mPassword.isFocused()) {
			Editable text = mPassword.getText();
			// Changing the transformation method can move the cursor, so it is put back at the end
			// of the text when the field has focus.
			if (text instanceof Spannable) {
				Selection.setSelection(text, text.length());
			}
		}
		
	}
	
	/**
	 * Same toggle as showPwdEditTextContent, applied to the confirm field, its icon and
	 * mIsShowConfirmPwdText.
	 */
	private void showPwdConfirmEditTextContent()
	{
		if(mIsShowConfirmPwdText == false)
		{
			mPwdConfirmShowIcon.setImageResource(R.drawable.password_hidden_ic);
			mConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
		else
		{
			mPwdConfirmShowIcon.setImageResource(R.drawable.password_show_ic);
			mConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		
		mIsShowConfirmPwdText = !mIsShowConfirmPwdText;
		mPwdConfirmShowIcon.postInvalidate();
		
		// 切换后将EditText光标置于当前文本末尾
		if (mConfirmPassword.isFocused()) {
			Editable text = mConfirmPassword.getText();
			if (text instanceof Spannable) {
				Selection.setSelection(text, text.length());
			}
		}
		
	}

    /**
     * List adapter over a list of Country objects that shows each country_name in a value_item
     * row.
     */
    public class CountrySelectAdapter extends BaseAdapter {
    	public ArrayList<Country> mValueList = null;
    	public Context mContext;
    	public LayoutInflater mInflater;
    	
    	public CountrySelectAdapter(Context context, ArrayList<Country> list) {
    		mContext = context;
    		mValueList = list;
    		mInflater = LayoutInflater.from(context);
    	}
    	
		@Override
		public int getCount() {
			// A null list is treated as empty, so a list view shows no rows instead of failing.
			return mValueList == null ? 0 : mValueList.size();
		}

		@Override
		public Object getItem(int position) {
			if (mValueList == null) {
				return null;
			}
			return mValueList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
	        // Recycled row views are reused and only inflated when none is passed in.
	        if (convertView == null) {
	            convertView = mInflater.inflate(R.layout.value_item, null);
	        }
			
	        Country c = mValueList.get(position);
	        TextView countryName = (TextView)convertView.findViewById(R.id.name);
	        
	        // Both branches set the same text, so the "-1" country id gets no different display.
	        if (c.country_id.equalsIgnoreCase("-1")) {
	        	countryName.setText(c.country_name);
	        } else {
	        	countryName.setText(c.country_name);
	        } 
	        

			return convertView;
		}
    	
    }

	private void showContryDialog() {

		// Started without a result code; the chosen country is picked up in onResume by reading
		// the stored "pref_country_name".
		Intent intent = new Intent(this, CountrySelectActivity.class);
		this.startActivity(intent);
		this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.selectcountryLabel:
			showContryDialog();
			break;
			
		// Forwards fromType so the login screen knows whether it was reached from home.
		case R.id.intent_to_signin :
			Intent loginactivity = new Intent(this, LitbLoginActivity.class);
			loginactivity.putExtra("fromtype", fromType);
			startActivity(loginactivity);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.regist:
			// Hides the keyboard using the window token of the password field if it has focus,
			// else the email field, before validating.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
			imm.hideSoftInputFromWindow((mPassword.isFocused() ? mPassword : mEmail).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
			getRegisterToken();
			break;
		// Skip button: returns 1023 and stores "pre_skip" true so later screens can see
		// registration was skipped.
		case R.id.buycar:
			setResult(1023);
			FileUtil.saveBoolean("pre_skip", true);
			finish();
			break;
		case R.id.email_btn_clear_text:
			mEmail.setText("");
			break;
		case R.id.pwd_btn_clear_text:
			mPassword.setText("");
			break;
		case R.id.passwd_confirm_show_hide_icon:
			showPwdConfirmEditTextContent();
			break;
			
		case R.id.pwd_confirm_btn_clear_text:
			mConfirmPassword.setText("");
			break;
			
		case R.id.passwd_show_hide_icon:
			showPwdEditTextContent();
			break;
		
		
		default:
			break;
		}
		
	}
	
	/**
	 * Encrypts the typed password with AppUtil.encryptDES into mPasswordText; if encryption
	 * throws, the trace is printed and mPasswordText keeps its earlier value.
	 */
	private void doRegister(String token)
	{
		try {
			mPasswordText = AppUtil.encryptDES(mPassword.getText().toString());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		String cityName = FileUtil.loadString(this, "pref_country_name");
		// cityName starts as the stored country name and is replaced by the stored "pref_country"
		// value when that name is not empty.
		if (!TextUtils.isEmpty(cityName))
		{
			cityName = FileUtil.loadString(this, "pref_country") ;
		}
		
		RegisterRequest request = new RegisterRequest(this);
	}
	
   /**
    * Checks the form in a fixed order and stops at the first failure with a toast: empty or badly
    * formed email, empty password, whitespace, length, then confirm mismatch. Only a form that
    * passes all checks requests a register token and shows the progress bar.
    */
   private void getRegisterToken(){
	   String email = mEmail.getText().toString();
	   if(TextUtils.isEmpty(email)){
		  Toast.makeText(this, mResources.getString(R.string.Youremailisinvalid), Toast.LENGTH_SHORT).show();
		  return;
	   }
	   if (!AppUtil.isEmail(email)) {
		   Toast.makeText(this, mResources.getString(R.string.Youremailisinvalid), Toast.LENGTH_SHORT).show(); 
		   return;
		}

	 // mEmailText is set as soon as the email is valid, even if a later password check fails.
	 mEmailText = email;
	 String password = mPassword.getText().toString();
	   if(TextUtils.isEmpty(password)){
		  Toast.makeText(this, mResources.getString(R.string.Passwordcannotempty), Toast.LENGTH_SHORT).show();
		  return;
	   }
	   int trimL = password.trim().length();
	   int fullL = password.length();
	   // Rejects any space inside the trimmed text and any leading or trailing whitespace.
	   // Example: " abcdef" has fullL 7 and trimL 6, so it fails; "ab cd" contains a space, so it
	   // fails.
	   if(password.trim().indexOf(" ")<0 && fullL == trimL) {
			//Do nothing
		}else{
			 Toast.makeText(this, mResources.getString(R.string.Password_contain_space), Toast.LENGTH_SHORT).show();
			 return;
		}
	   // Because the previous check leaves no outer whitespace, trimL equals the full length here,
	   // so 5 to 40 characters are allowed: "abcd" (4) fails, "abcde" (5) passes.
	   if(trimL< 5 || trimL > 40){
		   Toast.makeText(this, mResources.getString(R.string.Password_length_alert), Toast.LENGTH_SHORT).show();
		   return;
	   }
	   if(!password.equals(mConfirmPassword.getText().toString())){
		   Toast.makeText(this, "Passwords do not match", Toast.LENGTH_SHORT).show();
		   return;
	   }
	  
	   RegisterTokenRequest request = new RegisterTokenRequest(this);
	   request.get();
	   showProgressBar();
   }

	@Override
	public void onSuccess(RequestType requestType, Object object) {
		switch (requestType) {
		case TYPE_USER_REGISTER_TOKEN_GET:
			// The token request delivers its result as a String, which is handed straight to
			// doRegister.
			String token = (String)object;
			logger.v("onSuccess regist token = " + token);
			doRegister(token);
			break;
		case TYPE_USER_REGISTER:{
			
			logger.v("onSuccess sessionkey received");
			// After registration, the profile load and the country update are sent together
			// without waiting for each other.
			loadUserProfileData();
			updateUserCountryData();
			Track.getSingleton().getAppEventsLogger().logEvent("fb_mobile_complete_registration");

			break;
		}
		case TYPE_USER_PROFILE_GET: {
			// The profile reply starts the image and nickname requests together; their replies
			// meet through the two completion flags.
			getUserProfileHeaderImg("LOCAL");
			getNickNameAndDefaultName();
			break;
		}
		case TYPE_NICKNAME_AND_DEFAULTNAME: { 
			mIsUserNameComplete = true;
			if (mIsProfileImgComplete)
			{
				onRegisterFinished();
			}
			break;
		}
		
		case TYPE_PROFILE_IMG_GET: {
			mIsProfileImgComplete = true;
			if (mIsUserNameComplete)
			{
				onRegisterFinished();
			}
			break;
		}
		
		case TYPE_USER_IS_EXISTS:{
			emailCheckInProgress = false;
			// The existence check delivers a Boolean; true only warns with a long toast and does
			// not block the register button.
			Boolean isExist = (Boolean)object;
			if(isExist){
				Toast.makeText(this, mResources.getString(R.string.Anaccountalreadyexistsforthisemailaddress), Toast.LENGTH_LONG).show();
			}
			 break;
		}
		default:
			break;
		}
		
	}
	
	private void getNickNameAndDefaultName()
	{
		 GetNickNameAndDefaultNameRequest request = new GetNickNameAndDefaultNameRequest(this);
		 // The user id is read from storage under "pref_user_id", so it must have been stored by
		 // an earlier step before this request is built.
		 int userId = FileUtil.loadInt("pref_user_id");
		 request.get(userId);
	}
	
	private void getUserProfileHeaderImg(String type){
		 //加载头像
		 new GetUserProfileImage(this).get(type,FileUtil.loadInt("pref_user_id"));
    }
	
    private void loadUserProfileData(){
    	//加载用户信息
    	new UserProfileGetRequest(this).get();
    }
    
    private void updateUserCountryData() {
    	
    	UpdateUserRecommendProfile post = new UpdateUserRecommendProfile(this);
    	
    	String countryCode3 = null;
    	countryCode3 = FileUtil.loadString(this, "pref_country_code3");
    	// Falls back to "USA" when no three-letter country code is stored, null or empty alike;
    	// only the country argument of the post is filled.
    	if (TextUtils.isEmpty(countryCode3)) {
    		countryCode3 = "USA";
    	}
    	
    	post.post(null, null, countryCode3);
    }
    
	@Override
	public void onFailure(RequestType requestType, Object object) {
		// The progress bar is hidden for every failure, including failures of the background email
		// check.
		hideProgressBar();
		switch (requestType) {
		// A failure in the profile phase still ends registration through onRegisterFinished, since
		// the account already exists at that point.
		case TYPE_USER_PROFILE_GET:
		case TYPE_PROFILE_IMG_GET:
		case TYPE_NICKNAME_AND_DEFAULTNAME:
			onRegisterFinished();
			break;

		case TYPE_USER_IS_EXISTS:{
			emailCheckInProgress = false;
			break;
		}
			
		case TYPE_USER_REGISTER_TOKEN_GET:
		case TYPE_USER_REGISTER:
			 // Only a String failure payload is shown as a toast; other payloads fail silently and
			 // leave the user on the form.
			 if(object != null && object instanceof String){
				 Toast.makeText(this, (String)object, Toast.LENGTH_SHORT).show();
			 }
			 break;
			
		default:
			break;
		}
	}
	
   /**
    * Static entry point used by the focus listener to reach doCheck on the given activity.
    */
   public static void triggerEmailCheck(RegistActivity activity)
   {
       activity.doCheck();
   }

   private void doCheck()
   {
           // Returns early while a check is pending, and also for empty or badly formed addresses,
           // so only valid emails reach the server.
           if (emailCheckInProgress)
           {
                  return;
           }
       
           String email = mEmail.getText().toString();
           if (TextUtils.isEmpty(email) || !AppUtil.isEmail(email)) {
                      return;
           }
           // Records the checked address in mEmailText, which onRegisterFinished later stores.
           mEmailText = mEmail.getText().toString();
           emailCheckInProgress = true;
           IsEmailExitRequest request = new IsEmailExitRequest(this);
           request.get(mEmail.getText().toString());
   }


}
