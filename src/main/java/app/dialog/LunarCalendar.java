/*
 * Converts Gregorian dates to Chinese lunar dates and back, names lunar months and days in
 * Chinese, and finds the day of month of the 24 solar terms. Lunar arithmetic counts days from
 * 1900-01-31, which toCalendar treats as lunar day 0. It walks LUNAR_INFO year by year through
 * yearDays, monthDays, leapMonth and leapMonthDays, which read bit fields of one entry per year.
 * solarToLunar packs its result as year*10000+month*100+day, which formatLunarDate and the getters
 * unpack. It also overwrites the instance fields isLeap and leapMonthOfYear, so calls on one
 * instance share that state.
 */
package app.dialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 万年历工具类
 */

public class LunarCalendar {

    /**
     * Indexed by lunar month minus one; 冬 and 腊 name months 11 and 12.
     */
    public static final String[] MONTH_NAMES = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };

    /**
     * daysBetween builds strings in this pattern and parses them back; the instance is static, so
     * every LunarCalendar uses the same one.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Read by toString to choose its label.
     */
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    /**
     * Flag that solarToLunar toggles while walking the months of a year, set while the walk is
     * inside the leap month.
     */
    public boolean isLeap;
    /**
     * Set by solarToLunar to the leap month of the year it last converted, 0 when that year has
     * none.
     */
    public int leapMonthOfYear = 0;

    /**
     * 农历日的中文名称，如初一、十五
     */
    public static String formatDay(int day) {
        String[] chNumber = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        String[] chDay = new String[]{"初", "十", "廿", "卅"};
        String tmp;
        // Twenty and thirty are special-cased because the general formula would give "十十" and "廿十".
        if (day == 20) {
            tmp = "二十";
        } else if (day == 30) {
            tmp = "三十";
        } else {
            // Days are 1-based, so n is the zero-based offset: the tens digit picks the prefix and
            // the units digit the numeral. For example, 15 gives n=14 and chDay[1]+chNumber[4] =
            // 十五, and 10 gives n=9 and 初十. Day 0 or below would index chNumber with a negative
            // remainder.
            int n = day - 1;
            tmp = chDay[n / 10] + chNumber[n % 10];
        }
        return tmp;
    }
    /**
     * 传回农历y年闰月的天数，没有闰月时为0
     */
    public int leapMonthDays(int y) {
        // A year without a leap month contributes 0 leap days, which yearDays and toCalendar rely
        // on when summing.
        if (leapMonth(y) != 0) {
            return (LUNAR_INFO[y - 1899] & 0xf) != 0 ? 30 : 29;
        } else {
            return (0);
        }
    }


    /**
     * 当月两个节气的日期：前一个乘以100再加上后一个
     */
    public int getSolarTermDays(int year, int month) {
        // Solar terms are numbered from 0 = 小寒, two per Gregorian month, so month m holds terms
        // 2(m-1) and 2(m-1)+1; terms on days 6 and 20 pack as 620. solarTermOf splits this back
        // with /100 and %100.
        return solarTermDay(year, 2 * (month - 1)) * 100 + solarTermDay(year, 2 * (month - 1) + 1);
    }

    /*
     * 公历日期之间相差天数
     */
    public int daysBetween(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = DATE_FORMAT.parse(startYear + "年" + startMonth + "月" + startDay + "日");
            date2 = DATE_FORMAT.parse(endYear + "年" + endMonth + "月" + endDay + "日");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The millisecond difference is divided by 86,400,000 and rounded, so a day one hour short
        // across a daylight-saving change still counts whole.
        return (int) Math.round((date2.getTime() - date1.getTime()) / (1000.0 * 60 * 60 * 24));

    }

    /**
     * 获取节气日期名称，不是节气时返回空串
     */
    public String solarTermOf(int year, int month, int day) {
        int lunar = solarToLunar(year, month, day);
        int lunarYear = lunar / 10000, lunarMonth = (lunar % 10000) / 100;

        // 当月两个节气的日期
        int offset = getSolarTermDays(year, month);
        int offsetOfHalfMonth = offset / 100;
        int offsetOfFloorMonth = offset % 100;

        // A match returns the term name with a leading dot, e.g. ".立春"; the comparison uses only
        // the day of month within the given month.
        if (day == offsetOfHalfMonth) {
            return "." + SOLAR_TERMS[(month - 1) * 2];
        } else if (day == offsetOfFloorMonth) {
            return "." + SOLAR_TERMS[(month - 1) * 2 + 1];
        }
        return "";
    }

    /**
     * 公历转农历
     */
    public String formatLunarDate(int solarYear, int solarMonth, int solarDay) {
        // 阳历转农历
        int lunar = solarToLunar(solarYear, solarMonth, solarDay);
        // Unpacks solarToLunar's year*10000+month*100+day, e.g. 19000101 gives 1900, 1 and 1.
        int lunarYear = lunar / 10000, lunarMonth = (lunar % 10000) / 100, lunarDay = lunar - lunarYear * 10000 - lunarMonth * 100;

        Calendar lunarCalendar = toCalendar(lunarYear, lunarMonth, lunarDay, false);
        int realLunarMonth = lunarCalendar.get(Calendar.MONTH) + 1;
        // The lunar date is converted back to Gregorian, and the 闰 prefix is added whenever that
        // month differs from the Gregorian month passed in.
        boolean isCurrentLeapMonth = realLunarMonth != solarMonth;

        // 闰月
        String lunarMonthName = isCurrentLeapMonth ? "闰" : "";
        // 拼接月份
        lunarMonthName += MONTH_NAMES[(lunarMonth - 1) % 12] + "月";
        String dayName = formatDay(lunarDay);

        // 正文内容
        String content = lunarMonthName + dayName;

        // 以下结果未被使用
        int startSpringDayOfLunar = solarTermDay(solarYear, 2);

        String solarTermString = solarTermOf(solarYear, solarMonth, solarDay);

        // Month then day, e.g. 正月初一; getLunarMonth and getLunarDay split this at 月.
        return content;
    }

    /**
     * The month half of formatLunarDate, e.g. "闰四月"; day names never contain "月".
     */
    public String getLunarMonth(int solarYear, int solarMonth, int solarDay) {
        String date = formatLunarDate(solarYear, solarMonth, solarDay);
        return date.substring(0, date.indexOf("月") + 1);
    }

    /**
     * The day half of formatLunarDate, e.g. "三十".
     */
    public String getLunarDay(int solarYear, int solarMonth, int solarDay) {
        String date = formatLunarDate(solarYear, solarMonth, solarDay);
        return date.substring(date.indexOf("月") + 1);
    }

    /**
     * Indexed 0 to 23 from 小寒, with two names per Gregorian month in calendar order; solarTermOf
     * picks index (month-1)*2 and the one after it.
     */
    public static final String[] SOLAR_TERMS = {
            "小寒", "大寒",
            "立春", "雨水",
            "惊蛰", "春分",
            "清明", "谷雨",
            "立夏", "小满",
            "芒种", "夏至",
            "小暑", "大暑",
            "立秋", "处暑",
            "白露", "秋分",
            "寒露", "霜降",
            "立冬", "小雪",
            "大雪", "冬至",
    };

    /**
     * One entry per lunar year starting at 1900, read only through the bit masks in leapMonth,
     * monthDays, yearDays and leapMonthDays.
     */
    public static final long[] LUNAR_INFO = {19416L, 19168L, 42352L, 21717L, 53856L, 55632L, 21844L, 22191L, 39632L, 21970L,
            19168L, 42422L, 42192L, 53840L, 53845L, 46415L, 54944L, 44450L, 38320L, 18807L, 18815L, 42160L, 46261L,
            27216L, 27968L, 43860L, 11119L, 38256L, 21234L, 18800L, 25958L, 54432L, 59984L, 27285L, 23263L, 11104L,
            34531L, 37615L, 51415L, 51551L, 54432L, 55462L, 46431L, 22176L, 42420L, 9695L, 37584L, 53938L, 43344L,
            46423L, 27808L, 46416L, 21333L, 19887L, 42416L, 17779L, 21183L, 43432L, 59728L, 27296L, 44710L, 43856L,
            19296L, 43748L, 42352L, 21088L, 62051L, 55632L, 23383L, 22176L, 38608L, 19925L, 19152L, 42192L, 54484L,
            53840L, 54616L, 46400L, 46752L, 38310L, 38335L, 18864L, 43380L, 42160L, 45690L, 27216L, 27968L, 44870L,
            43872L, 38256L, 19189L, 18800L, 25776L, 29859L, 59984L, 27480L, 23232L, 43872L, 38613L, 37600L, 51552L,
            55636L, 54432L, 55888L, 30034L, 22176L, 43959L, 9680L, 37584L, 51893L, 43344L, 46240L, 47780L, 44368L,
            21977L, 19360L, 42416L, 20854L, 21183L, 43312L, 31060L, 27296L, 44368L, 23378L, 19296L, 42726L, 42208L,
            53856L, 60005L, 54576L, 23200L, 30371L, 38608L, 19195L, 19152L, 42192L, 53430L, 53855L, 54560L, 56645L,
            46496L, 22224L, 21938L, 18864L, 42359L, 42160L, 43600L, 45653L, 27951L, 44448L, 19299L, 37759L, 18936L,
            18800L, 25776L, 26790L, 59999L, 27424L, 42692L, 43759L, 37600L, 53987L, 51552L, 54615L, 54432L, 55888L,
            23893L, 22176L, 42704L, 21972L, 21200L, 43448L, 43344L, 46240L, 46758L, 44368L, 21920L, 43940L, 42416L,
            21168L, 45683L, 26928L, 29495L, 27296L, 44368L, 19285L, 19311L, 42352L, 21732L, 53856L, 59752L, 54560L,
            55968L, 27302L, 22239L, 19168L, 43476L, 42192L, 53584L, 62034L, 54560L};


    /**
     * 传回 农历的闰月，没有闰月时为0
     */
    public int leapMonth(int y) {
        // The low four bits hold the leap month number, and 15 is mapped to 0, the same as no leap
        // month. A value L from 1 to 12 places the leap month after regular month L, as toCalendar
        // and solarToLunar treat it.
        long l = LUNAR_INFO[y - 1900] & 0xf;
        if (l == 15) {
            l = 0;
        }
        return (int) l;
    }

    /**
     * 传回农历y年m月的天数
     */
    public int monthDays(int y, int m) {
        // Month m is tested at bit 0x10000 >> m, so month 1 uses 0x8000 and month 12 uses 0x10. A
        // set bit means 30 days and a clear bit 29.
        if ((LUNAR_INFO[y - 1900] & ((long) 0x10000 >> m)) == 0) {
            return 29;
        } else {
            return 30;
        }
    }

    /**
     * 传回农历y年的总天数
     */
    public int yearDays(int y) {
        // Starts from twelve 29-day months (348) and adds one per set month bit, then adds the
        // leap month. For example, seven 30-day months and a 29-day leap month give 348 + 7 + 29 =
        // 384.
        int i, sum = 29 * 12;
        // 0x8000 到 0x10 这12位各对应一个月，为1则该月为30天
        for (i = 0x8000; i > 0x8; i >>= 1) {
            if ((LUNAR_INFO[y - 1900] & i) != 0) {
                sum += 1;
            }
        }

        return (sum + leapMonthDays(y));
    }

    // ====== 传回某年的第n个节气为几日(从0小寒起算)
    public final int solarTermDay(int y, int n) {
        // Steps from the 1900 小寒 base by (y - 1900) years of 31556925974.7 ms each (about 365.2422
        // days) plus SOLAR_TERM_TIME[n] minutes, then reads the day of month in the default time
        // zone. y=1900, n=0 gives the base itself, day 6.
        Calendar calendar = Calendar.getInstance();
        calendar.set(1900, 0, 6, 2, 5, 0); // 1900-1-6 02:05:00 是小寒

        long temp = calendar.getTime().getTime();
        calendar.setTime(new Date((long) ((y - 1900) * 31556925974.7 + SOLAR_TERM_TIME[n] * 60000L + temp)));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Offsets in minutes from 小寒 for each of the 24 terms, indexed like SOLAR_TERMS; solarTermDay
     * multiplies them by 60000 to get milliseconds.
     */
    private static final int[] SOLAR_TERM_TIME = {0, 21208, 42467, 63836, 85337, 107014, 128867, 150921, 173149, 195551, 218072, 240693, 263343, 285989, 308563, 331033, 353350, 375494, 397447,
            419210, 440795, 462224, 483532, 504758};

    /**
     * 农历日期转为公历
     */
    public Calendar toCalendar(int lunarYear, int lunarMonth, int lunarDay, boolean isLeap) {
        // Counts days after the base: every lunar year before lunarYear, the regular months before
        // lunarMonth, the leap month when it precedes this month, and lunarDay - 1. The total is
        // then added to 1900-01-31, so (1900, 1, 1, false) adds 0 and yields 1900-01-31.
        int i = 0;

        int temp = 0;
        // 累加年份的天数
        for (i = 0; i < lunarYear - 1900; i++) {
            temp += yearDays(i + 1900);
        }
        // 累加当年此月之前各月的天数
        for (i = 1; i < lunarMonth; i++) {
            temp += monthDays(lunarYear, i);
        }

        // 闰月计算
        if (leapMonth(lunarYear) != 0 && lunarMonth  > leapMonth(lunarYear)) {
            temp += leapMonthDays(lunarYear);
        }

        // A leap month follows the regular month of the same number, so reaching it also passes
        // that regular month's days.
        if (isLeap) {
            temp += monthDays(lunarYear, lunarMonth);
        }
        temp += lunarDay - 1;
        // getInstance starts from the current moment, and only year, month and day are set below,
        // so the time of day stays the current one.
        Calendar calendar = Calendar.getInstance();
        // 以1900年1月31日为起点
        calendar.set(Calendar.YEAR, 1900);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        calendar.add(Calendar.DAY_OF_MONTH, temp);
        return calendar;
    }

    /**
     * 阳历转农历，返回 年*10000 + 月*100 + 日
     */
    public int solarToLunar(int year, int month, int day) {
        // temp is the day offset from the base; 1900-01-31 gives 0, which skips both loops and
        // returns 19000101.
        int temp = daysBetween(1900, 1, 31, year, month, day);

        int i = 1900, k = 0;
        // 逐年减去农历年的天数，得到农历年份
        for (i = 1900; i < 2100 && temp > 0; i++) {
            k = yearDays(i);
            temp -= k;
        }

        if (temp < 0) {
            temp += k;
            i--;
        }

        leapMonthOfYear = leapMonth(i); // 闰月
        isLeap = false;

        int m;
        for (m = 1; m < 13 && temp > 0; m++) {
            // 闰月
            if (leapMonthOfYear > 0 && m == (leapMonthOfYear + 1) && !isLeap) {
                --m;
                isLeap = true;
                k = leapMonthDays(i);
            } else {
                k = monthDays(i, m);
            }

            if (isLeap && m == (leapMonthOfYear + 1)) {
                isLeap = false;
            }

            temp -= k;
        }

        // temp of exactly 0 means day 1 of the month after the last one subtracted, which needs
        // correcting around the leap month. Ending right after regular month L means day 1 of the
        // leap month, so m steps back to L and isLeap is set. Ending right after the leap month
        // means day 1 of regular month L+1, so isLeap is cleared.
        if (temp == 0 && leapMonthOfYear > 0) {
            if (m == leapMonthOfYear + 1) {
                if (isLeap) {
                    isLeap = false;
                } else {
                    isLeap = true;
                    --m;
                }
            }
        }

        // A negative remainder means the last month subtracted holds the date, so it is added back
        // and m steps back; the day is temp + 1 because temp counts from 0.
        if (temp < 0) {
            temp += k;
            --m;
        }
        return (i * 10000 + m * 100) + (temp + 1);
    }

    @Override
    public String toString() {
        // Picks a calendar-cell label from the lunar fields: the year on the first day of the
        // first month, the month name on the first day of any other month, and otherwise the day
        // name.
        if (MONTH_NAMES[(lunarMonth - 1) % 12].equals("正") && "初一".equals(formatDay(lunarDay))) {
            return "农历" + lunarYear + "年";
        }
        if ("初一".equals(formatDay(lunarDay))) {
            return MONTH_NAMES[(lunarMonth - 1) % 12] + "月";
        }
        return formatDay(lunarDay);
    }

}
