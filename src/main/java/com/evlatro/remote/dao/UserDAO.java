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
	 * @param enLoginName
	 * @param enType
	 * @return String
	 */
	public String deLoginName(String enLoginName,int enType);
	
	/**
	 * 验证用户信息是否正确
	 * @param loginName
	 * @param loginPassword
	 * @return boolean
	 */
	public boolean validUser (String loginName,String loginPassword);
	
	/**
	 * 用CA验证用户信息是否正确
	 * @param caInfo
	 * @return boolean
	 */
	public boolean validUserByCA (String caInfo);
	
	/**
	 * 根据用户代码获取用户信息
	 * @param userCode
	 * @return User
	 */
	public User getUserInfoByUserCode(String userCode);
	
	/**
	 * 根据CA代码获取用户信息
	 * @param caInfo
	 * @return 用户信息
	 */
	public User getUserInfoByCA(String caInfo);
	
	/**
	 * 根据用户工号获取用户信息
	 * @param userGH
	 * @return 用户信息
	 */
	public User getUserInfoByUserGH(String userGH);
	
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
	 * @param sn
	 * @param attName
	 * @param attValue
	 * @return 是否成功
	 */
	public boolean setJsglOrg(String sn, String attName, String attValue);
	
	
	/**
	 * 根据用户工号获取用户密码
	 * @param userGH
	 * @return 用户信息
	 */
	public String getUserPasswordByUserGH(String userGH);
	
	/**
	 * 修改用户
	 * @param sn
	 * @param mobileValue
	 * @param mailValue
	 * @param telephoneValue
	 * @return boolean
	 */
	public boolean updateUser(String sn,String mobileValue, String mailValue, String telephoneValue);
	
	/**
	 * 更新用户扩展同步信息
	 */
	public boolean updateUser(String sn, String mobileValue, String mailValue, String telephoneValue, String aliasLoginName); 
	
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
	 * @param userGh
	 * @param pwd
	 * @return boolean
	 */
	public boolean updateUserPassword(String userGh, String pwd);
	
	/**
	 * 单点登录用户信息对应
	 */
	public boolean getUserByUserAliasLN(String alias);
	
}
