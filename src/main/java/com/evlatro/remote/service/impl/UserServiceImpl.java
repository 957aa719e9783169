package com.evlatro.remote.service.impl;

import com.evlatro.remote.dao.UserDAO;
import com.evlatro.remote.factory.UserDAOFactory;
import com.evlatro.remote.model.User;
import com.evlatro.remote.service.UserService;

import java.util.List;

/**
 * 功能：用户管理服务实现
 */
public class UserServiceImpl implements UserService 
{
	/**
	 * The DAO is taken once from the factory. Every method hands its arguments on unchanged, so
	 * login checks, decoding and updates all run in the DAO call.
	 */
	private UserDAO userDAO = UserDAOFactory.getInstance();
	
	/**
	 * 功能：用户登录验证
	 * @param loginName 用户名
	 * @param loginPassword 用户密码
	 * @return 登录成功or失败
	 */
	public boolean validUser(String loginName,String loginPassword)
	{
		return userDAO.validUser(loginName,loginPassword);
	}
	
	/**
	 * 功能：解密登陆名字符串
	 * @param enLoginName 加密的登陆名
	 * @return 解密后的登陆名
	 */
	public String deLoginName(String enLoginName,int passCode)
	{
		return userDAO.deLoginName(enLoginName, passCode);
	}
	
	/**
	 * 功能：用户登录验证(使用证书)
	 * @param caInfo 用户CA证书信息
	 * @return 登录成功or失败
	 */
	public boolean validUserByCA(String caInfo)
	{
		return userDAO.validUserByCA(caInfo);
	}
	/**
	 * 按用户的ALIAS查询用户
	 * @param alias 用户alias 
	 * @return 查询结果
	 */
	public boolean getUserByUserAliasLN(String alias){
		// Returns only whether a match was found, not the user record.
		return userDAO.getUserByUserAliasLN(alias);
	}
	
	/**
	 * 功能：获取用户基本信息(包括用户信息，岗位及权重)
	 * @param userCode 用户号码 
	 * @return 用户对象信息
	 */
	public User getUserInfoByUserCode(String userCode)
	{
		return userDAO.getUserInfoByUserCode(userCode);
	}
	
	/**
	 * 功能：获取用户基本信息(包括用户信息，岗位及权重)
	 * @param caInfo 用户CA证书信息 
	 * @return 用户对象信息
	 */
	public User getUserInfoByCA(String caInfo)
	{
		return userDAO.getUserInfoByCA(caInfo);
	}
	
	/**
	 * 功能：获取用户基本信息(包括用户信息，岗位及权重)
	 * @param userGH 用户号码 
	 * @return 用户对象信息
	 */
	public User getUserInfoByUserGH(String userGH)
	{
		return userDAO.getUserInfoByUserGH(userGH);
	}
	/**
	 * 取某某群组下用户列表
	 * @param groupID 群组代码 
	 * @return 用户信息列表
	 */
    public List getUserByGroupID(String groupID)
    {
    	return userDAO.getUserByGroupID(groupID);
    }
    
    /**
     * 取单位下所有群组
     * @param unitCode 单位代码 
     * @return 群组信息列表
     */
    public List getGroupByUnitCode(String unitCode)
    {
    	return userDAO.getGroupByUnitCode(unitCode);
    }
    
    public User getUserInfoByUid(String uid)
    {
    	return userDAO.getUserInfoByUid(uid);
    }
    
    public String getUserCodeByUid(String uid)
    {
    	return userDAO.getUserCodeByUid(uid);
    }
    
    public boolean setJsglOrg(String sn,String attName,String attValue)
    {
    	return userDAO.setJsglOrg(sn, attName, attValue);
    }
    
    /**
     * Empty entry point; running the class does nothing.
     */
    public static void main(String[] args)
    {
    }
    
    public String getUserPasswordByUserGH(String userGH)
    {
    	// Returns whatever password value the DAO yields for this user number, untransformed.
    	return userDAO.getUserPasswordByUserGH(userGH);
    }
    
    
    /**
	 * 返回此邮箱对应的用户基本信息
	 * @param email 待判的用户邮箱 
	 * @return 用户信息
	 */
    public User getUserInfoByEmail(String email)
    {
    	return userDAO.getUserInfoByEmail(email);
    }
    /**
     * 修改用户信息
     * @param sn 用户alias
     * @param mobileValue 手机号
     * @param mailValue email地址
     * @param telephoneValue 固定电话
     * @param aliasLoginName 用户别名
     * @return 是否修改成功
     */
	public boolean updateUser(String sn, String mobileValue, String mailValue,
			String telephoneValue, String aliasLoginName) {
		// This five-argument overload also passes the alias login name. The four-argument overload
		// leaves it out of the DAO call.
		return userDAO.updateUser(sn, mobileValue, mailValue, telephoneValue, aliasLoginName);
	}
  
    /**
	 * 修改用户信息
	 * @param sn 用户代码 
	 * @param mobileValue 用户手机号
	 * @param mailValue email地址
	 * @param telephoneValue 固定电话
	 * @return 是否修改成功
	 */
    public boolean updateUser(String sn,String mobileValue,String mailValue,String telephoneValue)
    {
    	return userDAO.updateUser(sn,mobileValue,mailValue,telephoneValue);
    }
    
    /**
     * 删除用户
     * @param principalNameValue 用户代码 
     * @return 是否删除成功
     */
    public boolean deletePrincipal(String principalNameValue)
    {
    	return userDAO.deletePrincipal(principalNameValue);
    }
    
    /**
     * 更新用户的登陆密码
     * @param userCode 用户代码
     * @param pwd 新密码
     * @return 是否修改成功
     */
    public boolean updateUserPassword(String userCode,String pwd)
    {
    	// pwd is passed exactly as received; this class applies no hashing or checks to it.
    	return userDAO.updateUserPassword(userCode, pwd);
    }
}
