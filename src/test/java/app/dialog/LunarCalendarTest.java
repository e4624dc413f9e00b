package app.dialog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LunarCalendarTest {

    @Test
    public void solarDateReadsAsLunarMonthAndDay() {
        LunarCalendar calendar = new LunarCalendar();
        // 2024-02-10 is the first day of the first lunar month (Spring Festival).
        assertEquals("正月初一", calendar.formatLunarDate(2024, 2, 10));
        assertEquals("八月十五", calendar.formatLunarDate(2024, 9, 17));
    }
}
