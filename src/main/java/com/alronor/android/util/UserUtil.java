/*
 * Converts stored user data into display strings: an age from a year_month_day birthday, a
 * relative "time ago" label, a distance to the app's last known location, and a zodiac sign name.
 * getAgeStr and getConstellation both read birthdays as underscore-separated year, month and day.
 * getTimeStr and getDistanceStr read localized text and the last location from the application
 * objects.
 */
package com.alronor.android.util;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.alronor.android.R;
import com.alronor.android.RumoApplication;
import com.alronor.base.config.GlobalConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UserUtil {
   
   public static String getAgeStr(String userAge){
		// An empty birthday falls back to a fixed default string, and a parse failure leaves u_age
		// at 1970. Only the years are subtracted, so someone whose birthday has not yet come this
		// year still counts one year older.
		String age = TextUtils.isEmpty(userAge)?"2000_01_01":userAge;
		int u_age = 1970;
		try{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd"); 
			Calendar birthCal = Calendar.getInstance();
			birthCal.setTimeInMillis(sdf.parse(age).getTime());
			u_age = birthCal.get(Calendar.YEAR);
		}catch(Exception e){
			
		}
		 Calendar curCal = Calendar.getInstance(); 
		 int now = curCal.get(Calendar.YEAR);
		 return String.valueOf(now-u_age);
	}
   
   public static String getTimeStr(long timestamp){
		long time = System.currentTimeMillis();
		// Elapsed whole seconds. A future timestamp gives a negative value, which falls into the
		// first "now" branch.
		long between = (time-timestamp)/1000;
		long day = 0;
		long hour = 0;
		long min = 0;
		long month = 0;
		long year = 0;
		
		// Anything under 30 minutes reads as "now", so the minute label only covers 30 to 59
		// minutes. For example, 7200 s skips to the hour branch and gives 2.
		if(between < 1800){
			return GlobalConfig.getAppContext().getString(R.string.time_now);
		}
		
		if(between < 3600){
			min = between/60;
			return GlobalConfig.getAppContext().getString(R.string.time_minute, min);
		}
		if(between < (1*24*3600)){ //1天以内!
			hour = between/3600;
			return GlobalConfig.getAppContext().getString(R.string.time_hour, hour);
		}
		if(between < (30*24*3600)){
			day = between/(24*3600);
			return GlobalConfig.getAppContext().getString(R.string.time_day, day);
		}
		
		// A month is counted as 30 days and a year as 12 such months, or 360 days.
		if(between < (12* 30*24*3600)){
			month = between/(30*24*3600);
			return GlobalConfig.getAppContext().getString(R.string.time_month, month);
		}else{
			year = between/(12* 30*24*3600);
			return GlobalConfig.getAppContext().getString(R.string.time_year, year);
		}
	}

	/**
	 * @return 与已知经纬度的距离*/
	public static String getDistanceStr(String userGPS,String myGPS){
       AMapLocation location = RumoApplication.get().getLastLocation();
       if(location != null){
			// The current location is the first point, and the two strings are parsed as its
			// longitude and latitude. A non-numeric string throws NumberFormatException.
			double distance = UserUtil.getDistance(location.getLongitude() ,location.getLatitude(),Double.valueOf(userGPS).doubleValue(),Double.valueOf(myGPS).doubleValue());
			String dis = String.format("%1$.2f", (distance/1000));
			return dis;
       }
       // Returned when no location is known yet.
       return "10000";
	}	
	
	private static double rad(double d) {
		return d * Math.PI / 180.0;
	}

	private static final double EARTH_RADIUS = 6378137;
	 /**
	 * 计算两点之间的距离
	 */
	public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
		double radLat1 = rad(lat1);
		double radLat2 = rad(lat2);
		double a = radLat1 - radLat2;
		double b = rad(lng1) - rad(lng2);
		// Haversine central angle in radians, scaled below by the equatorial radius in metres.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS;
		// Math.round gives a long, and the long division by 10000 drops the fraction, so the
		// result is whole metres.
		s = Math.round(s * 10000d) / 10000;
		return s;
	}

	private static String [][] constellations = {
		{"摩羯座","水瓶座"},
		{"水瓶座","双鱼座"},
		{"双鱼座","白羊座"},
		{"白羊座","金牛座"},
		{"金牛座","双子座"},
		{"双子座","巨蟹座"},
		{"巨蟹座","狮子座"},
		{"狮子座","处女座"},
		{"处女座","天秤座"},
		{"天秤座","天蝎座"},
		{"天蝎座","射手座"},
		{"射手座","摩羯座"}
   };
   
   /**
    * Indexed by month minus one, like constellations. A day at or past a month's entry picks that
    * row's second name.
    */
   private static int[] date = {20,19,21,20,21,22,23,23,23,24,23,22};
   
   public static String getConstellation(String birthday){
   	String [] bs =  birthday.split("_");
   	if(bs==null || bs.length<3){
   		return "";
   	}
   	// For example, month "03" and day "25" use index 2: 25 is at least 21, so the row's second
   	// name is returned. A month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
   	int secondDay = date[Integer.parseInt(bs[1])-1];
   	String[] cons = constellations[Integer.parseInt(bs[1])-1];
   	if (Integer.parseInt(bs[2]) >= secondDay){
   		return cons[1];
   	}
	return cons[0];
   }

}
