package com.evlatro.remote.dao;

import com.evlatro.remote.model.User;

import java.util.List;

/**
 * 用户信息dao接口
 *
 */
public interface UserDAO {
	
	/**
	 * 处理登入用户名称
	 * @param logiName
	 * @param errorCode 错误码
	 * @return String
	 */
	public String deLoginName(String logiName,int errorCode);
	
	/**
	 * 验证用户信息是否正确
	 * @param userCode
	 * @param passWord
	 * @return boolean
	 */
	public boolean validUser (String userCode,String passWord);
	
	/**
	 * 用CA验证用户信息是否正确
	 * @param userCode
	 * @return boolean
	 */
	public boolean validUserByCA (String userCode);
	
	/**
	 * 根据用户代码获取用户信息
	 * @param userCode
	 * @return User
	 */
	public User getUserInfoByUserCode(String userCode);
	
	/**
	 * 根据CA代码获取用户信息
	 * @param userCode
	 * @return 用户信息
	 */
	public User getUserInfoByCA(String userCode);
	
	/**
	 * 根据用户工号获取用户信息
	 * @param passWord
	 * @return 用户信息
	 */
	public User getUserInfoByUserGH(String passWord);
	
	/**
	 * 获root用户组下分组
	 * @param groupId
	 * @return 用户信息
	 */
	public List getUserByGroupID(String groupId);
	
	/**
	 * 获取所给单位下分组id
	 * @param unitCode
	 * @return 分组id
	 */
	public List getGroupByUnitCode(String unitCode);
	
	/**
	 * 根据UID获取用户信息
	 * @param uid
	 * @return 用户信息
	 */
	public User getUserInfoByUid(String uid);
	
	/**
	 * 根据UID获取用户工号
	 * @param uid
	 * @return 用户工号
	 */
	public String getUserCodeByUid(String uid);
	
	/**
	 * 设置用户的反腐，巡查组织代码与异步的对应关系<br/>。
	 * @param userCode
	 * @param roleId
	 * @param orgCode
	 * @return 是否成功
	 */
	public boolean setJsglOrg(String userCode, String roleId, String orgCode);
	
	
	/**
	 * 根据用户工号获取用户密码
	 * @param passWord
	 * @return 用户信息
	 */
	public String getUserPasswordByUserGH(String passWord);
	
	/**
	 * 修改用户
	 * @param username
	 * @param password
	 * @param email
	 * @param gender
	 * @return boolean
	 */
	public boolean updateUser(String username,String password, String email, String gender);
	
	/**
	 * 更新用户扩展同步信息
	 */
	public boolean updateUser(String userCode, String employee, String alias, String phone, String email); 
	
	/**
	 * 删除用户
	 * @param userCode
	 * @return boolean
	 */
	public boolean deletePrincipal(String userCode);
	
	/**
	 * 根据email获得用户信息
	 * @param email
	 * @return User
	 */
	public User getUserInfoByEmail(String email);

	/**
	 * 设置用户密码
	 * @param userCode
	 * @param password
	 * @return boolean
	 */
	public boolean updateUserPassword(String userCode, String password);
	
	/**
	 * 单点登录用户信息对应
	 */
	public boolean getUserByUserAliasLN(String userAlias);
	
}
