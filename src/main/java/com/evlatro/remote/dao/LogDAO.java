package com.evlatro.remote.dao;

/**
 * Writes operation, exception and login log entries. The short overloads take only the operator
 * code, the ip and either a menu code or an error message. The long overloads also take menu and
 * operation text, or class name, method name and error code.
 */
public interface LogDAO {
	/**
	 * 写入业务操作日志
	 * @param operatCode 操作人代码
	 * @param ip
	 * @param menuExplain 菜单说明
	 * @param opertatExplain 操作说明
	 * @param opertatResult 操作结果
	 * @param operatReason 操作理由
	 * @return boolean
	 */
	public boolean writeOperateLog(String operatCode,String ip, String menuExplain,String opertatExplain,String opertatResult,String operatReason);
	/**
	 * 写入业务操作日志
	 * @param operatCode 操作人代码
	 * @param ip 
	 * @param menuCode 菜单说明
	 * @return boolean
	*/
	public boolean writeOperateLog(String operatCode,String ip, String menuCode);
	
	/**
	 * 写入异常操作日志
	 * @param operatCode 操作人代码
	 * @param ip
	 * @param className 类名
	 * @param methodName 方法名
	 * @param errorCode  错误代码
	 * @param errorMsg 异常信息
	 * @return boolean
	 */
	public boolean writeExceptionLog(String operatCode,String ip, String className,String methodName,int errorCode,String errorMsg);
	
	/**
	 * 写入异常操作日志
	 * @param operatCode 操作人代码
	 * @param ip
	 * @param errorMsg 异常信息
	 * @return boolean
	 */
	public boolean writeExceptionLog(String operatCode,String ip, String errorMsg);
	
	/**
	 * 写入用户登录日志
	 * @param userCode 用户代码
	 * @param ip
	 * @param userAgent
	 * @return boolean
	 */
	public boolean writeLoginlog(String userCode,String ip, String userAgent);
}
