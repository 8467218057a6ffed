/*
 * Checks formatDuration: mm:ss below one hour, hh:mm:ss from one hour on, and a leading minus when
 * the flag is set; 3599999 ms shows 59:59, so leftover milliseconds are dropped. The locale is
 * pinned to US and restored afterwards.
 */
package media.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

public class PlayerUtilsTest {
    @Test
    public void durationsShowHoursOnlyFromAnHourAndAMinusWithThePrefix() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("02:05", PlayerUtils.formatDuration(125000, false));
            assertEquals("-02:05", PlayerUtils.formatDuration(125000, true));
            assertEquals("59:59", PlayerUtils.formatDuration(3599999, false));
            assertEquals("01:02:05", PlayerUtils.formatDuration(3725000, false));
            assertEquals("-01:02:05", PlayerUtils.formatDuration(3725000, true));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
