package com.evlatro.remote.service.impl;

import com.evlatro.remote.dao.UnitDAO;
import com.evlatro.remote.factory.UnitDAOFactory;
import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Unit;
import com.evlatro.remote.service.UnitService;

import java.util.List;

/**
 * 功能：单位部门服务实现
 * 
 */
public class UnitServiceImpl implements UnitService 
{
	/**
	 * The DAO is fetched once per instance from the factory. Each overload below calls the DAO
	 * overload with the same arguments, so the applyCode variants differ only in what the DAO does
	 * with that code.
	 */
	private UnitDAO unitDAO = UnitDAOFactory.getInstance();
	
	/**
	 * 获取某应用单位归属树以下的所有单位信息
	 * @param unitCode 单位代码
	 * @return 单位的列表
	 */
	public List getAllUnits(String unitCode,String applyCode)
	{
		return unitDAO.getAllUnits(unitCode,applyCode);
	}
	/**
	 * 获取某单位归属树以下的所有单位信息
	 * @param unitCode 单位代码	
	 * @return 单位列表 Unit Model
	 */
	public List getAllUnits(String unitCode)
	{
		return unitDAO.getAllUnits(unitCode);
	}
	
	/**
	 * 获取部门信息
	 * @param depCode 部门代码	
	 * @return 部门信息 Dept Model
	 */
	public Dept getDepInfo(String depCode)
	{
		return unitDAO.getDepInfo(depCode);
	}
	
	/**
	 * 获取某单位的某应用下部门信息
	 * @param unitCode 单位代码
	 * @param applyCode 应用代码	
	 * @return 部门信息 Dept Model
	 */
	public List getDepsByUnitCode(String unitCode,String applyCode)
	{
		return unitDAO.getDepsByUnitCode(unitCode,applyCode);
	}
	
	/**
	 * 获取单位下属的部门信息
	 * @param unitCode 单位代码
	 * @return 部门的列表
	 */
	public List getDepsByUnitCode(String unitCode)
	{
		return unitDAO.getDepsByUnitCode(unitCode);
	}
	/**
	 * 获取某应用下的一级单位信息
	 * @return 单位列表 Unit Model
	 */
	public List getOneLeverUnits(String applyCode)
	{
		return unitDAO.getOneLeverUnits(applyCode);
	}
	/**
	 * 获取系统中一级单位信息
	 * @return 单位列表 Unit Model
	 */
	public List getOneLeverUnits()
	{
		return unitDAO.getOneLeverUnits();
	}
	
	/**
	 * 获取用户所在部门的单位信息
	 * @param depCode 部门代码	
	 * @return 单位信息 Unit Model
	 */
	public Unit getSelfUnitInfo(String depCode)
	{
		return unitDAO.getSelfUnitInfo(depCode);
	} 
	
	/**
	 * 取得用户所在的单位信息
	 * @param unitCode 单位代码	
	 * @return 单位信息 Unit Model
	 */
	public Unit getUnitInfo(String unitCode)
	{
		return unitDAO.getUnitInfo(unitCode);
	}
	
	/**
	 * 获取用户所在某应用的子单位信息（只到下一级）
	 * @param unitCode 单位代码	
	 * @return 单位列表 Unit Model
	 */
	public List getUnits(String unitCode,String applyCode)
	{
		return unitDAO.getUnits(unitCode,applyCode);
	}

	/**
	 * 获取某单位的子单位信息（只到下一级）
	 * @param unitCode 单位代码
	 * @return 单位列表 Unit Model
	 */	
	public List getUnits(String unitCode)
	{
		return unitDAO.getUnits(unitCode);
	}

	/**
	 * 获取某子单位的上级单位的信息
	 * @param unitCode 单位代码	
	 * @return 单位信息 Unit Model
	 */
	public Unit getUpUnitInfo(String unitCode)
	{
		return unitDAO.getUpUnitInfo(unitCode);
	}
	
	/**
	 * 获取用户默认的单位信息
	 * @param userCode 用户代码 
	 * @param applyCode 应用代码
	 * @return 单位信息 Unit Model
	 */
	public Unit getUserDefaultUnit(String userCode,String applyCode)
	{
		return unitDAO.getUserDefaultUnit(userCode,applyCode);
	}
	
	/**
	 * 获取用户所在指定应用中的部门信息
	 * @param userCode 用户代码
	 * @return 部门信息 Dept Model
	 */
	public List getUserDeps(String userCode,String applyCode)
	{
		return unitDAO.getUserDeps(userCode,applyCode);
	}
	
	/**
	 * 获取用户所在的部门信息
	 * @param userCode 用户代码
	 * @return 部门信息 Dept Model
	 */
	public List getUserDeps(String userCode)
	{
		return unitDAO.getUserDeps(userCode);
	}
	

	
	/**
	 * 获取属于部门下面的所有用户
	 * @param depCode 部门代码	
	 * @return 用户代码 String 数组
	 */
	public List getUsersByDepCode(String depCode)
	{
		return unitDAO.getUsersByDepCode(depCode);
	}
	
	/**
	 * 获取属于单位下面的所有用户
	 * @param unitCode 单位代码	
	 * @return 用户代码 String 数组
	 */
	public List getUsersByUnitCode(String unitCode)
	{
		return unitDAO.getUsersByUnitCode(unitCode);
	}
	
	/**
	 * Differs from getUsersByUnitCode only in the DAO method called. That one is documented as
	 * returning user codes, this one user details.
	 */
	public List getUsersInfoByUnitCode(String unitCode)
	{
		return unitDAO.getUsersInfoByUnitCode(unitCode);
	}


	/**
	 * Returns the DAO's success flag unchanged.
	 */
	public boolean setUserDefaultUnit(String userCode,String unitCode)
	{
		return unitDAO.setUserDefaultUnit(userCode,unitCode);
	}
	
	/**
	 * Manual run: looks up the subtree for a fixed unit code and discards the result, so only
	 * exceptions or side effects would show.
	 */
	public static void main(String[] args)
	{
		UnitServiceImpl ui = new UnitServiceImpl();
		ui.getAllUnits("10001");
	}

	/**
	 * These three form a step-scoped drill-down: units, then a unit's departments, then a
	 * department's users, each using the same nodeCode and authCode.
	 */
	public List getUnitListByAuth(String nodeCode, String authCode,String applyCode) {
		return unitDAO.getUnitListByAuth(nodeCode,authCode,applyCode);
	}
	
	public List getDeptListByAuth(String nodeCode, String authCode,String unitCode) {
		return unitDAO.getDeptListByAuth(nodeCode,authCode,unitCode);
	}

	public List getUserListByAuth(String nodeCode, String authCode,String deptCode) {
		return unitDAO.getUserListByAuth(nodeCode,authCode,deptCode);
	}


}
