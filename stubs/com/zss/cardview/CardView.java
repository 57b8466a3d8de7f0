// Stand-in for com.zss.cardview.CardView (a card-style container from a library no registry serves): a
// FrameLayout; the layouts give it its look.
package com.zss.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
