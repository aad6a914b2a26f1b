/*
 * Static helpers that turn dates, epoch-millisecond timestamps and KB counts into display strings,
 * using SimpleDateFormat patterns and Calendar arithmetic in the device's default time zone. The
 * comparison helpers parse a string and return "1", "0" or "2", where "2" means parsing failed.
 * The elapsed-time helpers sort a second count into seconds, minutes, hours, days, 31-day months
 * or 366-day years. The range helpers return two-element arrays of yyyy-MM-dd strings for this or
 * last week or month. Every method builds its own formatter except getCurrentTime, which reuses
 * the shared one.
 */
package com.example.kangsendmall.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	/**
	 * Used only by getCurrentTime, which sets its pattern again on each call.
	 */
	private static SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat();
	private static final String YYYYMMDDHHMM_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";
    //单位为kb

	/**
	 * 流量单位转换
	 * @param arg 以kb为单位
	 * @return
	 */
	public static String getFlow(int arg){
		// Divides by 1024 once for megabytes, and again when that reaches 1024 for gigabytes,
		// keeping up to two decimals: 1536 gives 1.5M and 2097152 gives 2G.
		NumberFormat numberFormat=NumberFormat.getNumberInstance(); //数值格式化对象
		numberFormat.setMaximumFractionDigits(2); //设置保留位数
		float flows=(float)arg/1024; //换算为M
		String flowText=numberFormat.format(flows)+"M";
		if (flows>=1024){
			flows=flows/1024;
			flowText=numberFormat.format(flows)+"G";
			return flowText;
		}
		return flowText;
	}



	/**
	 * 时间比较，是否时间已经过了指定time
	 * @param time
	 * @return
	 */
	public static String IsBofore(String time) {
		// Returns "1" when the parsed time is earlier than now, "0" when it is now or later, and
		// "2" when parsing throws, which includes a null time.
		Date date = new Date();
		DateFormat format=new SimpleDateFormat(YYYYMMDDHHMM_FORMAT_STRING);
		try {
			Date date1 = format.parse(time);//用户输入的时间date1
			if (date1.before(date)){
				return "1";//已经超过time
			}
			return "0";

		} catch (ParseException e) {

			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		return "2";
	}


	/**
	 * 返回判断是否过去了该时间
	 * @param time
	 * @return
	 */
	public static String IsBoforeDate(String time) {
		Date date = new Date();
		// Works at day precision: the parsed day is midnight, so any past day gives "1", while
		// today's own date string fails the string check and, like future days, gives "0".
		DateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date1 = format.parse(time);//用户输入的时间date1
			Log.i("ffffff",format.format(date)+"---"+time);
			if (date1.before(date)&&!format.format(date).equals(time)){
				return "1";//已经超过time
			}
			return "0";

		} catch (ParseException e) {

			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		return "2";
	}

	/**
	 * 结束时间和开始时间如日期：2018-09-09 ~ 2018-10-01
	 * @param before 开始时间
	 * @param beges 结束时间
	 * @return
	 */
	public static String IsBoforeDate(String before,String beges,int nDay) {
		// Gives "1" when the end day is strictly after the start and strictly before the start
		// plus seven days, or when both strings are equal: an end three days after the start gives
		// "1", and one seven days after gives "0".
		DateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date d1 = format.parse(before);
			Date d2 = format.parse(beges);
			Date d3 = getNDaysLater(d1,7);
			if ((d2.before(d3) && d1.before(d2)) || before.equals(beges)){
				return "1";
			}
			return "0";
		} catch (ParseException e) {
			e.printStackTrace();
		}catch (Exception e){
			e.printStackTrace();
		}
		return "2";
	}


	/**
	 * Calendar.add rolls across month and year ends, and a negative interval moves back.
	 */
	public static Date getNDaysLater(Date d_date,int iInterval){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d_date);
		calendar.add(Calendar.DATE, iInterval);
		return calendar.getTime();
	}


	/**
	 * 距指定时间已过去多久
	 * @param time
	 * @return
     */
	public static String cha(String time){
		//用户输入的时间time
		String chaString="";
		// Counts whole seconds from time to now; a time that is now or in the future clamps to 1
		// second and shows 1秒前.
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat(YYYYMMDDHHMM_FORMAT_STRING);
        try {
            Date date1 = format.parse(time);//用户输入的时间date1
			long dif = date.getTime() - date1.getTime();
			Log.i("mainggg",date1.toString());
			long s = dif / 1000;
			if(s <= 0){
				s=1;
			}
			// Truncating division picks the unit: 90,000 seconds falls in the day bucket as 1天前,
			// and 3,000,000 seconds passes 2,678,400 (31 days) and shows 1月前.
			if(s < 60) { //如果小于1分钟显示秒
                int t = (int) (s / 1);
                chaString=t + "秒前";
            }else if(s < 3600) { //如果小于1小时显示分钟
                int t = (int) (s / 60);
              chaString= t + "分钟前";
            }else if(s < 86400){  //如果小于1天显示小时
                int t=(int) (s / 3600);
              chaString= t+ "小时前";
            }else if(s < 86400 * 31) {  //如果小于1月显示天
                int t=(int) (s / 86400);
               chaString= t + "天前";
                System.out.println();
            }else if(s < 86400 * 366) {  //如果小于1年显示月
                int t=(int) (s / (86400 * 31));
               chaString= t + "月前";
            }else { //如果大于1年显示年
                int t=(int) (s / (86400 * 366));
              chaString= t + "年前";
            }

        } catch (ParseException e) {
			Log.i("mainbbb",time+ e.toString());
            e.printStackTrace();

        }catch (Exception e){
			Log.i("mainbbb",time+ e.toString());
			e.printStackTrace();
		}
		// An unparsable or null time leaves the empty string.
		return chaString;
	}
	/**
	 * Cleared on each call, so a failed parse in chaLong returns 0.
	 */
	private static long diffMillis;

	/**
	 * The result is in milliseconds: positive while time is still ahead, negative once it has
	 * passed.
	 */
	public static long chaLong(String time){
		diffMillis = 0;
		//用户输入的时间time
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat(YYYYMMDDHHMM_FORMAT_STRING);
		try {
			Date date1 = format.parse(time);//用户输入的时间date1
			diffMillis = date1.getTime() - date.getTime();

		} catch (ParseException e) {
			Log.i("mainbbb",time+ e.toString());
			e.printStackTrace();

		}catch (Exception e){
			Log.i("mainbbb",time+ e.toString());
			e.printStackTrace();
		}
		return diffMillis;
	}
    /**
     * Counts the same buckets as cha, but from now forward to time and with no 前 suffix; a time
     * already passed clamps to 1秒.
     */
    public static String chaAfter(String time){
        String chaString="";
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(YYYYMMDDHHMM_FORMAT_STRING);
        try {
            Date date1 = format.parse(time);//用户输入的时间date1
            // For example, a time 7,200 seconds ahead gives 2小时.
            long dif = date1.getTime() - date.getTime();
            Log.i("mainggg",date1.toString());
            long s = dif / 1000;
            if(s <= 0){
                s=1;
            }
            if(s < 60) { //如果小于1分钟显示秒
                int t = (int) (s / 1);
                chaString=t + "秒";
            }else if(s < 3600) { //如果小于1小时显示分钟
                int t = (int) (s / 60);
                chaString= t + "分钟";
            }else if(s < 86400){  //如果小于1天显示小时
                int t=(int) (s / 3600);
                chaString= t+ "小时";
            }else if(s < 86400 * 31) {  //如果小于1月显示天
                int t=(int) (s / 86400);
                chaString= t + "天";
                System.out.println();
            }else if(s < 86400 * 366) {  //如果小于1年显示月
                int t=(int) (s / (86400 * 31));
                chaString= t + "月";
            }else { //如果大于1年显示年
                int t=(int) (s / (86400 * 366));
                chaString= t + "年";
            }

        } catch (ParseException e) {
            Log.i("mainbbb",time+ e.toString());
            e.printStackTrace();

        }catch (Exception e){
            Log.i("mainbbb",time+ e.toString());
            e.printStackTrace();
        }
        return chaString;
    }


	/**
	 * 距指定时间戳已过去多久
	 * @param time
	 * @return
	 */
	public static String chams(long time){
		//用户输入的时间time
		String chaString="";
		// Uses the same buckets as cha on an epoch-millisecond timestamp; nothing is parsed, so it
		// never returns an empty string.
		Date date = new Date();
		long dif = date.getTime() - time;
		Log.i("mainggg",date.getTime()+"zzz"+time);
		Log.i("mainggl",dif+"");
		long s = dif / 1000;
		if(s <= 0){
			s=1;
		}
		if(s < 60) { //如果小于1分钟显示秒
			int t = (int) (s / 1);
			chaString=t + "秒前";
		}else if(s < 3600) { //如果小于1小时显示分钟
			int t = (int) (s / 60);
			chaString= t + "分钟前";
		}else if(s < 86400){  //如果小于1天显示小时
			int t=(int) (s / 3600);
			chaString= t+ "小时前";
		}else if(s < 86400 * 31) {  //如果小于1月显示天
			int t=(int) (s / 86400);
			chaString= t + "天前";
			System.out.println();
		}else if(s < 86400 * 366) {  //如果小于1年显示月
			int t=(int) (s / (86400 * 31));
			chaString= t + "月前";
		}else { //如果大于1年显示年
			int t=(int) (s / (86400 * 366));
			chaString= t + "年前";
		}

		return chaString;
	}


	/**
	 * 距指定时间戳已过去的整天数
	 * @param time
	 * @return
	 */
	public static int chamsWorking(long time) {
		//用户输入的时间time
		Date date = new Date();
		// Returns whole days elapsed, truncated: 47 hours ago gives 1, and a future timestamp
		// clamps to 1 second and gives 0.
		long dif = date.getTime() - time;
		Log.i("mainggg", date.getTime() + "zzz" + time);
		Log.i("mainggl", dif + "");
		long s = dif / 1000;
		if (s <= 0) {
			s = 1;
		}
		int t = (int) (s / 86400);
		System.out.println();
		return t;
	}


    public static String getCurrentTime(){
        // format receives a Long and reads it as epoch milliseconds.
        mSimpleDateFormat.applyPattern(YYYYMMDDHHMM_FORMAT_STRING);
        return mSimpleDateFormat.format(System.currentTimeMillis());
    }


    /**
     * 获得本月第一天和最后一天
     * @return
     */
    public static String[] getCurrentDateMouth(){
        //以日为单位，获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Moves to day 1 and formats it, then moves to the month's actual last day, such as 30,
        // 31, or 28 or 29 for February; the time of day stays as now.
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMinimum(calendar.DAY_OF_MONTH));
        String firstDay = sdf.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(calendar.DAY_OF_MONTH));
        String lastDay = sdf.format(calendar.getTime());

        return new String[]{firstDay, lastDay};
    }


    /**
     * 获取当前周
     * @return
     */
    public static String[] getCurrentDateWeek(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());

        //获取周一的日期
        // Weeks run Monday to Sunday here, so a Sunday belongs to the week that began six days before.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Moves to this week's Monday and keeps the current time of day.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String mondayDate = sdf.format(calendar.getTime());
        //获取周日的日期
        long now = calendar.getTimeInMillis();
        // Adds six days as fixed milliseconds (518,400,000), not as calendar days.
        long sunday = now + 24 * 60 * 60 * 1000 * 6;
        String sundayDate = sdf.format(sunday);
        return new String[]{mondayDate, sundayDate};
    }


    
    

    /**
     * 获取上周
     * @return
     */
    public static String[] getLastDateWeek(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Weeks run Monday to Sunday here, so a Sunday belongs to the week that began six days before.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String lastMonDayDate = sdf.format(calendar.getTime());
        //上周日
        long now = calendar.getTimeInMillis();
        // Last Sunday is this Monday minus one day, and last Monday is this Monday minus seven
        // days (604,800,000 ms).
        long lastSunday = now - 24 * 60 * 60 * 1000;
        //上周一
        long lastMonday = now - 24 * 60 * 60 * 1000 * 7;
        String lastSundayDate = sdf.format(lastSunday);
        String lastMondayDate = sdf.format(lastMonday);
        return new String[]{lastMondayDate, lastSundayDate};
    }
    /**
     * 获取昨天到今天
     * @return
     */
    public static String[] getYesandToday(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        //当前日期
        calendar.setTimeInMillis(System.currentTimeMillis());
        long now = calendar.getTimeInMillis();
        //昨天
        long last = calendar.getTimeInMillis()- 24 * 60 * 60 * 1000;
        String nowDate = sdf.format(now);
        String lastDate = sdf.format(last);
        return new String[]{lastDate, nowDate};
    }

    /**
     * 今天日期
     * @return
     */
    public static String getTodayTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        //当前日期
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DAY_OF_MONTH,0);
        return sdf.format(calendar.getTime());
    }

    public static String getTomorrowTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        //当前日期
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Adding one day rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH,1);
        return sdf.format(calendar.getTime());
    }



    /**
     * 获得上月
     * @return
     */
    public static String[] getLastDateMouth(){
        //以日为单位，获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Day 1 is set before stepping back a month, so the step lands on the first of last month;
        // the actual maximum then gives that month's last day.
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMinimum(calendar.DAY_OF_MONTH));
        //向上偏移1月
        calendar.add(Calendar.MONTH,-1);
        String firstDay = sdf.format(calendar.getTime());

        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(calendar.DAY_OF_MONTH));
        String lastDay = sdf.format(calendar.getTime());
        return new String[]{firstDay, lastDay};
    }


    /**
     * These formatters take epoch milliseconds, build a fresh SimpleDateFormat on each call and
     * render in the device's default time zone; longtoDay yields year and month only.
     */
    public static String longtoData(long time){
        Date date=new Date(time);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

	public static String longtoData2(long time){
		Date date=new Date(time);
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}
    public static String longtoDataMiniute(long time){
        Date date=new Date(time);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    public static String longtoDay(long time){
        Date date=new Date(time);
        DateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
    /**
     * 获取日期 参数Date格式化 2019-01-02 18:30:40
     * @param date
     * @return
     */
    public static String dateToMin(Date date){
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    /**
     * 获取日期 参数Date格式化 2019-01-02
     * @param date
     * @return
     */
    public static String dateToMins(Date date){
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 获取月 参数Date格式化 2019-01
     * @param date
     * @return
     */
    public static String dateToMonth(Date date){
        DateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
    /**
     * 获取日期 参数Date格式化 2019-01-02
     * @param date
     * @return
     */
    public static String dateToDay(Date date){
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 获取小时 参数Date格式化 18:30
     * @param date
     * @return
     */
    public static String dateToHour(Date date){
        DateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }


}
