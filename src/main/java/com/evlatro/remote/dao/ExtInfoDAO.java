package com.evlatro.remote.dao;

import java.util.List;

/**
 * Reads and updates extension name/value pairs, keyed by extension type and a code.
 */
public interface ExtInfoDAO {
	/**
	 * 获取扩展信息。
	 * @param type 扩展类型
	 * @param code  扩展获取广播值的标识
	 * @return List
	 */
	public List getExtInfo(String type, String code);
	/**
	 * 更新用户扩展信息。
	 * @param type 扩展类型
	 * @param code  扩展获取广播值的标识
	 * @param extName 扩展属性名
	 * @param extValue 扩展属性值
	 * @return boolean
	 */
	public boolean updateExtInfo(String type, String code,String extName, String extValue);
}
