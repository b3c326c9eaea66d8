/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x, which Maven Central does not serve.
 * A RecyclerView adapter over a list: inflates the row layout (one layout, or one per view type
 * through a MultiTypeDelegate or BaseMultiItemQuickAdapter), binds each row with convert (and
 * convertPayloads for notifyItemChanged with a payload), shows header views above the rows and an
 * empty view when there are no rows, fades rows in after openLoadAnimation, and reports item
 * clicks and the child clicks named by BaseViewHolder.addOnClickListener. Positions given to the
 * listeners and to getItem/remove count data rows only (headers excluded).
 */
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    private static final int HEADER_VIEW = 0x10000000;
    private static final int EMPTY_VIEW = 0x20000000;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private final List<View> headerViews = new ArrayList<>();
    private View emptyView;
    private MultiTypeDelegate<T> multiTypeDelegate;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private boolean loadAnimation;
    private int lastAnimatedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /** Binds a partial update; called instead of convert when notifyItemChanged carried payloads. */
    protected void convertPayloads(K helper, T item, List<Object> payloads) {
    }

    /** Sets this adapter on the list (a vertical list when it has no layout manager yet). */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        recyclerView.setAdapter(this);
    }

    public void openLoadAnimation() {
        loadAnimation = true;
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyItemInserted(headerViews.size() - 1);
    }

    public int getHeaderLayoutCount() {
        return headerViews.size();
    }

    /** The view shown below the headers while there are no rows. */
    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        boolean wasEmpty = mData.isEmpty();
        mData.add(data);
        if (wasEmpty && emptyView != null) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getHeaderLayoutCount() + mData.size() - 1);
        }
    }

    public void addData(Collection<? extends T> newData) {
        addData(mData.size(), newData);
    }

    public void addData(int position, Collection<? extends T> newData) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(position, newData);
        if (wasEmpty && emptyView != null) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + position, newData.size());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty() && emptyView != null) {
            notifyDataSetChanged();
            return;
        }
        int internal = getHeaderLayoutCount() + position;
        notifyItemRemoved(internal);
        notifyItemRangeChanged(internal, mData.size() - position);
    }

    public List<T> getData() {
        return mData;
    }

    /** The row at a data position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    private boolean showsEmptyView() {
        return emptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + (showsEmptyView() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW + position;
        }
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    /** The view type of a data row. */
    private int getDefItemViewType(int position) {
        return multiTypeDelegate != null ? multiTypeDelegate.getDefItemViewType(mData, position) : 0;
    }

    /** The layout of a data row of this view type. */
    private int getLayoutId(int viewType) {
        return multiTypeDelegate != null ? multiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType >= HEADER_VIEW && viewType < HEADER_VIEW + getHeaderLayoutCount()) {
            return createBaseViewHolder(detach(headerViews.get(viewType - HEADER_VIEW)));
        }
        if (viewType == EMPTY_VIEW) {
            return createBaseViewHolder(detach(emptyView));
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        K holder = createBaseViewHolder(view);
        holder.adapter = this;
        if (view instanceof android.widget.AdapterView) {
            return holder; // a grid or list row handles its own item clicks
        }
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (onItemClickListener != null && position >= 0) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private boolean isDataRow(K holder) {
        int type = holder.getItemViewType();
        return type != EMPTY_VIEW && !(type >= HEADER_VIEW && type < HEADER_VIEW + getHeaderLayoutCount());
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (isDataRow(holder)) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (isDataRow(holder)) {
            convertPayloads(holder, mData.get(position - getHeaderLayoutCount()), payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (loadAnimation && isDataRow(holder) && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }
}
