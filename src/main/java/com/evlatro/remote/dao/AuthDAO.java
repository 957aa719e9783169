package com.evlatro.remote.dao;

import com.evlatro.remote.model.Menu;

import java.util.List;

/**
 * 权限信息dao接口
 *
 */
public interface AuthDAO {
	
	/**
	 * 判断用户是否有权限
	 * @param userCode
	 * @param applyCode
	 * @return boolean
	 */
	public boolean hasAuths(String userCode,String applyCode);
	
	/**
	 * 取得用户权限列表信息
	 * @param userCode
	 * @param applyCode  应用编码
	 * @return List
	 */
	public List getUserAuths(String userCode,String applyCode);
	
	/**
	 * 返回权限类型对于的权限值，判断用户是否有某项功能的权限。<br>
	 * @param userCode 用户代码 <BR>
	 * @param functionCode 功能代码 <BR>
	 * @return如果该用户有操作功能权限，则返回true，否则返回false。
	 */
	public boolean hasFunction(String userCode, String functionCode);
	
	/**
	 * 获取用户菜单信息
	 * @param userCode 用户代码
	 * @param applyCode 应用编码
	 * @param menuType 需要返回的菜单类型
	 * @return 用户菜单列表
	 */
	public List getUserMenu (String userCode,String applyCode,int menuType);
	
	/**
	 * 取得用户的功能列表
	 * @param userCode 用户代码
	 * @param functionCode 功能代码
	 * @return List
	 */
	public List getFunctions(String userCode,String functionCode);
	
	/**
	 * 传入用户代码，资源树种某节点的代码，得到相应的能够授权功能的下级节点。<br>
	 * @param userCode 用户代码 <BR> 
	 * @param menuCode 上级菜单 <BR> 
	 * @param applyCode 应用编码 <BR>
	 * @return <BR>返回按照一定顺序列出的结果集，每一行对应HASHMAP，说明如下： <BR>
	 *    HASHMAP中的key值说明如下:<BR>
	 *       Key           默认值			    说明 <BR>
	 *    MENU_CODE			无			菜单代码	 <BR>
	 *    MENU_NAME			无			菜单名称	 <BR>
	 *    MENU_TYPE			无			菜单类型	 <BR>
	 *    SUPER_MENU_CODE		无			上级菜单代码 <BR>
	 *    MENU_URL			无			菜单连接地址 <BR>
	 *    MENU_IMAGE		默认样式图片名称	菜单图片名称 <BR>
	 *    MENU_TARGET		_top			菜单目标界面 <BR>
	 *    ORDER_CODE		999			菜单的排列顺序 <BR>
	 *    MENU_LEVEL		无			菜单级别  <BR>
	 *    EXTEND_NAME		无			扩展属性分类名称 <BR>
	 *    EXTEND_VALUE		无			扩展属性值  <BR>
	 *    MENU_CATEGORY		无			业务类别：0 通用;1 数统;  <BR>
	 *    OPERATE_TYPE              无                      菜单的操作权限，只对二级菜单有效	<BR>
	 */
	public List getDownMenus(String userCode,String menuCode,String applyCode);
	
	/**
	 * 获取拥有同一菜单的角色
	 * @param userCode
	 * @return List
	 */
	public List getRoleByUserCode(String userCode);
	
	/**
	 * 取得用户菜单筛选信息
	 * @param roleCode
	 * @param applyCode
	 * @return List
	 */
	public List getAuthByRole(String roleCode,String applyCode);
	
	/**
	 * 取得顶级菜单列表
	 * @param userCode 用户代码
	 * @param applyCode 应用编码
	 * @param condition 条件
	 * @param menuType 菜单类型
	 * @return List
	 */
	public List findTopMenu(String userCode,String applyCode, String[] condition,String menuType );
	/**
	 * 取得下级菜单列表
	 * @param userCode 用户代码
	 * @param menuCode 父级菜单
	 * @param condition 条件
	 * @param menuType 菜单类型
	 * @return List
	 */
	public List findNextMenu(String userCode,String menuCode, String[] condition,String menuType);
	
	/**
	 * 取得所有二级操作列表
	 * @param menuCode 父级菜单
	 * @return 满足条件的子菜单信息List
	 */
	public List findAllOperate(String menuCode);
	
	/**
	 * 根据机构和用户角色找符合条件的用户
	 * @param menuCode 菜单代码
	 * @param condition 条件
	 * @return List
	 */
	public List findUsers(String menuCode,String[] condition);
	
	/**
	 * 根据工号查询用户的portal列表
	 * @param userCode
	 * @return 代办的portal列表
	 */
	public List findPortaletsByUserCode(String userCode, String applyCode);
	
	/**
	 * 根据菜单代码和机构代码查询上级菜单
	 * @param menuCode 菜单代码
	 * @return
	 */
	public Menu findParentMenu(String menuCode);
	
	/**
	 * 根据菜单代码查询菜单信息
	 * @param menuCode
	 * @return
	 */
	public Menu getMenuByMenuCode(String menuCode);
	
	/**
	 * 根据菜单代码、用户权限查询二级操作列表
	 * @param menuCode
	 * @param userCode
	 * @return
	 */
	public List getOperateByMenuCodeAndUserCode(String menuCode, String userCode);
	/**
     * 取得菜单
     * @param parentMenuCode 菜单编号
     * @return 菜单集合
     */
    public List findNextMenu(String parentMenuCode);
    /**
     * 取下级操作本菜单代码,用户代码，按钮权限
     * @param userCode,menuCode,applyCode
     * @return 操作类型代码
     */
    public List getDownFunctions(String userCode,String menuCode,String applyCode);
    /**
     * 判断是否是存在操作类型
     * @param userCode,menuCode,applyCode
     * @return true,false
     */
    public boolean isExistDownFunctions(String userCode,String menuCode,String applyCode);
    /**
     * 判断是否是存在下级菜单
     * @param userCode,menuCode,applyCode
     * @return true,false
     */
    public boolean isExistDownMenus(String userCode,String menuCode,String applyCode);
    /**
	 *根据父级菜单代码得到功能类型代码的集合
	 * @param menuCode
	 * @return List
	 */
    public List getFuncCodeListByMenuCode(String menuCode);
    
    /**
	 *根据菜单代码修改功能类型
	 * @param applyCode
	 * @param menuType
	 */
    public void getMenuFuncR(String applyCode,int menuType);
    /**
	 *根据登录用户代码查询得到一二级菜单集合
	 * @param userCode
	 * @return List
	 */
    public List getMenuListByUserCode(String userCode,String applyCode);
}
