package com.evlatro.remote.service;

import com.evlatro.remote.model.User;

import java.util.List;

/**
 * 功能：用户服务接口
 * 
 */
public interface UserService 
{
	/**
	 * 功能：用户登录验证
	 * @param loginName 用户名
	 * @param loginPassword 用户密码
	 * @return 登录成功or失败
	 */
	public boolean validUser(String loginName,String loginPassword);
	
	/**
	 * 功能：用户登录验证(使用证书)
	 * @param caInfo 用户CA证书信息
	 * @return 登录成功or失败
	 */
	public boolean validUserByCA(String caInfo);
	
	/**
	 * 按ALIAS查询用户
	 * @param alias 用户ALIAS 
	 * @return 查询结果
	 */
	public boolean getUserByUserAliasLN(String alias);
	
	/**
	 * 获取用户基本信息(包括用户信息，岗位及权重)
	 * @param userCode 用户号码 
	 * @return 用户对象信息
	 */
	public User getUserInfoByUserCode(String userCode);
	
	/**
	 * 获取用户基本信息(包括用户信息，岗位及权重)
	 * @param caInfo 用户CA证书信息 
	 * @return 用户对象信息
	 */
	public User getUserInfoByCA(String caInfo);
	
	/**
	 * 解密登陆名字符串
	 * */
	public String deLoginName(String enLoginName,int passCode);
	
	/**
	 * 获取用户基本信息(包括用户信息，岗位及权重)
	 * @param userGH 用户号码 
	 * @return 用户对象信息
	 */
	public User getUserInfoByUserGH(String userGH);
	
	/**
	 * 取某某群组下用户列表
	 * @param groupID 群组代码 
	 * @return 用户信息列表
	 */
    public List getUserByGroupID(String groupID);
    
	/**
	 * 取单位下所有群组
	 * @param unitCode 单位代码 
	 * @return 群组信息列表
	 */
    public List getGroupByUnitCode(String unitCode);
    
    /**
     * 通过截取用户UID来获取用户信息
     * @param uid 用户UID
     * @return 用户信息
     */
    public User getUserInfoByUid(String uid);
    
    /**
     * 通过截取用户UID来获取用户代码
     * @param uid 用户UID
     * @return 用户代码
     */
    public String getUserCodeByUid(String uid);
    
    /**
	 * 设置用户单位 barCode
	 * @param sn 用户代码 
	 * @param attName 属性名
	 * @param attValue 属性值
	 * @return 是否设置成功
	 */
    public boolean setJsglOrg(String sn,String attName,String attValue);
    
    /**
	 * 取用户密码
	 * @param userGH 用户代码 
	 * @return 用户密码
	 */
    public String getUserPasswordByUserGH(String userGH);
    
    /**
	 * 修改用户信息
	 * @param sn 用户代码 
	 * @param mobileValue 用户手机号
	 * @param mailValue email地址
	 * @param telephoneValue 固定电话
	 * @return 是否修改成功
	 */
    public boolean updateUser(String sn,String mobileValue,String mailValue,String telephoneValue);
    
    /**
     * 修改用户信息
     * @param sn 用户alias
     * @param mobileValue 手机号
     * @param mailValue email地址
     * @param telephoneValue 固定电话
     * @param aliasLoginName 用户别名
     * @return 是否修改成功
     */
    public boolean updateUser(String sn,String mobileValue,String mailValue,String telephoneValue,String aliasLoginName);
    
    
    /**
     * 删除用户
     * @param principalNameValue 用户代码 
     * @return 是否删除成功
     */
    public boolean deletePrincipal(String principalNameValue);
    
    /**
	 * 返回此邮箱对应的用户基本信息
	 * @param email 待判的用户邮箱 
	 * @return 用户信息
	 */
    public User getUserInfoByEmail(String email);
    
    /**
     * 更新用户的登陆密码
     * @param userCode 用户代码
     * @param pwd 新密码
     * @return 是否修改成功
     */
    public boolean updateUserPassword(String userCode,String pwd);
}
