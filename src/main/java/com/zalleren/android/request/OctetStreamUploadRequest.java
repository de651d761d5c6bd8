/*
 * Collects the text fields and files of an upload and reports its outcome to the listener under
 * TYPE_OCTET_STREAM_UPLOAD. The sender takes the url from getRequestUrl and the parts from
 * getParams and getFileEntity, reads the answer with parseResult, and calls onRequestSuccess or
 * onRequestFailure. Subclasses give the upload url and may override parseSuccessResult to turn the
 * answer's info into a model before the listener sees it.
 */
package com.zalleren.android.request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A file upload to an upload url (multipart, sent by HttpManager). The answer is the envelope
 * {code, info, error_msg}: code 0 is success, info goes to parseSuccessResult and the listener.
 */
public abstract class OctetStreamUploadRequest {

    private final RequestResultListener mListener;

    private final Map<String, String> mParams = new HashMap<>();

    /**
     * The list is not final because setFileEntity can swap it out; files added before the swap are
     * then no longer sent.
     */
    private List<MultipartRequest.FileEntity> mFileEntity = new ArrayList<>();

    public OctetStreamUploadRequest(RequestResultListener listener) {
        mListener = listener;
    }

    public abstract String getUploadUrl();

    public Object parseSuccessResult(Object result) {
        return result;
    }

    public String getRequestUrl() {
        return getUploadUrl();
    }

    public void addStringBody(String key, String value) {
        // A repeated key replaces the earlier value, and the order of the text parts is not kept.
        mParams.put(key, value);
    }

    public void addFileBody(String name, File file) {
        MultipartRequest.FileEntity entity = new MultipartRequest.FileEntity();
        entity.mName = name;
        entity.mFile = file;
        // The part's file name is taken from the file, so file must not be null; the content type
        // stays at the FileEntity default.
        entity.mFileName = file.getName();
        mFileEntity.add(entity);
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public List<MultipartRequest.FileEntity> getFileEntity() {
        return mFileEntity;
    }

    public void setFileEntity(List<MultipartRequest.FileEntity> fileEntity) {
        mFileEntity = fileEntity;
    }

    /** The listener (the screen that asked) tags the upload, so cancelAll(screen) drops it. */
    public Object getRequestTag() {
        return mListener;
    }

    public RequestResult parseResult(String response) {
        RequestResult result = new RequestResult();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing code reads as -1, so it is never taken for the success code 0.
            result.code = jsonObject.optInt("code", -1);
            result.result = jsonObject.optString("result");
            result.info = jsonObject.opt("info");
            result.errorMsg = jsonObject.optString("error_msg");
        } catch (Exception e) {
            e.printStackTrace();
            // An answer that is not JSON gives code -1 with the other fields left empty.
            result.code = -1;
        }
        return result;
    }

    public void onRequestSuccess(Object info) {
        // The subclass's parse runs before the listener is called, so the listener gets its
        // result, not the raw info.
        Object result = parseSuccessResult(info);
        if (mListener != null) {
            mListener.onSuccess(RequestType.TYPE_OCTET_STREAM_UPLOAD, result);
        }
    }

    public void onRequestFailure(Object error) {
        if (mListener != null) {
            // The error is handed on as it came; parseSuccessResult is not applied to it.
            mListener.onFailure(RequestType.TYPE_OCTET_STREAM_UPLOAD, error);
        }
    }
}
