package com.evlatro.remote.dao;

import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Unit;

import java.util.List;

/**
 * Lookups of departments, units and users. The overloads differ in the filter they add. logicBeTag
 * is "1" for in post and "0" for left, and the one-argument getUserDeps returns both. In
 * getAllUnits, style is "1" for all, "2" for departments and "3" for units. In getUnits,
 * operatCode "1" returns child units and "2" returns child units of lower-level administrators.
 * The *ByAuth methods narrow units, departments or users under parentUnitCode by what userCode may
 * do for operateCode.
 */
public interface UnitDAO {
	/**
	 * 取得用户所在的部门，不包括机构，在职，主部门在最前
	 * @param userCode
	 * @param logicBeTag 逻辑岗位标识（1：在职，0：离职）
	 * @return List
	 */
	public List getUserDeps(String userCode,String logicBeTag);
	
	/**
	 * 取得用户所在的部门，不包括机构，在职、离职机构，主部门在最前
	 * @param userCode
	 * @return List
	 */
	public List getUserDeps (String userCode);
	
	/**
	 * 设置用户默认的机构id
	 * @param usersysid 用户id
	 * @param unitid 设定值
	 * @return boolean 执行成功
	 */
	public boolean setUserDefaultUnit(String usersysid, String unitid);
	/**
	 * 取得用户默认的机构id
	 * @param usersysid 用户id
	 * @param defaultValue 默认值
	 * @return 机构id
	 */
	public Unit getUserDefaultUnit (String usersysid, String defaultValue);
	/**
	 * 取得机构自身信息
	 * @param unitCode
	 * @return Unit
	 */
	public Unit getSelfUnitInfo(String unitCode);
	
	/**
	 * 取得部门信息
	 * @param depCode
	 * @return Dept
	 */
	public Dept getDepInfo(String depCode);
	/**
	 * 取得机构信息
	 * @param depCode
	 * @return Unit
	 */
	public Unit getUnitInfo(String depCode);
	
	/**
	 * 取得配置的部门信息
	 * @param unitCode
	 * @return List
	 */
	public List getDepsByUnitCode(String unitCode);
	
	/**
	 * 取得父级对应的部门信息
	 * @param unitCode
	 * @param depCode
	 * @return List
	 */
	public List getDepsByUnitCode(String unitCode, String depCode);
	
	/**
	 * 取得本级以及父级机构信息
	 * @param unitCode
	 * @return List
	 */
	public List getAllUnits(String unitCode);
	
	/**
	 * 取得本级以及父级机构信息
	 * @param unitCode
	 * @param style 1 全部  2 部门  3机构
	 * @return List
	 */
	public List getAllUnits(String unitCode, String style);
	
	/**
	 * 一级部门，机构
	 * @return 一级部门，机构信息
	 */
	public List getOneLeverUnits();
	/**
	 * 一级子机构
	 * @param unitCode 单位关联编号
	 * @return 一级子机构信息
	 */
	public List getOneLeverUnits(String unitCode);
	
	/**
	 * 取得配置的下级机构信息
	 * @param unitCode
	 * @return List
	 */
	public List getUnits(String unitCode);
	
	/**
	 * 取得配置的下级机构信息
	 * @param unitCode
	 * @param operatCode 1：获取子机构 2：获取下级管理员的子机构
	 * @return List
	 */
	public List getUnits(String unitCode, String operatCode);
	
	/**
	 * 获取上级机构信息
	 * @param unitCode 
	 * @return Unit 上级机构的信息。
	 */
	public Unit getUpUnitInfo(String unitCode);
	
	/**
	 * 获取部门所有用户信息
	 * @param unitCode 
	 * @return List 用户信息
	 */
	public List getUsersByDepCode(String unitCode);
	
	/**
	 * 获取机构所有在职用户信息
	 * @param unitCode 
	 * @return List 用户信息
	 */
	public List getUsersByUnitCode(String unitCode);
	
	/**
	 * 获取部门所有用户信息
	 * @param unitCode 
	 * @return List 用户信息
	 */
	public List getUsersInfoByUnitCode(String unitCode);
	
	/**
     * 根据用户，父级机构Code,操作权限查询机构集合
     * @param userCode 登陆用户代码
     * @param parentUnitCode 父级机构代码
     * @param operateCode 操作权限
     * @return 机构集合
     */
    public List getUnitListByAuth(String userCode,String parentUnitCode,String operateCode);
    /**
     * 根据用户，父级机构Code,操作权限查询部门集合
     * @param userCode 登陆用户代码
     * @param parentUnitCode 父级机构代码
     * @param operateCode 操作权限
     * @return 部门集合
     */
    public List getDeptListByAuth(String userCode,String parentUnitCode,String operateCode);
    /**
     * 根据用户，父级机构Code,操作权限查询用户集合
     * @param userCode 登陆用户代码
     * @param parentUnitCode 父级机构代码
     * @param operateCode 操作权限
     * @return 用户集合
     */
    public List getUserListByAuth(String userCode,String parentUnitCode,String operateCode);
}
