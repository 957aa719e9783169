package com.evlatro.remote.ldap.dao;

import com.evlatro.remote.dao.ApplyDAO;
import com.evlatro.remote.model.Apply;
import com.evlatro.remote.util.OperationToolkit;
import com.evlatro.remote.util.ldap.ConversionToolkit;
import com.evlatro.remote.util.ldap.LdapInitPoolDAO;
import com.evlatro.remote.util.ldap.LdapSearchDAO;
import com.sense.works.ldap.LdapAttribute;
import com.sense.works.ldap.LdapEntry;
import com.sense.works.ldap.LdapSearchResult;

import java.util.ArrayList;
import java.util.List;

public class ApplyLdapDAO implements ApplyDAO {

	public Apply getApplyByApplyCode(String applyCode) {
		Apply apply = null;
		String applyDn = getApplyDnByAppCode(applyCode);
		if ((applyDn != null) && (!applyDn.equals("")))
			apply = getApplyByApplyDn(applyDn);
		return apply;
	}

	public List getApplyByUserCodeOfBackup(String userCode) {
		List applyList = null;

		UserLdapDAO userLdapDAO = new UserLdapDAO();
		AuthLdapDAO authLdapDAO = new AuthLdapDAO();

		// 用户DN
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		// 用户角色DN
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);

		// 功能dn
		List funcDnList = authLdapDAO.getFuncDnsByRoleDns(roleDnList);
		// 功能ldap
		List ldapFuncList = authLdapDAO.getLdapFuncsByFuncDnList(funcDnList);

		// 应用dn
		List applyDnList = getApplyDnByLdapFuncList(ldapFuncList);
		// 应用ldap
		List ldapAppTypeList = getLdapAppTypesByApplyDnList(applyDnList);

		applyList = ConversionToolkit.conversionApplyList(ldapAppTypeList);

		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(applyList, OperationToolkit.APPLY_TYPE);

		return applyList;
	}
	
	public List getApplyByUserCodeOfBackup(String userCode,int menuType) {
		List applyList = null;

		UserLdapDAO userLdapDAO = new UserLdapDAO();
		AuthLdapDAO authLdapDAO = new AuthLdapDAO();

		// 用户DN
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		// 用户角色DN
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);

		// 功能DNList
		List funcDnList = authLdapDAO.getFuncDnsByRoleDns(roleDnList);
		
		//重新更新功能DNList 
		List finalFuncDnList = authLdapDAO.removeFuncDns(funcDnList,menuType);		
		
		// 功能ldap
		List ldapFuncList = authLdapDAO
				.getLdapFuncsByFuncDnList(finalFuncDnList);

		// 应用dn
		List applyDnList = getApplyDnByLdapFuncList(ldapFuncList);
		// 应用ldap
		List ldapAppTypeList = getLdapAppTypesByApplyDnList(applyDnList);

		applyList = ConversionToolkit.conversionApplyList(ldapAppTypeList);

		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(applyList, OperationToolkit.APPLY_TYPE);

		return applyList;
	}

	public List getApplyByUserCode(String userCode) {
		List appTypeList = new ArrayList();

		UserLdapDAO userLdapDAO = new UserLdapDAO();
		AuthLdapDAO authLdapDAO = new AuthLdapDAO();

		// 用户Dn
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		// 角色dn
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		// 角色对应的某种类型功能或权限dn
		List allOperList = authLdapDAO.getLdapFuncOrOpersByRoleDnsAndFuncType(roleDnList,"2");
		// 权限dn
		List operDnList = authLdapDAO.getFuncOrOperDns(allOperList);
		// 功能dn,权限对应的功能
		List funcDnList1 = authLdapDAO.getFuncDnListByOperDns(operDnList);
		
		List allFuncList = authLdapDAO.getLdapFuncOrOpersByRoleDnsAndFuncType(roleDnList,"1");
		//功能dn
		List funcDnList2 = authLdapDAO.getFuncOrOperDns(allFuncList);
		//功能dn 汇总
		if(funcDnList1 == null && funcDnList2 == null){
			return appTypeList;
		}else if(funcDnList1 == null && funcDnList2 != null){
			funcDnList1 = funcDnList2;
		}else if(funcDnList1 != null && funcDnList2 != null){
			funcDnList1.addAll(funcDnList2);
		}			
		// 功能ldap
		List ldapFuncList = authLdapDAO.getLdapFuncsByFuncDnList(funcDnList1);
		// 应用dn
		List applyDnList = getApplyDnByLdapFuncList(ldapFuncList);
		// 应用ldap
		List ldapAppTypeList = getLdapAppTypesByApplyDnList(applyDnList);
		// 应用表结构
		appTypeList = ConversionToolkit.conversionApplyList(ldapAppTypeList);

		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(appTypeList, OperationToolkit.APPLY_TYPE);

		return appTypeList;
	}

	public List getApplyByUserCode(String userCode,int menuType) {
		List appTypeList = new ArrayList();

		UserLdapDAO userLdapDAO = new UserLdapDAO();
		AuthLdapDAO authLdapDAO = new AuthLdapDAO();

		// 用户Dn
		String userDn = userLdapDAO.getUserDnByUserCode(userCode);
		// 角色dn
		List roleDnList = userLdapDAO.getRoleDnsByUserDn(userDn);
		// 角色对应的某种类型功能或权限dn
		List allOperList = authLdapDAO.getLdapFuncOrOpersByRoleDnsAndFuncType(roleDnList,"2");
		// 权限dn
		List operDnList = authLdapDAO.getFuncOrOperDns(allOperList);
		// 功能dn,权限对应的功能
		List funcDnList1 = authLdapDAO.getFuncDnListByOperDns(operDnList);
		
		List allFuncList = authLdapDAO.getLdapFuncOrOpersByRoleDnsAndFuncType(roleDnList,"1");
		//功能dn
		List funcDnList2 = authLdapDAO.getFuncOrOperDns(allFuncList);
		//功能dn 汇总
		if(funcDnList1 == null && funcDnList2 == null){
			return appTypeList;
		}else if(funcDnList1 == null && funcDnList2 != null){
			funcDnList1 = funcDnList2;
		}else if(funcDnList1 != null && funcDnList2 != null){
			funcDnList1.addAll(funcDnList2);
		}
		
		//重新更新功能DNList 
		List finalFuncDnList = authLdapDAO.removeFuncDns(funcDnList1,menuType);		
		
		// 功能ldap
		List ldapFuncList = authLdapDAO
				.getLdapFuncsByFuncDnList(finalFuncDnList);
		
		// 应用dn
		List applyDnList = getApplyDnByLdapFuncList(ldapFuncList);
		// 应用ldap
		List ldapAppTypeList = getLdapAppTypesByApplyDnList(applyDnList);
		// 应用表结构
		appTypeList = ConversionToolkit.conversionApplyList(ldapAppTypeList);

		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(appTypeList, OperationToolkit.APPLY_TYPE);

		return appTypeList;
	}
	
	
	private List getApplyDnByLdapFuncList(List ldapFuncList) {
		List applyDnList = null;
		if ((ldapFuncList != null) && (ldapFuncList.size() != 0)) {
			applyDnList = new ArrayList();

			int size = ldapFuncList.size();
			
			for (int i = 0; i < size; i++) {
				LdapEntry ldapEntry = (LdapEntry) ldapFuncList.get(i);
				String jsglappdnValue = "";
				if (ldapEntry != null) {
					jsglappdnValue = ldapEntry
							.getAttribute("jsglappdn").getValue();
					if (!applyDnList.contains(jsglappdnValue))
						applyDnList.add(jsglappdnValue);
				}
			}
		}
		return applyDnList;
	}

	private List getLdapAppTypesByApplyDnList(List applyDnList) {
		List ldapList = null;
		if ((applyDnList != null) && (applyDnList.size() != 0)) {
			ldapList = new ArrayList();
			int size = applyDnList.size();
			for (int i = 0; i < size; i++) {
				String applyDn = (String) applyDnList.get(i);
				LdapEntry ldapEntry = getLdapEntryByApplyDn(applyDn);
				if (ldapEntry != null) {
					ldapList.add(ldapEntry);
				}
			}
		}
		return ldapList;
	}

	private Apply getApplyByApplyDn(String applyDn) {
		LdapEntry ldapEntry = getLdapEntryByApplyDn(applyDn);
		return ConversionToolkit.conversionApply(ldapEntry);
	}

	private LdapEntry getLdapEntryByApplyDn(String applyDn) {
		LdapEntry ldapEntry = null;
		if ((applyDn != null) && (!applyDn.equals(""))) {
			UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
			String keyValue = applyDn.substring(0, applyDn.indexOf(",", 1));
			StringBuffer filter = new StringBuffer();
			filter.append("(&(").append(keyValue).append(")").append(
					"(JSGLAppStatus=1))");

			List ldapAppTypeList = unitLdapDAO.getLdapAppTypesByCondition(filter.toString());

			if ((ldapAppTypeList != null) && (ldapAppTypeList.size() > 0))
				ldapEntry = (LdapEntry) ldapAppTypeList.get(0);
		}
		return ldapEntry;
	}

	private String getApplyDnByAppCode(String applyCode) {

		String cnValue = getApplyCnByApplyCode(applyCode);
		if ((cnValue != null) && (!cnValue.equals(""))) {
			StringBuffer appBaseDn = new StringBuffer();
			appBaseDn.append("cn=").append(cnValue).append(",").append(
					"cn=apptypes,cn=apps");
			return appBaseDn.toString();
		}

		return "";
	}

	private String getApplyCnByApplyCode(String applyCode) {
		String appDn = "";
		LdapSearchDAO ldapSearchDAO = null;
		try {
			ldapSearchDAO = new LdapSearchDAO();
			String jsglapplyCodeName = "jsglappcode";
			LdapSearchResult ldapSearchResult = null;
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=apptypes,cn=apps,DC=JSGL,DC=COM");
			String[] returnAttrs = new String[] { "cn" };
			StringBuffer filter = new StringBuffer();
			filter.append("(&(").append(jsglapplyCodeName).append("=").append(
					escapeFilterValue(applyCode)).append(")").append("(jsglappstatus=").append("1")
					.append("))");
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			ldapSearchResult = ldapSearchDAO.searchData();
			if ((ldapSearchResult != null)
					&& (ldapSearchResult.getEntries() != null)
					&& (ldapSearchResult.getEntries().length > 0)) {
				LdapEntry ldapEntry = ldapSearchResult.getEntries()[0];
				LdapAttribute appDnAttr = ldapEntry
						.getAttribute(returnAttrs[0]);
				appDn = appDnAttr.getValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (ldapSearchDAO != null)
					ldapSearchDAO.closeConnect();
			} catch (Exception e) {
			}
		}
		return appDn;
	}

	private static String escapeFilterValue(String value) {
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\':
				sb.append("\\5c");
				break;
			case '*':
				sb.append("\\2a");
				break;
			case '(':
				sb.append("\\28");
				break;
			case ')':
				sb.append("\\29");
				break;
			case '\u0000':
				sb.append("\\00");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public static void main(String[] args) {
		LdapInitPoolDAO.initInstance();
		long begin0 = System.currentTimeMillis();
		ApplyLdapDAO applyLdapDAO = new ApplyLdapDAO();
		List list = applyLdapDAO.getApplyByUserCode("200003200000063");
		if (list != null) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				Apply apply = (Apply)list.get(i);
				System.out.println(apply.getApplyName());
			}
		}
		System.out.println(" end11111--------" + (System.currentTimeMillis() - begin0));
	}
	
	public static void main1(String[] args) {
		List list1 = new ArrayList();
		list1.add("1");
		list1.add("2");
		list1.add("3");
		List list2 = null;
		list1.addAll(list2);		
		System.out.println(list1.size());
	}
	
}
