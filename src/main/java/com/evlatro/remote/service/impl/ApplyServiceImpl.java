package com.evlatro.remote.service.impl;

import com.evlatro.remote.dao.ApplyDAO;
import com.evlatro.remote.factory.ApplyDAOFactory;
import com.evlatro.remote.model.Apply;
import com.evlatro.remote.service.ApplyService;

import java.util.List;

/**
 * 功能：应用服务实现
 */
public class ApplyServiceImpl implements ApplyService 
{
	/**
	 * The DAO is fetched from the factory once per service instance, and every method below
	 * forwards its arguments to it unchanged.
	 */
	private ApplyDAO applyDAO = ApplyDAOFactory.getInstance();
	
	/**
	 * 功能：获取用户所使用的所有应用
	 * @param userCode 用户帐号
	 * @return 应用的列表
	 */
	public List getApplyByUserCode(String userCode)
	{
		return applyDAO.getApplyByUserCode(userCode);
	}
	
	/**
	 * 功能：获取固定规则用户的应用资源
	 * @param userCode 用户帐号
	 * @return 应用的列表
	 */
	public List getApplyByUserCode(String userCode,int applyType)
	{
		// applyType picks own, referenced or both kinds of application, using the Apply constants
		// named in the interface.
		return applyDAO.getApplyByUserCode(userCode,applyType);
	}

	/**
	 * 按应用编码获取相关应用信息
	 * @param applyCode 应用编码
	 * @return 相关应用信息
	 */
	public Apply getApplyByApplyCode(String applyCode)
	{
		return applyDAO.getApplyByApplyCode(applyCode);
	}
}
