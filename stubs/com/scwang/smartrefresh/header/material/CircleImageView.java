// Stand-in for SmartRefreshLayout 1.0.x's CircleImageView (com.scwang.smartrefresh.header.material): the
// round button of MaterialHeader, an ImageView on a filled circle.
package com.scwang.smartrefresh.header.material;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class CircleImageView extends ImageView {
    private final GradientDrawable mCircle = new GradientDrawable();

    /**
     * The circle has no shadow here, unlike the library's CircleImageView, which adds one.
     */
    public CircleImageView(Context context, int color) {
        super(context);
        mCircle.setShape(GradientDrawable.OVAL);
        mCircle.setColor(color);
        setBackground(mCircle);
    }

    public void setBackgroundColorRes(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @Override
    public void setBackgroundColor(int color) {
        mCircle.setColor(color);
        setBackground(mCircle);
    }
}
