/*
 * Builds a multipart/form-data POST body in memory from a map of text fields and a list of file
 * parts, and hands the server's answer to the listener as text. getBodyContentType and getBody
 * share one boundary string, so the delimiters in the body match the one the header announces. The
 * body holds the text parts first, in the map's iteration order, then the file parts in list
 * order, then the closing delimiter.
 */
package com.zalleren.android.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * A multipart/form-data POST: each parameter as a text part, each file entity as a file part.
 * The answer is delivered as the response text.
 */
public abstract class MultipartRequest extends Request<String> {

    /**
     * The boundary is set once, when the class loads, so every instance in the process uses the
     * same string; getBodyContentType and getBody must agree on it or the server cannot split the
     * parts.
     */
    private static final String BOUNDARY = "----LitbMultipartBoundary" + System.currentTimeMillis();

    /**
     * Multipart delimiters and part headers use CRLF line ends.
     */
    private static final String LINE_END = "\r\n";

    private final Map<String, String> mParams;

    private final List<FileEntity> mFileEntities;

    private final Response.Listener<String> mListener;

    public MultipartRequest(String url, Map<String, String> params, List<FileEntity> fileEntities,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mParams = params;
        mFileEntities = fileEntities;
        mListener = listener;
        // An upload's answer is not stored in or served from the queue's cache.
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // A null map only means the body has no text parts.
            if (mParams != null) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    write(bos, "--" + BOUNDARY + LINE_END);
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    // The empty line (two CRLFs) ends the part's headers; the value that follows
                    // is written as UTF-8.
                    write(bos, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    write(bos, entry.getValue() + LINE_END);
                }
            }
            if (mFileEntities != null) {
                for (FileEntity entity : mFileEntities) {
                    // An entry without a file adds no part at all, not an empty one.
                    if (entity == null || entity.mFile == null) {
                        continue;
                    }
                    write(bos, "--" + BOUNDARY + LINE_END);
                    write(bos, "Content-Disposition: form-data; name=\"" + entity.mName
                            + "\"; filename=\"" + entity.mFileName + "\"" + LINE_END);
                    write(bos, "Content-Type: " + entity.mMime + LINE_END + LINE_END);
                    // The file is copied in 8 KB chunks, but all of it ends up in the in-memory
                    // body, so the body's size grows with the files'.
                    InputStream in = new FileInputStream(entity.mFile);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            bos.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                    // The CRLF after the file bytes puts the next delimiter on a line of its own.
                    write(bos, LINE_END);
                }
            }
            // The delimiter with a trailing "--" marks the end of the body; it is written even
            // when there are no parts.
            write(bos, "--" + BOUNDARY + "--" + LINE_END);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    private static void write(ByteArrayOutputStream bos, String text) throws IOException {
        bos.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name()));
            // The charset comes from the answer's Content-Type header and is UTF-8 when that
            // header names none.
            return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
        } catch (java.io.UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /** One file part: the form field name, the file, its file name and its content type. */
    public static class FileEntity {
        public String mName;
        public File mFile;
        public String mFileName;
        /**
         * The content type a file part gets when the caller sets none.
         */
        public String mMime = "application/octet-stream";
    }
}
