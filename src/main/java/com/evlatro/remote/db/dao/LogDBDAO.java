/*
 * Writes exception, login and operation records as single text lines through SimpleLog, one folder
 * per kind under the application path returned by SimpleLog.getAppPath. Every public method
 * follows the same steps: create the shared buffer if needed, set the target folder, stamp the
 * current time, build a comma-separated "label:value" line and pass it to processLog, returning
 * its boolean. The buffer is static, so all instances and calls hand the same StringBuffer to
 * SimpleLog, while path, date and dateStr are per-instance fields rewritten on each call.
 */
package com.evlatro.remote.db.dao;

import com.evlatro.remote.dao.LogDAO;
import com.evlatro.remote.util.DBUtilConsole;
import com.evlatro.remote.util.SimpleLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogDBDAO implements LogDAO {
	
	/**
	 * Created lazily by whichever write method runs first; from then on the same object is passed
	 * to every SimpleLog built by any instance.
	 */
	private static StringBuffer buffer = null;
	private Date date=null;
	/**
	 * Produces the leading timestamp of every line as year-month-day, then hour:minute:second,
	 * with each part zero-padded.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
	/**
	 * Together with date and dateStr, this only reflects the most recent write, because each
	 * method overwrites it before logging.
	 */
	private String path="";
	private String dateStr="";
	private DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
	/**
	 * Builds a line like
	 * "<time>,userCode:U1,applyCode:A1,exceptionID:E7,exceptionMesg:m,exceptionType:3,exceptionNote:n".
	 * A null argument is written as the text "null".
	 */
	public boolean writeExceptionLog(String userCode,String applyCode,
			String exceptionID,String exceptionMesg,int exceptionType,
			    String exceptionNote)
    {
	    if (buffer == null) buffer = new StringBuffer();
	    // Files go under the app path plus this folder.
	    path = SimpleLog.getAppPath(getClass()) + "/evlatro_logs/exception_logs/";
	    date = new Date();
	    dateStr = sdf.format(date);
		// The folder and the shared buffer must both be set before this point, because the
		// SimpleLog is built from their current values.
		SimpleLog log = new SimpleLog(path,buffer);
		
		String str = new StringBuffer(dateStr).append(",").append("userCode:").append(userCode)
        .append(",").append("applyCode:").append(applyCode).append(",")
        .append("exceptionID:").append(exceptionID).append(",")
        .append("exceptionMesg:").append(exceptionMesg).append(",")
        .append("exceptionType:").append(exceptionType).append(",")
        .append("exceptionNote:").append(exceptionNote).toString();
		// The caller receives exactly what processLog reports; this method adds no checks of its
		// own.
		boolean flag = log.processLog(str);
		return flag;
    }
	
	public boolean writeLoginlog(String userCode,String userIP,
			String loginType)
    {
	    boolean flag;
	    if (buffer == null) buffer = new StringBuffer();
	    path = SimpleLog.getAppPath(getClass()) + "/evlatro_logs/login_logs/";
	    // Echoes the resolved folder to standard output each time a login is logged.
	    System.out.println(path);
	    date = new Date();
	    dateStr = sdf.format(date);
		SimpleLog log = new SimpleLog(path,buffer);
		String str = new StringBuffer(dateStr).append(",").append("userCode:").append(userCode)
        .append(",").append("userIP:").append(userIP).append(",")
        .append("loginType:").append(loginType).toString();
		flag = log.processLog(str);
		return flag;
    }
	
	
	/**
	 * Same six-field pattern as the detailed exception log, but written to operate_logs and ending
	 * with userIP instead of an exception note.
	 */
	public boolean writeOperateLog(String userCode,String applyCode,
			String functionCode,String operateCode,
			String operateMesg,String userIP) 
	{
		if (buffer == null) buffer = new StringBuffer();
	    path = SimpleLog.getAppPath(getClass()) + "/evlatro_logs/operate_logs/";
		
		date = new Date();
	    dateStr = sdf.format(date);
		SimpleLog log = new SimpleLog(path,buffer);
		String str = new StringBuffer(dateStr).append(",").append("userCode:").append(userCode)
        .append(",").append("applyCode:").append(applyCode).append(",")
        .append("functionCode:").append(functionCode).append(",")
        .append("operateCode:").append(operateCode).append(",")
        .append("operateMesg:").append(operateMesg).append(",")
        .append("userIP:").append(userIP).toString();
		boolean flag = log.processLog(str);
		return flag;
	}
	
	/**
	 * Shorter exception variant: "<time>,userCode:U1,unitCode:C1,operateMesg:m". The message is
	 * labelled operateMesg even though this line goes to exception_logs.
	 */
	public boolean writeExceptionLog(String userCode, String unitCode,
			String exceptionMesg) {
		if (buffer == null) buffer =  new StringBuffer();
		path = SimpleLog.getAppPath(getClass()) + "/evlatro_logs/exception_logs/";
		System.out.println(path);
		date = new Date();
	    dateStr = sdf.format(date);
		SimpleLog log = new SimpleLog(path,buffer);
		StringBuffer str = new StringBuffer();
		str.append(dateStr).append(",").append("userCode:").append(userCode).append(",")
		.append("unitCode:").append(unitCode).append(",").append("operateMesg:")
		.append(exceptionMesg);
		boolean flag = log.processLog(str.toString());
		return flag;		
	}

	/**
	 * Same three-field layout as the short exception variant, but written under operate_logs.
	 */
	public boolean writeOperateLog(String userCode, String unitCode,
			String operateMesg) {
		if (buffer == null) buffer =  new StringBuffer();
		path = SimpleLog.getAppPath(getClass()) + "/evlatro_logs/operate_logs/";
		date = new Date();
	    dateStr = sdf.format(date);
		SimpleLog log = new SimpleLog(path,buffer);
		StringBuffer str = new StringBuffer();
		str.append(dateStr).append(",").append("userCode:").append(userCode).append(",")
		.append("unitCode:").append(unitCode).append(",").append("operateMesg:")
		.append(operateMesg);
		boolean flag = log.processLog(str.toString());
		return flag;		
	}

	
	
}
