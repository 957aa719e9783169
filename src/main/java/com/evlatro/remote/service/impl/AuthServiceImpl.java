/*
 * Serves authorization queries by handing each call, with its arguments unchanged and in the same
 * order, to one AuthDAO that the factory supplies when the service object is built. Each result
 * comes back exactly as that DAO returns it. The service holds no other state, so any caching,
 * querying or null handling happens in the DAO. A static main builds one instance and runs a timed
 * pass over several lookups with sample codes, printing each result.
 */
package com.evlatro.remote.service.impl;

import com.evlatro.remote.dao.AuthDAO;
import com.evlatro.remote.factory.AuthDAOFactory;
import com.evlatro.remote.model.Menu;
import com.evlatro.remote.service.AuthService;

import java.util.List;

/**
 * 功能：授权服务实现
 * 
 */
public class AuthServiceImpl implements AuthService 
{
	/**
	 * The AuthDAO from the factory. It is fetched once when the service is built, and every method
	 * forwards to it.
	 */
	private AuthDAO authDAO = AuthDAOFactory.getInstance();
	
	/**
	 * 功能：获取指定菜单下资源
	 * @param userCode 用户帐号
	 * @param menuCode 指定菜单代码
	 * @param applyCode 应用编码
	 * @return 资源菜单列表
	 */
	public List getDownMenus(String userCode,String menuCode,String applyCode)
	{
	  return authDAO.getDownMenus(userCode,menuCode,applyCode);
	}
	
	/**
	 * The second parameter goes to the DAO unchanged as its second argument. It is named
	 * functionCode here, while the interface calls it applyCode.
	 */
	public List getFunctions(String userCode,String functionCode)
	{
		return authDAO.getFunctions(userCode,functionCode);
	}

	/**
	 * 功能：获取所有拥有的资源（菜单/模块）
	 * @param userCode 用户帐号
	 * @param applyCode 应用代码/其中综合工作系统全局性的应用编码为"MainSystem"
	 * @return 资源（菜单）列表
	 */
	public List getUserAuths(String userCode,String applyCode)
	{
		return authDAO.getUserAuths(userCode,applyCode);
	}
	
	/**
	 * 功能：获取所有拥有的资源（菜单/模块）
	 * @param userCode 用户帐号
	 * @param applyCode 应用代码/其中综合工作系统全局性的应用编码为"MainSystem"
	 * @param type 取得菜单的方式 Frame中Menu.TOP_FIRSTLEVEL_MENU MenuTag-01:指定根节点，获取其菜单，MenuTag-02:获取整棵菜单树，MenuTag-03:获取用户第一级菜单
	 * @return 资源菜单列表
	 */
	public List getUserMenu(String userCode,String applyCode,int type) 
	{
		return authDAO.getUserMenu(userCode,applyCode,type);
	}
	
	/**
	 * 功能：判断用户是否在指定应用中拥有资源
	 * @param userCode 用户帐号 
	 * @param applyCode 应用编码
	 * @return true该用户在指定应用中拥有资源,false该用户在指定应用中不拥有资源
	 */
	public boolean hasAuths(String userCode,String applyCode)
	{
		return authDAO.hasAuths(userCode,applyCode);
	}
	
	/**
	 * 功能：判断用户是否拥有某一功能
	 * @param userCode 用户帐号
	 * @param functionCode 功能Code
	 * @return true该用户拥有功能,false该用户不拥有该功能
	 */
	public boolean hasFunction(String userCode,String functionCode)
	{
		return authDAO.hasFunction(userCode,functionCode);
	}

	/**
	 * 功能：获取角色授权
	 * @param roleCode 角色代码
	 * @param applyCode 应用代码/其中综合工作系统全局性的应用编码为"MainSystem"
	 * @return 资源（菜单）列表
	 */
	public List getAuthByRole(String roleCode,String applyCode)
	{
		return authDAO.getAuthByRole(roleCode,applyCode);
	}
	
	/**
	 * 功能：获取用户的角色
	 * @param userCode 用户帐号 
	 * @return 角色列表
	 */
	public List getRoleByUserCode(String userCode)
	{
		return authDAO.getRoleByUserCode(userCode);
	}

	/**
	 * Needs a reachable store behind the factory's DAO, since every printed value is a live
	 * lookup.
	 */
	public static void main(String[] args)
	{
		AuthServiceImpl auth = new AuthServiceImpl();
		// Start time in milliseconds, taken before the loop so the printed figure covers all calls
		// in every pass.
		long l = System.currentTimeMillis();
		// The bound sets how many passes the timing covers; with 1, each lookup runs once.
		for(int i =0;i<1;i++)
		{
			System.out.println(auth.getDownMenus("320001","10001","10001")); 
			System.out.println(auth.getFunctions("320001","jsdy"));
			
			System.out.println(auth.hasFunction("320001","jsdy"));
			System.out.println(auth.getUserAuths("320001","10001"));
			System.out.println(auth.hasAuths("320001","10001"));
			// Type 0 is passed through as is; the DAO decides what it selects.
			System.out.println(auth.getUserMenu("320001","10001",0));
			
		}
		// Prints a fixed label followed by the elapsed time; for example, a start of 1000 and an
		// end of 1250 print 250.
		System.out.println(new StringBuffer("\u6769\u612f\ue511\u9470\u6941\u6902:").append(System.currentTimeMillis()-l).toString());
	}

	public List getDownFunctions(String userCode,String menuCode,String applyCode)
	{
		return authDAO.getDownFunctions(userCode,menuCode,applyCode);
	} 
	
	public List findAllOperate(String menuCode) {
		return authDAO.findAllOperate(menuCode);
	}
	
	/**
	 * Overloaded with the one-argument findNextMenu below and chosen by argument count. This form
	 * carries the user, the condition array and the find type down to the DAO.
	 */
	public List findNextMenu(String userCode,String menuCode,
			String[] condition, String findType) {
		return authDAO.findNextMenu(userCode,menuCode,condition,findType);
	}
	
	/**
	 * Takes only the menu code, so no user or condition filters reach the DAO.
	 */
	public List findNextMenu(String menuCode) {
		return authDAO.findNextMenu(menuCode);
	}
	

	public Menu findParentMenu(String menuCode) {
		return authDAO.findParentMenu(menuCode);
	}
	
	public List findPortaletsByUserCode(String userCode, String applyCode) {
		return authDAO.findPortaletsByUserCode(userCode,applyCode);
	}

	public List findTopMenu(String userCode,String applyCode, String[] condition, String type) {
		return authDAO.findTopMenu(userCode,applyCode,condition,type);
	}

	public List findUsers(String menuCode, String[] condition) {
		return authDAO.findUsers(menuCode,condition);
	}

	public Menu getMenuByMenuCode(String menuCode) {
		return authDAO.getMenuByMenuCode(menuCode);
	}



	public List getOperateByMenuCodeAndUserCode(String menuCode,String userCode) {
		return authDAO.getOperateByMenuCodeAndUserCode(menuCode,userCode);
	}


	/**
	 * Reports whether the node may expand according to the DAO's function check, which is a
	 * separate DAO call from isExistDownMenus below.
	 */
	public boolean isExistDownFunctions(String userCode,String menuCode,String applyCode) {
		return authDAO.isExistDownFunctions(userCode,menuCode,applyCode);
	}
	
	public boolean isExistDownMenus(String userCode,String menuCode,String applyCode)
	{
		return authDAO.isExistDownMenus(userCode,menuCode,applyCode);
	}

	public List getFuncCodeListByMenuCode(String menuCode) {
		return authDAO.getFuncCodeListByMenuCode(menuCode);
	}
	
	/**
	 * Returns nothing, so any effect of this call lives inside the DAO.
	 */
	public void getMenuFuncR(String applyCode,int menuType)
	{
		authDAO.getMenuFuncR(applyCode,menuType);
	}

	/**
	 * Forwards like the other methods; the list is whatever the DAO builds for that user and
	 * application.
	 */
	public List getMenuListByUserCode(String userCode, String applyCode) {
    	return authDAO.getMenuListByUserCode(userCode,applyCode);
	}

}
