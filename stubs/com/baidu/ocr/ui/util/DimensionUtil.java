// Stand-in for Baidu OCR UI's DimensionUtil (com.baidu.ocr.ui.util, not served by any registry): dp to
// pixels with the screen density.
package com.baidu.ocr.ui.util;

import android.content.res.Resources;

public class DimensionUtil {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
