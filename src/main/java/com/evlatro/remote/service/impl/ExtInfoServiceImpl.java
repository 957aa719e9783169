package com.evlatro.remote.service.impl;

import com.evlatro.remote.dao.ExtInfoDAO;
import com.evlatro.remote.factory.ExtInfoDAOFactory;
import com.evlatro.remote.service.ExtInfoService;

import java.util.List;

/**
 * 功能：(部门、用户等)扩展信息服务实现
 * 
 */
public class ExtInfoServiceImpl implements ExtInfoService 
{
	/**
	 * The DAO is obtained once from the factory. Both methods pass their arguments straight
	 * through, and this class checks none of them.
	 */
	private ExtInfoDAO extInfoDAO = ExtInfoDAOFactory.getInstance();
	
	/**
	 * 取得扩展信息
	 * @param objType 扩展对象类型
	 * @param objCode 扩展对象编码
	 * @return 扩展信息列表
	 */
	public List getExtInfo(String objType,String objCode)
	{
		return extInfoDAO.getExtInfo(objType,objCode);
	}
	
	/**
	 * 更新扩展信息
	 * @param objType 扩展对象类型 UserExtInfo.EXTINFO_USER/DeptExtInfo.EXTINFO_DEPT/UnitExtInfo.EXTINFO_UNIT 
	 * @param objCode 扩展对象编码 
	 * @param infoName 扩展属性名 
	 * @param infoValue 扩展属性值
	 * @return 更新是否成功 是-true，否-false
	 */
	public boolean updateExtInfo(String objType,String objCode,String infoName,String infoValue)
	{
		// The boolean comes back from the DAO as is, with no retry or exception handling here.
		return extInfoDAO.updateExtInfo(objType,objCode,infoName,infoValue);
	}
}
