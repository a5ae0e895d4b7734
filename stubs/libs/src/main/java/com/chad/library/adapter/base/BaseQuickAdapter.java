// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): a list adapter that binds each
// row from its layout through convert, reports taps and asks for more rows at the end of the list.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected List<T> mData;
    private int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mLoadMoreView;
    private boolean mLoading;
    private boolean mLoadEnd;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        mData = new ArrayList<>();
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** The layout of rows of that view type; one layout for every row here. */
    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /** Null when position is outside the data. */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
        // The last row in view asks for more once; the request waits for the layout to finish.
        if (position == mData.size() - 1 && mLoadMoreListener != null && !mLoading && !mLoadEnd) {
            mLoading = true;
            RequestLoadMoreListener listener = mLoadMoreListener;
            mLoadMoreView.post(listener::onLoadMoreRequested);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mLoadMoreView = recyclerView;
        mLoading = false;
        mLoadEnd = false;
    }

    /** The rows asked for have come: the next bind of the last row asks again. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /** There is nothing more: no further requests until a new load-more listener is set. */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadEnd = true;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
