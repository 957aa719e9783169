/*
 * Reads and writes extended attribute values kept in LDAP for a unit, a department or a user. Each
 * public method first searches the definition subtree for matching definition entries and then
 * resolves the owner's DN from a type code and a business code. It then looks under the info
 * subtree for the entry whose definition DN and owner DN both match. Reads turn each definition
 * into an ExtendInfo name/value pair, while updates rewrite the value on the info entry of the
 * first matching definition. Every search and update opens its own DAO on the JSGLLDAP connection,
 * and searches close it in a finally block.
 */
package com.evlatro.remote.ldap.dao;

import com.evlatro.remote.dao.ExtInfoDAO;
import com.evlatro.remote.model.ExtendInfo;
import com.evlatro.remote.service.ExtInfoService;
import com.evlatro.remote.service.impl.ExtInfoServiceImpl;
import com.evlatro.remote.util.ldap.LdapBase;
import com.evlatro.remote.util.ldap.LdapInitPoolDAO;
import com.evlatro.remote.util.ldap.LdapSearchDAO;
import com.evlatro.remote.util.ldap.LdapUpdateDAO;
import com.sense.works.ldap.LdapEntry;
import com.sense.works.ldap.LdapSearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtInfoLdapDAO implements ExtInfoDAO {
	/**
	 * Lists every extended attribute defined for the type, each with the owner's current value;
	 * type "2" gives the definition filter "(JSGLExtendDefType=2)". Returns null, not an empty
	 * list, when no definition matches.
	 */
	public List getExtInfo(String type,String code)
	{
		StringBuffer filterExtDef = new StringBuffer();
		filterExtDef.append("(JSGLExtendDefType=").append(escapeFilterValue(type)).append(")");
		List ldapExtDefList = getLdapExtDefsByExtCondition(filterExtDef.toString());
			
		String operDn = getOperDNByCode(type,code);
		
		List resultList = getExtInfoByCondition(ldapExtDefList,operDn);
		
		return resultList;
	}
	
	/**
	 * Changes one named attribute of one owner; type "3" and name "level" give the filter
	 * "(&(JSGLExtendDefType=3)(JSGLExtendDefName=level))". Returns false when no definition
	 * matches or any step throws.
	 */
	public boolean updateExtInfo(String type,String code,String extName,String extValue)
	{
		StringBuffer filterExtDef = new StringBuffer();
		filterExtDef.append("(&(JSGLExtendDefType=")
		            .append(escapeFilterValue(type)).append(")")
		            .append("(JSGLExtendDefName=")
					.append(escapeFilterValue(extName)).append("))");
		List ldapExtDefList = getLdapExtDefsByExtCondition(filterExtDef.toString());
			
		String operDn = getOperDNByCode(type,code);
		
		return updateExtValue(ldapExtDefList,operDn,extValue);
		
	}
	
	/**
	 * Only the first definition in the list is used. When no info entry matches, ldapExtInfo is
	 * null, the cn read throws, and the catch returns false. A true result means only that
	 * updateData returned without throwing.
	 */
	private boolean updateExtValue(List ldapExtDefList,String operDn,String extValue)
	{
		try
		{	
			if(ldapExtDefList==null||ldapExtDefList.size()==0)
				return false;
			
			LdapEntry ldapExtDef = (LdapEntry)ldapExtDefList.get(0);
				
			if(ldapExtDef!=null)
			{
				String extDefDn = getExtDefDnByCnValue(ldapExtDef.getAttribute("cn").getValue());
				LdapEntry ldapExtInfo = getLdapExtendInfoByTwoDn(extDefDn,operDn);
				
				String cn_value = ldapExtInfo.getAttribute("cn").getValue();
				
				// The DAO targets the info subtree with cn as its key attribute, so the first map
				// carries the existing entry's cn; the value and objectclass maps supply the
				// remaining attributes passed to updateData.
				LdapUpdateDAO ldapUpdateDAO = new LdapUpdateDAO();
				String extInfo_key_attr = "cn";
				ldapUpdateDAO.setConnectionName("JSGLLDAP");
				ldapUpdateDAO.setBaseDn("cn=extattriinfo,cn=extattri,DC=JSGL,DC=COM");
				ldapUpdateDAO.setKeyAttribute(extInfo_key_attr);
				
				List employeesList = new ArrayList();
				
				String attNameStr = extInfo_key_attr;
				List attValueList = new ArrayList();
				attValueList.add(cn_value);
				Map uidMap = setLdapAttribute(attNameStr,attValueList);
				employeesList.add(uidMap);
				
				attNameStr = "JSGLExtendValue";
				attValueList = new ArrayList();
				attValueList.add(extValue);
				Map mobileMap = setLdapAttribute(attNameStr,attValueList);
				employeesList.add(mobileMap);
				
				attNameStr = "objectclass";
				attValueList = new ArrayList();
				attValueList.add("top");
				attValueList.add("organizationalRole");
				attValueList.add("JSGLExtAttriInfo");
				Map objectClassMap = setLdapAttribute(attNameStr,attValueList);
				employeesList.add(objectClassMap);
				
				ldapUpdateDAO.updateData(employeesList);
				
				return true;
			}
			else
				return false;
		}
		catch(Exception e)
		{
			return false;
		}
	}
	
	/**
	 * Builds the map shape that updateData receives: the attribute name under "attName" and its
	 * value list under "attValue".
	 */
	private Map setLdapAttribute(String attName, List attValueList) {
		Map map = new HashMap();
		map.put("attName",attName);
		map.put("attValue",attValueList);
		return map;
	}
	
	/**
	 * Produces one ExtendInfo per definition, in search order. The name comes from
	 * JSGLExtendDefName, and the value comes from a separate info search per definition, or is ""
	 * when the owner has no info entry.
	 */
	private List getExtInfoByCondition(List ldapExtDefList,String operDn)
	{
		List extendInfoList = null;
		
		if(ldapExtDefList!=null&&ldapExtDefList.size()>0)
		{
			extendInfoList = new ArrayList();
			
			ExtendInfo extendInfo = null;
			int size = ldapExtDefList.size();
			for(int i=0;i<size;i++)
			{
				extendInfo = new ExtendInfo();
				LdapEntry ldapEntry = (LdapEntry)ldapExtDefList.get(i);
				
				String extDefDn = getExtDefDnByCnValue(ldapEntry.getAttribute("cn").getValue());
				extendInfo.setExtendInfoName(ldapEntry.getAttribute("JSGLExtendDefName").getValue());
				extendInfo.setExtendInfoValue(getExtendValueByTwoDn(extDefDn,operDn));
				
				extendInfoList.add(extendInfo);
			}
			
			return extendInfoList;
		}
		else
			return extendInfoList;
	}
	
	
	/**
	 * Rebuilds a definition DN from its cn: cn "abc" gives "cn=abc,cn=extattridef,cn=extattri",
	 * the form that the info search matches against JSGLExtendDefDN.
	 */
	private String getExtDefDnByCnValue(String cnValue)
	{
		StringBuffer extDefBaseDn = new StringBuffer("cn=");
		extDefBaseDn.append(cnValue)
				    .append(",")
				    .append("cn=extattridef,cn=extattri");
		
		return extDefBaseDn.toString();
	}
	
	/**
	 * Maps type "1" to a unit DN, "2" to a department DN and "3" to a user DN, each looked up by
	 * code. A blank type or code, or any other type, yields "". The type is trimmed before
	 * comparison, so " 3 " also selects the user lookup.
	 */
	private String getOperDNByCode(String type,String code)
	{
		String operDN = "";
		
		if(type==null||type.trim().equals("")) return operDN;	
		if(code==null||code.trim().equals("")) return operDN;	
			
		if(type.trim().equals("1"))
		{
			UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
			operDN = unitLdapDAO.getUnitDnByUnitCode(code);
		}
		else if(type.trim().equals("2"))
		{
			UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
			operDN = unitLdapDAO.getDeptDnByDeptCode(code);
		}
		else if(type.trim().equals("3"))
		{
			UserLdapDAO userLdapDAO = new UserLdapDAO();
			operDN = userLdapDAO.getUserDnByUserCode(code);
		}
		return operDN;
	}
	
	
	/**
	 * Returns the matching entries as a fixed-size list backed by the result array, or null when
	 * nothing matches or the search throws.
	 */
	private List getLdapExtDefsByExtCondition(String filter)
	{
		List ldapList = null;
		
		LdapSearchDAO ldapSearchDAO = null;
		try
		{
			ldapSearchDAO = new LdapSearchDAO();
			LdapSearchResult ldapSearchResult = null;
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=extattridef,cn=extattri,DC=JSGL,DC=COM");
			String[] returnAttrs = LdapBase.EXTDEF_ATTRIBUTES;
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			
			ldapSearchResult = ldapSearchDAO.searchData();
			
			if(ldapSearchResult!=null&&ldapSearchResult.getEntries()!=null&&ldapSearchResult.getEntries().length>0)
			{
				ldapList=Arrays.asList(ldapSearchResult.getEntries());
			}
		}		
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
		    // Closing in finally releases the connection after both success and failure; an error
		    // while closing is ignored, so it cannot replace the result.
		    try
		    {
			    if(ldapSearchDAO != null)
				    ldapSearchDAO.closeConnect();
		    }
		    catch(Exception e){}
		}
		return ldapList;
	}
	
	/**
	 * Returns only the first info entry that matches both DNs, or null when none does or the
	 * search throws; both DNs are escaped because they are embedded as filter values.
	 */
	private LdapEntry getLdapExtendInfoByTwoDn(String extDefDn,String operDn)
	{
		LdapEntry ldapExtendInfo = null;
		
		LdapSearchDAO ldapSearchDAO = null;
		try
		{
			ldapSearchDAO = new LdapSearchDAO();
			LdapSearchResult ldapSearchResult = null;
			ldapSearchDAO.setConnectionName("JSGLLDAP");
			ldapSearchDAO.setBaseDn("cn=extattriinfo,cn=extattri,DC=JSGL,DC=COM");
			String[] returnAttrs = LdapBase.EXTINFO_ATTRIBUTES;
			StringBuffer filter = new StringBuffer();
			filter.append("(&(JSGLExtendDefDN=")
			      .append(escapeFilterValue(extDefDn))
			      .append(")")
			      .append("(JSGLExtendOwnerDN=")
			      .append(escapeFilterValue(operDn))
			      .append("))");
			
			ldapSearchDAO.setReturnAttrs(returnAttrs);
			ldapSearchDAO.setStartIndex(0);
			ldapSearchDAO.setPageSize(-1);
			ldapSearchDAO.setFilter(filter.toString().trim());
			
			ldapSearchResult = ldapSearchDAO.searchData();
			
			if(ldapSearchResult!=null&&ldapSearchResult.getEntries()!=null&&ldapSearchResult.getEntries().length>0)
			{
				ldapExtendInfo = ldapSearchResult.getEntries()[0];
			}	
		}		
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
		    try
		    {
			    if(ldapSearchDAO != null)
				    ldapSearchDAO.closeConnect();
		    }
		    catch(Exception e){}
		}
		return ldapExtendInfo;
	}
	
	/**
	 * Falls back to "" rather than null when no info entry exists for this definition and owner.
	 */
	private String getExtendValueByTwoDn(String extDefDn,String operDn)
	{
		String extendValue = "";
		LdapEntry ldapEntry = getLdapExtendInfoByTwoDn(extDefDn,operDn);
		if(ldapEntry!=null)
		{
			extendValue = ldapEntry.getAttribute("JSGLExtendValue").getValue();
		}
		
		return extendValue;
	}
	
	// Escapes the special characters of an LDAP filter assertion value (RFC 4515)
	private static String escapeFilterValue(String value)
	{
		// A null value stays null, and StringBuffer.append then writes the text "null" into the
		// filter. For example, "a*(b)" becomes "a\2a\28b\29"; all other characters pass through
		// unchanged.
		if(value==null) return null;
		StringBuffer escaped = new StringBuffer();
		for(int i=0;i<value.length();i++)
		{
			char c = value.charAt(i);
			switch(c)
			{
				case '\\': escaped.append("\\5c"); break;
				case '*': escaped.append("\\2a"); break;
				case '(': escaped.append("\\28"); break;
				case ')': escaped.append("\\29"); break;
				case 0: escaped.append("\\00"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	/**
	 * Manual check: the pool must be initialized before the service issues any LDAP call, after
	 * which it prints each name,value pair for a type "3" (user) code.
	 */
	public static void main(String[] args)
	{
		LdapInitPoolDAO.initInstance();
		ExtInfoService extInfoService = new ExtInfoServiceImpl();
		List list = extInfoService.getExtInfo("3","200003200000007");
		int size = list.size();
		ExtendInfo extendInfo = null;
		for(int i=0;i<size;i++)
		{
			extendInfo = (ExtendInfo)list.get(i);
			System.out.println(extendInfo.getExtendInfoName() + "," + extendInfo.getExtendInfoValue());
		}
	}
}
