// Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), which is not served here.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

/**
 * A TextView that shows its content cut to {@link #CONTRACT_LINES} lines (contracted) or in full
 * (expanded); a tap switches between the two. When bound to an {@link ExpandableStatusFix}, the
 * state is read from and written to it.
 */
public class ExpandableTextView extends AppCompatTextView {
    /** Lines shown while contracted. */
    private static final int CONTRACT_LINES = 4;

    private StatusType status = StatusType.STATUS_CONTRACT;
    private ExpandableStatusFix statusFix;
    private OnExpandOrContractClickListener listener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            setCurrStatus(status == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND);
            if (listener != null) {
                listener.onClick(status);
            }
        });
        showStatus();
    }

    public void setContent(String content) {
        if (statusFix != null && statusFix.getStatus() != null) {
            status = statusFix.getStatus();
        }
        setText(content);
        showStatus();
    }

    /** Binds the state holder; its state applies from now on. */
    public void bind(ExpandableStatusFix statusFix) {
        this.statusFix = statusFix;
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.listener = listener;
    }

    public void setCurrStatus(StatusType type) {
        status = type == null ? StatusType.STATUS_CONTRACT : type;
        if (statusFix != null) {
            statusFix.setStatus(status);
        }
        showStatus();
    }

    private void showStatus() {
        setMaxLines(status == StatusType.STATUS_EXPAND ? Integer.MAX_VALUE : CONTRACT_LINES);
    }

    /** Told the new state after a tap has switched it. */
    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }
}
