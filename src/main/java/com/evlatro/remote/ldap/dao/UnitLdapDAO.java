package com.evlatro.remote.ldap.dao;

import com.evlatro.remote.dao.UnitDAO;
import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Unit;
import com.evlatro.remote.service.UnitService;
import com.evlatro.remote.service.impl.UnitServiceImpl;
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
import java.util.List;

public class UnitLdapDAO implements UnitDAO {    
    
    @SuppressWarnings("unchecked")
	public List getAllUnitsBackup(String unitCode, String applyCode) {
        List list = new  ArrayList();
        List appOrgList = getLdapAppOrgsByAppCode(applyCode);
        List childrenList = getLdapAllUnits(unitCode);
        if(appOrgList!=null) {
            int size = appOrgList.size();
            for(int i = 0; i<size;i++) {
                LdapEntry ldapEntry = (LdapEntry) appOrgList.get(i);
                String jsglnodedn_value = ldapEntry.getAttribute("jsglnodedn").getValue(); 
                int n = childrenList.size(); 
                for(int j=0; j<n; j++) {
                    LdapEntry ldapEntry1 = (LdapEntry) childrenList.get(j);
                    String jsglunitcode1 = ldapEntry1.getAttribute("jsglunitcode").getValue(); 
                    String jsglnodedn_value1 = getUnitDnByUnitCode(jsglunitcode1);
                    if(jsglnodedn_value.equals(jsglnodedn_value1)) {
                        list.add(ldapEntry1);
                        break;
                    }
                }
            }
        }
        List finalList = ConversionToolkit.conversionUnitList(list);
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(finalList,OperationToolkit.UNIT_TYPE);
        return finalList;
    }
    
    
    @SuppressWarnings("unchecked")
	public List getAllUnits(String unitCode, String applyCode) {
        List list = new  ArrayList();
        List appOrgList = getLdapAppOrgsByAppCode(applyCode);
        List childrenList = getLdapAllUnits(unitCode);
        List nodeCodeList = new ArrayList(); 
        int n = childrenList.size(); 
        for(int j=0; j<n; j++) {
            LdapEntry ldapEntry1 = (LdapEntry) childrenList.get(j);
            String jsglunitcode1 = ldapEntry1.getAttribute("jsglunitcode").getValue(); 
            nodeCodeList.add(jsglunitcode1);
        }
        if(appOrgList!=null&& nodeCodeList!=null) {
            int size = appOrgList.size();
            for(int i = 0; i<size;i++) {
                LdapEntry appOrgLdapEntry = (LdapEntry) appOrgList.get(i);
                String jsglnodednValue = appOrgLdapEntry.getAttribute("jsglnodedn").getValue(); 
                LdapEntry unitLdapEntry = getLdapUnitByUnitDn(jsglnodednValue);
                if(unitLdapEntry!=null) {
                    String jsglnodeCodeValue = unitLdapEntry.getAttribute("jsglunitcode").getValue();
                    if(nodeCodeList.contains(jsglnodeCodeValue)) {
                        list.add(unitLdapEntry);
                    }
                }
            }
        }
        List finalList = ConversionToolkit.conversionUnitList(list);
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(finalList,OperationToolkit.UNIT_TYPE);
        return finalList;
    }
    
    
    @SuppressWarnings("unchecked")
	private void getAllAppOrgsUnitByUnitDn(String unitBaseDn, List allLdapChildrenUnitList, List tempList) {
        StringBuffer filter = new StringBuffer();        
        filter.append("(")
        .append("jsglparentnodedn")
        .append("=").append(unitBaseDn)
        .append(")");
        List ldapAppOrgList = this.getLdapAppOrgsByCondition(filter.toString());
        if(ldapAppOrgList==null||ldapAppOrgList.size()==0) {
            return;
        }
        int size = ldapAppOrgList.size();
        for(int i = 0; i<size;i++) {
            LdapEntry ldapEntry = (LdapEntry) ldapAppOrgList.get(i);
            if(ldapEntry!=null) {
                String jsglnodedn = ldapEntry.getAttribute("jsglnodedn").getValue();
                for(int j = 0, n=allLdapChildrenUnitList.size(); j<n; j++) {
                    LdapEntry childLdapEntry = (LdapEntry) allLdapChildrenUnitList.get(j);
                    if(childLdapEntry!=null) {
                        String childJsglnodedn = childLdapEntry.getAttribute("jsglnodedn").getValue();
                        if(jsglnodedn.equals(childJsglnodedn)) { 
                            tempList.add(getLdapUnitByUnitDn(jsglnodedn));
                            break;
                        }
                    }
                }
                getAllAppOrgsUnitByUnitDn(jsglnodedn, allLdapChildrenUnitList,tempList);
            }
        }
    }
    
    
    @SuppressWarnings("unchecked")
	public List getAllUnits(String unitCode) {
        List allUnits = getLdapAllUnits(unitCode);
        List list = ConversionToolkit.conversionUnitList(allUnits);
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(list,OperationToolkit.UNIT_TYPE);
        return list;
    }
    
    
    @SuppressWarnings("unchecked")
	private List getLdapAllUnits(String unitCode) {
        if(unitCode==null||unitCode.trim().equals("")) {
            StringBuffer filter = new StringBuffer();
            filter.append("(&(").append("objectclass").append("=*)");
            filter.append("(").append("jsglunitstatus").append("=")
            .append("1").append(")").append(")");
            
            List ldapUnitList = getLdapUnitByUnitCondition(filter.toString());            
            return ldapUnitList;
        }
        String unitBaseDn = getUnitDnByUnitCode(unitCode);
        List allUnits =  new ArrayList();
        getAllUnitsByUnitDn(unitBaseDn, allUnits);
        return allUnits;
    }
    
    
    @SuppressWarnings("unchecked")
	private void getAllUnitsByUnitDn(String unitBaseDn, List tempList) {
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append("jsglparentunitdn").append("=")
        .append(unitBaseDn).append(")");
        filter.append("(").append("jsglunitstatus").append("=")
        .append("1").append(")").append(")");
        
        List ldapUnitList = getLdapUnitByUnitCondition(filter.toString());
        if(ldapUnitList==null||ldapUnitList.size()==0) {
            return;
        }
        int size = ldapUnitList.size();
        for(int i = 0; i<size;i++) {
            LdapEntry ldapEntry = (LdapEntry) ldapUnitList.get(i);
            tempList.add(ldapEntry);
            StringBuffer unitBaseDnT = new StringBuffer();
            unitBaseDnT.append("ou=").append(ldapEntry.getAttribute("ou").getValue()).append(",")
            .append("cn=units,cn=org,cn=employees");  
            getAllUnitsByUnitDn(unitBaseDnT.toString(), tempList);
        }
    }
    
    
    public Dept getDepInfo(String depCode) {	
    	Dept dept = null;
        LdapSearchDAO ldapSearchDAO = null;
        try{
            ldapSearchDAO = new LdapSearchDAO();
            String jsglDeptCodeName = "jsgldeptcode";
            LdapSearchResult ldapSearchResult = null;
            ldapSearchDAO.setConnectionName("JSGLLDAP");
            ldapSearchDAO.setBaseDn("cn=depts,cn=org,cn=employees,DC=JSGL,DC=COM");
            String []returnAttrs = LdapBase.DEPT_ATTRIBUTES;
            StringBuffer filter = new StringBuffer();            
            filter.append("(&(").append(jsglDeptCodeName).append("=")
            .append(escapeFilterValue(depCode)).append(")");
            filter.append("(").append("jsgldeptstatus")
            .append("=").append("1")
            .append("))");                     
            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(1);
            ldapSearchDAO.setFilter(filter.toString().trim());
            ldapSearchResult = ldapSearchDAO.searchData();    
            if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return dept;
            }
            dept = ConversionToolkit.conversionDept(ldapSearchResult.getEntries()[0]);
        }
        catch (Exception ex) {
            ex.printStackTrace();			
        }finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }	
            }
            catch (Exception e) {
            }
        }
        return dept;   
    }
        
    
    @SuppressWarnings("unchecked")
	public List getDepsByUnitCode(String unitCode, String applyCode) {
        List list=null;
        String applyDn = getApplyDnByApplyCode(applyCode);
        String unitDn =getUnitDnByUnitCode(unitCode);
        List appOrgList = this.getLdapAppOrgsByAppDnAndUnitDn(applyDn, unitDn);       
        if(appOrgList!=null&&appOrgList.size()>0) {
           list = this.getDepsByUnitCode(unitCode);
        }        
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(list,OperationToolkit.DEPT_TYPE);
        return list; 
    }
    
    
    @SuppressWarnings("unchecked")
	public List getDepsByUnitCode(String unitCode) {
        List list = new  ArrayList();
        try{
            String unitBaseDn =getUnitDnByUnitCode(unitCode);
            List ldapDepList =getLdapDepByUnitDn(unitBaseDn);
            list =ConversionToolkit.conversionDeptList(ldapDepList);
        }catch(Exception e) {
            e.printStackTrace();
        }        
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(list,OperationToolkit.DEPT_TYPE);
        return list;
    }
    
    
    @SuppressWarnings("unchecked")
	private List getLdapDepByFilter(String filter) {
    	List ldapDepList = null;        
        LdapSearchDAO ldapSearchDAO = null;        
        try {
            ldapSearchDAO = new LdapSearchDAO();
        
            LdapSearchResult ldapSearchResult = null;
            ldapSearchDAO.setConnectionName("JSGLLDAP");
            ldapSearchDAO.setBaseDn("cn=depts,cn=org,cn=employees,DC=JSGL,DC=COM");
            String[] returnAttrs = LdapBase.DEPT_ATTRIBUTES;
            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(-1);
            ldapSearchDAO.setFilter(filter.toString().trim());
            ldapSearchResult = ldapSearchDAO.searchData();
            if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return ldapDepList;
            }
            ldapDepList = Arrays.asList(ldapSearchResult.getEntries());
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            }
            catch (Exception e) {
            }
        }
        return ldapDepList;       
    }
    
    
    private List getLdapDepByUnitDn(String unitDn) {
        
        String jsglownerunitdnName = "jsglownerunitdn";
        
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append(jsglownerunitdnName).append("=")
        .append(unitDn).append(")");
        filter.append("(").append("jsgldeptstatus")
        .append("=").append("1")
        .append("))");       
        
        List ldapDepList = getLdapDepByFilter(filter.toString());
        
        return ldapDepList;
       
    }
    
    
    @SuppressWarnings("unchecked")
	public List getOneLeverUnits() {       
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append("jsglparentunitdn").append("=")
        .append("cn=units,cn=org,cn=employees").append(")"); 
        filter.append("(").append("jsglunitstatus").append("=")
        .append("1").append(")").append(")");
       
        List list =ConversionToolkit.conversionUnitList( getLdapUnitByUnitCondition(filter.toString()));
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(list,OperationToolkit.UNIT_TYPE);
        return list;
    }
    
    
    @SuppressWarnings("unchecked")
	public List getOneLeverUnits(String applyCode) {
        List list = new  ArrayList();
        String applyDn = getApplyDnByApplyCode(applyCode);
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append("jsglappdn").append("=")
        .append(applyDn).append(")"); 
        filter.append("(").append("jsglparentnodedn").append("=")
        .append("cn=apporgs,cn=apps").append(")").append(")");
       
        List ldapAppOrgList = getLdapAppOrgsByCondition(filter.toString());
        if(ldapAppOrgList!=null&&ldapAppOrgList.size()>0) {
            LdapEntry ldapEntry = (LdapEntry) ldapAppOrgList.get(0);//一级单位应该也只会有一个            
            if(ldapEntry!=null) {
                String jsglnodednValue = ldapEntry.getAttribute("jsglnodedn").getValue();
                Unit unit = ConversionToolkit.conversionUnit(getLdapUnitByUnitDn(jsglnodednValue));
                list.add(unit);
            }
        }
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(list,OperationToolkit.UNIT_TYPE);
        return list;
    }
    
    
    public Unit getSelfUnitInfo(String depCode) {
        Unit unit =null;
        String unitDn =getUnitDnByDeptCode(depCode);
        LdapEntry ldapEntry = getLdapUnitByUnitDn(unitDn);
        unit = ConversionToolkit.conversionUnit(ldapEntry);
        return unit;
    }
    
    public Unit getUnitInfo(String unitCode) {
        Unit unit =null;
        LdapEntry ldapEntry = getLdapUnitByUnitCode(unitCode);
        unit = ConversionToolkit.conversionUnit(ldapEntry);
        return unit;
    }
    
    
    @SuppressWarnings("unchecked")
	public List getUnits(String unitCode, String applyCode) {
        List list = new  ArrayList();
        List appOrgList = getLdapAppOrgsByAppCode(applyCode);
        List childrenList = getLdapUnits(unitCode);
        List nodeCodeList = new ArrayList(); 
        int n = childrenList.size(); 
        for(int j=0; j<n; j++) {
            LdapEntry ldapEntry1 = (LdapEntry) childrenList.get(j);
            String jsglunitcode1 = ldapEntry1.getAttribute("jsglunitcode").getValue(); 
            nodeCodeList.add(jsglunitcode1);
        }
        if(appOrgList!=null&& nodeCodeList!=null) {
            int size = appOrgList.size();
            for(int i = 0; i<size;i++) {
                LdapEntry appOrgLdapEntry = (LdapEntry) appOrgList.get(i);
                String jsglnodednValue = appOrgLdapEntry.getAttribute("jsglnodedn").getValue(); 
                LdapEntry unitLdapEntry = getLdapUnitByUnitDn(jsglnodednValue);
                if(unitLdapEntry!=null) {
                    String jsglnodeCodeValue = unitLdapEntry.getAttribute("jsglunitcode").getValue();
                    if(nodeCodeList.contains(jsglnodeCodeValue)) {
                        list.add(unitLdapEntry);
                    }
                }
            }
        }
        List finalList = ConversionToolkit.conversionUnitList(list);
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(finalList,OperationToolkit.UNIT_TYPE);
        return finalList;
    }

    
    @SuppressWarnings("unchecked")
	private List getLdapUnits(String unitCode) {
        String unitDn = getUnitDnByUnitCode(unitCode);        
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append("jsglparentunitdn").append("=")
        .append(unitDn).append(")");
        filter.append("(").append("jsglunitstatus").append("=")
        .append("1").append(")").append(")");
        
        List ldapUnitList = getLdapUnitByUnitCondition(filter.toString());        
        return ldapUnitList;       
    }
    
    
    public List getUnits(String unitCode) {
        List list = ConversionToolkit.conversionUnitList( getLdapUnits(unitCode));
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(list,OperationToolkit.UNIT_TYPE);
        return list;
    }
    
    
    @SuppressWarnings("unchecked")
	private String getUnitCodeByOu(String ou) {
    	String jsglunitcode ="";
        if(ou==null||ou.equals(""))
            return jsglunitcode;        
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append("ou").append("=")
        .append(escapeFilterValue(ou)).append(")");
        filter.append("(").append("jsglunitstatus").append("=")
        .append("1").append(")").append(")");
        
        List ldapUnitList = getLdapUnitByUnitCondition(filter.toString());
        
        if(ldapUnitList==null||ldapUnitList.size()<=0) {
            return jsglunitcode;
        }        
       LdapEntry ldapEntry = (LdapEntry) ldapUnitList.get(0);//理论上来说只会有一个单位存在    
       jsglunitcode =ldapEntry.getAttribute("jsglunitcode").getValue();
       return jsglunitcode;
    }
    
    
    public String getUnitCodeByUnitDn(String unitDn) {
        String ouValue =unitDn.substring("ou=".length(),unitDn.indexOf(","));  
        return getUnitCodeByOu(ouValue);
    }
    
    
    public Unit getUpUnitInfo(String unitCode) {
        Unit unit =null;
        String jsglparentunitdnName = "jsglparentunitdn";
        LdapEntry ldapEntry = getLdapUnitByUnitCode(unitCode);
        if(ldapEntry==null) {
            return unit;
        }
        String jsglparentunitdnValue = ldapEntry.getAttribute(jsglparentunitdnName).getValue();
        StringBuffer filter = new StringBuffer();
        filter.append("(&(")
        .append(jsglparentunitdnValue.substring(0,jsglparentunitdnValue.indexOf(",", 1)))
        .append(")");
        filter.append("(").append("jsglunitstatus").append("=")
        .append("1").append(")").append(")");
        List ldapUnitList = getLdapUnitByUnitCondition(filter.toString());
        if(ldapUnitList==null||ldapUnitList.size()<=0) {
            return unit;
        }else {
            unit =ConversionToolkit.conversionUnit((LdapEntry) ldapUnitList.get(0));
        }
        return unit;
    }
    
    
    public Unit getUserDefaultUnit(String userCode, String applyCode) {
        Unit unit = null;
        
        return unit;
    }
    
    
    @SuppressWarnings("unchecked")
	public List getUserDeps(String userCode, String applyCode) {
        List list = null;
        try {
        // 得到用户在LDAP中所有部门的DN 
        List deptDnList =getDeptDnsByUserCode(userCode);
        // 根据部门的DN，得到LDAP中部门的Entry
        if(deptDnList!=null&&deptDnList.size()>0) {
        // 将登陆用户在LDAP中所有部门的Entry放到一个列表中 
        List allLdapDeptList = new ArrayList();
        
        int size = deptDnList.size();
        for(int i =0; i <size; i++) {
            String deptDn = (String) deptDnList.get(i);
            allLdapDeptList.add(this.getLdapDeptByDeptDn(deptDn));  
        }  
        
        // 得到用户归属单位的部门
        String unitDn =this.getUnitDnByAppCode(applyCode);
        List ldapDepList =this.getLdapDepByUnitDn(unitDn);        
        if(allLdapDeptList!=null&&ldapDepList!=null) {
        List finalLdapDepsList = new ArrayList(); 
        int size1 = allLdapDeptList.size();
        for (int i=0; i<size1; i++) {
            LdapEntry ldapEntry1 = (LdapEntry) allLdapDeptList.get(i);
            if(ldapEntry1 == null) {
                continue;
            }
            String cnValue1 = ldapEntry1.getAttribute("ou").getValue();
            int size2 = ldapDepList.size();
            for(int j = 0; j<size2; j++) {
                LdapEntry ldapEntry2 =  (LdapEntry) ldapDepList.get(j);
                String cnValue2 = ldapEntry2.getAttribute("ou").getValue();
                if(cnValue1.equals(cnValue2)) {
                    finalLdapDepsList.add(ldapEntry2);
                    break;
                }
            }            
        }
        if(finalLdapDepsList.size()>0) {
            list = ConversionToolkit.conversionDeptList(finalLdapDepsList);
        }
        }
        }
     }catch (Exception ex) {
         ex.printStackTrace();
        }
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(list,OperationToolkit.DEPT_TYPE);
        return list;
    }
    
    @SuppressWarnings("unchecked")
	private String getUnitDnByAppCode(String appCode) {
        String unitDn ="";        
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append("jsglappcode").append("=")
        .append(escapeFilterValue(appCode)).append(")");
        filter.append("(").append("jsglappstatus").append("=")
        .append("1").append(")").append(")");
        
        List ldapAppTypesList = getLdapAppTypesByCondition(filter.toString());
        if(ldapAppTypesList!=null&&ldapAppTypesList.size()>0) {
            LdapEntry ldapEntry = (LdapEntry) ldapAppTypesList.get(0);
            if(ldapEntry!=null) {
                unitDn = ldapEntry.getAttribute("jsglunitdn").getValue();
            }            
        }
        return unitDn;       
    }
    
    
    @SuppressWarnings("unchecked")
	public List getUserDeps(String userCode) {
        List list = new  ArrayList();
        try {
        // 得到用户在LDAP中所有部门的DN 
        List deptDnList =getDeptDnsByUserCode(userCode);
        // 根据部门的DN，得到LDAP中部门的Entry
        if(deptDnList!=null&&deptDnList.size()>0) {
        // 将登陆用户在LDAP中所有部门的Entry放到一个列表中 
        List allDeptList =new ArrayList();
        int size = deptDnList.size();
        for(int i =0; i <size; i++) {
            String deptDn = (String) deptDnList.get(i);
            allDeptList.add(this.getLdapDeptByDeptDn(deptDn));  
        }
        list = ConversionToolkit.conversionDeptList(allDeptList);
    }
     }catch (Exception ex) {
         ex.printStackTrace();
        }
        OperationToolkit operationToolkit = new OperationToolkit();
        operationToolkit.sort(list,OperationToolkit.DEPT_TYPE);
        return list;
    }
    
  
    @SuppressWarnings("unchecked")
	public List getUsersByDepCode(String depCode) {
        UserLdapDAO userLdapDAO = new UserLdapDAO();
        String depDn =getDeptDnByDeptCode(depCode); 
        List userDnList = getSortUserDnsByDepDn(depDn);
        List userLdapList =userLdapDAO.getUsersByUserDns(userDnList);
        List userList = ConversionToolkit.conversionUserList(userLdapList);
        return userList;
    }
    
    
    @SuppressWarnings("unchecked")
	public List getUsersByUnitCode(String unitCode) {
         UserLdapDAO userLdapDAO = new UserLdapDAO();
         // 得到单位下用户的DN编号
         String unitDn =getUnitDnByUnitCode(unitCode);
         List userDnList = getUserDnsByUnitDn(unitDn);          
         // 返回单位下的用户信息
         List userLdapList =userLdapDAO.getUsersByUserDns(userDnList); 
         List userList = ConversionToolkit.conversionUserList(userLdapList);
         OperationToolkit operationToolkit = new OperationToolkit();
         operationToolkit.sort(userList,OperationToolkit.USER_TYPE);
        return userList;
    }
  
  
    public List getUsersInfoByUnitCode(String unitCode) {
       
        return null;
    }
    
  
  
    public boolean setUserDefaultUnit(String userCode, String applyCode) {        
        boolean flag = false;
        
        return flag;
    }
    
    //获取指定单位的ou值
    private String getUnitOuByUnitCode(String unitCode) {
        String ouValue = "";
        LdapSearchDAO ldapSearchDAO = null;        
        try {
            ldapSearchDAO = new LdapSearchDAO();
        String jsglunitcodeName = "jsglunitcode";
        LdapSearchResult ldapSearchResult = null;
        ldapSearchDAO.setConnectionName("JSGLLDAP");
        ldapSearchDAO.setBaseDn("cn=units,cn=org,cn=employees,DC=JSGL,DC=COM");
        String[] returnAttrs = {"ou"};         
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append(jsglunitcodeName).append("=")
        .append(escapeFilterValue(unitCode)).append(")");
        filter.append("(").append("jsglunitstatus").append("=")
        .append("1").append("))");
        ldapSearchDAO.setReturnAttrs(returnAttrs);
        ldapSearchDAO.setStartIndex(0);
        ldapSearchDAO.setPageSize(1);
        ldapSearchDAO.setFilter(filter.toString().trim());
        ldapSearchResult = ldapSearchDAO.searchData();  
        if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return ouValue;
            }
            LdapEntry ldapEntry = ldapSearchResult.getEntries()[0];
            LdapAttribute ouAttr = ldapEntry.getAttribute(returnAttrs[0]);
            ouValue = ouAttr.getValue();
     }catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            }
            catch (Exception e) {

            }
        }
        return ouValue;
    }
    //根据单位编码获得单位的节点
    public String getUnitDnByUnitCode(String unitCode) {       
        String ouValue = getUnitOuByUnitCode(unitCode);
        StringBuffer unitBaseDn = new StringBuffer("ou=");
        unitBaseDn.append(ouValue).append(",")
        .append("cn=units,cn=org,cn=employees");
        return unitBaseDn.toString();   
    }
    
    
    private String getUnitDnByDeptCode(String deptCode) {
        String unitDn ="";
        LdapSearchDAO ldapSearchDAO = null;        
        try {
            ldapSearchDAO = new LdapSearchDAO();
        String jsgldeptcodeName = "jsgldeptcode";
        LdapSearchResult ldapSearchResult = null;
        ldapSearchDAO.setConnectionName("JSGLLDAP");
        ldapSearchDAO.setBaseDn("cn=depts,cn=org,cn=employees,DC=JSGL,DC=COM");
        String[] returnAttrs = {"jsglownerunitdn"};         
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append(jsgldeptcodeName).append("=")
        .append(escapeFilterValue(deptCode)).append(")");
        filter.append("(").append("jsgldeptstatus").append("=")
        .append("1").append("))");
        ldapSearchDAO.setReturnAttrs(returnAttrs);
        ldapSearchDAO.setStartIndex(0);
        ldapSearchDAO.setPageSize(1);
        ldapSearchDAO.setFilter(filter.toString().trim());
        ldapSearchResult = ldapSearchDAO.searchData();  
        if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return unitDn;
            }
            LdapEntry ldapEntry = ldapSearchResult.getEntries()[0];
            LdapAttribute unitDnAttr = ldapEntry.getAttribute(returnAttrs[0]);
            unitDn = unitDnAttr.getValue();
     }catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            }
            catch (Exception e) {

            }
        }
        return unitDn;
    }
    
    private String getDeptOuByDeptCode(String deptCode) {
        String ouValue = "";
        LdapSearchDAO ldapSearchDAO = null;        
        try {
            ldapSearchDAO = new LdapSearchDAO();
        String jsgldeptcodeName = "jsgldeptcode";
        LdapSearchResult ldapSearchResult = null;
        ldapSearchDAO.setConnectionName("JSGLLDAP");
        ldapSearchDAO.setBaseDn("cn=depts,cn=org,cn=employees,DC=JSGL,DC=COM");
        String[] returnAttrs = {"ou"};         
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append(jsgldeptcodeName).append("=")
        .append(escapeFilterValue(deptCode)).append(")");
        filter.append("(").append("jsgldeptstatus").append("=")
        .append("1").append("))");
        ldapSearchDAO.setReturnAttrs(returnAttrs);
        ldapSearchDAO.setStartIndex(0);
        ldapSearchDAO.setPageSize(1);
        ldapSearchDAO.setFilter(filter.toString().trim());
        ldapSearchResult = ldapSearchDAO.searchData();  
        if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return ouValue;
            }
            LdapEntry ldapEntry = ldapSearchResult.getEntries()[0];
            LdapAttribute unitDnAttr = ldapEntry.getAttribute(returnAttrs[0]);
            ouValue = unitDnAttr.getValue();
     }catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            }
            catch (Exception e) {

            }
        }
        return ouValue;
    }
    
    //根据部门编码获得部门的节点
    public  String getDeptDnByDeptCode(String deptCode) {
        String ouValue = getDeptOuByDeptCode(deptCode);
        StringBuffer deptBaseDn = new StringBuffer("ou=");
        deptBaseDn.append(ouValue).append(",")
        .append("cn=depts,cn=org,cn=employees");
        return deptBaseDn.toString();           
    }
    
    //byUnitDn
    public LdapEntry getLdapUnitByUnitDn(String unitDn) {
        LdapEntry ldapEntry = null;
        if (unitDn == null || unitDn.trim().equals("")) {
            return ldapEntry;
        }
        LdapSearchDAO ldapSearchDAO = null;
        try {
            ldapSearchDAO = new LdapSearchDAO();
            ldapSearchDAO.setConnectionName("JSGLLDAP");
            ldapSearchDAO.setBaseDn("cn=units,cn=org,cn=employees,DC=JSGL,DC=COM");
            String[] returnAttrs = LdapBase.UNIT_ATTRIBUTES;
            StringBuffer filter = new StringBuffer();
            filter.append("(&(").append(unitDn.substring(0,unitDn.indexOf(",", 1))).append(")");
            filter.append("(").append("jsglunitstatus").append("=")
            .append("1").append("))");

            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(1);
            ldapSearchDAO.setFilter(filter.toString().trim());
            LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();            
            if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return ldapEntry;
            }
            ldapEntry = ldapSearchResult.getEntries()[0];
            
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            }
            catch (Exception e) {
            }
        }
        return ldapEntry;
    }
    
    //byCondition
    @SuppressWarnings("unchecked")
	private List getLdapUnitByUnitCondition(String filter) {
        List ldapList = new ArrayList();
                
        LdapSearchDAO ldapSearchDAO = null;
        try {
            ldapSearchDAO = new LdapSearchDAO();
            ldapSearchDAO.setConnectionName("JSGLLDAP");
            ldapSearchDAO.setBaseDn("cn=units,cn=org,cn=employees,DC=JSGL,DC=COM");
            String[] returnAttrs = LdapBase.UNIT_ATTRIBUTES;
            
            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(-1);
            ldapSearchDAO.setFilter(filter.trim());
            LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
            if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return ldapList;
            }
            ldapList = Arrays.asList(ldapSearchResult.getEntries());
        }
        catch (Exception e) {
           e.printStackTrace();
        }
        finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            }
            catch (Exception e) {
            }
        }
        return ldapList;       
        
    }
    
    //byUnitCode
    private LdapEntry getLdapUnitByUnitCode(String unitCode) {
        LdapEntry ldapEntry = null;        
        LdapSearchDAO ldapSearchDAO = null;
        try {
            ldapSearchDAO = new LdapSearchDAO();
            ldapSearchDAO.setConnectionName("JSGLLDAP");
            ldapSearchDAO.setBaseDn("cn=units,cn=org,cn=employees,DC=JSGL,DC=COM");
            String[] returnAttrs = LdapBase.UNIT_ATTRIBUTES;
            
            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(1);
            StringBuffer filter = new StringBuffer();
            filter.append("(&(").append("jsglunitcode").append("=").append(escapeFilterValue(unitCode)).append(")");
            filter.append("(").append("jsglunitstatus").append("=")
            .append("1").append("))");
            
            ldapSearchDAO.setFilter(filter.toString().trim());
            LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();
            if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return ldapEntry;
            }
            ldapEntry = ldapSearchResult.getEntries()[0];         
            
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            }
            catch (Exception e) {
            }
        }
        return ldapEntry;
    }
    
    
    //getUserDnsByDepDn
    @SuppressWarnings("unchecked")
	private List getUserDnsByDepDn(String depDn) {
        List userDns = null;

        LdapSearchDAO ldapSearchDAO = null;

        try {
            ldapSearchDAO = new LdapSearchDAO();

            String jsgldeptdnName = "jsgldeptdn";

            LdapSearchResult ldapSearchResult = null;
            ldapSearchDAO.setConnectionName("JSGLLDAP");

            ldapSearchDAO.setBaseDn("cn=UMapD,cn=usermap,cn=employees,DC=JSGL,DC=COM");

            String[] returnAttrs = { "jsgluserdn" };

            StringBuffer filter = new StringBuffer();
            filter.append("(").append(jsgldeptdnName).append("=")
                  .append(depDn).append(")");

            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(-1);
            ldapSearchDAO.setFilter(filter.toString().trim());

            ldapSearchResult = ldapSearchDAO.searchData();

            if ((ldapSearchResult == null) ||
                (ldapSearchResult.getEntries() == null) ||
                (ldapSearchResult.getEntries().length <= 0)) {
                return userDns;
            }
            userDns = new ArrayList();
            int length = ldapSearchResult.getEntries().length;

            for (int i = 0; i < length; i++) {
                LdapEntry ldapEntry = ldapSearchResult.getEntries()[i];
                String jsgluserdnValue = ldapEntry.getAttribute(returnAttrs[0])
                                                  .getValue();
                userDns.add(jsgluserdnValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            } catch (Exception e) {
            }
        }

        return userDns;
    }
    
    @SuppressWarnings("unchecked")
	private List getSortUserDnsByDepDn(String depDn) {
        List userDns = null;

        LdapSearchDAO ldapSearchDAO = null;

        try {
            ldapSearchDAO = new LdapSearchDAO();

            String jsgldeptdnName = "jsgldeptdn";

            LdapSearchResult ldapSearchResult = null;
            ldapSearchDAO.setConnectionName("JSGLLDAP");

            ldapSearchDAO.setBaseDn("cn=UMapD,cn=usermap,cn=employees,DC=JSGL,DC=COM");

            String[] returnAttrs = { "jsgluserdn",
            		"jsglsortnum" };

            StringBuffer filter = new StringBuffer();
            filter.append("(").append(jsgldeptdnName).append("=")
                  .append(depDn).append(")");

            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(-1);
            ldapSearchDAO.setFilter(filter.toString().trim());

            ldapSearchResult = ldapSearchDAO.searchData();

            if ((ldapSearchResult == null) ||
                (ldapSearchResult.getEntries() == null) ||
                (ldapSearchResult.getEntries().length <= 0)) {
                return userDns;
            }
            userDns = new ArrayList();
            
            List resultList = Arrays.asList(ldapSearchResult.getEntries());
            OperationToolkit operationToolkit = new OperationToolkit();
            operationToolkit.sortUser(resultList);
            
            int length = resultList.size();

            for (int i = 0; i < length; i++) {
                LdapEntry ldapEntry = (LdapEntry) resultList.get(i);
                String jsgluserdnValue = ldapEntry.getAttribute(returnAttrs[0])
                                                  .getValue();
                userDns.add(jsgluserdnValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            } catch (Exception e) {
            }
        }

        return userDns;
    }
    
    //getUserDnsByUnitDn
    @SuppressWarnings("unchecked")
	private List getUserDnsByUnitDn(String unitDn) {
        List userDns = null;

        LdapSearchDAO ldapSearchDAO = null;

        try {
            ldapSearchDAO = new LdapSearchDAO();

            String jsglunitdnName = "jsglunitdn";

            LdapSearchResult ldapSearchResult = null;
            ldapSearchDAO.setConnectionName("JSGLLDAP");

            ldapSearchDAO.setBaseDn("cn=UMapD,cn=usermap,cn=employees,DC=JSGL,DC=COM");

            String[] returnAttrs = { "jsgluserdn" };

            StringBuffer filter = new StringBuffer();
            filter.append("(").append(jsglunitdnName).append("=")
                  .append(unitDn).append(")");

            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(-1);
            ldapSearchDAO.setFilter(filter.toString().trim());

            ldapSearchResult = ldapSearchDAO.searchData();

            if ((ldapSearchResult == null) ||
                (ldapSearchResult.getEntries() == null) ||
                (ldapSearchResult.getEntries().length <= 0)) {
                return userDns;
            }
            userDns = new ArrayList();
            int length = ldapSearchResult.getEntries().length;

            for (int i = 0; i < length; i++) {
                LdapEntry ldapEntry = ldapSearchResult.getEntries()[i];
                String jsgluserdnValue = ldapEntry.getAttribute(returnAttrs[0])
                                                  .getValue();
                userDns.add(jsgluserdnValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            } catch (Exception e) {
            }
        }

        return userDns;
    }
    
    
   @SuppressWarnings("unchecked")
private List getDeptDnsByUserCode(String userCode) {
        List deptDnList = null;

        LdapSearchDAO ldapSearchDAO = null;

        try {
            ldapSearchDAO = new LdapSearchDAO();

            UserLdapDAO userLdapDAO = new UserLdapDAO();
            String userDn = userLdapDAO.getUserDnByUserCode(userCode);

            String jsgldeptdnName = "jsgldeptdn";

            LdapSearchResult ldapSearchResult = null;
            ldapSearchDAO.setConnectionName("JSGLLDAP");

            ldapSearchDAO.setBaseDn("cn=UMapD,cn=usermap,cn=employees,DC=JSGL,DC=COM");

            String[] returnAttrs = { "jsgldeptdn" };

            StringBuffer filter = new StringBuffer("");
            filter.append("(").append("jsgluserdn").append("=")
                  .append(userDn).append(")");

            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(-1);
            ldapSearchDAO.setFilter(filter.toString().trim());

            ldapSearchResult = ldapSearchDAO.searchData();
          
            if ((ldapSearchResult == null) ||
                (ldapSearchResult.getEntries() == null) ||
                (ldapSearchResult.getEntries().length <= 0)) {
                return deptDnList;
            }
         
            deptDnList = new ArrayList();
            LdapEntry[] ldapEntries = ldapSearchResult.getEntries();
            int length = ldapEntries.length;
       
            for (int i = 0; i < length; i++) {
                String deptDnValue = ldapEntries[i].getAttribute(jsgldeptdnName).getValue();
                deptDnList.add(deptDnValue);
            }        
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            } catch (Exception e) {
            }
        }

        return deptDnList;
    }
    
    //getLdapDeptByDeptDn
    private LdapEntry getLdapDeptByDeptDn(String deptDn) {
        LdapEntry ldapEntry = null;
      
        LdapSearchDAO ldapSearchDAO = null;

        try {
            ldapSearchDAO = new LdapSearchDAO();
         
            ldapSearchDAO.setConnectionName("JSGLLDAP");
            ldapSearchDAO.setBaseDn("cn=depts,cn=org,cn=employees,DC=JSGL,DC=COM");

            String[] returnAttrs = LdapBase.DEPT_ATTRIBUTES; 
            StringBuffer filter = new StringBuffer();
            filter.append("(&(").append(deptDn.substring(0,deptDn.indexOf(",", 1))).append(")");
            filter.append("(").append("jsgldeptstatus").append("=")
            .append("1").append("))");
        
            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(1);
            ldapSearchDAO.setFilter(filter.toString());

            LdapSearchResult ldapSearchResult = ldapSearchDAO.searchData();

            if ((ldapSearchResult == null) ||
                (ldapSearchResult.getEntries() == null) ||
                (ldapSearchResult.getEntries().length <= 0)) {
                return ldapEntry;
            }
            ldapEntry = ldapSearchResult.getEntries()[0];
         
        } catch (Exception e) {
           e.printStackTrace();
        } finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            } catch (Exception e) {
            }
        }

        return ldapEntry;
    }
    
    //getLdapAppOrgsByCondition
    @SuppressWarnings("unchecked")
	private List getLdapAppOrgsByCondition(String filter) {
        List ldapList = null;        
        LdapSearchDAO ldapSearchDAO = null;        
        try {
            ldapSearchDAO = new LdapSearchDAO();
            LdapSearchResult ldapSearchResult = null;
            ldapSearchDAO.setConnectionName("JSGLLDAP");
            ldapSearchDAO.setBaseDn("cn=apporgs,cn=apps,DC=JSGL,DC=COM");
            String[] returnAttrs = LdapBase.APPORGS_ATTRIBUTES;            
            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(-1);
            ldapSearchDAO.setFilter(filter.toString().trim());

            ldapSearchResult = ldapSearchDAO.searchData();
            if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return ldapList;
            }
            ldapList = Arrays.asList(ldapSearchResult.getEntries());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            }
            catch (Exception e) {
            }
        }
        return ldapList;
    }
    
    //byAppCode
    @SuppressWarnings("unchecked")
	private List getLdapAppOrgsByAppCode(String applyCode) {
        String applyDn = getApplyDnByApplyCode(applyCode);       
        List ldapList = null;
        try{            
            String jsglappdnName = "jsglappdn"; 
           
            StringBuffer filter = new StringBuffer("(");                        
            filter.append(jsglappdnName).append("=")
            .append(applyDn).append(")");           
                        
            ldapList = getLdapAppOrgsByCondition(filter.toString());            
        }catch(Exception e) {
            e.printStackTrace();
        }        
        return ldapList;
    }
    
    @SuppressWarnings("unchecked")
	private List getLdapAppOrgsByAppDnAndUnitDn(String applyDn, String unitDn) {        
        List ldapList = null;
        StringBuffer filter = new StringBuffer();
        try{
            if(unitDn!=null&&!unitDn.equals(""))
            filter.append("(&(")
            .append("jsglappdn").append("=")
            .append(applyDn).append(")")
            .append("(").append("jsglnodedn")
            .append("=").append(unitDn).append("))");
            else
                filter.append("(").append("jsglappdn").append("=")
                .append(applyDn).append(")");
                                             
            ldapList = getLdapAppOrgsByCondition(filter.toString());            
        }catch(Exception e) {
            e.printStackTrace();
        }        
        return ldapList;
    }
    
    //并且不等于
    @SuppressWarnings("unchecked")
	private List getLdapAppOrgsByAppDnNoUnitDn(String applyDn, String unitDn) {        
        List ldapList = null;
        StringBuffer filter = new StringBuffer();
        try{
            if(unitDn!=null&&!unitDn.equals(""))
            filter.append("(&(")
            .append("jsglappdn").append("=")
            .append(applyDn).append(")")
            .append("(!(").append("jsglnodedn")
            .append("=").append(unitDn).append(")))");
            else
                filter.append("(").append("jsglappdn").append("=")
                .append(applyDn).append(")");
                                             
            ldapList = getLdapAppOrgsByCondition(filter.toString());            
        }catch(Exception e) {
            e.printStackTrace();
        }        
        return ldapList;
    }
     
    
    //getLdapAppTypesByCondition
    @SuppressWarnings("unchecked")
	public List getLdapAppTypesByCondition(String filter) {
        List ldapList = null;        
        LdapSearchDAO ldapSearchDAO = null;        
        try {
            ldapSearchDAO = new LdapSearchDAO();
            LdapSearchResult ldapSearchResult = null;
            ldapSearchDAO.setConnectionName("JSGLLDAP");
            ldapSearchDAO.setBaseDn("cn=apptypes,cn=apps,DC=JSGL,DC=COM");
            String[] returnAttrs = LdapBase.APPTYPES_ATTRIBUTES;            
            ldapSearchDAO.setReturnAttrs(returnAttrs);
            ldapSearchDAO.setStartIndex(0);
            ldapSearchDAO.setPageSize(-1);
            ldapSearchDAO.setFilter(filter.toString().trim());
            ldapSearchResult = ldapSearchDAO.searchData();
            if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return ldapList;
            }
            ldapList = Arrays.asList(ldapSearchResult.getEntries());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            }
            catch (Exception e) {
            }
        }
        return ldapList;
    }
    
    public String getApplyDnByApplyCode(String applyCode) {
        String applyCn = getApplyCnByApplyCode(applyCode);
        StringBuffer deptBaseDn = new StringBuffer("cn=");
        deptBaseDn.append(applyCn).append(",")
        .append("cn=apptypes,cn=apps");
        return deptBaseDn.toString(); 
    }    
    private String getApplyCnByApplyCode(String applyCode) {
        String cnValue = "";
        LdapSearchDAO ldapSearchDAO = null;        
        try {
            ldapSearchDAO = new LdapSearchDAO();
        String applyCodeName = "jsglappcode";
        LdapSearchResult ldapSearchResult = null;
        ldapSearchDAO.setConnectionName("JSGLLDAP");
        ldapSearchDAO.setBaseDn("cn=apptypes,cn=apps,DC=JSGL,DC=COM");
        String[] returnAttrs = {"cn"};
        StringBuffer filter = new StringBuffer();
        filter.append("(&(").append(applyCodeName).append("=")
        .append(escapeFilterValue(applyCode)).append(")");
        filter.append("(").append("jsglappstatus").append("=")
        .append("1").append("))");
        ldapSearchDAO.setReturnAttrs(returnAttrs);
        ldapSearchDAO.setStartIndex(0);
        ldapSearchDAO.setPageSize(1);
        ldapSearchDAO.setFilter(filter.toString().trim());
        ldapSearchResult = ldapSearchDAO.searchData();  
        if ((ldapSearchResult == null)
                || (ldapSearchResult.getEntries() == null)
                || (ldapSearchResult.getEntries().length <= 0)) {
                return cnValue;
            }
            LdapEntry ldapEntry = ldapSearchResult.getEntries()[0];
            LdapAttribute unitDnAttr = ldapEntry.getAttribute(returnAttrs[0]);
            cnValue = unitDnAttr.getValue();
     }catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (ldapSearchDAO != null) {
                    ldapSearchDAO.closeConnect();
                }
            }
            catch (Exception e) {

            }
        }
        return cnValue;
    }
    
    // Escapes LDAP filter special characters in a caller-supplied value
    private static String escapeFilterValue(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': escaped.append("\\5c"); break;
                case '*': escaped.append("\\2a"); break;
                case '(': escaped.append("\\28"); break;
                case ')': escaped.append("\\29"); break;
                case '\u0000': escaped.append("\\00"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }
      
    
    public static void main1(String[] args) {
        LdapInitPoolDAO.initInstance();
                      
        UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
       List list = unitLdapDAO.getUsersByDepCode("2000032000008");
       System.out.println(list.size());
    }
    
    public static void main(String[] args) {
        LdapInitPoolDAO.initInstance();
        long begin0=System.currentTimeMillis();
                
        UnitService unitLdapDAO = new UnitServiceImpl();      
        List list = unitLdapDAO.getAllUnits("20000320000");
        System.out.println(list.size());
        
      System.out.println(" end11111--------"+(System.currentTimeMillis()-begin0));         
    }
    
    public List getUnitListByAuth(String stepId, String mailboxId, String unitCode) {
    	return null;
    }

    public List getDeptListByAuth(String stepId, String mailboxId, String unitCode) {
    	return null;
    }

    public List getUserListByAuth(String stepId, String mailboxId, String deptCode) {
    	return null;
    }
}
