/*
 * Lists BlockNote entries in a RecyclerView with one inflated layout per entry. addData swaps in a
 * whole new list and redraws everything, and each bind tells the holder whether its row is the
 * final one.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.ui.adapter.viewholder.babyFreeDutyInsurance.BlockNoteViewHolder;

import java.util.ArrayList;

public class BlockNoteAdapter extends RecyclerView.Adapter<BlockNoteViewHolder> {

    public ArrayList<BlockNote> mDataList;
    public Context mContext;
    public LayoutInflater mLayoutInflater;

    public BlockNoteAdapter(Context context) {

        this.mDataList = new ArrayList<>();
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void addData(ArrayList<BlockNote> dataList) {

        // Clears before adding, so each call replaces the list instead of appending to it.
        this.mDataList.clear();
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return this.mDataList.size();
    }

    @NonNull
    @Override
    public BlockNoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.item_dialog_free_duty_insurance, parent, false);
        BlockNoteViewHolder blockNoteViewHolder = new BlockNoteViewHolder(view);
        return blockNoteViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BlockNoteViewHolder holder, int position) {

        // With three items, position 2 gives 2 + 1 == 3, so only the final row gets true.
        boolean isLastData = (position + 1) == getItemCount();
        holder.showContent(this.mDataList.get(position), isLastData);
    }
}
