package com.evlatro.remote.dao;

import com.evlatro.remote.model.Apply;

import java.util.List;

/**
 * Apply lookups by user or by apply code. The int menuType picks 1 home page, 2 application
 * systems, 3 personal portal.
 */
public interface ApplyDAO {
	/**
	 * 根据用户代码取得“首页”、“应用系统”、“个人门户”的页面信息
	 * @param userCode
	 * @param menuType 页面类型（1：首页，2：应用系统，3：个人门户）
	 * @return List
	 */
	public List getApplyByUserCode (String userCode,int menuType);
	
	/**
	 * 根据用户代码取得用户有权限的全部业务信息
	 * @param userCode
	 * @return List
	 */
	public List getApplyByUserCode (String userCode);
	
	/**
	 * 根据业务代码获取业务
	 * @param applyCode
	 * @return Apply
	 */
	public Apply getApplyByApplyCode(String applyCode);
}
