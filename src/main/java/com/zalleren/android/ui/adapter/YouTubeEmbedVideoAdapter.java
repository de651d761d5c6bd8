/*
 * Backs a RecyclerView list of editable YouTube link rows, each an EmbedVideo that holds the typed
 * text and the result of checking it. Typing stores the text in the row and clears its checked
 * flag. Adding a row, or calling checkAll, sends non-empty rows to checkLink, which extracts a
 * video id and asks LitbYouTubeUtils to look it up. Each lookup callback marks its row checked and
 * available or not, then refreshes that row and raises mCheckedSum. Once mCheckedSum reaches
 * mUnCheckedSum, the listener given to checkAll fires and both counters reset. Lookups start only
 * when the context is an Activity.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.api.services.youtube.model.Video;
import com.zalleren.android.R;
import com.zalleren.android.youtube.error.ErrorCode;
import com.zalleren.android.youtube.thread.IRequestListener;
import com.zalleren.android.youtube.utils.LitbYouTubeUtils;

import java.util.ArrayList;

public class YouTubeEmbedVideoAdapter extends RecyclerView.Adapter<YouTubeEmbedVideoAdapter.EmbedVideoHolder> {
    private final Context mContext;
    /**
     * The caller's list is stored as given, and rows are added and removed in it directly.
     */
    private final ArrayList<EmbedVideo> mData;
    /**
     * mUnCheckedSum counts lookups started by the current checkAll, and mCheckedSum counts lookup
     * callbacks received; checkAll zeroes both, and so does each completion.
     */
    private int mUnCheckedSum = 0;
    private int mCheckedSum = 0;
    private OnCheckCompleteListener mOnCheckCompleteListener;
    private OnEmbedVideoChangeListener mOnEmbedVideoChangeListener;
    private OnKeyboardNextClickListener mOnKeyboardNextClickListener;

    public YouTubeEmbedVideoAdapter(Context context, ArrayList<EmbedVideo> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Expects at least one row before the call, since it reads index size - 2. The row that was
     * last until now is checked with no completion listener, once the user has moved on to a new
     * row.
     */
    public void addNewItem() {
        this.mData.add(new EmbedVideo());
        notifyItemInserted(mData.size() - 1);
        EmbedVideo lastItem = mData.get(mData.size() - 2);
        if (!TextUtils.isEmpty(lastItem.displayText)) {
            checkLink(null, mData.size() - 2, lastItem.displayText);
        }
    }

    public void checkAll(OnCheckCompleteListener onCheckCompleteListener) {
        mUnCheckedSum = 0;
        mCheckedSum = 0;
        for (int i = 0; i < getItemCount(); i++) {
            EmbedVideo embedVideo = mData.get(i);
            // Rows already checked keep their earlier result and are not looked up again.
            if (!TextUtils.isEmpty(embedVideo.displayText) && !embedVideo.checked) {
                mUnCheckedSum++;
                checkLink(onCheckCompleteListener, i, embedVideo.displayText);
            }
        }
        // When no row needed a lookup, no callback will arrive, so completion is reported here at
        // once.
        if (onCheckCompleteListener != null && mUnCheckedSum == 0) {
            onCheckCompleteListener.onCheckComplete();
        }
    }

    private void checkLink(OnCheckCompleteListener onCheckCompleteListener, int i, String link) {
        final String videoId = getIdFromLink(link);
        if (mContext instanceof Activity) {
            final OnCheckCompleteListener listener = onCheckCompleteListener;
            // The row object is captured rather than its index, so the callback updates the right
            // row even if rows shift before the reply arrives.
            final EmbedVideo item = mData.get(i);
            LitbYouTubeUtils.getInstance((Activity) mContext).searchVideoById(new IRequestListener<Video>() {
                public void onStart(Object o) {
                }

                @Override
                public void onSuccess(Object o, Video video) {
                    String newVideoId = video.getId();
                    // A reply counts as success only when the returned id matches the requested
                    // one; any other id goes down the failure path with ErrorCode.UNDEFINED.
                    if (videoId.equals(newVideoId)) {
                        // link keeps the confirmed id, not the typed text.
                        item.link = newVideoId;
                        item.available = true;
                        item.checked = true;
                        notifyItemChangedFor(item);
                        mCheckedSum++;
                        // Completion fires once callbacks reach the number of lookups started by
                        // checkAll, and the counters then reset for the next round.
                        if (listener != null && mCheckedSum >= mUnCheckedSum) {
                            listener.onCheckComplete();
                            mUnCheckedSum = 0;
                            mCheckedSum = 0;
                        }
                    } else {
                        onFailed(o, ErrorCode.UNDEFINED);
                    }
                }

                @Override
                public void onFailed(Object o, ErrorCode errorCode) {
                    item.available = false;
                    item.checked = true;
                    notifyItemChangedFor(item);
                    mCheckedSum++;
                    if (listener != null && mCheckedSum >= mUnCheckedSum) {
                        listener.onCheckComplete();
                        mUnCheckedSum = 0;
                        mCheckedSum = 0;
                    }
                }

                public void onProgress(Object object, int progress) {
                }
            }, videoId);
        }
    }

    /**
     * EmbedVideo does not override equals, so indexOf finds the row by identity; a row deleted
     * while its lookup ran gives -1 and is not refreshed.
     */
    private void notifyItemChangedFor(EmbedVideo item) {
        int index = mData.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Trims at each of '?', '&' and '#' in turn, so "abc&t=5#x" becomes "abc" and "abc?x&y"
     * becomes "abc".
     */
    private static String cutAtQuery(String id) {
        for (char c : new char[]{'?', '&', '#'}) {
            int end = id.indexOf(c);
            if (end >= 0) {
                id = id.substring(0, end);
            }
        }
        return id;
    }

    /**
     * For text starting with http that contains v=abc123&t=10, the part after v= is "abc123&t=10"
     * and cutAtQuery leaves "abc123". With no v= or embed/, the part after the last slash is used,
     * so ".../abc123?si=x" gives "abc123". Text that does not start with http is returned trimmed
     * and treated as a bare id.
     */
    private String getIdFromLink(String link) {
        link = link.trim();
        if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
            if (link.contains("v=")) {
                return cutAtQuery(link.substring(link.indexOf("v=") + 2));
            } else if (link.contains("embed/")) {
                return cutAtQuery(link.substring(link.indexOf("embed/") + 6));
            } else {
                int slash = link.lastIndexOf("/");
                if (slash >= 0) {
                    return cutAtQuery(link.substring(slash + 1));
                }
            }
        }
        return link;
    }

    public void setOnCheckCompleteListener(OnCheckCompleteListener onCheckCompleteListener) {
        this.mOnCheckCompleteListener = onCheckCompleteListener;
    }

    public void setOnEmbedVideoChangeListener(OnEmbedVideoChangeListener onEmbedVideoChangeListener) {
        this.mOnEmbedVideoChangeListener = onEmbedVideoChangeListener;
    }

    public void setOnKeyboardNextClickListener(OnKeyboardNextClickListener onKeyboardNextClickListener) {
        this.mOnKeyboardNextClickListener = onKeyboardNextClickListener;
    }

    @Override
    public EmbedVideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_youtube_embed_video, null);
        EmbedVideoHolder embedVideoHolder = new EmbedVideoHolder(view);
        return embedVideoHolder;
    }

    @Override
    public void onBindViewHolder(EmbedVideoHolder holder, int position) {
        EmbedVideo embedVideo = getItem(position);
        EditText linkEditText = holder.mEtLink;
        // The watcher from an earlier bind is kept in the tag and removed here. Otherwise a
        // recycled field would keep writing into its old row, and the setText below would mark
        // that row unchecked.
        linkEditText.removeTextChangedListener((TextWatcher) linkEditText.getTag());
        holder.mEtLink.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (mOnKeyboardNextClickListener != null) {
                        mOnKeyboardNextClickListener.onNextClick();
                        return true;
                    }
                }
                return false;
            }
        });
        // Text is set only when it differs, so a rebind leaves the user's cursor alone.
        if (!holder.mEtLink.getText().toString().equals(embedVideo.displayText)) {
            if (TextUtils.isEmpty(embedVideo.displayText)) {
                holder.mEtLink.setText("");
            } else {
                holder.mEtLink.setText(embedVideo.displayText);
            }
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears checked, so the next checkAll looks the row up again.
                mData.get(position).displayText = editable.toString();
                mData.get(position).checked = false;
                if (null != mOnEmbedVideoChangeListener) {
                    mOnEmbedVideoChangeListener.onEmbenVideoChanged();
                }
            }
        };
        holder.mEtLink.addTextChangedListener(textWatcher);
        holder.mEtLink.setTag(textWatcher);
        if (embedVideo.available) {
            holder.mEtLink.setError(null);
        } else {
            holder.mEtLink.setError(mContext.getString(R.string.wrong_embed_video));
        }
        // The bound position goes in the delete view's tag and is read at click time.
        holder.mDelete.setTag(position);
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last remaining row is cleared instead of removed, so delete never empties
                // the list that addNewItem indexes into.
                if (getItemCount() == 1) {
                    holder.mEtLink.setText("");
                    holder.mEtLink.setError(null);
                    mData.get(0).available = true;
                } else {
                    mData.remove((int) holder.mDelete.getTag());
                    // A full refresh rebinds every row, so each delete tag and text watcher picks
                    // up the shifted positions.
                    notifyDataSetChanged();
                }
                if (null != mOnEmbedVideoChangeListener) {
                    mOnEmbedVideoChangeListener.onEmbenVideoChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    private EmbedVideo getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    /**
     * available turns false after a failed lookup and makes the field show an error. checked turns
     * true after any lookup and goes back to false on an edit.
     */
    public static class EmbedVideo {
        public String displayText = "";
        public String link = "";
        public boolean available = true;
        public boolean checked = false;
    }

    public static class EmbedVideoHolder extends RecyclerView.ViewHolder {
        public EditText mEtLink;
        public View mDelete;

        public EmbedVideoHolder(View itemView) {
            super(itemView);
            mEtLink = itemView.findViewById(R.id.et_item_youtube_embed_video_link);
            mDelete = itemView.findViewById(R.id.iv_item_youtube_embed_video_delete);
            // Each new holder asks for focus on its field, so a freshly added row is ready for
            // typing.
            mEtLink.requestFocus();
            mEtLink.requestFocusFromTouch();
        }
    }

    public interface OnCheckCompleteListener {
        void onCheckComplete();
    }

    public interface OnEmbedVideoChangeListener {
        void onEmbenVideoChanged();
    }

    public interface OnKeyboardNextClickListener {
        void onNextClick();
    }
}
