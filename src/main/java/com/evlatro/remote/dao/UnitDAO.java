package com.evlatro.remote.dao;

import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Unit;

import java.util.List;

/**
 * Lookups of departments, units and users. The overloads with an applyCode narrow the result to
 * that application. The *ByAuth methods narrow units, departments or users by the flow step
 * stepId and the granting unit mailboxId.
 */
public interface UnitDAO {
	/**
	 * 取得用户所在的部门，不包括机构，在职，主部门在最前
	 * @param userCode
	 * @param applyCode 应用代码
	 * @return List
	 */
	public List getUserDeps(String userCode,String applyCode);
	
	/**
	 * 取得用户所在的部门，不包括机构，在职、离职机构，主部门在最前
	 * @param userCode
	 * @return List
	 */
	public List getUserDeps (String userCode);
	
	/**
	 * 设置用户默认的机构id
	 * @param userCode 用户代码
	 * @param applyCode 设定值
	 * @return boolean 执行成功
	 */
	public boolean setUserDefaultUnit(String userCode, String applyCode);
	/**
	 * 取得用户默认的机构id
	 * @param userCode 用户代码
	 * @param applyCode 应用代码
	 * @return 机构id
	 */
	public Unit getUserDefaultUnit (String userCode, String applyCode);
	/**
	 * 取得机构自身信息
	 * @param depCode
	 * @return Unit
	 */
	public Unit getSelfUnitInfo(String depCode);
	
	/**
	 * 取得部门信息
	 * @param depCode
	 * @return Dept
	 */
	public Dept getDepInfo(String depCode);
	/**
	 * 取得机构信息
	 * @param unitCode
	 * @return Unit
	 */
	public Unit getUnitInfo(String unitCode);
	
	/**
	 * 取得配置的部门信息
	 * @param unitCode
	 * @return List
	 */
	public List getDepsByUnitCode(String unitCode);
	
	/**
	 * 取得父级对应的部门信息
	 * @param unitCode
	 * @param applyCode 应用代码
	 * @return List
	 */
	public List getDepsByUnitCode(String unitCode, String applyCode);
	
	/**
	 * 取得本级以及父级机构信息
	 * @param unitCode
	 * @return List
	 */
	public List getAllUnits(String unitCode);
	
	/**
	 * 取得本级以及父级机构信息
	 * @param unitCode
	 * @param applyCode 应用代码
	 * @return List
	 */
	public List getAllUnits(String unitCode, String applyCode);
	
	/**
	 * 一级部门，机构
	 * @return 一级部门，机构信息
	 */
	public List getOneLeverUnits();
	/**
	 * 一级子机构
	 * @param applyCode 应用代码
	 * @return 一级子机构信息
	 */
	public List getOneLeverUnits(String applyCode);
	
	/**
	 * 取得配置的下级机构信息
	 * @param unitCode
	 * @return List
	 */
	public List getUnits(String unitCode);
	
	/**
	 * 取得配置的下级机构信息
	 * @param unitCode
	 * @param applyCode 应用代码
	 * @return List
	 */
	public List getUnits(String unitCode, String applyCode);
	
	/**
	 * 获取上级机构信息
	 * @param unitCode 
	 * @return Unit 上级机构的信息。
	 */
	public Unit getUpUnitInfo(String unitCode);
	
	/**
	 * 获取部门所有用户信息
	 * @param depCode 
	 * @return List 用户信息
	 */
	public List getUsersByDepCode(String depCode);
	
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
     * @param stepId 步骤代码
     * @param mailboxId 授权主体单位
     * @param unitCode 单位代码
     * @return 机构集合
     */
    public List getUnitListByAuth(String stepId,String mailboxId,String unitCode);
    /**
     * 根据用户，父级机构Code,操作权限查询部门集合
     * @param stepId 步骤代码
     * @param mailboxId 授权主体单位
     * @param unitCode 单位代码
     * @return 部门集合
     */
    public List getDeptListByAuth(String stepId,String mailboxId,String unitCode);
    /**
     * 根据用户，父级机构Code,操作权限查询用户集合
     * @param stepId 步骤代码
     * @param mailboxId 授权主体单位
     * @param deptCode 部门代码
     * @return 用户集合
     */
    public List getUserListByAuth(String stepId,String mailboxId,String deptCode);
}
