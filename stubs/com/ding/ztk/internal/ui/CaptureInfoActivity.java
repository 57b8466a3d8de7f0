// Stand-in for com.ding.ztk.internal.ui.CaptureInfoActivity, the network-capture viewer of an internal
// debug module that is not part of this code: EnvironmentDialog opens it. A plain screen saying that no
// capture is recorded here.
package com.ding.ztk.internal.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setText("No network capture is recorded in this build.");
        setContentView(text);
    }
}
