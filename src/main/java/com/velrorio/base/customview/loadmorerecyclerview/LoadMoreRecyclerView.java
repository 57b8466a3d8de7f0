package com.velrorio.base.customview.loadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that pages its data: when the user scrolls to the last row while load more is
 * enabled, LoadDataListener.onLoadMore() is called once; loadMoreComplete() (or one of its other
 * names) allows the next call. The current page (from 0) and the page size are kept here for the
 * requests. Java, so callers can use both the setX(..) and the property forms.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public static final int DEFAULT_PAGE_SIZE = 10;

    private int page = 0;
    private int start = 0;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private boolean loadMoreEnable = true;
    private boolean refreshEnable = true;
    private boolean error = false;
    private boolean loading = false;
    private LoadDataListener loadDataListener;

    public LoadMoreRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    private void checkLoadMore() {
        if (!loadMoreEnable || loading || loadDataListener == null) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (!(manager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - 1) {
            loading = true;
            loadDataListener.onLoadMore();
        }
    }

    public void setLoadDataListener(LoadDataListener listener) {
        this.loadDataListener = listener;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /** The number of the first page (0, or 1 for lists paged by "current"); the page starts there. */
    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
        this.page = start;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    /** Enabling starts afresh: a load still marked as running no longer blocks the next one. */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        if (loadMoreEnable) {
            loading = false;
        }
    }

    public boolean isRefreshEnable() {
        return refreshEnable;
    }

    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    /** Whether the last load failed. */
    public boolean getError() {
        return error;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isLoading() {
        return loading;
    }

    /** The page that onLoadMore asked for has arrived (or failed): the next one may be asked for. */
    public void loadMoreComplete() {
        loading = false;
    }

    public void finishLoadMore() {
        loadMoreComplete();
    }

    public void finishLoading() {
        loadMoreComplete();
    }

    public void finishLoad() {
        loadMoreComplete();
    }

    public void scrollLoadComplete() {
        loadMoreComplete();
    }

    public interface LoadDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
