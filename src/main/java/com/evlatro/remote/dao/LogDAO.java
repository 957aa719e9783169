package com.evlatro.remote.dao;

/**
 * Writes operation, exception and login log entries. The short overloads take only the user
 * code, the unit code and a message. The long overloads also take the application, function and
 * operation or exception details.
 */
public interface LogDAO {
	/**
	 * 写入业务操作日志
	 * @param userCode 用户代码
	 * @param applyCode 应用代码
	 * @param functionCode 功能代码
	 * @param operateCode 操作代码
	 * @param operateMesg 操作说明
	 * @param userIP 用户IP
	 * @return boolean
	 */
	public boolean writeOperateLog(String userCode,String applyCode, String functionCode,String operateCode,String operateMesg,String userIP);
	/**
	 * 写入业务操作日志
	 * @param userCode 用户代码
	 * @param unitCode 单位代码
	 * @param operateMesg 操作说明
	 * @return boolean
	*/
	public boolean writeOperateLog(String userCode,String unitCode, String operateMesg);
	
	/**
	 * 写入异常操作日志
	 * @param userCode 用户代码
	 * @param applyCode 应用代码
	 * @param exceptionID 功能代码
	 * @param exceptionMesg 异常信息
	 * @param exceptionType 异常级别
	 * @param exceptionNote 异常日志备注
	 * @return boolean
	 */
	public boolean writeExceptionLog(String userCode,String applyCode, String exceptionID,String exceptionMesg,int exceptionType,String exceptionNote);
	
	/**
	 * 写入异常操作日志
	 * @param userCode 用户代码
	 * @param unitCode 单位代码
	 * @param exceptionMesg 异常信息
	 * @return boolean
	 */
	public boolean writeExceptionLog(String userCode,String unitCode, String exceptionMesg);
	
	/**
	 * 写入用户登录日志
	 * @param userCode 用户代码
	 * @param userIP 用户IP
	 * @param loginType 登录类型
	 * @return boolean
	 */
	public boolean writeLoginlog(String userCode,String userIP, String loginType);
}
