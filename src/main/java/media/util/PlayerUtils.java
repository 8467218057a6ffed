/*
 * Stateless static helpers: one turns a millisecond count into clock-style text, the other reads a
 * drawable from a theme attribute.
 */
package media.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PlayerUtils {
    /**
     * Each unit holds the whole duration, so the next larger unit is subtracted for display:
     * 3,725,000 ms gives 1 h, 62 min and 3725 s, printed as 01:02:05, or as -01:02:05 with
     * withPrefix.
     */
    public static String formatDuration(final long millis,final boolean withPrefix) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

        if ( hours > 0 ) {
            return String.format(Locale.getDefault(), "%s%02d:%02d:%02d", !withPrefix ? "" : "-", hours,
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(minutes)
            );
        }

        return String.format(Locale.getDefault(), "%s%02d:%02d", !withPrefix ? "" : "-", minutes,
                seconds - TimeUnit.MINUTES.toSeconds(minutes)
        );
    }

    public static Drawable getDrawable(Context context, int attr) {
        return resolveDrawable(context, attr, null);
    }

    private static Drawable resolveDrawable(Context context, int attr, Drawable fallback) {
        TypedArray attrs = context.getTheme().obtainStyledAttributes(new int[] {attr});
        try {
            Drawable result = attrs.getDrawable(0);
            // A fallback replaces a null lookup only when one is given; getDrawable passes none,
            // so it can return null.
            return result != null || fallback == null? result : fallback;
        } finally {
            // Runs even if reading throws; the array must not be used after recycle.
            attrs.recycle();
        }
    }
}
