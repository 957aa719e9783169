package com.evlatro.remote.service;

/**
 * 功能：操作、登录、异常日志服务接口
 * 
 */
public interface LogService 
{
	/**
	 * 功能：记录操作日志
	 * @param userCode 用户号码
	 * @param applyCode 应用代码
	 * @param functionCode 功能代码
	 * @param operateCode 操作代码
	 * @param operateMesg 记录名
	 * @param userIP 用户IP
	 * @return 成功or失败
	 */
	public boolean writeOperateLog(String userCode,String applyCode,String functionCode,String operateCode,String operateMesg,String userIP);
	
	/**
	 * 功能：记录异常日志
	 * @param userCode 用户号码
	 * @param applyCode 应用代码
	 * @param functionCode（功能代码
	 * @param exceptionMesg（异常信息
	 * @param exceptionType（异常级别
	 * @param exceptionNote（异常日志备注
	 * @return 成功or失败
	 */
	public boolean writeExceptionLog(String userCode,String applyCode,String functionCode,String exceptionMesg,int exceptionType,String exceptionNote);
	
	/**
	 * 功能：记录会话日志
	 * @param userCode 用户号码
	 * @param userIP 用户IP
	 * @param loginType 登录类型
	 * @return 成功or失败
	 */
	public boolean writeLoginlog(String userCode,String userIP,String loginType);
}
