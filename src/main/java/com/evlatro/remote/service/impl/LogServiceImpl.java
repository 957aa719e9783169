package com.evlatro.remote.service.impl;

import com.evlatro.remote.dao.LogDAO;
import com.evlatro.remote.factory.LogDAOFactory;
import com.evlatro.remote.service.LogService;

/**
 * 功能：日志服务接口实现
 * 
 */
public class LogServiceImpl implements LogService 
{
	/**
	 * All three log writes go to this one DAO. A false return is handed back to the caller, not
	 * logged or retried here.
	 */
	private LogDAO logDAO = LogDAOFactory.getInstance();
	
	/**
	 * 功能：记录异常日志
	 * @param userCode 用户帐号
	 * @param applyCode 应用代码
	 * @param functionCode（功能代码
	 * @param exceptionMesg（异常信息
	 * @param exceptionType（异常级别
	 * @param exceptionNote（异常日志备注
	 * @return 成功or失败
	 */
	public boolean writeExceptionLog(String userCode,String applyCode,String functionCode,String exceptionMesg,int exceptionType,String exceptionNote)
	{
		return logDAO.writeExceptionLog(userCode,applyCode,functionCode,exceptionMesg,exceptionType,exceptionNote);
	}
	
	/**
	 * 功能：记录用户登录日志
	 * @param userCode 用户帐号
	 * @param userIP 用户IP
	 * @param loginType 登录类型
	 * @return 成功or失败
	 */
	public boolean writeLoginlog(String userCode,String userIP,String loginType)
	{
		return logDAO.writeLoginlog(userCode,userIP,loginType);
	}
	
	/**
	 * 功能：记录操作日志
	 * @param userCode 用户帐号
	 * @param functionCode 功能代码
	 * @param operateCode 操作代码
	 * @param userIP 用户IP
	 * @return 成功or失败
	 */
	public boolean writeOperateLog(String userCode,String applyCode,String functionCode,String operateCode,String operateMesg,String userIP)
	{
		return logDAO.writeOperateLog(userCode,applyCode,functionCode,operateCode,operateMesg,userIP);
	}

}
