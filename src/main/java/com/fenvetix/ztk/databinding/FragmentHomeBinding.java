/*
 * Declares the typed view holder for the fragment_home layout, with one public final reference per
 * view that has an id and a slot for a HomeModel. The constructor stores views that a concrete
 * subclass has already located, so every field is fixed for the life of the binding. The static
 * inflate and bind factories are the entry points. They delegate to the data binding runtime,
 * which builds the concrete binding for R.layout.fragment_home and returns it as this type. The
 * model is set through the abstract setHomeModel.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.HomeModel;
import com.velrorio.base.customview.ArrowView;
import com.velrorio.base.customview.CashView;
import com.velrorio.base.customview.xmarqueeview.XMarqueeView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract so that callers depend only on the view fields and model accessors, while the runtime
 * supplies the implementation that maps views to them.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned, so a reference
     * read from it stays the same view for as long as the binding is used.
     */
    public final AppBarLayout appBarLayout;

    public final Banner banner;

    public final Banner bannerLottie;

    public final CoordinatorLayout cdLayout;

    public final CashView cvFr;

    public final CashView cvIncome;

    public final CashView cvReturn;

    public final FrameLayout flArrow;

    public final MaterialHeader header;

    public final ArrowView ivArrow;

    public final ImageView ivCreate;

    public final ImageView ivCreateNew;

    public final ImageView ivCreateNewTop;

    public final ImageView ivCredit;

    public final ImageView ivLeft;

    public final ImageView ivMsg;

    public final ImageView ivRightBottom;

    public final ImageView ivRightTop;

    public final ImageView ivService;

    public final LinearLayout llContainer;

    public final LinearLayout llCreate;

    public final LinearLayout llCreateNew;

    public final LinearLayout llCreateNewTop;

    public final LinearLayout llHeader;

    public final LinearLayout llHomeNotice;

    public final LinearLayout llReturnCash;

    public final LinearLayout llThird;

    public final LinearLayout llThirdOld;

    public final NestedScrollView nsView;

    public final RecyclerView recyclerTop;

    public final SmartRefreshLayout swipeLayout;

    public final XMarqueeView tsNotice;

    public final TextView tvActivity;

    public final TextView tvCreate;

    public final TextView tvCreateNew;

    public final TextView tvCreateNewTop;

    public final TextView tvCtFr;

    public final TextView tvCtReturnCash;

    public final TextView tvFr;

    public final TextView tvIncomeDetail;

    public final TextView tvReturnCash;

    public final TextView tvWithdraw;

    public final TextView tvWithdrawNew;

    public final TextView tvWithdrawNewTop;

    public final View vDivider;

    /**
     * Holds the last value stored by setHomeModel. It is public and mutable, and it is null until
     * a model is set; getHomeModel returns it as it is.
     */
    public HomeModel mHomeModel;

    /**
     * Passes the component, the root view and the count of observable local fields straight to
     * ViewDataBinding, then stores each located view. Arguments of the same type, such as the nine
     * ImageViews, are matched only by position, so reordering them would still compile but would
     * bind the wrong views.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, Banner banner, Banner bannerLottie, CoordinatorLayout cdLayout,
        CashView cvFr, CashView cvIncome, CashView cvReturn, FrameLayout flArrow,
        MaterialHeader header, ArrowView ivArrow, ImageView ivCreate, ImageView ivCreateNew,
        ImageView ivCreateNewTop, ImageView ivCredit, ImageView ivLeft, ImageView ivMsg,
        ImageView ivRightBottom, ImageView ivRightTop, ImageView ivService, LinearLayout llContainer,
        LinearLayout llCreate, LinearLayout llCreateNew, LinearLayout llCreateNewTop,
        LinearLayout llHeader, LinearLayout llHomeNotice, LinearLayout llReturnCash,
        LinearLayout llThird, LinearLayout llThirdOld, NestedScrollView nsView,
        RecyclerView recyclerTop, SmartRefreshLayout swipeLayout, XMarqueeView tsNotice,
        TextView tvActivity, TextView tvCreate, TextView tvCreateNew, TextView tvCreateNewTop,
        TextView tvCtFr, TextView tvCtReturnCash, TextView tvFr, TextView tvIncomeDetail,
        TextView tvReturnCash, TextView tvWithdraw, TextView tvWithdrawNew,
        TextView tvWithdrawNewTop, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.bannerLottie = bannerLottie;
        this.cdLayout = cdLayout;
        this.cvFr = cvFr;
        this.cvIncome = cvIncome;
        this.cvReturn = cvReturn;
        this.flArrow = flArrow;
        this.header = header;
        this.ivArrow = ivArrow;
        this.ivCreate = ivCreate;
        this.ivCreateNew = ivCreateNew;
        this.ivCreateNewTop = ivCreateNewTop;
        this.ivCredit = ivCredit;
        this.ivLeft = ivLeft;
        this.ivMsg = ivMsg;
        this.ivRightBottom = ivRightBottom;
        this.ivRightTop = ivRightTop;
        this.ivService = ivService;
        this.llContainer = llContainer;
        this.llCreate = llCreate;
        this.llCreateNew = llCreateNew;
        this.llCreateNewTop = llCreateNewTop;
        this.llHeader = llHeader;
        this.llHomeNotice = llHomeNotice;
        this.llReturnCash = llReturnCash;
        this.llThird = llThird;
        this.llThirdOld = llThirdOld;
        this.nsView = nsView;
        this.recyclerTop = recyclerTop;
        this.swipeLayout = swipeLayout;
        this.tsNotice = tsNotice;
        this.tvActivity = tvActivity;
        this.tvCreate = tvCreate;
        this.tvCreateNew = tvCreateNew;
        this.tvCreateNewTop = tvCreateNewTop;
        this.tvCtFr = tvCtFr;
        this.tvCtReturnCash = tvCtReturnCash;
        this.tvFr = tvFr;
        this.tvIncomeDetail = tvIncomeDetail;
        this.tvReturnCash = tvReturnCash;
        this.tvWithdraw = tvWithdraw;
        this.tvWithdrawNew = tvWithdrawNew;
        this.tvWithdrawNewTop = tvWithdrawNewTop;
        this.vDivider = vDivider;
    }

    /**
     * Abstract, so the concrete binding defines what storing a new HomeModel does.
     */
    public abstract void setHomeModel(HomeModel homeModel);

    public HomeModel getHomeModel() {
        return mHomeModel;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil. With attachToRoot false, the
     * parent supplies only layout parameters, and the caller must add getRoot() to a container
     * itself.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_home and returns the binding the runtime
        // creates for it; the type argument fixes the return type, so no cast is needed here.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the layout attributes on the root are not applied until the
     * caller attaches getRoot() to a container.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one; the view must be the
     * root of fragment_home.
     */
    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(View view, Object component) {
        // The base bind finds or creates the binding for this view and layout id. It returns the
        // general ViewDataBinding type, which is why the cast is needed.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
