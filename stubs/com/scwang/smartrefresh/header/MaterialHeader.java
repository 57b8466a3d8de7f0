// Stand-in for SmartRefreshLayout 1.0.x's MaterialHeader (com.scwang.smartrefresh.header): the refresh
// header, a ViewGroup whose first child is a CircleImageView showing a progress ring in the scheme colour.
// SmartRefreshLayout shows it over the content while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.header.material.CircleImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MaterialHeader extends FrameLayout {
    private final CircleImageView mCircleView;
    private final GradientDrawable mRing = new GradientDrawable();

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = DensityUtil.dp2px(40);
        int padding = DensityUtil.dp2px(10);
        mCircleView = new CircleImageView(context, Color.WHITE);
        mCircleView.setPadding(padding, padding, padding, padding);
        mRing.setShape(GradientDrawable.OVAL);
        mRing.setStroke(DensityUtil.dp2px(3), Color.BLACK);
        mCircleView.setImageDrawable(mRing);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = padding;
        lp.bottomMargin = padding;
        addView(mCircleView, lp);
    }

    /** The progress ring takes the first colour. */
    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            mRing.setStroke(DensityUtil.dp2px(3), colors[0]);
            mCircleView.invalidate();
        }
        return this;
    }
}
