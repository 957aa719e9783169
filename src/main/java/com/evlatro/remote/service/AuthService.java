package com.evlatro.remote.service;

import com.evlatro.remote.model.Menu;

import java.util.List;

/**
 * 功能：授权服务接口
 * 
 */
public interface AuthService 
{
	/**
	 * 功能：判断用户是否在指定应用中拥有资源
	 * @param userCode 用户代码 
	 * @param applyCode 应用编码
	 * @return true该用户在指定应用中拥有资源,false该用户在指定应用中不拥有资源
	 */
	public boolean hasAuths(String userCode,String applyCode);
	
	/**
	 * 功能：获取所有拥有的资源（菜单/模块）
	 * @param userCode 用户代码
	 * @param applyCode 应用编码
	 * @return 资源（菜单）列表(Menu Model)
	 */
	public List getUserAuths(String userCode,String applyCode);
	
	/**
	 * 功能：判断用户是否拥有某一功能（菜单）
	 * @param userCode 用户代码
	 * @param functionCode 功能代码
	 * @return true该用户拥有功能,false该用户不拥有该功能
	 */
	public boolean hasFunction(String userCode,String functionCode);
	
	/**
	 * 功能：取得用户菜单
	 * @param userCode 用户代码
	 * @param applyCode 应用编码
	 * @param type 取得菜单的方式 Frame中Menu.TOP_FIRSTLEVEL_MENU MenuTag-01:指定根节点，获取其菜单，MenuTag-02:获取整棵菜单树，MenuTag-03:获取用户第一级菜单
	 * @return 资源菜单列表(Menu Model)
	 */
	public List getUserMenu(String userCode,String applyCode,int type);
	
	/**
	 * 获取指定应用下,指定用户第一级菜单下所有页面清单
	 * @param userCode 用户代码
	 * @param applyCode 应用编码
	 * 		  "MainSystem"-为综合工作系统硬编码
	 * @return 资源菜单列表(Menu Model)
	 */
	public List getFunctions(String userCode,String applyCode);
	
	/**
	 * 获取指定菜单下资源
	 * @param userCode 用户代码
	 * @param menuCode 指定菜单代码
	 * @param applyCode 应用编码
	 * 		  "MainSystem"-为综合工作系统硬编码
	 * @return 资源菜单列表(Menu Model)
	 */
	public List getDownMenus(String userCode,String menuCode,String applyCode);
	
	/**
	 * 获取用户的角色
	 * @param userCode 用户代码
	 * @return 角色列表(AuthRole Model)
	 */
	public List getRoleByUserCode(String userCode);
	
	/**
	 * 获取角色的授权
	 * @param roleCode 角色代码
	 * @param applyCode 应用编码
	 * @return 目标应用授权列表(ApplyAuth Model)
	 */
	public List getAuthByRole(String roleCode,String applyCode);
	
	/**
	 * 封装页面在想找某个应用中的某个人的时候，可以先使用本方法得到应用下的所有一级菜单
	 * @param applyCode 应用编码
	 * @param condition condition参数用于指定查询时查询那些应用可用的菜单(包括授权给用户的菜单及所属应用的菜单)0-授权给用户的菜单,1-该应用可用下的菜单
	 * @param type 取得菜单的级别 1-获取第一级 2-获取第二级 。。。 
	 */

	public List findTopMenu(String userCode,String applyCode,String[] condition,String type);
	
	/**
	 * 更具目标ID找其子节点，
	 * @param menuCode 菜单代码
	 * @param condition 用意同findTopMenu
	 * @param findType 取得菜单的级别
	 */
	public List findNextMenu(String userCode,String menuCode,String[] condition,String findType);
	
	/**
	 * 找执行的功能模块的所有功能按钮
	 * @param menuCode 功能模块的ID
	 * */
	public List findAllOperate(String menuCode);
	
	/**
	 * 查找某一正在执行的操作缩对应的用户（注意：允许执行用户不属于当前用于对应的应用，请在条件中明确说明）
	 * @param menuCode 功能模块的ID
	 * @param condition，按Condition对象,设置必要条件
	 * */
	public List findUsers(String menuCode,String[] condition);
	
	/**
	 * 依登陆用户和应用抽哟寻其对象的portlets编号
	 * @param userCode 用户代码
	 * @param applyCode 应用编码
	 * return userCode[用户代码] applyPortlets[portlets信息字符串,格式为portletId1,portlegId2_nbrOfResource;...] portletsNbr[portlets数量]
	 * */
	public List findPortaletsByUserCode(String userCode,String applyCode);
	
	/**
	 * 查询该菜单的父菜单
	 * @para menuCode 指定的菜单代码
	 * @return Menu(父菜单)
	 * */
	public Menu findParentMenu(String menuCode);
	
	/**
	 * 获取菜单信息
	 * @param menuCode 
	 * */
	public Menu getMenuByMenuCode(String menuCode);
	
	/**
	 * 取出对应模块中对应的一些按钮对象 
	 * @param menuCode 菜单代码
	 * @param userCode 用户代码
	 * @return 按钮对象集合(List)
	 * */
	public List getOperateByMenuCodeAndUserCode(String menuCode,String userCode);
	
	/**
	 * 查找下一层菜单是否为函数类型的菜单	 
	 * @param menuCode 指定菜单代码
	 * @return 菜单列表(Menu Model)
	 * */
	public List findNextMenu(String menuCode);
	
	/**
	 * 返回指定菜单下可执行功能
	 * @param userCode 用户代码
	 * @param menuCode 指定菜单代码
	 * @param applyCode 应用编码
	 *          "MainSystem"-为综合工作系统硬编码
	 * @return 功能列表 String[0]-【功能代码】,String[1]-【功能简称】
	 * */
	public List getDownFunctions(String userCode,String menuCode,String applyCode);
	
	/**
	 * 返回指定用户下是否存在子节点
	 * @param userCode 用户代码
	 * @param menuCode 指定菜单代码
	 * @param applyCode 应用编码
	 *          "MainSystem"-为综合工作系统硬编码
	 * @return true 可以展开 fasle 不能展开
	 * */
	public boolean isExistDownMenus(String userCode,String menuCode,String applyCode);
	
	/**
	 * 扩展的方法，和getDownFunctions相近，一般为左侧树专用，如果如果该节点下存在可以执行的功能 则可以展开，否则不能
	 * @param userCode 用户代码
	 * @param menuCode 指定菜单代码
	 * @param applyCode 应用编码
	 *          "MainSystem"-为综合工作系统硬编码
	 * @return true 可以展开 fasle 不能展开
	 * */
	public boolean isExistDownFunctions(String userCode,String menuCode,String applyCode);
	
	/**
	 * 根据菜单ID查找其对应功能代码列表
	 * @param menuCode 菜单代码
	 * @return FuncCode（功能代码）列表
	 * */
	public List getFuncCodeListByMenuCode(String menuCode);
	
	/**
	 * 得到当前用户的层次菜单列表
	 * @param userCode 用户代码
	 * @param applyCode 应用编码
	 * @return 菜单列表(Menu Model)
	 * */
	public List getMenuListByUserCode(String userCode,String applyCode);
	
	/**
	 * 获取菜单和功能代码对应关系的表
	 * @param applyCode 应用编码
	 * @param menuType 菜单类型 0-全部与自己相关的菜单、功能 1-全部与应用相关的菜单、功能 2-完全独立的菜单、功能
	 * */
	public void getMenuFuncR(String applyCode,int menuType);
}
