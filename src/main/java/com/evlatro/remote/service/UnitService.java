package com.evlatro.remote.service;

import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Unit;

import java.util.List;

/**
 * 功能：单位部门服务接口
 * 
 */
public interface UnitService 
{
	/**
	 * 获取用户所使用的所有部门信息
	 * @param userCode 用户代码
	 * @return 部门列表 Dept Model
	 */
	public List getUserDeps(String userCode);
	
	/**
	 * 获取某应用下所使用的所有部门信息
	 * @param userCode 用户代码
	 * @param applyCode 应用代码
	 * @return 部门列表 Dept Model
	 */
	public List getUserDeps(String userCode,String applyCode);
	
	/**
	 * 保存用户默认的单位
	 * @param userCode 用户代码 	
	 * @param unitCode 单位代码
	 * @return 保存结果，true-保存成功，false-保存失败
	 */
	public boolean setUserDefaultUnit(String userCode,String unitCode);
	
	/**
	 * 获取用户默认的单位信息
	 * @param userCode 用户代码 
	 * @param applyCode 应用代码
	 * @return 单位信息 Unit Model
	 */
	public Unit getUserDefaultUnit(String userCode,String applyCode);
	
	/**
	 * 获取用户所在部门的单位信息
	 * @param depCode 部门代码	
	 * @return 单位信息 Unit Model
	 */
	public Unit getSelfUnitInfo(String depCode);
	
	/**
	 * 获取部门信息
	 * @param depCode 部门代码	
	 * @return 部门信息 Dept Model
	 */
	public Dept getDepInfo(String depCode);
	
	/**
	 * 获取用户所在单位的信息
	 * @param unitCode 单位代码	
	 * @return 单位信息 Unit Model
	 */
	public Unit getUnitInfo(String unitCode);
	
	
	/**
	 * 获取单位下属的部门信息
	 * @param unitCode 单位代码	
	 * @return 部门列表 Dept Model
	 */
	public List getDepsByUnitCode(String unitCode);

	/**
	 * 获取某应用单位下属的部门信息
	 * @param unitCode 单位代码	
	 * @param applyCode 应用代码
	 * @return 部门列表 Dept Model
	 */
	public List getDepsByUnitCode(String unitCode,String applyCode);
	
	/**
	 * 获取某单位归属树以下的所有单位信息
	 * @param unitCode 单位代码	
	 * @return 单位列表 Unit Model
	 */
	public List getAllUnits(String unitCode);
	
	/**
	 * 获取某应用单位归属树以下的所有单位信息
	 * @param unitCode 单位代码		
	 * @param  applyCode 应用代码
	 * @return 单位列表 Unit Model
	 */
	public List getAllUnits(String unitCode,String applyCode);
	
	/**
	 * 获取系统中一级单位信息
	 * @return 单位列表 Unit Model
	 */
	public List getOneLeverUnits();
	
	/**
	 * 获取某应用下的一级单位信息
	 * @param  applyCode 应用代码
	 * @return 单位列表 Unit Model
	 */
	public List getOneLeverUnits(String applyCode);
	
	/**
	 * 获取某单位的子单位信息（只到下一级）
	 * @param unitCode 单位代码	
	 * @return 单位列表 Unit Model
	 */
	public List getUnits(String unitCode);
	
	/**
	 * 获取某应用单位的子单位信息（只到下一级）
	 * @param unitCode 单位代码
	 * @param applyCode 应用代码	
	 * @return 单位列表 Unit Model
	 */
	public List getUnits(String unitCode,String applyCode);
	
	/**
	 * 获取上级单位的信息
	 * @param unitCode 单位代码	
	 * @return 单位信息 Unit Model
	 */
	public Unit getUpUnitInfo(String unitCode);
	
	/**
	 * 获取属于部门下面的所有用户
	 * @param depCode 部门代码	
	 * @return 用户代码 String 数组
	 */
	public List getUsersByDepCode(String depCode);
	
	/**
	 * 获取属于单位下面的所有用户
	 * @param unitCode 单位代码	
	 * @return 用户代码 String 数组
	 */
	public List getUsersByUnitCode(String unitCode);
	
	/**
	 * 获取属于单位下面的所有用户信息
	 * @param unitCode 单位代码	
	 * @return 用户信息数组
	 */
	public List getUsersInfoByUnitCode(String unitCode);
	
	/**
	 * 取某步骤所授权的子单位（适用于321Flow）
	 * @param nodeCode 步骤代码 
	 * @param authCode 授权主体单位	
	 * @param applyCode 应用代码	
	 * @return 子单位信息
	 */
	public List getUnitListByAuth(String nodeCode,String authCode,String applyCode);
	
	/**
	 * 取某步骤所授权的某单位的部门（适用于321Flow）
	 * @param nodeCode 步骤代码 
	 * @param authCode 授权主体单位	
	 * @param unitCode 单位代码	
	 * @return 部门信息
	 */
	public List getDeptListByAuth(String nodeCode,String authCode,String unitCode);
	
    /**
	 * 取某步骤所授权的某部门的用户（适用于321Flow）
	 * @param nodeCode 步骤代码 
	 * @param authCode 授权主体单位	
	 * @param deptCode 部门代码	
	 * @return 用户信息
	 */
	public List getUserListByAuth(String nodeCode,String authCode,String deptCode);
}
