/*
 * Inflates its own two-text layout into itself and reads the standard android:text attribute from
 * XML for the label. It has setters for the number and for the label text.
 */
package com.velrorio.base.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrorio.base.R;

/**
 * A count tile: a number above its label (the view's android:text), with a question button
 * (iv_question, hidden until a screen shows it) beside the label.
 */
public class TerminalView extends LinearLayout {

    private TextView mNumView;
    private TextView mTitleView;

    public TerminalView(Context context) {
        this(context, null);
    }

    public TerminalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TerminalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.base_view_terminal, this, true);
        mNumView = findViewById(R.id.base_tv_num);
        mTitleView = findViewById(R.id.base_tv_title);
        if (attrs != null) {
            // Reads the framework text attribute directly, so no custom styleable is needed. Index
            // 0 is the only attribute requested.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) {
                mTitleView.setText(title);
            }
        }
    }

    public void setmNumText(String text) {
        // A null shows "0", so the number never goes blank.
        mNumView.setText(text == null ? "0" : text);
    }

    public String getmNumText() {
        // Returns the text as shown, which is "0" after a null was set.
        return mNumView.getText().toString();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }
}
