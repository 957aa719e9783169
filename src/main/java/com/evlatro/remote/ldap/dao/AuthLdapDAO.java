package com.evlatro.remote.ldap.dao;

import com.evlatro.remote.dao.AuthDAO;
import com.evlatro.remote.model.Menu;
import com.evlatro.remote.service.AuthService;
import com.evlatro.remote.service.impl.AuthServiceImpl;
import com.evlatro.remote.util.OperationToolkit;
import com.evlatro.remote.util.ldap.ConversionToolkit;
import com.evlatro.remote.util.ldap.LdapBase;
import com.evlatro.remote.util.ldap.LdapInitPoolDAO;
import com.evlatro.remote.util.ldap.LdapSearchDAO;
import com.sense.works.ldap.LdapAttribute;
import com.sense.works.ldap.LdapEntry;
import com.sense.works.ldap.LdapSearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthLdapDAO implements AuthDAO{
	
	private static Map MENU_FUNC_R_MAP = null;
	
	
	/**
	 * 获取应用系统下所有的菜单
	 * @param applyCode 应用系统编码
	 * @param menuType 菜单类型
	 * @return 菜单列表
	 */
	private List getAllMenus(String applyCode,int menuType){
		UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
		String applyDn = unitLdapDAO.getApplyDnByApplyCode(applyCode);
		List ldapMenuList = getLdapMenuByApplyDn(applyDn,menuType);
		//转换菜单结果集
		List menuList = ConversionToolkit.conversionMenuList(ldapMenuList);
		//对菜单列表排序
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(menuList,OperationToolkit.MENU_TYPE);
		return menuList;
	}
	
	public void getMenuFuncR(String applyCode,int menuType){
		MENU_FUNC_R_MAP = new HashMap();
		List menuList = getAllMenus(applyCode,menuType);
		if(menuList == null || menuList.size() == 0){
			return;
		}
		int size = menuList.size();
		for(int i=0;i<size;i++){
			Menu menu = (Menu)menuList.get(i);
			if(menu != null){
				String menuCode = menu.getMenuCode();
				List funcCodeList = getFuncCodeListByMenuCode(menuCode);
				if(funcCodeList == null || funcCodeList.size() <= 0){
					continue;
				}
				//获取菜单下第一个功能的编码
				String funcCode = (String)funcCodeList.get(0);
				List menuListT1 = new ArrayList();
				if(MENU_FUNC_R_MAP.get(funcCode) != null){
					menuListT1 = (List)MENU_FUNC_R_MAP.get(funcCode);
				}
				menuListT1.addAll(getLayerMenuListByMenu(menu));
				MENU_FUNC_R_MAP.put(funcCode,menuListT1);
			}
		}
	}
	
	private List getLayerMenuListByMenu(Menu menu){
		if(menu == null){
			return null;
		}
		List layerMenuList = new ArrayList();
		String allPath = menu.getAllPath();
		String[] menuIds = allPath.split("/");
		if(menuIds.length > 0){
			StringBuffer filter = new StringBuffer();
			filter.append("(|");
			int length = menuIds.length;
			for(int i=0;i<length;i++){
				String menuId = menuIds[i];
				filter.append("(&(cn=").append(menuId).append(")").append(
				"(jsglmenusatus=")
				.append("1").append("))");
			}
			filter.append(")");
			List ldapMenuList = getLdapMenuByFilter(filter.toString());
			layerMenuList = ConversionToolkit.conversionMenuList(ldapMenuList);
			return layerMenuList;
		}
		return layerMenuList;
	}
	
	/**
	 * 通过用户编码得到菜单列表
	 * @param userCode 用户编码
	 * @param applyCode 应用系统编码
	 * @return 菜单列表
	 */
	public List getMenuListByUserCode(String userCode, String applyCode){
		List finalMenuList = new ArrayList();
		if(userCode == null || applyCode == null){
			return finalMenuList;
		}
		//得到用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		
		List allOperList = getLdapFuncOrOpersByRoleDnsAndFuncType(roleDnList,"2");
		List operDnList = getFuncOrOperDns(allOperList);
		List funcDnList = getFuncDnListByOperDns(operDnList);
		//get all function
		List ldapFuncList = getLdapFuncsByFuncDnList(funcDnList);
		
		List allFuncList = getLdapFuncOrOpersByRoleDnsAndFuncType(roleDnList,"1");
		if(allFuncList != null && ldapFuncList != null){
			allFuncList.addAll(ldapFuncList);
		}
		
		if(allFuncList == null){
			return finalMenuList;
		}
		//得到新的功能列表
		List resultLdapFuncList = getLdapFuncsByAllLdapFuncListAndApplyCode(allFuncList,applyCode);
		int size2 = resultLdapFuncList.size();
		for(int i=0;i<size2;i++){
			LdapEntry auth = (LdapEntry)resultLdapFuncList.get(i);
			String jsglfunccode = auth.getAttribute("jsglfunccode").getValue();
			List menuList = (List)MENU_FUNC_R_MAP.get(jsglfunccode);
			if(menuList != null && menuList.size() > 0){
				finalMenuList.addAll(menuList);
			}
		}
		List filterList = filterSameMenu(finalMenuList);
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(filterList,
				OperationToolkit.MENU_TYPE);
		return filterList;
	}
	
	private List filterSameMenu(List finalMenuList){
		List filterList = new ArrayList();
		if(finalMenuList == null || finalMenuList.size() <= 0){
			return filterList;
		}
		List listT = new ArrayList();
		int size = finalMenuList.size();
		for(int i=0;i<size;i++){
			Menu menu = (Menu)finalMenuList.get(i);
			String menuId = menu.getMenuId();
			if(!listT.contains(menuId)){
				listT.add(menuId);
				filterList.add(menu);
			}
		}
		return filterList;
	}
	
	/**
	 * 得到下层菜单
	 * @param userCode 用户编码
	 * @param menuCode 菜单编码
	 * @param applyCode 应用系统编码
	 * @return 菜单列表
	 */
	public List getDownMenus(String userCode, String menuCode, String applyCode){
		//得到下级菜单
		List ldapMenuList = getLdapDownMenusUserRecursion(userCode,menuCode,applyCode);
		//转换菜单结果集
		List menuList = ConversionToolkit.conversionMenuList(ldapMenuList);
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(menuList,OperationToolkit.MENU_TYPE);
		return menuList;
	}
	
	private void sortMenuList(List menuList){
		Comparator comp = new Mycomparator();
		//使用Mycomparator对菜单列表排序
		Collections.sort(menuList, comp);
	}
	
	/**
	 * 通过用户编码，菜单编码，应用系统编码来得到下级菜单
	 * @param userCode 用户编码
	 * @param menuCode 菜单编码
	 * @param applyCode 应用系统编码
	 * @return 菜单列表
	 */
	private List getLdapDownMenusUserRecursion(
			String userCode, 
			String menuCode, 
			String applyCode){
		//访问用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//访问单位领域类
		UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到应用系统的专有标识名
		String applyDn = unitLdapDAO.getApplyDnByApplyCode(applyCode);
		//得到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		
		//通过上级菜单得到下级菜单列表,过滤应用系统
		List ldapChildrenMenuList = getLdapChildrenMenuByMenuDnAndApplyDn(menuDn,applyDn);
		
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//通过角色列表得到功能列表
		List funcDnList = getFuncDnsByRoleDns(roleDnList);
		//获取菜单列表
		List menuDnList = getMenuDnsByFuncDns(funcDnList);
		List finalLdapMenuList = null;
		//如果下级菜单列表与用户所有下级子菜单列表都在
		if(ldapChildrenMenuList == null || ldapChildrenMenuList.size() <= 0
			|| menuDnList == null || menuDnList.size() <= 0){
			return finalLdapMenuList;
		}
		finalLdapMenuList = new ArrayList();
		//将拿到的下级菜单列表与用户的菜单列表比较
		int size1 = ldapChildrenMenuList.size();
		for(int i=0;i<size1;i++){
			LdapEntry ldapEntry = (LdapEntry)ldapChildrenMenuList.get(i);
			String cnValue = ldapEntry.getAttribute("cn").getValue();
			String menuDnT = getMenuDnByMenuCn(cnValue);
			boolean isAdd = false;
			//和用户具有的所有菜单列表比较，
			int size2 = menuDnList.size();
			for(int j=0;j<size2;j++){
				String menuDnTemp = (String)menuDnList.get(j);
				String otherCnValue = 
					menuDnTemp.substring(
							"cn=".length(),
							menuDnTemp.indexOf(",",1));
				if(cnValue.trim().equals(otherCnValue.trim())){
					finalLdapMenuList.add(ldapEntry);
					isAdd = true;
					break;
				}
			}
			if(isAdd){
				continue;
			}
			//下级菜单中有用户的菜单
			String menuDnTemp = getMenuDnByMenuCn(cnValue);
			if(validChildren(menuDnTemp,menuDnList)){
				finalLdapMenuList.add(ldapEntry);
				isAdd = true;
			}
			if(isAdd){
				continue;
			}
			//通过菜单得到功能列表
			List funcDnListT = getFuncDnsByMenuDn(menuDnT);
			if(funcDnListT == null || funcDnListT.size() <= 0){
				continue;
			}
			//通过当前菜单得到的功能列表(和用户具有的功能比较)
			//得到对应的操作列表
			List operDnListT = getOperDnsByFuncDns(funcDnListT);
			//得到角色列表
			List roleDnListT = getRoleDnsByOperDnList(operDnListT);
			List userDeptDnListT = userLdapDAO.getUserDeptDnsByRoleDnList(roleDnListT);
			List userDnListT = userLdapDAO.getUserDnsByUserDeptDn(userDeptDnListT);
			if(userDnListT == null || userDeptDnListT.size() <= 0){
				continue;
			}
			if(!userDnListT.contains(userDn)){
				continue;
			}
			finalLdapMenuList.add(ldapEntry);
		}
		return finalLdapMenuList;
	}
	
	/**
	 * 判断该菜单的下级是否有符合条件的子菜单
	 * @param parentMenuDn 上级菜单的专有标识名
	 * @param menuDnList 用户的菜单专有标识名列表
	 * @return 有则返回true，否则返回false
	 */
	private boolean validChildren(String parentMenuDn,List menuDnList){
		boolean flag = false;
		List childrenMenu = getLdapChildrenMenuByMenuDn(parentMenuDn);
		if(childrenMenu == null || childrenMenu.size() == 0){
			return flag;
		}
		if(menuDnList == null || menuDnList.size() == 0){
			return flag;
		}
		int size1 = childrenMenu.size();
		for(int i=0;i<size1;i++){
			LdapEntry ldapEntry1 = (LdapEntry)childrenMenu.get(i);
			String cnValue = ldapEntry1.getAttribute("cn").getValue();
			int size2 = menuDnList.size();
			for(int j=0;j<size2;j++){
				String menuDnTemp = (String)menuDnList.get(j);
				String otherCnValue = 
					menuDnTemp.substring("cn=".length(),
							menuDnTemp.indexOf(",",1));
				if(cnValue.trim().equals(otherCnValue.trim())){
					return true;
				}
			}
			//递归判断更下级的菜单
			String menuDn = getMenuDnByMenuCn(cnValue);
			flag = validChildren(menuDn,menuDnList);
			if(flag){
				return flag;
			}
		}
		return flag;
	}
	
	/**
	 * 通过用户编码、应用系统编码、菜单类型来得到用户的上层菜单
	 * @param userCode 用户编码
	 * @param applyCode 应用系统编码
	 * @param menuType 菜单类型
	 * @return 菜单列表
	 */
	public List getUserMenu(String userCode, String applyCode, int menuType){
		//得到用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到单位领域类
		UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到应用系统的专有标识名
		String applyDn = unitLdapDAO.getApplyDnByApplyCode(applyCode);
		//得到角色列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//通过角色列表得到功能列表
		List funcDnList = getFuncDnsByRoleDns(roleDnList);
		//获取菜单列表
		List menuDnList = getMenuDnsByFuncDns(funcDnList);
		//获取菜单列表
		List ldapMenuList = getLdapMenusByMenuTypeAndMenuDnsAndApplyDn(menuType,menuDnList,applyDn);
		//菜单转换
		List finalMenuList = ConversionToolkit.conversionMenuList(ldapMenuList);
		//排序
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(finalMenuList,OperationToolkit.MENU_TYPE);
		return finalMenuList;
	}
	
	/**
	 * 获取给定用户某一功能下的操作信息
	 * @param userCode 用户编码
	 * @param functionCode 功能编码
	 * @return 操作信息列表
	 */
	public List getFunctions(String userCode, String functionCode){
		//访问用户类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//拿到用户所有有权限访问的操作
		List allLdapFuncOpersList = getLdapFuncOrOpersByRoleDnsAndFuncType(
				roleDnList,"2");
		String funcDn = getFuncDnByFuncCode(functionCode);
		//得到功能所属的操作
		List ldapFuncOpersList = getLdapOpersByFuncDn(funcDn);
		//存放最终的操作列表
		List finalLdapOpersList = new ArrayList();
		int size1 = allLdapFuncOpersList == null ? 0 : allLdapFuncOpersList.size();
		for(int i=0;i<size1;i++){
			LdapEntry ldapEntry1 = (LdapEntry)allLdapFuncOpersList.get(i);
			String cnValue1 = ldapEntry1.getAttribute("cn").getValue();
			int size2 = ldapFuncOpersList == null ? 0 : ldapFuncOpersList.size();
			for(int j=0;j<size2;j++){
				LdapEntry ldapEntry2 = (LdapEntry)ldapFuncOpersList.get(j);
				String cnValue2 = ldapEntry2.getAttribute("cn").getValue();
				if(cnValue1.equals(cnValue2)){
					finalLdapOpersList.add(ldapEntry2);
					break;
				}
			}
		}
		return  ConversionToolkit.conversionFuncList(finalLdapOpersList);
	}
	
	/**
	 * 得到用户在应用系统下的操作列表
	 * @param userCode 用户编码
	 * @param applyCode 应用系统编码 
	 * @return 操作列表
	 */
	public List getUserAuths(String userCode, String applyCode){
		//得到用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//拿到用户所有有权限访问的功能
		List allLdapFuncList = getLdapFuncOrOpersByRoleDnsAndFuncType(
				roleDnList,"*");
		//得到新的功能列表
		List resultLdapFuncList
			= getLdapFuncsByAllLdapFuncListAndApplyCode(
					allLdapFuncList,applyCode);
		//转换
		List finalLdapFuncList = ConversionToolkit.conversionFuncList(resultLdapFuncList);
		//返回最终的功能列表
		return finalLdapFuncList;
	}
	
	/**
	 * 获取应用系统下指定类型的菜单列表
	 * @param menuType 菜单类型
	 * @param menuDnList 菜单专有标识列表
	 * @param applyDn 应用系统的专有标识名
	 * @return 菜单信息列表
	 */
	public List getLdapMenusByMenuTypeAndMenuDnsAndApplyDn(
			int menuType, List menuDnList, String applyDn){
		if(menuDnList == null || menuDnList.size() == 0){
			return null;
		}
		List ldapMenuList = new ArrayList();
		for(int i=0;i<menuDnList.size();i++){
			String menuDn = (String)menuDnList.get(i);
			String keyNameValue = menuDn.substring(0,menuDn.indexOf(",",1));
			LdapEntry ldapEntry = getLdapMenuByMenuTypeAndApplyDnAndKeyNameValue(menuType,applyDn,keyNameValue);
			if(ldapEntry != null){
				ldapMenuList.add(ldapEntry);
			}
		}
		return ldapMenuList;
	}
	
	/**
	 * 获取指定类型的菜单列表
	 * @param menuType 菜单类型
	 * @param menuDnList 菜单专有标识列表
	 * @return 菜单信息列表
	 */
	public List getLdapMenusByMenuTypeAndMenuDns(
			int menuType, List menuDnList){
		if(menuDnList == null || menuDnList.size() == 0){
			return null;
		}
		StringBuffer filter = new StringBuffer();
		filter.append("(|");
		int size = menuDnList.size();
		for(int i=0;i<size;i++){
			String menuDn = (String)menuDnList.get(i);
			
			String keyNameValue = menuDn.substring(0,menuDn.indexOf(",",1));
			
			filter.append("(&(jsglmenutype=")
			.append(menuType).append(")")
			.append("(").append(keyNameValue).append(")")
			.append("(jsglmenusatus=")
			.append("1").append("))");
		}
		filter.append(")");
		List ldapMenuList = getLdapMenuByFilter(filter.toString());
		return ldapMenuList;
	}
	
	/**
	 * 判断给定的专有标识名列表是否在LDAP中存在
	 * @param menuDnList 菜单专有标识名列表
	 * @return 存在则true，否则返回false
	 */
	public boolean isExistLdapMenu(int menuType,List menuDnList){
		List list = getLdapMenusByMenuTypeAndMenuDns(menuType,menuDnList);
		if(list != null && list.size() > 0){
			return true;
		}
		return false;
	}
	
	/**
	 * 查找指定用户是否拥有任意权限
	 * @param userCode 指定用户的编码
	 * @param applyCode 应用系统编码
	 * @return true表示拥有指定的权限，false表示没有指定的权限
	 */
	public boolean hasAuths(String userCode, String applyCode){
		List authList = getUserAuths(userCode,applyCode);
		if(authList != null && authList.size() != 0){
			return true;
		}
		return false;
	}
	
	/**
	 * 查找指定用户是否拥有指定功能的权限
	 * @param userCode 指定用户的编码
	 * @param functionCode 指定功能的编码
	 * @return true表示拥有指定的权限，false表示没有指定的权限
	 */
	public boolean hasFunction(String userCode, String functionCode){
		//得到用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//拿到用户所有有权限访问的功能或者操作
		List allFuncAndOperDnList = getFuncOrOperDnsByRoleDnsAndFuncType(roleDnList);
		return isExistFunction(allFuncAndOperDnList,functionCode);
	}
	
	/**
	 * 判断用户是否拥有指定的功能的权限
	 * @param allFuncAndOperDnList 功能或者操作的专有标识名列表
	 * @param functionCode 功能编码
	 * @return true表示拥有指定的权限，false表示没有指定的权限
	 */
	private boolean isExistFunction(List allFuncAndOperDnList,String functionCode){
		if(allFuncAndOperDnList == null || allFuncAndOperDnList.size() == 0){
			return false;
		}
		//根据功能编码拿到功能的专有标识名
		String funcDn = getFuncDnByFuncCode(functionCode);
		//判断功能列表中是否包含指定的功能
		return allFuncAndOperDnList.contains(funcDn);
	}
	
	/**
	 * 判断用户是否拥有指定的功能的权限
	 * @param allLdapFuncList 功能信息列表
	 * @param functionCode 功能编码
	 * @return true表示拥有指定的权限，false表示没有指定的权限
	 */
	private boolean isExistFunctionByLdapFuncListAndFuncCode(List allLdapFuncList,String functionCode){
		if(allLdapFuncList == null || allLdapFuncList.size() == 0){
			return false;
		}
		int size = allLdapFuncList.size();
		for(int i=0;i<size;i++){
			LdapEntry ldapEntry = (LdapEntry)allLdapFuncList.get(i);
			String JSGLFuncCodeValue 
				= ldapEntry.getAttribute("jsglfunccode").getValue();
			if(JSGLFuncCodeValue.equals(functionCode)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 查找指定的角色拥有哪些指定编码的权限
	 * @param roleCode 指定的角色的编码
	 * @param applyCode 应用系统编码
	 * @return Auth组成的集合
	 */
	public List getAuthByRole(String roleCode, String applyCode){
		//由角色编码获得角色
		String roleDn = getRoleDnByRoleCode(roleCode);
		//存放角色专有标识名列表
		List roleDnList = new ArrayList();
		roleDnList.add(roleDn);
		//拿到角色所有有权限访问的功能或者操作
		List allLdapFuncList = getLdapFuncOrOpersByRoleDnsAndFuncType(
				roleDnList,"*");
		//得到新的功能列表
		List resultLdapFuncList
			= getLdapFuncsByAllLdapFuncListAndApplyCode(
					allLdapFuncList,applyCode);
		//转换
		List finalLdapFuncList = ConversionToolkit.conversionFuncList(resultLdapFuncList);
		//返回最终的功能列表
		return finalLdapFuncList;
	}
	
	/**
	 * 通过角色编码得到角色的专有标识名
	 * @param roleCode 角色编码
	 * @return 角色的专有标识名
	 */
	public String getRoleDnByRoleCode(String roleCode){
		StringBuffer roleDn = new StringBuffer();
		LdapSearchDAO ldapSearchDAO = null;
		try{
			//LDAP查询类
			ldapSearchDAO = new LdapSearchDAO();
			//链接名称
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			//查询的起始节点
			ldapSearchDAO.setBaseDn("cn=roles,cn=acltypes,cn=acls,DC=JSGL,DC=COM");
			//获取的属性名称
			String[] returnAttrs = new String[]{"cn"};
			StringBuffer filter = new StringBuffer();
			filter.append("(&(jsglrolecode=")
			.append(escapeFilterValue(roleCode)).append(")")
			.append("(jsglrolestatus=")
			.append("1").append("))");
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			//设置分页搜索的起始位置
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			//搜索LDAP的查询规则
			LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				LdapEntry ldapEntry = (LdapEntry)ldapSearchResult.getEntries()[0];
				String cnValue = ldapEntry.getAttribute(
						returnAttrs[0]).getValue();
				roleDn.append("cn=").append(cnValue).append(",")
				.append("cn=roles,cn=acltypes,cn=acls");
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return roleDn.toString();
	}
	
	/**
	 * 获取指定的用户具有的角色列表
	 * @param userCode 用户编码
	 * @return 角色列表
	 */
	public List getRoleByUserCode(String userCode){
		//得到用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		List ldapRoleList = getLdapRoleByRoleDnList(roleDnList);
		List roleList = ConversionToolkit.conversionRoleList(ldapRoleList);
		return roleList;
	}
	
	/**
	 * 返回菜单及其下级菜单和下级功能列表
	 * @param ldapMenuList 菜单信息列表
	 * @return 菜单和功能混合得返回信息
	 */
	private List getChildrenMenuAndFunc(List ldapMenuList, String userCode, String applyCode){
		if(ldapMenuList == null || ldapMenuList.size() == 0){
			return null;
		}
		List list = new ArrayList();
		int size1 = ldapMenuList.size();
		for(int i=0;i<size1;i++){
			LdapEntry ldapEntry = (LdapEntry)ldapMenuList.get(i);
			//获取jsglmenucode属性
			String menuCode = 
				ldapEntry.getAttribute("jsglmenucode").getValue();
			Map menuMap = new HashMap();
			//获得当前菜单的下级菜单的列表
			List childrenMenuList = getLdapDownMenus(userCode,menuCode,applyCode);
			//获得当前菜单的下级功能列表
			List childrenFuncList = getLdapDownFuncs(menuCode);
			menuMap.put("menuInfo",ldapEntry);
			menuMap.put("childMenuList",childrenMenuList);
			menuMap.put("childFuncList",childrenFuncList);
			list.add(menuMap);
		}
		return list;
	}
	
	/**
	 * 得到某菜单下所有功能列表
	 * @param menuCode 当前菜单的编码
	 * @return 当前菜单下所有功能列表
	 */
	private List getLdapDownFuncs(String menuCode){
		String menuDn = getMenuDnByMenuCode(menuCode);
		List funcDnList = getFuncDnsByMenuDn(menuDn);
		List ldapFuncList = getLdapFuncsByFuncDnList(funcDnList);
		return ldapFuncList;
	}
	
	/**
	 * 判断某菜单下是否有功能
	 * @param menuCode 当前菜单的编码
	 * @return 有功能则返回空列表，否则返回null
	 */
	private List isExistLdapDownFuncs(String menuCode){
		List downFuncsList = null;
		String menuDn = getMenuDnByMenuCode(menuCode);
		List funcDnList = getFuncDnsByMenuDn(menuDn);
		if(funcDnList != null && funcDnList.size() > 0){
			downFuncsList = new ArrayList();
		}
		return downFuncsList;
	}
	
	/**
	 * 通过菜单的专有标识名得到对应的功能专有标识名列表
	 * @param menuDn 菜单专有标识名
	 * @return 功能专有标识名列表
	 */
	private List getFuncDnsByMenuDn(String menuDn){
		List funcDnList = null;
		LdapSearchDAO ldapSearchDAO = null;
		try{
			//LDAP查询类
			ldapSearchDAO = new LdapSearchDAO();
			//链接名称
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			//查询的起始节点
			ldapSearchDAO.setBaseDn("cn=FMapMs,cn=aclmaps,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = new String[]{
					"jsglfuncdn"};
			StringBuffer filter = new StringBuffer();
			filter.append("(jsglmenudn=")
			.append(menuDn).append(")");
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			//设置分页搜索的起始位置
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			//搜索LDAP的查询规则
			LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				funcDnList =  new ArrayList();
				//循环查询到的结果
				int size = ldapSearchResult.getEntries().length;
				for(int i=0;i<size;i++){
					LdapEntry ldapEntry =
						ldapSearchResult.getEntries()[i];
					String funcDn = 
					ldapEntry.getAttribute(returnAttrs[0]).getValue();
					funcDnList.add(funcDn);
				}
				return funcDnList;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return funcDnList;
	}

	/**
	 * 通过用户编码、菜单编码、应用系统编码来得到菜单
	 * @param userCode 用户编码
	 * @param menuCode 菜单编码
	 * @param applyCode 应用系统编码
	 * @return 菜单列表
	 */
	private List getLdapDownMenus(
			String userCode, 
			String menuCode, 
			String applyCode){
		//访问用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//访问单位领域类
		UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到应用系统的专有标识名
		String applyDn = unitLdapDAO.getApplyDnByApplyCode(applyCode);
		//得到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		//通过上级菜单得到下级菜单列表,过滤应用系统
		List ldapChildrenMenuList = getLdapChildrenMenuByMenuDnAndApplyDn(menuDn,applyDn);
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//通过角色列表得到功能列表
		List funcDnList = getFuncDnsByRoleDns(roleDnList);
		//获取菜单列表
		List menuDnList = getMenuDnsByFuncDns(funcDnList);
		List finalLdapMenuList = null;
		//如果下级菜单列表与用户所有下级子菜单列表都在
		if(ldapChildrenMenuList == null || ldapChildrenMenuList.size() <= 0
			|| menuDnList == null || menuDnList.size() <= 0){
			return finalLdapMenuList;
		}
		finalLdapMenuList = new ArrayList();
		//将拿到的下级菜单列表与用户的菜单列表比较
		int size1 = ldapChildrenMenuList.size();
		for(int i=0;i<size1;i++){
			LdapEntry ldapEntry = (LdapEntry)ldapChildrenMenuList.get(i);
			String cnValue = ldapEntry.getAttribute("cn").getValue();
			int size2 = menuDnList.size();
			for(int j=0;j<size2;j++){
				String menuDnTemp = (String)menuDnList.get(j);
				String otherCnValue = 
					menuDnTemp.substring(
							"cn=".length(),
							menuDnTemp.indexOf(",",1));
				if(cnValue.trim().equals(otherCnValue.trim())){
					finalLdapMenuList.add(ldapEntry);
					break;
				}
			}
		}
		return finalLdapMenuList;
	}
	
	/**
	 * 判断菜单下是否有用户可访问的下级菜单
	 * @param menuDnList 用户所有菜单的专有标识名列表
	 * @param menuCode 菜单编码
	 * @param applyDn 应用系统的专有标识名
	 * @param downMenuList 已得到的下级菜单标记
	 * @return 下级菜单标记
	 */
	private List isExistLdapDownMenus(
			List menuDnList, 
			String menuCode, 
			String applyDn,
			List downMenuList){
		if(downMenuList != null){
			return downMenuList;
		}
		//得到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		//通过上级菜单得到下级菜单列表,过滤应用系统
		List ldapChildrenMenuList = getLdapChildrenMenuByMenuDnAndApplyDn(menuDn,applyDn);
		
		//如果下级菜单列表与用户所有下级子菜单列表都在
		if(ldapChildrenMenuList == null || ldapChildrenMenuList.size() <= 0
			|| menuDnList == null || menuDnList.size() <= 0){
			return null;
		}
		//将拿到的下级菜单列表与用户的菜单列表比较
		int size1 = ldapChildrenMenuList.size();
		for(int i=0;i<size1;i++){
			LdapEntry ldapEntry = (LdapEntry)ldapChildrenMenuList.get(i);
			String cnValue = ldapEntry.getAttribute("cn").getValue();
			int size2 = menuDnList.size();
			for(int j=0;j<size2;j++){
				String menuDnTemp = (String)menuDnList.get(j);
				String otherCnValue = 
					menuDnTemp.substring("cn=".length(),
							menuDnTemp.indexOf(",",1));
				if(cnValue.trim().equals(otherCnValue.trim())){
					downMenuList = new ArrayList();
					return downMenuList;
				}
			}
		}
		//递归判断下级菜单
		int size11 = ldapChildrenMenuList.size();
		for(int i=0;i<size11;i++){
			LdapEntry ldapEntry = (LdapEntry)ldapChildrenMenuList.get(i);
			if(ldapEntry == null){
				continue;
			}
			if(ldapEntry.getAttribute("jsglmenucode") == null){
				continue;
			}
			String childrenMenuCode = ldapEntry.getAttribute("jsglmenucode").getValue();
			downMenuList = isExistLdapDownMenus(
					menuDnList,childrenMenuCode,applyDn,downMenuList);
		}
		return downMenuList;
	}
	
	/**
	 * 通过过滤条件得到菜单列表
	 * @param filter 过滤条件
	 * @return 菜单信息列表
	 */
	private List getLdapMenuByFilter(String filter){
		List ldapMenuList = null;
		LdapSearchDAO ldapSearchDAO = null;
		try{
			//LDAP查询类
			ldapSearchDAO = new LdapSearchDAO();
			//链接名称
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			//查询的起始节点
			ldapSearchDAO.setBaseDn("cn=menus,cn=acltypes,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = LdapBase.MENU_ATTRIBUTES;
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			//设置分页搜索的起始位置
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			//搜索LDAP的查询规则
			LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				ldapMenuList = Arrays.asList(ldapSearchResult.getEntries());
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return ldapMenuList;
	}
	
	/**
	 * 通过过滤条件到子菜单
	 * @param menuDn 父菜单的专有标识名
	 * @return 下级子菜单信息列表 
	 */
	private List getLdapChildrenMenuByMenuDn(String menuDn){
		StringBuffer filter = new StringBuffer();
		filter.append("(&(jsglparetmenudn=")
		.append(menuDn).append(")")
		.append("(jsglmenusatus=")
		.append("1").append("))");
		List ldapMenuList = getLdapMenuByFilter(filter.toString());
		return ldapMenuList;
	}
	
	/**
	 * 通过过滤条件到子菜单
	 * @param menuDn 父菜单的专有标识名
	 * @param menuType 菜单类型
	 * @return 下级子菜单信息列表 
	 */
	private List getLdapChildrenMenuByMenuDn(String menuDn, String menuType){
		StringBuffer filter = new StringBuffer();
		filter.append("(&(jsglparetmenudn=")
		.append(menuDn).append(")")
		.append("(jsglmenutype=")
		.append(menuType).append(")")
		.append("(jsglmenusatus=")
		.append("1").append("))");
		List ldapMenuList = getLdapMenuByFilter(filter.toString());
		return ldapMenuList;
	}
	
	/**
	 * 通过过滤条件到父菜单
	 * @param menuDn 当前菜单的专有标识名
	 * @return 父菜单信息
	 */
	private LdapEntry getLdapParentMenuByMenuDn(String menuDn){
		LdapEntry ldapEntry = getLdapMenuByMenuDn(menuDn);
		if(ldapEntry != null){
			//得到父菜单专有标识名
			String parentMenuDn = ldapEntry.getAttribute(
					"jsglparetmenudn").getValue();
			LdapEntry ldapEntryParent = getLdapMenuByMenuDn(parentMenuDn);
			return ldapEntryParent;
		}
		return null;
	}
	
	/**
	 * 通过过滤条件到父菜单
	 * @param menuDn 当前菜单的专有标识名
	 * @param menuType 菜单类型
	 * @return 父菜单信息
	 */
	private LdapEntry getLdapParentMenuByMenuDn(String menuDn,String menuType){
		LdapEntry ldapEntry = getLdapMenuByMenuDnAndMenuType(menuDn,menuType);
		if(ldapEntry != null){
			//得到父菜单专有标识名
			String parentMenuDn = ldapEntry.getAttribute(
					"jsglparetmenudn").getValue();
			LdapEntry ldapEntryParent = getLdapMenuByMenuDn(parentMenuDn);
			return ldapEntryParent;
		}
		return null;
	}
	
	/**
	 * 通过应用系统的专有标识名得到对应的菜单列表
	 * @param applyDn 应用系统的专有标识名
	 * @param menuType 菜单类型
	 * @return 应用系统的所有菜单列表
	 */
	private List getLdapMenuByApplyDn(String applyDn,int menuType){
		StringBuffer filter = new StringBuffer();
		filter.append("(&(jsglappdn=")
		.append(applyDn).append(")")
		.append("(jsglmenutype=")
		.append(menuType).append(")")
		.append("(jsglmenusatus=")
		.append("1").append("))");
		List ldapMenuList = getLdapMenuByFilter(filter.toString());
		return ldapMenuList;
	}
	
	/**
	 * 通过应用系统的专有标识名得到对应的菜单列表
	 * @param applyDn 应用系统的专有标识名
	 * @return 应用系统的所有菜单列表
	 */
	private List getLdapMenuByApplyDn(String applyDn){
		StringBuffer filter = new StringBuffer();
		filter.append("(&(jsglappdn=")
		.append(applyDn).append(")")
		.append("(jsglmenusatus=")
		.append("1").append("))");
		List ldapMenuList = getLdapMenuByFilter(filter.toString());
		return ldapMenuList;
	}
	
	/**
	 * 通过当前菜单的专有标识名得到对应的下级子菜单列表
	 * @param menuDn 当前菜单的专有标识名
	 * @param applyDn 应用系统的专有标识名
	 * @return 下级子菜单列表
	 */
	private List getLdapChildrenMenuByMenuDnAndApplyDn(String menuDn, String applyDn){
		StringBuffer filter = new StringBuffer();
		filter.append("(&(jsglparetmenudn=")
		.append(menuDn).append(")")
		.append("(jsglappdn=")
		.append(applyDn).append(")")
		.append("(jsglmenusatus=")
		.append("1").append("))");
		List ldapChildrenMenuList = getLdapMenuByFilter(filter.toString());
		return ldapChildrenMenuList;
	}
	
	/**
	 * 通过给定的专有标识名列表得到最上层的菜单列表
	 * @param menuDnList 专有标识名列表
	 * @param menuType 菜单类型
	 * @return 菜单信息列表
	 */
	private List getLdapTopMenusByMenuDns(List menuDnList,String menuType){
		if(menuDnList == null || menuDnList.size() == 0){
			return null;
		}
		//防止多次拿到同一个菜单
		List list = new ArrayList();
		List jsglmenucodeList = new ArrayList();
		int size = menuDnList.size();
		for(int i=0;i<size;i++){
			String menuDn = (String)menuDnList.get(i);
			//通过当前菜单的专有标识名得到最上层菜单信息
			LdapEntry ldapEntry = getLdapTopMenuByMenuDn(menuDn,menuType);
			if(ldapEntry != null){
				//得到jsglmenucode属性的值
				String jsglmenucodeValue = ldapEntry.getAttribute(
						"jsglmenucode").getValue();
				if(!jsglmenucodeList.contains(jsglmenucodeValue)){
					jsglmenucodeList.add(jsglmenucodeValue);
					list.add(ldapEntry);
				}
			}
		}
		return list;
	}
	
	private LdapEntry getLdapTopMenuByMenuDn(String menuDn, String menuType){
		LdapEntry ldapEntry = null;
		try{
			ldapEntry = getTop1Menu(menuDn,menuType);
			if(ldapEntry == null){
				return ldapEntry;
			}
			if(ldapEntry.getAttribute("jsglparetmenudn")
					.getValue().equals("cn=menus,cn=acltypes,cn=acls")){
				return ldapEntry;
			}
			//get 子节点中的顶层菜单信息
			ldapEntry = getTopMenu(menuDn);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return ldapEntry;
	}
	
	List getLdapMenusByMenuDnList(List menuDnList){
		if(menuDnList == null || menuDnList.size() == 0){
			return null;
		}
		List list = new ArrayList();
		int size = menuDnList.size();
		for(int i=0;i<size;i++){
			String menuDn = (String)menuDnList.get(i);
			LdapEntry ldapEntry = getLdapMenuByMenuDn(menuDn);
			list.add(ldapEntry);
		}
		return list;
	}
	
	private LdapEntry getLdapMenuByMenuDn(String menuDn){
		if(menuDn == null || menuDn.trim().length() == 0){
			return null;
		}
		LdapEntry ldapEntry = null;
		//按菜单专有标识名的第一段查询菜单
		StringBuffer filter = new StringBuffer();
		filter.append("(&(").append(
				menuDn.substring(0,menuDn.indexOf(",",1)))
		.append(")")
		.append("(jsglmenusatus=")
		.append("1").append("))");
		List ldapChildrenMenuList = getLdapMenuByFilter(filter.toString());
		//取第一个查询结果
		if(ldapChildrenMenuList != null && ldapChildrenMenuList.size() > 0){
			ldapEntry = (LdapEntry)ldapChildrenMenuList.get(0);
		}
		return ldapEntry;
	}
	
	private LdapEntry getLdapMenuByMenuDnAndMenuType(String menuDn, String menuType){
		LdapEntry ldapEntry = null;
		//按菜单专有标识名的第一段和菜单类型查询菜单
		StringBuffer filter = new StringBuffer();
		filter.append("(&(").append(
				menuDn.substring(0,menuDn.indexOf(",",1)))
		.append(")")
		.append("(jsglmenutype=")
		.append(menuType).append(")")
		.append("(jsglmenusatus=")
		.append("1").append("))");
		List ldapChildrenMenuList = getLdapMenuByFilter(filter.toString());
		//取第一个查询结果
		if(ldapChildrenMenuList != null && ldapChildrenMenuList.size() > 0){
			ldapEntry = (LdapEntry)ldapChildrenMenuList.get(0);
		}
		return ldapEntry;
	}
	
	/**
	 * 得到菜单列表以及是否有下级菜单、下级功能的标记
	 * @param ldapMenuList 菜单信息列表
	 * @param menuDnList 用户所有菜单的专有标识名列表
	 * @param applyDn 应用系统的专有标识名
	 * @return 菜单和标记混合的返回信息
	 */
	private List getChildrenMenuAndFuncFlag(List ldapMenuList, List menuDnList, String applyDn){
		if(ldapMenuList == null || ldapMenuList.size() == 0){
			return null;
		}
		List list = new ArrayList();
		int size1 = ldapMenuList.size();
		for(int i=0;i<size1;i++){
			LdapEntry ldapEntry = (LdapEntry)ldapMenuList.get(i);
			//获取jsglmenucode属性
			String menuCode = 
				ldapEntry.getAttribute("jsglmenucode").getValue();
			Map menuMap = new HashMap();
			List downMenuList = null;
			downMenuList = isExistLdapDownMenus(menuDnList,menuCode,applyDn,downMenuList);
			List downFuncsList = isExistLdapDownFuncs(menuCode);
			menuMap.put("menuInfo",ldapEntry);
			menuMap.put("childMenuList",downMenuList);
			menuMap.put("childFuncList",downFuncsList);
			list.add(menuMap);
		}
		return list;
	}
	
	/**
	 * 得到用户所有菜单的专有标识名列表
	 * @param userCode 用户编码
	 * @return 菜单专有标识名列表
	 */
	public List getMenuDnListByUserCode(String userCode){
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		List funcDnList = getFuncDnsByRoleDns(roleDnList);
		List menuDnList = getMenuDnsByFuncDns(funcDnList);
		return menuDnList;
	}
	
	public List getLdapRoleByRoleDnList(List roleDnList){
		if(roleDnList == null || roleDnList.size() == 0){
			return null;
		}
		List list = new ArrayList();
		int size = roleDnList.size();
		for(int i=0;i<size;i++){
			String roleDn = (String)roleDnList.get(i);
			LdapEntry ldapEntry = getLdapRoleByRoleDn(roleDn);
			list.add(ldapEntry);
		}
		return list;
	}
	
	/**
	 * 通过角色的专有标识名得到角色信息
	 * @param roleDn 角色的专有标识名
	 * @return 角色信息
	 */
	public LdapEntry getLdapRoleByRoleDn(String roleDn){
		LdapEntry ldapEntry = null;
		LdapSearchDAO ldapSearchDAO = null;
		try{
			ldapSearchDAO = new LdapSearchDAO();
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=roles,cn=acltypes,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = LdapBase.ROLE_ATTRIBUTES;
			StringBuffer filter = new StringBuffer();
			filter.append("(&(").append(roleDn.substring(0,roleDn.indexOf(",",1))).append(")")
			.append("(jsglrolestatus=").append("1").append("))");
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				ldapEntry = ldapSearchResult.getEntries()[0];
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return ldapEntry;
	}
	
	/**
	 * 从功能列表中得到属于指定应用系统的功能（按功能编码去重）
	 * @param allLdapFuncList 功能信息列表
	 * @param applyCode 应用系统编码
	 * @return 功能信息列表
	 */
	private List getLdapFuncsByAllLdapFuncListAndApplyCode(List allLdapFuncList, String applyCode){
		if(allLdapFuncList == null || allLdapFuncList.size() == 0){
			return new ArrayList();
		}
		List list = new ArrayList();
		UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
		String applyDn = unitLdapDAO.getApplyDnByApplyCode(applyCode);
		List containList = new ArrayList();
		int size = allLdapFuncList.size();
		for(int i=0;i<size;i++){
			LdapEntry ldapEntry = (LdapEntry)allLdapFuncList.get(i);
			String jsglappdnValue = ldapEntry.getAttribute("jsglappdn").getValue();
			if(jsglappdnValue.trim().equals(applyDn)){
				String jsglfunccode = ldapEntry.getAttribute("jsglfunccode").getValue();
				if(!containList.contains(jsglfunccode)){
					containList.add(jsglfunccode);
					list.add(ldapEntry);
				}
			}
		}
		return list;
	}
	
	private List getFuncOrOperDnsByRoleDnsAndFuncType(List roleDnList){
		List funcDnList = new ArrayList();
		if(roleDnList == null){
			return funcDnList;
		}
		funcDnList = getFuncDnsByRoleDns(roleDnList);
		return funcDnList;
	}
	
	List getLdapFuncOrOpersByRoleDnsAndFuncType(List roleDnList, String funcType){
		List allLdapFuncList = new ArrayList();
		if(roleDnList == null){
			return allLdapFuncList;
		}
		List funcDnList = getFuncDnsByRoleDns(roleDnList);
		allLdapFuncList = getLdapFuncsByFuncDnList1(funcDnList,funcType);
		return allLdapFuncList;
	}
	
	List getLdapFuncsByFuncDnList(List funcDnList){
		if(funcDnList == null || funcDnList.size() == 0){
			return null;
		}
		List allLdapFuncList = new ArrayList();
		int size = funcDnList.size();
		for(int i=0;i<size;i++){
			LdapEntry ldapEntry = getLdapFuncOrOperByFuncDnAndFuncType((String)funcDnList.get(i),"1");
			allLdapFuncList.add(ldapEntry);
		}
		return allLdapFuncList;
	}
	
	List getLdapOpersByOperDnList(List operDnList){
		if(operDnList == null || operDnList.size() == 0){
			return null;
		}
		List allLdapFuncList = new ArrayList();
		int size = operDnList.size();
		for(int i=0;i<size;i++){
			LdapEntry ldapEntry = getLdapFuncOrOperByFuncDnAndFuncType((String)operDnList.get(i),"2");
			allLdapFuncList.add(ldapEntry);
		}
		return allLdapFuncList;
	}
	
	List getLdapOperateByFuncDnList(List funcDnList){
		if(funcDnList == null || funcDnList.size() == 0){
			return null;
		}
		List allLdapOperateList = new ArrayList();
		int size = funcDnList.size();
		for(int i=0;i<size;i++){
			String funcDn = (String)funcDnList.get(i);
			List operList = getLdapOpersByFuncDn(funcDn);
			if(operList != null){
				allLdapOperateList.addAll(operList);
			}
		}
		return allLdapOperateList;
	}
	
	private List getLdapFuncsByFuncDnList(List funcDnList, String funcType){
		List allLdapFuncList = null;
		if(funcDnList == null || funcDnList.size() == 0){
			return allLdapFuncList;
		}
		allLdapFuncList = new ArrayList();
		int size = funcDnList.size();
		for(int i=0;i<size;i++){
			LdapEntry ldapEntry = getLdapFuncOrOperByFuncDnAndFuncType((String)funcDnList.get(i),funcType);
			if(ldapEntry != null){
				allLdapFuncList.add(ldapEntry);
			}
		}
		return allLdapFuncList;
	}
	
	private List getLdapFuncsByFuncDnList1(List funcDnList, String funcType){
		if(funcDnList == null || funcDnList.size() == 0){
			return null;
		}
		//过滤条件过长时分段查询
		List filterList = new ArrayList();
		StringBuffer filter = new StringBuffer();
		filter.append("(|");
		List list = new ArrayList();
		int size = funcDnList.size();
		for(int i=0;i<size;i++){
			if(filter.length() > 5000){
				filterList.add(filter.toString());
				filter = new StringBuffer();
				filter.append("(|");
			}
			String funcDn = (String)funcDnList.get(i);
			String value = funcDn.substring(0,funcDn.indexOf(",",1));
			if(!list.contains(value)){
				filter.append("(").append(value).append(")");
				list.add(value);
			}
			if(i == size - 1){
				filterList.add(filter.toString());
			}
		}
		List finalList = new ArrayList();
		int size1 = filterList.size();
		for(int i=0;i<size1;i++){
			StringBuffer condition = new StringBuffer();
			condition.append("(&");
			condition.append((String)filterList.get(i)).append(")(jsglfunctype=").append(funcType).append(")")
			.append("(jsglfuncstatus=").append("1").append("))");
			List list1 = getLdapOpersByFilter(condition.toString());
			if(list1 != null && list1.size() > 0){
				finalList.addAll(list1);
			}
		}
		return finalList;
	}
	
	private List getLdapFuncsByFuncDnList2(List funcDnList, String funcType){
		if(funcDnList == null || funcDnList.size() == 0){
			return null;
		}
		//过滤条件过长时分段查询
		List filterList = new ArrayList();
		StringBuffer filter = new StringBuffer();
		filter.append("(|");
		int size = funcDnList.size();
		for(int i=0;i<size;i++){
			if(filter.length() > 5000){
				filter.append(")");
				filterList.add(filter.toString());
				filter = new StringBuffer();
				filter.append("(|");
			}
			String funcDn = (String)funcDnList.get(i);
			filter.append("(&(").append(funcDn.substring(0,funcDn.indexOf(",",1))).append(")")
			.append("(jsglfunctype=").append(funcType).append(")").append("(jsglfuncstatus=").append("1")
			.append("))");
			if(i == size - 1){
				filter.append(")");
				filterList.add(filter.toString());
			}
		}
		List finalList = new ArrayList();
		int size1 = filterList.size();
		for(int i=0;i<size1;i++){
			String condition = (String)filterList.get(i);
			System.out.println("****************************" + condition.length());
			System.out.println(condition);
			System.out.println("****************************end");
			finalList.addAll(getLdapOpersByFilter(condition));
		}
		return finalList;
	}
	
	/**
	 * 通过过滤条件得到功能或操作列表
	 * @param filter 过滤条件
	 * @return 功能或操作信息列表
	 */
	private List getLdapOpersByFilter(String filter){
		List list = null;
		LdapSearchDAO ldapSearchDAO = null;
		try{
			ldapSearchDAO = new LdapSearchDAO();
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=funcs,cn=acltypes,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = LdapBase.FUNC_ATTRIBUTES;
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter.toString());
			LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				list = Arrays.asList(ldapSearchResult.getEntries());
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return list;
	}
	
	private List getLdapOpersByFuncDn(String funcDn){
		List list = null;
		try{
			StringBuffer filter = new StringBuffer();
			filter.append("(&(jsglparentfuncdn=").append(funcDn).append(")").append("(jsglfunctype=2)")
			.append("(jsglfuncstatus=").append("1").append("))");
			list = getLdapOpersByFilter(filter.toString());
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return list;
	}
	
	private List getLdapOpersByFuncDns(List funcDnList){
		List list = null;
		try{
			StringBuffer filter = new StringBuffer();
			filter.append("(&(jsglfunctype=2)").append("(jsglfuncstatus=").append("1").append(")");
			int size = funcDnList.size();
			for(int i=0;i<size;i++){
				String funcDn = (String)funcDnList.get(i);
				filter.append("(jsglparentfuncdn=").append(funcDn).append(")");
			}
			filter.append(")");
			list = getLdapOpersByFilter(filter.toString());
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return list;
	}
	
	private List getOperDnsByFuncDns(List funcDnList){
		List list = null;
		try{
			StringBuffer filter = new StringBuffer();
			filter.append("(&(jsglfunctype=2)(|");
			int size = funcDnList.size();
			for(int i=0;i<size;i++){
				String funcDn = (String)funcDnList.get(i);
				filter.append("(jsglparentfuncdn=").append(funcDn).append(")");
			}
			filter.append("))");
			list = getFuncOrOperDnByFilter(filter.toString());
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return list;
	}
	
	private LdapEntry getLdapFuncOrOperByFuncDnAndFuncType(String funcDn, String funcType){
		LdapEntry ldapEntry = null;
		StringBuffer filter = new StringBuffer();
		filter.append("(&(").append(funcDn.substring(0,funcDn.indexOf(",",1))).append(")").append("(jsglfunctype=")
		.append(funcType).append(")").append("(jsglfuncstatus=").append("1").append("))");
		List list = getLdapOpersByFilter(filter.toString());
		if(list != null && list.size() > 0){
			ldapEntry = (LdapEntry)list.get(0);
		}
		return ldapEntry;
	}
	
	/**
	 * 通过过滤条件从角色功能映射中得到功能专有标识名列表
	 * @param filter 过滤条件
	 * @return 功能专有标识名列表
	 */
	private List getFuncDnsByFilter(String filter){
		List funcDnList = null;
		LdapSearchDAO ldapSearchDAO = null;
		try{
			ldapSearchDAO = new LdapSearchDAO();
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=RMapFs,cn=aclmaps,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = new String[]{"jsglfuncdn"};
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				funcDnList = new ArrayList();
				int size = ldapSearchResult.getEntries().length;
				for(int i=0;i<size;i++){
					LdapEntry ldapEntry = ldapSearchResult.getEntries()[i];
					funcDnList.add(ldapEntry.getAttribute(returnAttrs[0]).getValue());
				}
				return funcDnList;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return funcDnList;
	}
	
	private List getFuncDnsByRoleDn(String roleDn){
		StringBuffer filter = new StringBuffer();
		filter.append("(&(jsglroledn=").append(roleDn).append(")(jsglauthtype=1))");
		return getFuncDnsByFilter(filter.toString());
	}
	
	private String getMenuDnByMenuCn(String menuCn){
		StringBuffer menuDn = new StringBuffer();
		menuDn.append("cn=").append(menuCn).append(",").append("cn=menus,cn=acltypes,cn=acls");
		return menuDn.toString();
	}
	
	/**
	 * 对LDAP过滤条件中的值进行转义(RFC 4515)
	 * @param value 过滤值
	 * @return 转义后的值
	 */
	private static String escapeFilterValue(String value){
		if(value == null){
			return null;
		}
		StringBuffer sb = new StringBuffer();
		int length = value.length();
		for(int i=0;i<length;i++){
			char c = value.charAt(i);
			switch(c){
				case '\\': sb.append("\\5c"); break;
				case '*': sb.append("\\2a"); break;
				case '(': sb.append("\\28"); break;
				case ')': sb.append("\\29"); break;
				case '\u0000': sb.append("\\00"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * 通过菜单编码得到菜单的专有标识名
	 * @param menuCode 菜单编码
	 * @return 菜单的专有标识名
	 */
	private String getMenuDnByMenuCode(String menuCode){
		StringBuffer menuDn = new StringBuffer();
		LdapSearchDAO ldapSearchDAO = null;
		try{
			ldapSearchDAO = new LdapSearchDAO();
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=menus,cn=acltypes,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = new String[]{"cn"};
			StringBuffer filter = new StringBuffer();
			filter.append("(&(jsglmenucode=").append(escapeFilterValue(menuCode)).append(")").append("(jsglmenusatus=").append("1")
			.append("))");
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				LdapEntry ldapEntry = ldapSearchResult.getEntries()[0];
				String cnValue = ldapEntry.getAttribute(returnAttrs[0]).getValue();
				menuDn.append("cn=").append(cnValue).append(",").append("cn=menus,cn=acltypes,cn=acls");
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return menuDn.toString();
	}
	
	private List getMenuDnsByFuncDn(String funcDn){
		StringBuffer filter = new StringBuffer();
		filter.append("(jsglfuncdn=").append(funcDn).append(")");
		List menuDnList = getMenuDnsByFilter(filter.toString());
		return menuDnList;
	}
	
	List getMenuDnsByFuncDnsOld(List funcDnList){
		List menuDnList = null;
		try{
			if(funcDnList == null || funcDnList.size() == 0){
				return menuDnList;
			}
			StringBuffer filter = new StringBuffer();
			filter.append("(|");
			int size = funcDnList.size();
			for(int i=0;i<size;i++){
				String funcDn = (String)funcDnList.get(i);
				if(filter.indexOf(funcDn) <= 0){
					filter.append("(jsglfuncdn=").append(funcDn).append(")");
				}
			}
			filter.append(")");
			menuDnList = getMenuDnsByFilter(filter.toString());
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return menuDnList;
	}
	
	/**
	 * 通过功能专有标识名列表得到菜单专有标识名列表
	 * @param funcDnList 功能专有标识名列表
	 * @return 菜单专有标识名列表
	 */
	List getMenuDnsByFuncDns(List funcDnList){
		List menuDnList = null;
		try{
			if(funcDnList == null || funcDnList.size() == 0){
				return menuDnList;
			}
			//过滤条件过长时分段查询
			List filterList = new ArrayList();
			StringBuffer filter = new StringBuffer();
			filter.append("(|");
			List list = new ArrayList();
			int size = funcDnList.size();
			for(int i=0;i<size;i++){
				if(filter.length() > 5000){
					filter.append(")");
					filterList.add(filter.toString());
					filter = new StringBuffer();
					filter.append("(|");
				}
				String funcDn = (String)funcDnList.get(i);
				if(!list.contains(funcDn)){
					filter.append("(jsglfuncdn=").append(funcDn).append(")");
					list.add(funcDn);
				}
				if(i == size - 1){
					filter.append(")");
					filterList.add(filter.toString());
				}
			}
			menuDnList = new ArrayList();
			int size1 = filterList.size();
			for(int i=0;i<size1;i++){
				List tempList = getMenuDnsByFilter((String)filterList.get(i));
				if(tempList != null){
					menuDnList.addAll(tempList);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return menuDnList;
	}
	
	public List removeFuncDns(List funcDnList, int menuType){
		List finalFuncDnList = null;
		try{
			if(funcDnList == null || funcDnList.size() == 0){
				return null;
			}
			finalFuncDnList = new ArrayList();
			StringBuffer filter = null;
			int size = funcDnList.size();
			for(int i=0;i<size;i++){
				filter = new StringBuffer();
				String funcDn = (String)funcDnList.get(i);
				filter.append("(jsglfuncdn=").append(funcDn).append(")");
				List menuDnList = getMenuDnsByFilter(filter.toString());
				if(isExistLdapMenu(menuType,menuDnList)){
					finalFuncDnList.add(funcDn);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return finalFuncDnList;
	}
	
	/**
	 * 通过过滤条件从功能菜单映射中得到菜单专有标识名列表
	 * @param filter 过滤条件
	 * @return 菜单专有标识名列表
	 */
	private List getMenuDnsByFilter(String filter){
		List menuDnList = null;
		LdapSearchDAO ldapSearchDAO = null;
		try{
			ldapSearchDAO = new LdapSearchDAO();
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=FMapMs,cn=aclmaps,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = new String[]{"jsglmenudn"};
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				menuDnList = new ArrayList();
				int size = ldapSearchResult.getEntries().length;
				for(int i=0;i<size;i++){
					LdapEntry ldapEntry = ldapSearchResult.getEntries()[i];
					String temp = ldapEntry.getAttribute(returnAttrs[0]).getValue();
					if(!menuDnList.contains(temp)){
						menuDnList.add(temp);
					}
				}
				return menuDnList;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return menuDnList;
	}
	
	private String getFuncDnByFuncCode(String funcCode){
		String cnValue = getFuncCnByFuncCode(funcCode);
		StringBuffer funcBaseDn = new StringBuffer();
		funcBaseDn.append("cn=").append(cnValue).append(",").append("cn=funcs,cn=acltypes,cn=acls");
		return funcBaseDn.toString();
	}
	
	/**
	 * 通过功能编码得到功能的cn值
	 * @param funcCode 功能编码
	 * @return 功能的cn值
	 */
	private String getFuncCnByFuncCode(String funcCode){
		String funcDn = "";
		LdapSearchDAO ldapSearchDAO = null;
		try{
			ldapSearchDAO = new LdapSearchDAO();
			String jsglfunccodeName = "jsglfunccode";
			LdapSearchResult ldapSearchResult = null;
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=funcs,cn=acltypes,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = new String[]{"cn"};
			StringBuffer filter = new StringBuffer();
			filter.append("(&(").append(jsglfunccodeName).append("=").append(escapeFilterValue(funcCode)).append(")")
			.append("(jsglfuncstatus=").append("1").append("))");
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				LdapEntry ldapEntry = ldapSearchResult.getEntries()[0];
				LdapAttribute unitDnAttr = ldapEntry.getAttribute(returnAttrs[0]);
				funcDn = unitDnAttr.getValue();
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return funcDn;
	}
	
	/**
	 * 通过过滤条件得到功能或操作的专有标识名列表
	 * @param filter 过滤条件
	 * @return 功能或操作的专有标识名列表
	 */
	private List getFuncOrOperDnByFilter(String filter){
		List operDnList = null;
		LdapSearchDAO ldapSearchDAO = null;
		try{
			ldapSearchDAO = new LdapSearchDAO();
			LdapSearchResult ldapSearchResult = null;
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=funcs,cn=acltypes,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = new String[]{"cn"};
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				operDnList = new ArrayList();
				int size = ldapSearchResult.getEntries().length;
				for(int i=0;i<size;i++){
					StringBuffer operDn = new StringBuffer();
					LdapEntry ldapEntry = ldapSearchResult.getEntries()[i];
					LdapAttribute unitDnAttr = ldapEntry.getAttribute(returnAttrs[0]);
					operDn.append("cn=").append(unitDnAttr.getValue()).append(",")
					.append("cn=funcs,cn=acltypes,cn=acls");
					operDnList.add(operDn.toString());
				}
				return operDnList;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return operDnList;
	}
	
	private List getOperDnByOperShortCode(String[] operShortCode, String applyDn){
		List operDnList = null;
		try{
			if(operShortCode == null || operShortCode.length == 0){
				return operDnList;
			}
			String jsglfunccodeName = "jsglfunccode";
			StringBuffer filter = new StringBuffer();
			filter.append("(&(jsglfunctype=2)(jsglappdn=").append(applyDn).append(")(|");
			int length = operShortCode.length;
			for(int i=0;i<length;i++){
				String operCode = "*".equals(operShortCode[i]) ? operShortCode[i] : escapeFilterValue(operShortCode[i]);
				filter.append("(").append(jsglfunccodeName).append("=").append(operCode).append(")");
			}
			filter.append("))");
			return getFuncOrOperDnByFilter(filter.toString());
		}
		catch(Exception e){
			e.printStackTrace();
			return operDnList;
		}
	}
	
	private List getOperDnByApplyDn(String applyDn){
		List operDnList = null;
		try{
			StringBuffer filter = new StringBuffer();
			filter.append("(&(jsglfunctype=2)(jsglappdn=").append(applyDn).append("))");
			return getFuncOrOperDnByFilter(filter.toString());
		}
		catch(Exception e){
			e.printStackTrace();
			return operDnList;
		}
	}
	
	private List getFuncDnByApplyDn(String applyDn){
		List operDnList = null;
		try{
			StringBuffer filter = new StringBuffer();
			filter.append("(jsglappdn=").append(applyDn).append(")");
			return getFuncOrOperDnByFilter(filter.toString());
		}
		catch(Exception e){
			e.printStackTrace();
			return operDnList;
		}
	}
	
	private LdapEntry getLdapMenuByMenuTypeAndApplyDnAndKeyNameValue(int menuType, String applyDn, String keyNameValue){
		LdapEntry ldapEntry = null;
		StringBuffer filter = new StringBuffer();
		filter.append("(&(jsglmenutype=").append(menuType).append(")").append("(jsglappdn=").append(applyDn).append(")")
		.append("(").append(keyNameValue).append(")").append("(jsglmenusatus=").append("1").append("))");
		List ldapMenuList = getLdapMenuByFilter(filter.toString());
		if(ldapMenuList != null && ldapMenuList.size() > 0){
			ldapEntry = (LdapEntry)ldapMenuList.get(0);
		}
		return ldapEntry;
	}
	
	/**
	 * 通过角色专有标识名列表得到功能专有标识名列表
	 * @param roleDnList 角色专有标识名列表
	 * @return 功能专有标识名列表
	 */
	List getFuncDnsByRoleDns(List roleDnList){
		if(roleDnList == null || roleDnList.size() == 0){
			return null;
		}
		StringBuffer filter = new StringBuffer();
		filter.append("(&(|");
		int size = roleDnList.size();
		for(int i=0;i<size;i++){
			String roleDn = (String)roleDnList.get(i);
			filter.append("(jsglroledn=").append(roleDn).append(")");
		}
		filter.append(")(jsglauthtype=1))");
		return getFuncDnsByFilter(filter.toString());
	}
	
	private List getFuncDnsByRoleDnAndOperShortCodeAndApplyDn(String roleDn, String[] operShortCodes, String applyDn){
		List funcDnList = null;
		try{
			List operDnList1 = getOperDnByOperShortCode(operShortCodes,applyDn);
			if(operDnList1 != null && operDnList1.size() > 0){
				funcDnList = new ArrayList();
				List operDnList2 = getFuncDnsByRoleDn(roleDn);
				if(operDnList2 != null && operDnList2.size() > 0){
					int size1 = operDnList1.size();
					for(int i=0;i<size1;i++){
						String operDn = (String)operDnList1.get(i);
						if(operDnList2.contains(operDn)){
							funcDnList.add(operDn);
						}
					}
					return funcDnList;
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return funcDnList;
	}
	
	List getOperDnsByRoleDnsAndOperShortCodeAndApplyDn(List roleDnList, String[] operShortCodes, String applyDn){
		List allFuncDnList = new ArrayList();
		if(roleDnList == null || roleDnList.size() == 0){
			return allFuncDnList;
		}
		int size = roleDnList.size();
		for(int i=0;i<size;i++){
			String roleDn = (String)roleDnList.get(i);
			List funcDnList = getFuncDnsByRoleDnAndOperShortCodeAndApplyDn(roleDn,operShortCodes,applyDn);
			if(funcDnList != null && funcDnList.size() > 0){
				allFuncDnList.addAll(funcDnList);
			}
		}
		return allFuncDnList;
	}
	
	List getNextMenuDnsByFuncDns(List funcDnList, String parentMenuDn){
		List allMenuDnList = new ArrayList();
		int size = funcDnList.size();
		for(int i=0;i<size;i++){
			String funcDn = (String)funcDnList.get(i);
			List menuDnList = getMenuDnsByFuncDn(funcDn);
			if(menuDnList != null){
				int size1 = menuDnList.size();
				for(int j=0;j<size1;j++){
					if(!allMenuDnList.contains(menuDnList.get(j))){
						allMenuDnList.add(menuDnList.get(j));
					}
				}
			}
		}
		return allMenuDnList;
	}
	
	/**
	 * 得到拥有给定操作的角色专有标识名列表
	 * @param operDnList 操作专有标识名列表
	 * @return 角色专有标识名列表
	 */
	private List getRoleDnsByOperDnList(List operDnList){
		List roleDnList = null;
		LdapSearchDAO ldapSearchDAO = null;
		try{
			ldapSearchDAO = new LdapSearchDAO();
			if(operDnList == null || operDnList.size() == 0){
				return roleDnList;
			}
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=RMapFs,cn=aclmaps,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = new String[]{"jsglroledn"};
			StringBuffer filter = new StringBuffer();
			filter.append("(&(|");
			int size = operDnList.size();
			for(int i=0;i<size;i++){
				String operDn = (String)operDnList.get(i);
				filter.append("(jsglfuncdn=").append(operDn).append(")");
			}
			filter.append(")(jsglauthtype=1))");
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				roleDnList = new ArrayList();
				int size1 = ldapSearchResult.getEntries().length;
				for(int i=0;i<size1;i++){
					LdapEntry ldapEntry = ldapSearchResult.getEntries()[i];
					String jsglrolednValue = ldapEntry.getAttribute(returnAttrs[0]).getValue();
					roleDnList.add(jsglrolednValue);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return roleDnList;
	}
	
	List getFuncOrOperDns(List ldapFuncOrOperList){
		if(ldapFuncOrOperList == null){
			return null;
		}
		List funcOrOperDnList = new ArrayList();
		int size = ldapFuncOrOperList.size();
		for(int i=0;i<size;i++){
			LdapEntry ldapEntry = (LdapEntry)ldapFuncOrOperList.get(i);
			String funcCode = ldapEntry.getAttribute("jsglfunccode").getValue();
			String funcDn = getFuncDnByFuncCode(funcCode);
			if(!funcOrOperDnList.contains(funcDn)){
				funcOrOperDnList.add(funcDn);
			}
		}
		return funcOrOperDnList;
	}
	
	/**
	 * 通过操作专有标识名列表得到其所属的功能专有标识名列表
	 * @param operDnList 操作专有标识名列表
	 * @return 功能专有标识名列表
	 */
	List getFuncDnListByOperDns(List operDnList){
		if(operDnList == null || operDnList.size() == 0){
			return null;
		}
		//过滤条件过长时分段查询
		List filterList = new ArrayList();
		StringBuffer filter = new StringBuffer();
		filter.append("(&(jsglfuncstatus=").append("1").append(")(|");
		List list = new ArrayList();
		int size = operDnList.size();
		for(int i=0;i<size;i++){
			if(filter.length() > 5000){
				filterList.add(filter.toString());
				filter = new StringBuffer();
				filter.append("(&(jsglfuncstatus=").append("1").append(")(|");
			}
			String funcDn = (String)operDnList.get(i);
			String value = funcDn.substring(0,funcDn.indexOf(",",1));
			if(!list.contains(value)){
				filter.append("(").append(value).append(")");
				list.add(value);
			}
			if(i == size - 1){
				filterList.add(filter.toString());
			}
		}
		List finalList = new ArrayList();
		int size1 = filterList.size();
		for(int i=0;i<size1;i++){
			StringBuffer condition = new StringBuffer();
			condition.append((String)filterList.get(i)).append("))");
			finalList.addAll(getFuncDnListByOperFilter(condition.toString()));
		}
		return finalList;
	}
	
	private List getFuncDnListByOperFilter(String filter){
		List funcDnList = new ArrayList();
		LdapSearchDAO ldapSearchDAO = null;
		try{
			ldapSearchDAO = new LdapSearchDAO();
			LdapSearchResult ldapSearchResult = null;
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=funcs,cn=acltypes,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = new String[]{"jsglparentfuncdn"};
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter);
			ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				funcDnList = new ArrayList();
				int size = ldapSearchResult.getEntries().length;
				for(int i=0;i<size;i++){
					LdapEntry ldapEntry = ldapSearchResult.getEntries()[i];
					String jsglparentfuncdn = ldapEntry.getAttribute(returnAttrs[0]).getValue();
					if(!funcDnList.contains(jsglparentfuncdn)){
						funcDnList.add(jsglparentfuncdn);
					}
				}
				return funcDnList;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return funcDnList;
	}
	
	private List getFuncDnListByOperDnsOld(List operDnList){
		if(operDnList == null || operDnList.size() == 0){
			return null;
		}
		List funcDnList = null;
		LdapSearchDAO ldapSearchDAO = null;
		try{
			ldapSearchDAO = new LdapSearchDAO();
			LdapSearchResult ldapSearchResult = null;
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=funcs,cn=acltypes,cn=acls,DC=JSGL,DC=COM");
			String[] returnAttrs = new String[]{"jsglparentfuncdn"};
			StringBuffer filter = new StringBuffer();
			filter.append("(&(jsglfuncstatus=").append("1").append(")(|");
			int size = operDnList.size();
			for(int i=0;i<size;i++){
				String keyValue = ((String)operDnList.get(i))
					.substring(0,((String)operDnList.get(i)).indexOf(",",1));
				if(filter.indexOf(keyValue) <= 0){
					filter.append("(").append(keyValue).append(")");
				}
			}
			filter.append("))");
			System.out.println("------------" + filter + ", size=" + filter.length());
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			ldapSearchResult = ldapSearchDAO.searchData();
			if(ldapSearchResult != null 
					&& ldapSearchResult.getEntries() != null
					&& ldapSearchResult.getEntries().length > 0){
				funcDnList = new ArrayList();
				int size1 = ldapSearchResult.getEntries().length;
				for(int i=0;i<size1;i++){
					LdapEntry ldapEntry = ldapSearchResult.getEntries()[i];
					String jsglparentfuncdn = ldapEntry.getAttribute(returnAttrs[0]).getValue();
					if(!funcDnList.contains(jsglparentfuncdn)){
						funcDnList.add(jsglparentfuncdn);
					}
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(ldapSearchDAO != null){
					ldapSearchDAO.closeConnect();
				}
			}
			catch(Exception e){
			}
		}
		return funcDnList;
	}
	
	private LdapEntry getTop1Menu(String menuDn, String menuType){
		LdapEntry parentMenu = getLdapParentMenuByMenuDn(menuDn,menuType);
		return parentMenu;
	}
	
	private LdapEntry getTopMenu(String menuDn){
		LdapEntry parentMenu = getLdapParentMenuByMenuDn(menuDn);
		if(parentMenu != null){
			 if(parentMenu.getAttribute(
					"jsglparetmenudn")
					.getValue()
					.equals("cn=menus,cn=acltypes,cn=acls")){
				return parentMenu;
			}
			 else{
				 String menuCode = 
					 parentMenu.getAttribute("jsglmenucode").getValue();
				 String menuDnTemp = getMenuDnByMenuCode(menuCode);
				 return getTopMenu(menuDnTemp);
			 }
		}
		return null;
	}
	
	/**
	 * 找出一个菜单所属的所有功能列表
	 * @param menuCode 菜单编码
	 * @return 功能列表
	 */
	public List findAllFunction(String menuCode){
		//根据菜单编码拿到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		List funcDnList = getFuncDnsByMenuDn(menuDn);
		if(funcDnList != null && funcDnList.size() > 0){
			List ldapFuncList = getLdapFuncsByFuncDnList(funcDnList);
			return ConversionToolkit.conversionFuncList(ldapFuncList);
		}
		return null;
	}
	
	private LdapEntry getLdapParentMenu(String menuCode){
		//得到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		LdapEntry parentMenu = getLdapParentMenuByMenuDn(menuDn);
		return parentMenu;
	}
	
	/**
	 * 根据当前菜单的编码找出其父亲菜单的编码
	 * @param menuCode 当前菜单的编码
	 * @return 父亲菜单的编码
	 */
	public String getParentMenuCode(String menuCode){
		LdapEntry parentMenu = getLdapParentMenu(menuCode);
		if(parentMenu == null){
			return null;
		}
		return  parentMenu.getAttribute(
				"jsglmenucode").getValue();
	}
	
	/**
	 * 找出用户有指定的功能的顶层菜单
	 * @param userCode 用户编码
	 * @param applyCode 应用系统编码
	 * @param condition 操作编码条件
	 * @param menuType 菜单类型
	 * @return 顶层菜单列表
	 */
	public List findTopMenu(String userCode, String applyCode, String[] condition, String menuType){
		//访问单位领域类
		UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
		//访问用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到应用系统的专有标识名
		String applyDn = unitLdapDAO.getApplyDnByApplyCode(applyCode);
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//得到操作列表
		List operDnList = getOperDnsByRoleDnsAndOperShortCodeAndApplyDn(
				roleDnList,condition,applyDn);
		//通过操作列表得到功能列表
		List funcDnList = getFuncDnListByOperDns(operDnList);
		//获取菜单列表
		List menuDnList = getMenuDnsByFuncDns(funcDnList);
		List ldapTopMenuList = getLdapTopMenusByMenuDns(menuDnList,menuType);
		List allLdapMenuList = getChildrenMenuAndFuncFlag(ldapTopMenuList, menuDnList,applyDn);
		List finalMenuList = ConversionToolkit.conversionMenuList(allLdapMenuList);
		//排序
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(finalMenuList,OperationToolkit.MENU_TYPE);
		return finalMenuList;
	}
	
	/**
	 * 找出用户有指定的功能的下级菜单
	 * @param userCode 用户编码
	 * @param menuCode 当前菜单的编码
	 * @param condition 操作编码条件
	 * @param menuType 菜单类型
	 * @return 下级菜单列表
	 */
	public List findNextMenu(String userCode, String menuCode, String[] condition, String menuType){
		//访问用户类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//按条件得到用户的操作
		List operDnList = getOperDnsByRoleDnsAndOperShortCodeAndApplyDn(
				roleDnList,condition,"*");
		List funcDnList = getFuncDnListByOperDns(operDnList);
		List menuDnList = getMenuDnsByFuncDns(funcDnList);
		String menuDn = getMenuDnByMenuCode(menuCode);
		List ldapChildrenMenu = getLdapChildrenMenuByMenuDn(menuDn,menuType);
		if(ldapChildrenMenu == null || menuDnList == null){
			return null;
		}
		List nextMenuList = new ArrayList();
		//循环当前菜单下所有子菜单
		int size1 = ldapChildrenMenu.size();
		for(int i=0;i<size1;i++){
			LdapEntry childrenMenu = (LdapEntry)ldapChildrenMenu.get(i);
			String cnValue = childrenMenu.getAttribute("cn").getValue();
			//循环用户所有菜单功能
			int size2 = menuDnList.size();
			for(int j=0;j<size2;j++){
				String menuDnTemp = (String)menuDnList.get(j);
				//获取菜单专有标识名的cn值
				String keyValue = 
					menuDnTemp.substring("cn=".length(),menuDnTemp.indexOf(",",1));
				//如果当前的子菜单和用户功能下的菜单有交集
				if(cnValue.equals(keyValue)){
					if(!nextMenuList.contains(cnValue)){
						nextMenuList.add(childrenMenu);
					}
					break;
				}
			}
		}
		List allLdapMenuList = 
			getChildrenMenuAndFuncFlag(nextMenuList, menuDnList,"*");
		List finalMenuList = ConversionToolkit.conversionMenuList(allLdapMenuList);
		//排序
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(finalMenuList,OperationToolkit.MENU_TYPE);
		return finalMenuList;
	}
	
	/**
	 * 找某一菜单所属的操作列表
	 * @param menuCode 菜单编码
	 * @return 操作列表
	 */
	public List findAllOperate(String menuCode){
		//根据菜单编码拿到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		//根据当前的菜单的专有标识名来获取其对应的功能列表
		List funcDnList = getFuncDnsByMenuDn(menuDn);
		//获取功能列表的所有的操作列表
		List ldapOperateList = getLdapOperateByFuncDnList(funcDnList);
		return ConversionToolkit.conversionFuncList(ldapOperateList);
	}
	
	/**
	 * 根据指定的功能找出有此功能的用户
	 * @param menuCode 菜单编码
	 * @param condition 操作编码条件
	 * @return 用户列表
	 */
	public List findUsers(String menuCode, String[] condition){
		//通过菜单编码拿到功能
		List operDnList = null;
		String menuDn = getMenuDnByMenuCode(menuCode);
		//查找当前菜单的功能
		List funcDnList = getFuncDnsByMenuDn(menuDn);
		operDnList = getOperDnsByFuncDns(funcDnList);
		List operDnList2 = getOperDnByOperShortCode(condition, "*");
		if(operDnList == null || operDnList2 == null){
			return null;
		} 
		List finalOperDnList = new ArrayList();
		int size1 = operDnList.size();
		for(int i=0;i<size1;i++){
			String operDn = (String)operDnList.get(i);
			int size2 = operDnList2.size();
			for(int j=0;j<size2;j++){
				String funcDn = (String)operDnList2.get(j);
				if(operDn.equals(funcDn)){
					finalOperDnList.add(operDn);
					break;
				}
			}
		}
		
		//得到用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到所有有拥有此操作的角色
		List roleDnList = getRoleDnsByOperDnList(finalOperDnList);
		//查找
		List userDeptDnList = userLdapDAO.getUserDeptDnsByRoleDnList(roleDnList);
		List userDnList = userLdapDAO.getUserDnsByUserDeptDn(userDeptDnList);
		List ldapUserList = userLdapDAO.getUsersByUserDns(userDnList);
		return ConversionToolkit.conversionUserList(ldapUserList);
	}
	
	/**
	 * 通过给定用户编码得到对应的功能列表
	 * @param userCode 用户编码
	 * @param applyCode 应用系统编码
	 * @return 功能列表
	 */
	public List findPortaletsByUserCode(String userCode, String applyCode){
		//得到用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到单位领域类
		UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到应用系统的专有标识名
		String applyDn = unitLdapDAO.getApplyDnByApplyCode(applyCode);
		//获得应用系统的所有功能列表
		List funcDnList1 = getFuncDnByApplyDn(applyDn);
		//得到角色列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//通过角色列表得到功能列表
		List funcDnList2 = getFuncDnsByRoleDns(roleDnList);
		List finalFuncDnList = new ArrayList();
		if(funcDnList1 == null || funcDnList2 == null){
			return finalFuncDnList;
		}
		int size1 = funcDnList1.size();
		for(int i=0;i<size1;i++){
			String funcDn1 = (String)funcDnList1.get(i);
			int size2 = funcDnList2.size();
			for(int j=0;j<size2;j++){
				String funcDn2 = (String)funcDnList2.get(j);
				if(funcDn1.equals(funcDn2)){
					finalFuncDnList.add(funcDn1);
					break;
				}
			}
		}
		List ldapFuncList = getLdapFuncsByFuncDnList(finalFuncDnList);
		return ConversionToolkit.conversionFuncList(ldapFuncList);
	}
	
	
	/**
	 * 根据当前菜单的编码找出其父亲菜单对应的Menu对象
	 * @param menuCode 当前菜单的编码
	 * @return 父亲菜单对象
	 */
	public Menu findParentMenu(String menuCode){
		LdapEntry parentMenu = getLdapParentMenu(menuCode);
		if(parentMenu == null){
			return null;
		}
		return ConversionToolkit.conversionMenu(parentMenu);
	}
	
	/**
	 * 通过当前菜单的编码找出其对应的Menu对象
	 * @param menuCode 当前菜单的编码
	 * @return 菜单对象
	 */
	public Menu getMenuByMenuCode(String menuCode){
		//得到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		//获取菜单信息
		LdapEntry ldapEntry = getLdapMenuByMenuDn(menuDn);
		return ConversionToolkit.conversionMenu(ldapEntry);
	}
	
	
	/**
	 * 通过菜单编码和用户编码得到操作列表
	 * @param menuCode 菜单编码
	 * @param userCode 用户编码
	 * @return 操作列表
	 */
	public List getOperateByMenuCodeAndUserCode(String menuCode, String userCode){
		//根据菜单编码拿到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		//查找当前菜单功能的专有标识名
		List funcDnList = getFuncDnsByMenuDn(menuDn);
		List operDnList1 = getOperDnsByFuncDns(funcDnList);
		//得到用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到用户信息
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到用户的所有角色
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//得到用户所有的操作
		List operDnList2 =
			getOperDnsByRoleDnsAndOperShortCodeAndApplyDn(
					roleDnList,new String[]{"*"}, "*");
		if(operDnList1 == null || operDnList2 == null){
			return null;
		}
		List finalOperDnList = new ArrayList();
		int size = operDnList1.size();
		for(int i=0;i<size;i++){
			String operDn = (String)operDnList1.get(i);
			//满足同时存在的条件(有权命中)
			if(operDnList2.contains(operDn)){
				finalOperDnList.add(operDn);
			}
		}
		//有权命中的操作结果集
		List ldapOperList = getLdapOpersByOperDnList(finalOperDnList);
		return ConversionToolkit.conversionFuncList(ldapOperList);
	}
	
	/**
	 * 根据当前菜单编码，得到当前菜单下所有子菜单
	 * @param menuCode 当前菜单的编码
	 * @return 当前菜单下的所有子菜单
	 */
	public List findNextMenu(String menuCode){
		//得到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		//通过上级菜单得到下级菜单列表
		List ldapChildrenMenu = getLdapChildrenMenuByMenuDn(menuDn);
		if(ldapChildrenMenu == null){
			return null;
		}
		List finalMenuList = ConversionToolkit.conversionMenuList(ldapChildrenMenu);
		//排序
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(finalMenuList,OperationToolkit.MENU_TYPE);
		return finalMenuList;
	}
	
	/**
	 * 得到某一菜单下本用户有权访问性的所有下级功能
	 * @param userCode 用户编码
	 * @param menuCode 上层菜单编码
	 * @param applyCode 应用系统编码
	 * @return 功能列表
	 */
	public List getDownFunctions(String userCode, String menuCode, String applyCode){
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//拿到用户所有有权限访问的功能
		List allLdapFuncList1 = getLdapFuncOrOpersByRoleDnsAndFuncType(
				roleDnList,"1");
		//得到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		//查找当前子菜单功能的专有标识名
		List funcDnList2 = getFuncDnsByMenuDn(menuDn);
		//得到应用系统的专有标识名
		String applyDn = unitLdapDAO.getApplyDnByApplyCode(applyCode);
		//应用系统下所有的功能
		List funcDnList3 = getFuncDnByApplyDn(applyDn);
		if(allLdapFuncList1 == null || allLdapFuncList1.size() <= 0
			|| funcDnList2 == null || funcDnList2.size() <= 0
			|| funcDnList3 == null || funcDnList3.size() <= 0){
			return null;
		}
		List funcDnTempList = new ArrayList();
		List ldapFuncList = new ArrayList();
		int size1 = allLdapFuncList1.size();
		for(int i=0;i<size1;i++){
			LdapEntry ldapEntry = (LdapEntry)allLdapFuncList1.get(i);
			if(ldapEntry == null){
				continue;
			}
			//得到功能编码
			String jsglfunccodeValue = 
				ldapEntry.getAttribute("jsglfunccode").getValue();
			String funcDn1 = getFuncDnByFuncCode(jsglfunccodeValue);
			int size2 = funcDnList2.size();
			boolean isBreak = false;
			for(int j=0;j<size2;j++){
				String funcDn2 = (String)funcDnList2.get(j);
				int size3 = funcDnList3.size();
				for(int k=0;k<size3;k++){
					String funcDn3 = (String)funcDnList3.get(k);
					if(funcDn1.equals(funcDn2) && funcDn1.equals(funcDn3)){
						if(!funcDnTempList.contains(funcDn1)){
							funcDnTempList.add(funcDn1);
							ldapFuncList.add(ldapEntry);
						}
						isBreak = true;
						break;
					}
				}
				if(isBreak){
					break;
				}
			}
		}
		return ConversionToolkit.conversionFuncList(ldapFuncList);
	}
	
	/**
	 * 判断某一菜单下本用户是否有权访问的下级功能
	 * @param userCode 用户编码
	 * @param menuCode 上层菜单编码
	 * @param applyCode 应用系统编码
	 * @return 有则返回true，否则返回false
	 */
	public boolean isExistDownFunctions(String userCode, String menuCode, String applyCode){
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到用户所有角色的专有标识名列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//拿到用户所有有权限访问的功能
		List allLdapFuncList1 = getLdapFuncOrOpersByRoleDnsAndFuncType(
				roleDnList,"1");
		//得到菜单的专有标识名
		String menuDn = getMenuDnByMenuCode(menuCode);
		//查找当前子菜单功能的专有标识名
		List funcDnList2 = getFuncDnsByMenuDn(menuDn);
		//得到应用系统的专有标识名
		String applyDn = unitLdapDAO.getApplyDnByApplyCode(applyCode);
		//应用系统下所有的功能
		List funcDnList3 = getFuncDnByApplyDn(applyDn);
		if(allLdapFuncList1 == null || allLdapFuncList1.size() <= 0
			|| funcDnList2 == null || funcDnList2.size() <= 0
			|| funcDnList3 == null || funcDnList3.size() <= 0){
			return false;
		}
		int size1 = allLdapFuncList1.size();
		for(int i=0;i<size1;i++){
			LdapEntry ldapEntry = (LdapEntry)allLdapFuncList1.get(i);
			if(ldapEntry == null){
				continue;
			}
			//得到功能编码
			String jsglfunccodeValue = 
				ldapEntry.getAttribute("jsglfunccode").getValue();
			String funcDn1 = getFuncDnByFuncCode(jsglfunccodeValue);
			int size2 = funcDnList2.size();
			for(int j=0;j<size2;j++){
				String funcDn2 = (String)funcDnList2.get(j);
				int size3 = funcDnList3.size();
				for(int k=0;k<size3;k++){
					String funcDn3 = (String)funcDnList3.get(k);
					if(funcDn1.equals(funcDn2) && funcDn1.equals(funcDn3)){
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public boolean isExistDownMenus(String userCode, String menuCode, String applyCode){
		List ldapMenuList = getLdapDownMenusUserRecursion(userCode,menuCode,applyCode);
		if(ldapMenuList != null && ldapMenuList.size() > 0){
			return true;
		}
		return false;
	}
	
	/**
	 * 通过用户编码、应用系统编码、菜单类型来得到用户的上层菜单
	 * @param userCode 用户编码
	 * @param applyCode 应用系统编码
	 * @param menuType 菜单类型
	 * @return 菜单列表
	 */
	public List getAllUserMenu(String userCode, String applyCode, int menuType){
		//得到用户领域类
		UserLdapDAO userLdapDAO = new UserLdapDAO();
		//得到单位领域类
		UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
		//得到用户的专有标识名
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		//得到应用系统的专有标识名
		String applyDn = unitLdapDAO.getApplyDnByApplyCode(applyCode);
		//得到角色列表
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		//通过角色列表得到功能列表
		List funcDnList = getFuncDnsByRoleDns(roleDnList);
		//获取菜单列表
		List menuDnList = getMenuDnsByFuncDns(funcDnList);
		//获取菜单列表
		List ldapMenuList = getLdapMenusByMenuTypeAndMenuDnsAndApplyDn(menuType,menuDnList,applyDn);
		//得到下级菜单与所有他的下级功能
		long begin = System.currentTimeMillis();
		List allLdapMenuList = getChildrenMenuAndFunc(ldapMenuList, userCode,applyCode);
		System.out.println("allLdapMenuList.size(): " + (allLdapMenuList == null ? 0 : allLdapMenuList.size()));
		long end = System.currentTimeMillis();
		System.out.println("inner=" + (end-begin));
		List finalMenuList = ConversionToolkit.conversionMenuList(allLdapMenuList);
		//对菜单列表排序
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(finalMenuList,OperationToolkit.MENU_TYPE);
		return finalMenuList;
	}
	
	
	public static void main1(String[] args)throws Exception{
		long begin0 = System.currentTimeMillis();
		LdapInitPoolDAO.initInstance();
		System.out.println(" end11111--------" + (System.currentTimeMillis()-begin0));
		for(int i=0;i<1;i++){
			AuthService authLdapDAO = new AuthServiceImpl();
			List nextMenuList = authLdapDAO.getDownMenus("200003200000062", "000040001","00004");
			System.out.println(nextMenuList.size());
		}
	}
	
	public static void main(String[] args){
		LdapInitPoolDAO.initInstance();
		AuthLdapDAO authLdapDAO = new AuthLdapDAO();
		long begin0 = System.currentTimeMillis();
		boolean b = authLdapDAO.hasAuths("200003200000002", "00009");
		System.out.println(b);
		List list = authLdapDAO.findTopMenu("200003200000063", "00025", new String[]{"*"}, "1");
		System.out.println(list.size());
		System.out.println(" end11111--------" + (System.currentTimeMillis()-begin0));
	}
	
	public class Mycomparator implements Comparator{
		public int compare(Object o1, Object o2){
			if(o1 == null && o2 == null){
				return -1;
			}
			if(o1 == null && o2 != null){
				return 1;
			}
			if(o1 != null && o2 == null){
				return 0;
			}
			Menu m1 = (Menu)o1;
			Menu m2 = (Menu)o2;
			String orderCode1 = m1.getOrderCode();
			String orderCode2 = m2.getOrderCode();
			if(orderCode1 == null && orderCode2 == null){
				return -1;
			}
			if(orderCode1 == null && orderCode2 != null){
				return 1;
			}
			if(orderCode1 != null && orderCode2 == null){
				return 0;
			}
			int orderCodeInt1 = Integer.parseInt(orderCode1);
			int orderCodeInt2 = Integer.parseInt(orderCode2);
			if(orderCodeInt1 < orderCodeInt2){
				return 0;
			}
			return 1;
		}
	}

	public List getFuncCodeListByMenuCode(String menuCode) {
		String menuDn = getMenuDnByMenuCode(menuCode);
		List funcDnList = getFuncDnsByMenuDn(menuDn);
		List ldapFuncList = getLdapFuncsByFuncDnList(funcDnList);
		List funcCodeList = new ArrayList();
		if(ldapFuncList != null && ldapFuncList.size() > 0){
			int size = ldapFuncList.size();
			for(int i=0;i<size;i++){
				LdapEntry ldapEntry = (LdapEntry)ldapFuncList.get(i);
				String jsglfunccode = ldapEntry.getAttribute("jsglfunccode").getValue();
				funcCodeList.add(jsglfunccode);
			}
			return funcCodeList;
		}
		return funcCodeList;
	}
	
	public boolean getNextDownMenu(String parentMenuCode){
		return false;
	}
}
