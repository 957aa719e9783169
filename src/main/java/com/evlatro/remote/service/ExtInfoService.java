package com.evlatro.remote.service;

import java.util.List;

/**
 * 功能：(部门、用户等)扩展信息服务接口
 * 
 */
public interface ExtInfoService 
{
	/**
	 * 取得扩展信息
	 * @param objType 扩展对象类型 UserExtInfo.EXTINFO_USER/DeptExtInfo.EXTINFO_DEPT/UnitExtInfo.EXTINFO_UNIT 
	 * @param objCode 扩展对象编码 
	 * @return 扩展信息列表（UserExtInfo Model /DeptExtInfo Model/UnitExtInfo Model）
	 */
	public List getExtInfo(String objType,String objCode);
	
	/**
	 * 更新扩展信息
	 * @param objType 扩展对象类型 UserExtInfo.EXTINFO_USER/DeptExtInfo.EXTINFO_DEPT/UnitExtInfo.EXTINFO_UNIT 
	 * @param objCode 扩展对象编码 
	 * @param infoName 扩展属性名 
	 * @param infoValue 扩展属性值
	 * @return 更新是否成功 是-true，否-false
	 */
	public boolean updateExtInfo(String objType,String objCode,String infoName,String infoValue);
}
