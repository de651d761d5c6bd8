/*
 * Shows one block note in a list row: the note's type name becomes the title, its description is
 * rendered as HTML or the content view is removed when the description is empty, and the divider
 * is hidden on the last row.
 */
package com.zalleren.android.ui.adapter.viewholder.babyFreeDutyInsurance;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.util.AppUtil;

public class BlockNoteViewHolder extends RecyclerView.ViewHolder {

    public TextView mTitle;
    public TextView mNoteContent;
    public View mDivider;

    public BlockNoteViewHolder(View itemView) {
        super(itemView);

        mTitle = itemView.findViewById(R.id.title_insurance);
        mNoteContent = itemView.findViewById(R.id.note_content);
        mDivider = itemView.findViewById(R.id.divider);
    }

    public void showContent(BlockNote blockNote, boolean isLast) {
        mTitle.setText(blockNote.block_type_name);
        if (AppUtil.isEmptyString(blockNote.block_desc)) {
            mNoteContent.setVisibility(View.GONE);
        } else {
            mNoteContent.setVisibility(View.VISIBLE);
            mNoteContent.setText(Html.fromHtml(blockNote.block_desc));
        }

        // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
        // height as the rows above it.
        if (isLast) {
            mDivider.setVisibility(View.INVISIBLE);
        } else {
            mDivider.setVisibility(View.VISIBLE);
        }
    }

}
