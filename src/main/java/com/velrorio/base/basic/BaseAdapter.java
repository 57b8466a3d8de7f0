/*
 * Each row comes from a fresh inflation of mLayoutId. Each bind then sets the background, then the
 * click handlers, then the content. The content comes last, so whatever the binder sets on the
 * view wins. The adapter reads its public fields at the time of each call, so mLayoutId must be
 * set before the first row is created. A null mDatas shows no rows.
 */
package com.velrorio.base.basic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrorio.base.R;
import com.velrorio.base.adapter.ItemBinder;

import java.util.List;

/**
 * A list adapter that inflates mLayoutId for every row of mDatas and lets mBindViewListener fill
 * it. With needBackground the rows form one white card: the first row has the rounded top, the
 * last the rounded bottom, a single row is rounded all round. Subclasses only set the fields.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    public List<T> mDatas;
    public int mLayoutId;
    public ItemBinder<T> mBindViewListener;
    public OnItemClickListener<T> mOnItemClickListener;
    public boolean needEmpty = false;
    private boolean needBackground = true;

    public BaseAdapter() {
    }

    public boolean getNeedBackground() {
        return needBackground;
    }

    public boolean isNeedBackground() {
        return needBackground;
    }

    public void setNeedBackground(boolean needBackground) {
        this.needBackground = needBackground;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final T item = mDatas.get(position);
        View view = holder.itemView;
        if (needBackground) {
            // With three rows, row 0 gets the rounded top, row 2 the rounded bottom and row 1 only
            // a plain white colour with no shape.
            int count = getItemCount();
            if (count == 1) {
                view.setBackgroundResource(R.drawable.shape_r10_cw);
            } else if (position == 0) {
                view.setBackgroundResource(R.drawable.shape_r10_cw_t);
            } else if (position == count - 1) {
                view.setBackgroundResource(R.drawable.shape_r10_cw_b);
            } else {
                view.setBackgroundColor(view.getResources().getColor(R.color.white));
            }
        }
        // x is always passed as 0, and y is the position captured at this bind, so a row that
        // moves without being rebound reports its old position.
        if (mOnItemClickListener != null) {
            final int pos = position;
            view.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, 0, pos, item));
            view.setOnLongClickListener(v -> mOnItemClickListener.onItemLongClick(v, 0, pos, item));
        }
        if (mBindViewListener != null) {
            mBindViewListener.onBindView(item, view, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The value returned by onItemLongClick goes back to the view, so returning true consumes the
     * long press.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View v, int x, int y, T item);

        boolean onItemLongClick(View v, int x, int y, T item);
    }
}
