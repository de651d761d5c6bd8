/*
 * Hands a link or an image to the app with package com.facebook.orca through an ACTION_SEND
 * intent, then closes. onCreate builds and starts the intent for a result, and onActivityResult
 * calls finish() whatever comes back, so the activity lives only as long as the target app is in
 * front.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zalleren.android.R;

public class FacebookShareMessengerActivity extends FragmentActivity {

    public String url;
    public Uri uri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            Intent intent = getIntent();
            if (intent != null) {
                intent.getStringExtra("title");
                intent.getStringExtra("description");
                url = intent.getStringExtra("url");
                // The image content Uri is read as a Parcelable extra; it is chosen over url when
                // both are present.
                uri = intent.getParcelableExtra("uri");
            }

            // Send the shared image or link to Facebook Messenger
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // setPackage limits delivery to that one app instead of showing the system chooser.
            sendIntent.setPackage("com.facebook.orca");

            // If uri is null and url is empty, the intent is still sent with neither a type nor
            // content.
            if(null != uri){
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }else if(!TextUtils.isEmpty(url)){
                sendIntent.setType("text/*");
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
            }

            sendIntent.putExtra("com.facebook.orca.extra.PROTOCOL_VERSION", 20150314);
            // The app id comes from string resources, so it changes with the build's resources,
            // not with code.
            sendIntent.putExtra("com.facebook.orca.extra.APPLICATION_ID",
                    getResources().getString(R.string.facebook_app_id));

            // onActivityResult never checks this request code of 1.
            startActivityForResult(sendIntent, 1);
        }catch (Exception e){}
    }
}
