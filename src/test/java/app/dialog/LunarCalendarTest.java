package app.dialog;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks solar-to-lunar conversion, including under a time zone with daylight saving.
 */
@RunWith(RobolectricTestRunner.class)
public class LunarCalendarTest {

    @Test
    public void solarDateReadsAsLunarMonthAndDay() {
        LunarCalendar calendar = new LunarCalendar();
        // 2024-02-10 is the first day of the first lunar month (Spring Festival).
        assertEquals("正月初一", calendar.formatLunarDate(2024, 2, 10));
        assertEquals("八月十五", calendar.formatLunarDate(2024, 9, 17));
        // A device whose time zone keeps summer time: the day count from 1900 is an hour short.
        LunarCalendar.DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals("八月十五", calendar.formatLunarDate(2024, 9, 17));
        } finally {
            // DATE_FORMAT is static and shared, so its zone is reset even when the assertion
            // fails.
            LunarCalendar.DATE_FORMAT.setTimeZone(TimeZone.getDefault());
        }
    }
}
