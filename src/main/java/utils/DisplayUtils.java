/*
 * Converts dp to pixels using the display density; at density 2, 8dp gives 16px.
 */
package utils;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtils {
    public static float toPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
