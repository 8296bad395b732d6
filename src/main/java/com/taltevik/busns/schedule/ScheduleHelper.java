package com.taltevik.busns.schedule;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltevik.busns.db.model.DbStation;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ScheduleHelper {
    private static Logger logger = LoggerFactory.getLogger(ScheduleHelper.class);
    //Days of the year treated as holidays, counted in a common year
    private static int holidayDates[] = new int[]{1,2,46,47,104,107,121,122};

    /**
     * Leap years return 366 and every other year 365, which decides when getDayTypes wraps to day 1.
     */
    private static int daysInYear(int year){
        return new GregorianCalendar().isLeapYear(year) ? 366 : 365;
    }

    private static Double unscaleValue(Double coord){
        // Algebraically equal to coord - 0.8642.
        return (coord / 2.0 - 0.4321) * 2.0;
    }

    private static Double unscaleValueHigh(Double coord){
        // Algebraically equal to coord + 1.062.
        return (coord / 2.0 + 0.531) * 2.0;
    }

    /**
     * Each char is lowered by 77, 78 or 79, cycling with position (i % 3); the unshift flag does
     * not change the result.
     */
    public static String shiftChars(String inputText, boolean unshift){
        char[] name = inputText.toCharArray();
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < name.length; i++){
            builder.append((char)(name[i] - 77 - i % 3));
        }
        return builder.toString();
    }

    /**
     * Rewrites name, lat and lon of every stop in place and returns the same list, so apply it
     * only once per loaded list.
     */
    public static List<DbStation> adjustEntries(List<DbStation> stops){
        for(DbStation busStop : stops){
            busStop.setName(ScheduleHelper.shiftChars(busStop.getName(), false));
            busStop.setLat(ScheduleHelper.unscaleValue(busStop.getLat()));
            busStop.setLon(ScheduleHelper.unscaleValueHigh(busStop.getLon()));
        }
        return stops;
    }
    //Get the current time in minutes as needed for display on timetable
    public static int currentMinuteOfDay(){
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
    }

    /**
     * Matches a day-of-year number against holidayDates; a holiday always overrides the weekday
     * type. In a leap year the days after February 29 are counted back by one first.
     */
    private static boolean isHoliday(int dateOfYear, int year){
        if(daysInYear(year) == 366 && dateOfYear > 60) dateOfYear--;
        boolean isHoliday = false;
        for(int date : holidayDates){
            if(date == dateOfYear){
                isHoliday = true;
                break;
            }
        }
        return isHoliday;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to day type 1, 2 or 3.
     */
    private static int dayTypeOf(int dayOfWeek){
        int dayType;
        if(dayOfWeek == Calendar.SATURDAY) dayType = 2;
        else if(dayOfWeek == Calendar.SUNDAY) dayType = 3;
        else dayType = 1;
        return dayType;
    }

    //Returns dayType for today - 1st slot, and tomorrow - 2nd slot
    public static DayTypePair getDayTypes(){
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        DayTypePair result = new DayTypePair();
        int day = cal.get(Calendar.DAY_OF_YEAR);
        int year = cal.get(Calendar.YEAR);

        // A holiday is always type 3 regardless of the weekday.
        if(isHoliday(day, year)) result.todayType = 3;
        else result.todayType = dayTypeOf(cal.get(Calendar.DAY_OF_WEEK));

        int tomorrow;
        // On the last day of the year (365, or 366 in a leap year) tomorrow wraps to day 1.
        if(day == daysInYear(year)) tomorrow = 1;
        else tomorrow = day + 1;

        if(day == daysInYear(year)) year = year + 1;

        if(isHoliday(tomorrow, year)) result.tomorrowType = 3;
        else {
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            // Calendar numbers SUNDAY as 1 and SATURDAY as 7, so Saturday wraps to Sunday and
            // other days add 1.
            dayOfWeek = (dayOfWeek == Calendar.SATURDAY) ? Calendar.SUNDAY : dayOfWeek + 1;
            result.tomorrowType = dayTypeOf(dayOfWeek);
        }
        return result;
    }

    /**
     * Checks if a mobile or Wi-Fi network is connected
     */
    public static boolean isNetworkAvailable(Context context){
        // Only an active, connected mobile or Wi-Fi network counts; other types return false.
        boolean connected = false;
        NetworkInfo networkInfo = getNetworkInfo(context);
        if(networkInfo == null){
            logger.warn("No active network present");
            connected = false;
        }else {
            if (networkInfo.isConnected()) {
                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_WIFI:
                        connected = true;
                        break;
                }
            }
        }
        return connected;
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        NetworkInfo networkInfo;
        // Returns null when the service or an active network is absent; callers must handle null.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null){
            logger.error("Failed to get ConnectivityManager!");
            networkInfo = null;
        }else{
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo;
    }

    public static int currentDayType(){
        /*Day types:
        - Mon-Fri
        - Sat
        - Sun - Holiday */
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Same rule as todayType in getDayTypes.
        int day = cal.get(Calendar.DAY_OF_YEAR);
        return isHoliday(day, cal.get(Calendar.YEAR)) ? 3 : dayTypeOf(cal.get(Calendar.DAY_OF_WEEK));
    }
}
