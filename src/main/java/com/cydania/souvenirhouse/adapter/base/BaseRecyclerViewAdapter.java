/*
 * Base for simple RecyclerView lists: a subclass only implements onBindData, which receives the
 * holder, the item at that position and the position itself. The list is read on every count and
 * bind, so the caller changes it and then notifies the adapter.
 */
package com.cydania.souvenirhouse.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over the caller's list: every row is inflated from one layout, bound by
 * onBindData, and a tap on a row reports its position to the optional item click listener.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    private Context mContext;
    private List<T> mDatas;
    private int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context mContext, List<T> mDatas, int mLayoutId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mLayoutId = mLayoutId;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The click listener is attached once per holder, when the holder is created, rather than
        // on every bind.
        final RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, so moves and inserts since binding are
            // honored; NO_POSITION, seen while a row is being removed, is ignored.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // The adapter passes itself, so one listener can tell several adapters apart.
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        onBindData(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked, so it must not be null.
        return mDatas.size();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T data, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerViewAdapter adapter, View view, int position);
    }
}
