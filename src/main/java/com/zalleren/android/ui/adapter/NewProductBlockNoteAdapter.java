/*
 * Shows a list of BlockNote entries, each as a title from block_type_name and a description
 * rendered from HTML. addData replaces the whole list and redraws it, and each bind reads the
 * entry at its position; the description row is hidden when its text is empty.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

public class NewProductBlockNoteAdapter extends RecyclerView.Adapter<NewProductBlockNoteAdapter.BlockNoteViewHolder> {

    public ArrayList<BlockNote> mDataList = new ArrayList<>();
    public LayoutInflater mLayoutInflater;

    public NewProductBlockNoteAdapter(Context context){
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Previous entries are discarded first, so each call leaves exactly the given entries in the
     * list.
     */
    public void addData(ArrayList<BlockNote> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(BlockNoteViewHolder holder, int position) {
        BlockNote data = mDataList.get(position);
        holder.mTitle.setText(data.block_type_name);
        // Visibility is set on both branches because holders are recycled: a row that hid its note
        // must show it again when rebound to an entry with text.
        if (AppUtil.isEmptyString(data.block_desc)) {
            holder.mNoteContent.setVisibility(View.GONE);
        }else{
            holder.mNoteContent.setVisibility(View.VISIBLE);
            holder.mNoteContent.setText(Html.fromHtml(data.block_desc));
        }

    }

    @Override
    public BlockNoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_dialog_block_note_layout, parent, false);
        return new BlockNoteViewHolder(view);
    }

    public static class BlockNoteViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public TextView mNoteContent;

        public BlockNoteViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.title_insurance);
            mNoteContent = (TextView) itemView.findViewById(R.id.note_content);
        }
    }
}
