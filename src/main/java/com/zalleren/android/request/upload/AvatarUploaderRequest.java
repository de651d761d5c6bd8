/*
 * Uploads an avatar image as an octet stream to the avatar uploader script on the host supplied by
 * the match interface, asks for a JSON reply, and yields the first element of the returned JSON
 * array.
 */
package com.zalleren.android.request.upload;

import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.request.OctetStreamUploadRequest;
import com.zalleren.android.request.RequestResultListener;

import org.json.JSONArray;

public class AvatarUploaderRequest extends OctetStreamUploadRequest {

    /**
     * The %s receives the upload host each time getUploadUrl runs, so a host change applies to the
     * next request.
     */
    private static final String URL_FMT = "https://%s/avatar_uploader/upload.php";

    public AvatarUploaderRequest(RequestResultListener requestResultListener) {
        super(requestResultListener);
        addStringBody("return_type", "json");
    }

    @Override
    public String getUploadUrl() {
        return String.format(URL_FMT, MatchInterfaceFactory.getMatchInterface().getUploadHost());
    }

    @Override
    public Object parseSuccessResult(Object result) {
        // A null result, a non-array result or an empty array all end with null: the cast or
        // length call throws and is caught, or the size check fails.
        try {
            JSONArray array = (JSONArray)result;
            if (array.length() > 0) {
                return array.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
