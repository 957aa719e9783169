package com.evlatro.remote.service;

import com.evlatro.remote.model.Apply;

import java.util.List;

/**
 * 功能：应用服务接口
 * 
 */
public interface ApplyService 
{
	/**
	 * 功能：获取用户所使用的所有应用
	 * @param userCode 用户代码
	 * @return 应用的列表(Apply Model)
	 */
	public List getApplyByUserCode(String userCode);
	
	/**
	 * 功能：获取固定规则用户的应用资源
	 * @param userCode 用户代码
	 * @param applyType 应用类型 Apply.APPLY_SELF 自有应用 Apply.APPLY_REF 引用应用 Apply.APPLY_ALL 自有+引用应用
	 * @return 应用的列表(Apply Model)
	 */
	public List getApplyByUserCode(String userCode,int applyType);
	
	/**
	 * 按应用编码获取相关应用信息
	 * @param applyCode 应用编码
	 * @return 相关应用信息(Apply Model)
	 */
	public Apply getApplyByApplyCode(String applyCode);
}
