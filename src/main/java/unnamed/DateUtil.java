/*
 * Formats and parses timestamps for display. Several formatters are fixed to the Asia/Shanghai
 * zone, the day-offset formatters use the device zone, ISO-8601 parsing returns null or 0 on
 * failure, and a duration formatter uses Chinese unit labels. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间日期工具类
 */

public class DateUtil {

    /**
     * 根据毫秒数，转化为北京时间格式化输出
     * @param times
     * @return
     */
    public static String formatHourMinute(long times){

        // Always renders in Asia/Shanghai regardless of the device zone, so 0 ms gives 08:00.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        return sdf.format(times);
    }

    /**
     * 比较三个时间毫秒数，返回 0、1 或 2
     * 0: the programme has ended by now; 1: it is on now; 2: it has not begun.
     */
    public static int compareTimes(long startTime, long endTime, long now){

        // End is checked before start, so endTime <= now returns 0 even if startTime lies after
        // now. startTime equal to now counts as on.
        if (endTime <= now){

            return 0;
        } else if (startTime <= now){

            return 1;
        } else {

            return 2;
        }
    }

    /**
     * 日期自动向前递推
     * @param currentDays
     * @return
     */
    public static String formatChineseMonthDay(int currentDays){

        SimpleDateFormat df = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        df.setTimeZone(calendar.getTimeZone());

        // The calendar moves by 1 - currentDays days. So 1 gives today, 2 gives yesterday, and 3
        // goes back two days.
        int offset = -currentDays;
        calendar.add(Calendar.DAY_OF_MONTH, offset + 1);
        String yesterday = df.format(calendar.getTime());

        return yesterday;
    }

    /**
     * 日期根据当前便移量向前偏移
     * @param offset
     * @return
     */
    public static String formatMonthDotDay(int offset){

        SimpleDateFormat df = new SimpleDateFormat("MM.dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        df.setTimeZone(calendar.getTimeZone());

        // Same shift as formatChineseMonthDay, but in MM.dd form: offset 1 is today and offset 2
        // is the day before.
        calendar.add(Calendar.DAY_OF_MONTH, -offset + 1);
        String date = df.format(calendar.getTime());

        return date;
    }

    /**
     * 格式化日期
     * @param currentDays   1是今天，2是昨天，3是前天
     * @return
     */
    public static String formatIsoDateOffset(int currentDays) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        format.setTimeZone(calendar.getTimeZone());

        // currentDays 1 gives today as yyyy-MM-dd, and 0 gives tomorrow.
        int offset = -currentDays;
        calendar.add(Calendar.DAY_OF_MONTH, offset + 1);
        String formated = format.format(calendar.getTime());

        return formated;
    }

    public static String formatDateTime(long mills){

        Date date = new Date(mills);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Fixed to Asia/Shanghai, like formatHourMinute.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String formatedDateTime = sdf.format(date);

        return formatedDateTime;
    }

    /**
     * 格式化成24小时计时
     * @param mills     毫秒时间戳
     * @return
     */
    public static String formatClockTime(long mills){

        Date date = new Date(mills);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String formatedDateTime = sdf.format(date);

        return formatedDateTime;
    }

    /**
     * 解析iso格式的date
     * @param time_iso      yyyy-MM-dd'T'HH:mm:ssZ
     * @return
     */
    public static Date parseIsoDate(String time_iso){

        // Any exception is caught, including one from malformed text, and the result is then null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

        Date date = null;
        try{
            date = sdf.parse(time_iso);
        }catch(Exception e){
            e.printStackTrace();
        }

        return date;
    }

    public static String formatIsoHourMinute(String time_iso){

        Date time = parseIsoDate(time_iso);

        if (time == null){

            return null;
        } else {

            // Formats in the device default zone, unlike formatHourMinute.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(time.getTime());
        }
    }

    public static long parseIsoMillis(String time_iso){

        Date time = parseIsoDate(time_iso);
        if (time != null) {
            return time.getTime();
        } else {
            // 0 signals a failed parse and cannot be told apart from the epoch itself.
            return 0;
        }
    }

    /**
     * 格式化时长
     * @param minuteTime
     * @return eg 53分钟 1小时40分钟 1天2小时53分钟
     */
    public static String formatDuration(int minuteTime){

        // Divides the input by PointsManager.costPerMin before formatting. A negative quotient
        // gives 0分钟. A quotient of 100 gives 1小时40分钟, and 1500 gives 1天1小时0分钟, because 1500 % 1440
        // leaves 60 minutes.
        int min = minuteTime / PointsManager.costPerMin;
        if(min < 0){
            return "0分钟";
        } else if(min < 60){
            return min + "分钟";
        } else if(min < 24*60){
            int i = min / 60;
            int j = min % 60;
            return i + "小时" + j + "分钟";
        } else{
            int day = min / 60 / 24;
            int time = min % (24 * 60);
            int hour = time / 60;
            int minute = time % 60;

            return day + "天" + hour + "小时" + minute + "分钟";
        }
    }

}
