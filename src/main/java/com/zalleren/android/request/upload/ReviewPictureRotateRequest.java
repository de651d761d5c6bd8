/*
 * Asks the review-rotate script on the upload host to rotate pictures by name, sending file names,
 * angles and a modify flag as form fields. The constructor adds the fixed fields; send adds the
 * per-call fields and posts. The reply's JSON array is joined into one pipe-separated string.
 */
package com.zalleren.android.request.upload;

import app.text.PathStringHelpers;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.OctetStreamUploadRequest;
import com.zalleren.android.request.RequestResultListener;

import org.json.JSONArray;

public class ReviewPictureRotateRequest extends OctetStreamUploadRequest {
    private static final String URL_FMT = "https://%s/product_uploader/review_rotate.php";

    public ReviewPictureRotateRequest(RequestResultListener requestResultListener) {
        super(requestResultListener);
        addStringBody("return_type", "json");
        addStringBody("iskol", "0");
    }

    @Override
    public String getUploadUrl() {
        return String.format(URL_FMT, MatchInterfaceFactory.getMatchInterface().getUploadHost());
    }

    @Override
    public Object parseSuccessResult(Object obj) {
        // Example: ["a.jpg","b.jpg"] gives "a.jpg|b.jpg" and an empty array gives "". A non-array
        // or null result throws here, and this method does not catch it.
        JSONArray array = (JSONArray) obj;
        String str = "";
        for (int i = 0; i < array.length(); i++) {
            if (i == 0) {
                str = PathStringHelpers.newBuilderFrom(str).append(array.optString(i)).toString();
            } else {
                str = PathStringHelpers.newBuilderFromTwo(str, "|").append(array.optString(i)).toString();
            }
        }
        // The joined string is handed to logAndReturn with the tag "rotate", and its return value
        // becomes the success result.
        return androidx.coordinatorlayout.widget.StringLogHelpers.logAndReturn("rotate", str);
    }

    public void send(String str, String angles, boolean modify) {
        // str and angles go out verbatim; the caller decides their format, such as how several
        // names are separated.
        addStringBody("fnames", str);
        addStringBody("angles", angles);
        // true is sent as "1" and false as "0".
        addStringBody("review_modify", modify ? "1" : "0");

        HttpManager.getInstance().post(this);
    }
}
