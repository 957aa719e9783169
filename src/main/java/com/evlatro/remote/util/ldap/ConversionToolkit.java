/*
 * Turns directory entries, each an LdapEntry holding named attributes, into the model objects
 * Dept, Unit, User, UserGroup, Auth, Role, Menu and Apply. Each list method walks its input, casts
 * each element to LdapEntry and passes it to the matching single-entry converter. That converter
 * loops over the entry's attribute array and copies each recognised attribute into a setter,
 * parsing the numeric ones. Dept, Unit and Menu conversion also make further directory calls
 * through UnitLdapDAO or AuthLdapDAO to resolve DNs and menu codes. Menu lists recurse through
 * nested maps of child menus and functions.
 */
package com.evlatro.remote.util.ldap;

import com.evlatro.remote.ldap.dao.AuthLdapDAO;
import com.evlatro.remote.ldap.dao.UnitLdapDAO;
import com.evlatro.remote.model.Apply;
import com.evlatro.remote.model.Auth;
import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Menu;
import com.evlatro.remote.model.Role;
import com.evlatro.remote.model.Unit;
import com.evlatro.remote.model.User;
import com.evlatro.remote.model.UserGroup;
import com.sense.works.ldap.LdapAttribute;
import com.sense.works.ldap.LdapEntry;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields; every DAO used for a lookup is created inside the
 * method that needs it, so this class keeps no state of its own between calls.
 */
public class ConversionToolkit {

    /**
     * params--ldapEntryList
     * return--List<Dept>
     * ldapEntryList 转 deptList
     */
    public static List conversionDeptList(List ldapEntryList) {
        // The result is always a fresh list, never null: a null or empty input returns it empty,
        // so callers can iterate without a null check.
        List deptList = new ArrayList();
        if (ldapEntryList != null && ldapEntryList.size() > 0) {
            for (int i = 0, n = ldapEntryList.size(); i < n; i++) {
                // A non-LdapEntry element throws ClassCastException. A null element is passed
                // through, and conversionDept returns null for it, so the result then holds a null
                // at that position and keeps the input's size.
                LdapEntry ldapEntry = (LdapEntry) ldapEntryList.get(i);
                Dept dept = conversionDept(ldapEntry);
                deptList.add(dept);
            }
            return deptList;
        } else {
            return deptList;
        }
    }

    /**
     * params--ldapEntry
     * return--Dept
     * ldapEntry 转 dept
     */
    public static Dept conversionDept(LdapEntry ldapEntry) {
        // Null input yields null here, unlike conversionUnit and conversionMenu, which return an
        // empty object for null.
        if (ldapEntry == null)
            return null;
        Dept dept = new Dept();
        // Attributes are visited in array order; a name not matched below is ignored, and if a
        // name occurred twice the later value would overwrite the earlier one.
        LdapAttribute[] ldapAttributeRow = ldapEntry.getAttributeSet().getAttributes();
        for (int j = 0, size = ldapAttributeRow.length; j < size; j++) {
            String attrName = ldapAttributeRow[j].getName();
            String attrValue = ldapAttributeRow[j].getValue();

            // Names are compared with equals, so matching is exact and case-sensitive: an
            // attribute returned as "jsglDeptCode" would not be mapped.
            if (attrName.equals("jsgldeptcode")) {
                dept.setDepCode(attrValue);
            } else if (attrName.equals("jsgldeptname")) {
                dept.setDepFullName(attrValue);
            }else if (attrName.equals("jsgldeptshortname")) {
                dept.setDepShortName(attrValue);
            }else if (attrName.equals("jsglshortcode")) {
                dept.setShortcutCode(attrValue);
            } else if (attrName.equals("jsgldeptleader")) {
                dept.setDeptPrincipal(attrValue);
            } else if (attrName.equals("jsglownerunitdn")) {
                // The owning unit is stored by code, not by DN: the DN is looked up as a unit
                // entry and that entry's jsglunitcode value is read, costing one directory call
                // per department that carries this attribute.
                UnitLdapDAO unitLdapDAO = new UnitLdapDAO();
                LdapEntry ldapEntry2 = unitLdapDAO.getLdapUnitByUnitDn(attrValue);
                String unitCode = ldapEntry2.getAttribute("jsglunitcode").getValue();
                dept.setUnitCode(unitCode);
            } else if (attrName.equals("jsglsortnum")) {
                // Integer.valueOf turns "5" into 5 but throws NumberFormatException for empty or
                // non-numeric text, which aborts this conversion and any list conversion calling
                // it.
                dept.setOrderCode(Integer.valueOf(attrValue));
            } else if (attrName.equals("jsgldeptstatus")) {
                dept.setIsEffective(Integer.valueOf(attrValue));
            } else if (attrName.equals("jsglcreatetime")) {
                dept.setInsertTime(attrValue);
            } else if (attrName.equals("jsgllastmodifytime")) {
                dept.setUpdateTime(attrValue);
            } else if (attrName.equals("jsglcreateuserdn")) {
                dept.setFounder(attrValue);
            } else if (attrName.equals("jsgllastmodifyuserdn")) {
                dept.setUpdateMan(attrValue);
            }
        }
        return dept;
    }

    /**
     * params--ldapEntryList
     * return--List<Unit>
     * ldapEntryList 转 unitList
     */
    public static List conversionUnitList(List ldapEntryList) {
        List unitList = new ArrayList();
        if (ldapEntryList != null && ldapEntryList.size() > 0) {
            for (int i = 0, n = ldapEntryList.size(); i < n; i++) {
                LdapEntry ldapEntry = (LdapEntry) ldapEntryList.get(i);
                // A null element never yields null here, because conversionUnit returns an empty
                // Unit for it; the result always has the input's size.
                Unit unit = conversionUnit(ldapEntry);
                unitList.add(unit);
            }
            return unitList;
        } else {
            return unitList;
        }
    }

    /**
     * params--ldapEntry
     * return--Unit
     * ldapEntry 转 unit
     */
    public static Unit conversionUnit(LdapEntry ldapEntry) {
        // The Unit is created before the null check so that a null entry gives an empty Unit
        // rather than null.
        Unit unit = new Unit();
        if (ldapEntry == null)
            return unit;
        LdapAttribute[] ldapAttributeRow = ldapEntry.getAttributeSet().getAttributes();
        for (int j = 0, size = ldapAttributeRow.length; j < size; j++) {
            String attrName = ldapAttributeRow[j].getName();
            String attrValue = ldapAttributeRow[j].getValue();

            if (attrName.equals("jsglunitcode")) {
                unit.setUnitCode(attrValue);
            }
            else if (attrName.equals("jsglunitfullname")) {
                unit.setUnitFullName(attrValue);
            }
            else if (attrName.equals("jsglunitfullname2")) {
              unit.setUnitFullName2(attrValue);
            }
            else if (attrName.equals("jsglunitfullname3")) {
             unit.setUnitFullName3(attrValue);
            }

            else if (attrName.equals("jsglunitshortname")) {
                unit.setUnitShortName(attrValue);
            }
            else if (attrName.equals("jsglunitshortname2")) {
               unit.setUnitShortName2(attrValue);
             }
            else if (attrName.equals("jsglunitshortname3")) {
              unit.setUnitShortName3(attrValue);
            }


            else if (attrName.equals("jsglunitenglishname")) {
                unit.setUnitEnName(attrValue);
            }
            else if (attrName.equals("jsglunittype")) {
                // Unit type, sort number and status are all parsed with Integer.valueOf; an empty
                // string throws NumberFormatException and no partial Unit is returned.
                unit.setUnitType(Integer.valueOf(attrValue));
            }
            else if (attrName.equals("jsglsortnum")) {
                unit.setOrderCode(Integer.valueOf(attrValue));
            }
            else if (attrName.equals("jsglparentunitdn")) {
                //查找父单位
                UnitLdapDAO unitDao = new UnitLdapDAO();
                // The parent is stored as a unit code resolved by the DAO from the parent DN, one
                // directory call per unit that has this attribute; whatever the DAO returns is
                // stored unchanged.
                String newValue = unitDao.getUnitCodeByUnitDn(attrValue);
                unit.setParentCode(newValue);
            }
            else if (attrName.equals("jsglunitcontact")) {
                unit.setUnitLinkman(attrValue);
            }
            else if (attrName.equals("jsglunitcorporation")) {
                unit.setUnitArtificialPerson(attrValue);
            }
            else if (attrName.equals("jsglunitphone")) {
                unit.setUnitTel(attrValue);
            }
            else if (attrName.equals("jsglunitpostalcode")) {
                unit.setUnitZip(attrValue);
            }
            else if (attrName.equals("jsglunitaddress")) {
                unit.setUnitAddress(attrValue);
            }
            else if (attrName.equals("jsglunitwebsite")) {
                unit.setUnitWebAddress(attrValue);
            }
            else if (attrName.equals("jsglunitmail")) {
                unit.setEmail(attrValue);
            }
            else if (attrName.equals("jsglunitstatus")) {
                unit.setIsEffective(Integer.valueOf(attrValue));
            }
            else if (attrName.equals("jsglcreatetime")) {
                unit.setInsertTime(attrValue);
            }
            else if (attrName.equals("jsgllastmodifytime")) {
                unit.setUpdateTime(attrValue);
            }
            else if (attrName.equals("jsglcreateuserdn")) {
                unit.setFounder(attrValue);
            }
            else if (attrName.equals("jsgllastmodifyuserdn")) {
                unit.setUpdateMan(attrValue);
            }
            else if (attrName.equals("jsglremark")) {
                unit.setRemark(attrValue);
            }
            else if (attrName.equals("jsglallpath")) {
                unit.setUnitAllPath(attrValue);
            }

        }
        return unit;
    }

    /**
     * params--ldapEntryList
     * return--List<User>
     * ldapEntryList 转 userList
     */
    public static List conversionUserList(List ldapEntryList) {
        List userList = new ArrayList();
        if (ldapEntryList != null && ldapEntryList.size() > 0) {
            for (int i = 0, n = ldapEntryList.size(); i < n; i++) {
                LdapEntry ldapEntry = (LdapEntry) ldapEntryList.get(i);
                // Null elements are skipped instead of converted, because conversionUser has no
                // null check; the result can therefore be shorter than the input.
                if (ldapEntry != null) {
                    User user = conversionUser(ldapEntry);
                    userList.add(user);
                }
            }
            return userList;
        } else {
            return userList;
        }
    }

    /**
     * params--ldapEntry
     * return--User
     * ldapEntry 转 user
     */
    public static User conversionUser(LdapEntry ldapEntry) {
        User user = new User();

        // A null entry fails here with NullPointerException, so callers other than
        // conversionUserList must filter nulls first.
        LdapAttribute[] ldapAttributeRow = ldapEntry.getAttributeSet().getAttributes();
        for (int j = 0, size = ldapAttributeRow.length; j < size; j++) {
            String attrName = ldapAttributeRow[j].getName();
            // Starts empty and is replaced on every iteration by one of the two reads below.
            String attrValue = "";
            // These two attributes are read as binary and decoded as ISO-8859-1, one character
            // per byte, so no byte of a certificate is lost.
            if (attrName.equals("userpassword") || attrName.equals("usercertificate")) {
                attrValue = new String(ldapAttributeRow[j].getBinaryValue(), StandardCharsets.ISO_8859_1);
            } else {
                // Every other attribute is read as a string through getValue.
                attrValue = ldapAttributeRow[j].getValue();
            }

            if (attrName.equals("jsglusercode")) {
                user.setUserCode(attrValue);
            } else if (attrName.equals("cn")) {
                user.setUserName(attrValue);
            } else if (attrName.equals("sn")) {
                user.setUserGH(attrValue);
            } else if (attrName.equals("jsglusersex")) {
                // The flag becomes 1 only for the exact string "true"; "false", "TRUE", an empty
                // value or anything else becomes 0. The unit and department principal flags below
                // use the same rule.
                int sex = "true".equals(attrValue)?1:0;
                user.setUserSex(new Integer(sex));
            } else if (attrName.equals("jsglcheckauth")) {
                user.setUserPass(attrValue);
            } else if (attrName.equals("jsglshortcode")) {
                user.setShortcutCode(attrValue);
            } else if (attrName.equals("mobile")) {
                user.setMobile(attrValue);
            } else if (attrName.equals("jsglposition")) {
                user.setUserDuty(attrValue);
            } else if (attrName.equals("telephone")) {
                user.setUserPhone(attrValue);
            } else if (attrName.equals("mail")) {
                user.setUserEmail(attrValue);
            } else if (attrName.equals("jsglunitperside")) {
                int unitperside = "true".equals(attrValue)?1:0;
                user.setIsUnitPrincipal(new Integer(unitperside));
            } else if (attrName.equals("jsgldeptperside")) {
                int deptperside = "true".equals(attrValue)?1:0;
                user.setIsDeptPrincipal(new Integer(deptperside));
            } else if (attrName.equals("jsglusertype")) {
                // User type and sort number are parsed with Integer.valueOf and throw
                // NumberFormatException on empty or non-numeric text, while the status further
                // down is kept as the raw string.
                user.setUserType(Integer.valueOf(attrValue));
            } else if (attrName.equals("usercertificate")) {
                // The certificate arrives already decoded byte-for-byte by the ISO-8859-1 branch
                // above, so recovering the bytes needs getBytes with that same charset.
                user.setCaCertificate(attrValue);
            } else if (attrName.equals("jsglcreatetime")) {
                user.setInsertTime(attrValue);
            } else if (attrName.equals("jsgllastmodifytime")) {
                user.setUpdateTime(attrValue);
            } else if (attrName.equals("jsglcreateuserdn")) {
                user.setFounder(attrValue);
            } else if (attrName.equals("jsgllastmodifyuserdn")) {
                user.setUpdateMan(attrValue);
            } else if (attrName.equals("jsgluserstatus")) {
                user.setState(attrValue);
            } else if (attrName.equals("jsglremark")) {
                user.setRemark(attrValue);
            } else if (attrName.equals("jsglsortnum")) {
                user.setOrderCode(Integer.valueOf(attrValue));
            } else if (attrName.equals("jsglrelationldel")) {
                user.setRelationldel(attrValue);
            }
        }

        return user;
    }

    /**
     * params--ldapEntryList
     * return--List<Group>
     * ldapEntryList 转 groupList
     */
    public static List conversionGroupList(List ldapEntryList) {
        List groupList = new ArrayList();
        if (ldapEntryList != null && ldapEntryList.size() > 0) {
            for (int i = 0, n = ldapEntryList.size(); i < n; i++) {
                // No null filter here: a null element reaches conversionGroup, which dereferences
                // it without a check and throws NullPointerException.
                LdapEntry ldapEntry = (LdapEntry) ldapEntryList.get(i);
                UserGroup group = conversionGroup(ldapEntry);
                groupList.add(group);
            }
            return groupList;
        } else {
            return groupList;
        }
    }

    /**
     * params--ldapEntry
     * return--UserGroup
     * ldapEntry 转 group
     */
    public static UserGroup conversionGroup(LdapEntry ldapEntry) {
        UserGroup group = new UserGroup();
        LdapAttribute[] ldapAttributeRow = ldapEntry.getAttributeSet().getAttributes();
        for (int j = 0, size = ldapAttributeRow.length; j < size; j++) {
            String attrName = ldapAttributeRow[j].getName();
            String attrValue = ldapAttributeRow[j].getValue();

            // The group id is taken from the entry's cn attribute.
            if (attrName.equals("cn")) {
                group.setId(attrValue);
            }  else if (attrName.equals("jsglgroupname")) {
                group.setGroupName(attrValue);
            } else if (attrName.equals("jsglgroupdescription")) {
                group.setGroupDescription(attrValue);
            } else if (attrName.equals("jsglunitdn")) {
                // The unit DN is stored unchanged in the unit code field with no lookup, unlike
                // conversionDept, which resolves its owner DN to a code.
                group.setUnitCode(attrValue);
            } else if (attrName.equals("jsglsortnum")) {
                group.setOrderCode(Integer.valueOf(attrValue));
            } else if (attrName.equals("jsglcreatetime")) {
                group.setInsertTime(attrValue);
            } else if (attrName.equals("jsgllastmodifytime")) {
                group.setUpdateTime(attrValue);
            } else if (attrName.equals("jsglcreateuserdn")) {
                group.setFounder(attrValue);
            } else if (attrName.equals("jsgllastmodifyuserdn")) {
                // The last modifier is set through setMender here, whereas the other types use
                // setUpdateMan.
                group.setMender(attrValue);
            } else if (attrName.equals("jsglremark")) {
                group.setRemark(attrValue);
            }
        }
        return group;
    }


    /**
     * params--ldapEntryList
     * return--List<Auth>
     * ldapEntryList 转 funcList
     */
    public static List conversionFuncList(List ldapEntryList) {

        List funcList = new ArrayList();

        if (ldapEntryList != null && ldapEntryList.size() > 0) {

            for (int i = 0, n = ldapEntryList.size(); i < n; i++) {

                LdapEntry ldapEntry = (LdapEntry) ldapEntryList.get(i);
                // Nulls are skipped because conversionAuth dereferences its argument without a
                // check.
                if (ldapEntry != null) {
                    Auth auth = conversionAuth(ldapEntry);
                    funcList.add(auth);
                }
            }
            return funcList;
        } else {
            return funcList;
        }
    }

    /**
     * params--ldapEntry
     * return--Auth
     * ldapEntry 转 Auth
     */
    public static Auth conversionAuth(LdapEntry ldapEntry) {
        Auth auth = new Auth();
        LdapAttribute[] ldapAttributeRow = ldapEntry.getAttributeSet().getAttributes();
        for (int j = 0, size = ldapAttributeRow.length; j < size; j++) {
            String attrName = ldapAttributeRow[j].getName();
            String attrValue = ldapAttributeRow[j].getValue();

            if (attrName.equals("jsglfunccode")) {
                auth.setAuthCode(attrValue);
            } else if (attrName.equals("jsglfuncname")) {
                auth.setAuthName(attrValue);
            } else if (attrName.equals("jsglfunctype")) {
                // Function type is parsed with Integer.valueOf; a non-numeric value throws
                // NumberFormatException.
                auth.setAuthType(Integer.valueOf(attrValue));
            } else if (attrName.equals("jsglfuncpath")) {
                // conversionMenu reads this field, via getFunctionPath, from the first Auth
                // returned by AuthLdapDAO.findAllFunction to set a menu's link.
                auth.setFunctionPath(attrValue);
            }
        }

        return auth;
    }

    /**
     * params--ldapEntryList
     * return--List<Role>
     */
    public static List conversionRoleList(List ldapEntryList) {
        List roleList = new ArrayList();
        if (ldapEntryList != null && ldapEntryList.size() > 0) {
            for (int i = 0, n = ldapEntryList.size(); i < n; i++) {
                LdapEntry ldapEntry = (LdapEntry) ldapEntryList.get(i);
                // No null filter: conversionRole dereferences its argument, so a null element
                // throws NullPointerException.
                Role role = conversionRole(ldapEntry);
                roleList.add(role);
            }
            return roleList;
        } else {
            return roleList;
        }
    }

    /**
     * params--ldapEntry
     * return--Role
     */
    public static Role conversionRole(LdapEntry ldapEntry) {
        Role role = new Role();
        LdapAttribute[] ldapAttributeRow = ldapEntry.getAttributeSet().getAttributes();
        for (int j = 0, size = ldapAttributeRow.length; j < size; j++) {
            String attrName = ldapAttributeRow[j].getName();
            String attrValue = ldapAttributeRow[j].getValue();
            if (attrName.equals("jsglrolecode")) {
                role.setRoleCode(attrValue);
            }
            else if (attrName.equals("jsglrolename")) {
                role.setRoleName(attrValue);
            }
            else if (attrName.equals("jsglroletype")) {
                // Role type stays a string, with no numeric parsing.
                role.setRoleType(attrValue);
            }
            else if (attrName.equals("jsglshortcode")) {
                role.setShortcutCode(attrValue);
            }
        }
        return role;
    }

    /**
     * params--ldapEntryList
     * return--List<Menu>
     * ldapEntryList 转 menuList(funcList;menuList)
     */
    public static List conversionMenuList(List ldapEntryList) {

        List menuList = new ArrayList();
        if (ldapEntryList != null && ldapEntryList.size() > 0) {
        	// 利用递归求出每个菜单下拥有的子菜单与功能列表，再将在ldap服务器中的菜单与功能实体转换成菜单对象，组装成list对象
            for (int i = 0, n = ldapEntryList.size(); i < n; i++) {
                // An element is either a Map describing one menu with its children, or a bare
                // LdapEntry for a menu without children. Any other element, including null,
                // matches neither branch and is left out of the result.
                if (ldapEntryList.get(i) instanceof Map) {
                    Map menuMap = (Map) ldapEntryList.get(i);

                    // 一级，二级菜单详细信息
                    LdapEntry ldapEntry = (LdapEntry) menuMap.get("menuInfo");
                    // 拥有子菜单
                    List ldapChildrenMenuList = (List) menuMap.get("childMenuList");
                    // 拥有子功能
                    List ldapChildrenFuncList = (List) menuMap.get("childFuncList");
                    // The variable's static type LdapEntry selects the public overload of
                    // conversionMenu, not the private List overload, so one Menu comes back. A
                    // missing "menuInfo" value gives an empty Menu without directory lookups, and
                    // it is still added.
                    Menu menu = conversionMenu(ldapEntry);
                    // 贴子子菜单列表，子功能列表
                    if (menu != null) {
                        if (ldapChildrenMenuList != null && ldapChildrenMenuList.size() > 0) {
                            // The child list has the same mixed Map/LdapEntry shape, so the
                            // nesting depth of the data sets the recursion depth. Children are set
                            // only when the list is non-empty; otherwise the Menu keeps its own
                            // default.
                            List childrenMenuList = conversionMenuList(ldapChildrenMenuList);
                            menu.setChildrenMenu(childrenMenuList);
                        }
                        if (ldapChildrenFuncList != null && ldapChildrenFuncList.size() > 0) {
                            // Child functions go through conversionFuncList, which skips null
                            // entries and so may yield fewer Auth objects than were listed.
                            List childrenFuncList = conversionFuncList(ldapChildrenFuncList);
                            menu.setChildrenFunction(childrenFuncList);
                        }
                    }
                    menuList.add(menu);
                }
                else if (ldapEntryList.get(i) instanceof LdapEntry) {
                    LdapEntry ldapEntry = (LdapEntry) ldapEntryList.get(i);
                    // A bare entry becomes a Menu with no children set; conversionMenu still makes
                    // its two directory calls for it.
                    Menu menu = conversionMenu(ldapEntry);
                    menuList.add(menu);
                }
            }
            return menuList;
        }
        else {
            return menuList;
        }
    }

    /**
     * params--List ldapEntryList
     * return--List
     * 按照排序号排序
     */
    private static List sortLdapEntryList(List ldapEntryList) {
        // Builds a new list and leaves the input unmodified; elements that are not LdapEntry are
        // not carried over.
        List finalLdapEntryList = new ArrayList();
        for (int i = 0, size1 = ldapEntryList.size(); i < size1; i++) {
            if (ldapEntryList.get(i) instanceof LdapEntry) {
                LdapEntry ldapEntry1 = (LdapEntry) ldapEntryList.get(i);
                LdapAttribute jsglsortnumAttr1 = ldapEntry1.getAttribute("jsglsortnum");
                // Entries with no sort number, or a blank one, are appended at the end in their
                // input order.
                if (jsglsortnumAttr1 == null) {
                    finalLdapEntryList.add(ldapEntry1);
                }
                else {
                    String jsglsortnum1 = jsglsortnumAttr1.getValue();
                    int jsglsortnumInt1 = 0;
                    if (jsglsortnum1 != null && !jsglsortnum1.trim().equals("")) {
                        // parseInt throws NumberFormatException on non-numeric text such as "1a",
                        // and also on " 5", since only the emptiness test trims.
                        jsglsortnumInt1 = Integer.parseInt(jsglsortnum1);
                    }
                    else {
                        finalLdapEntryList.add(ldapEntry1);
                        continue;
                    }
                    // size2 is read once before the loop, which holds because the loop breaks
                    // right after its single insertion.
                    for (int j = 0, size2 = finalLdapEntryList.size(); j < size2; j++) {
                        LdapEntry ldapEntry2 = (LdapEntry) ldapEntryList.get(j);
                        LdapAttribute jsglsortnumAttr2 = ldapEntry2.getAttribute("jsglsortnum");

                        if (jsglsortnumAttr2 == null) {
                            continue;
                        }
                        else {
                            String jsglsortnum2 = jsglsortnumAttr2.getValue();
                            int jsglsortnumInt2 = 0;
                            if (jsglsortnum2 != null && !jsglsortnum2.trim().equals("")) {
                                // A present but blank sort number on the compared entry counts as
                                // 0.
                                jsglsortnumInt2 = Integer.parseInt(jsglsortnum2);
                            }
                            // A greater number is inserted before position j, so larger sort
                            // numbers move toward the front.
                            if (jsglsortnumInt1 > jsglsortnumInt2) {
                                finalLdapEntryList.add(j, ldapEntry1);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return finalLdapEntryList;
    }

    /**
     * params--ldapChildrenMenuList
     * return--childrenMenuList
     * ldapChildrenMenuList 转 childrenMenuList
     */
    private static List conversionMenu(List ldapChildrenMenuList) {
        // Unlike the public list converters, this returns null, not an empty list, when given null
        // or no elements.
        List childrenMenuList = new ArrayList();
        //子菜单集合为空时返回null
        if (ldapChildrenMenuList == null || ldapChildrenMenuList.size() == 0) {
            return null;
        }
        else {
            for (int i = 0, size = ldapChildrenMenuList.size(); i < size; i++) {
                // Every element must be an LdapEntry; a Map element, as accepted by
                // conversionMenuList, would throw ClassCastException here.
                LdapEntry ldapEntry = (LdapEntry) ldapChildrenMenuList.get(i);
                // The LdapEntry overload is chosen by the static type, so this call does not
                // recurse into this method.
                Menu menu = conversionMenu(ldapEntry);
                childrenMenuList.add(menu);
            }
            return childrenMenuList;
        }
    }

    /**
     * params--ldapEntry
     * return--Menu
     * ldapEntry 转 menu
     */
    public static Menu conversionMenu(LdapEntry ldapEntry) {
        Menu menu = new Menu();
        // A null entry returns an empty Menu early, which also skips both directory calls below.
        if (ldapEntry == null) {
            return menu;
        }
        LdapAttribute[] ldapAttributeRow = ldapEntry.getAttributeSet().getAttributes();
        for (int j = 0, size = ldapAttributeRow.length; j < size; j++) {
            String attrName = ldapAttributeRow[j].getName();
            String attrValue = ldapAttributeRow[j].getValue();
            if (attrName.equals("cn")) {
                menu.setMenuId(attrValue);
            }

            else if (attrName.equals("jsglmenucode")) {
                menu.setMenuCode(attrValue);
            }

            else if (attrName.equals("jsglmenuname")) {
                menu.setMenuName(attrValue);
            }

            else if (attrName.equals("jsglmenutype")) {
                // Integer.parseInt throws NumberFormatException on a non-numeric menu type, while
                // the sort number is kept as a string, unlike the other types.
                menu.setMemuType(Integer.parseInt(attrValue));
            }

            else if (attrName.equals("jsglsortnum")) {
                menu.setOrderCode(attrValue);
            }

            else if (attrName.equals("jsglmenupath")) {
                menu.setAllPath(attrValue);
            }

        }

        // The lookups run after the attribute loop because they need the menu code set there; the
        // parent code is derived by the DAO from that code rather than read from the entry, so
        // every converted menu costs two directory calls.
        AuthLdapDAO authLdapDAO = new AuthLdapDAO();
        //菜单编码父编码
        String parentMenuCode = authLdapDAO.getParentMenuCode(menu.getMenuCode());
        menu.setParentMenuCode(parentMenuCode);
        //菜单链接
        List funcList = authLdapDAO.findAllFunction(menu.getMenuCode());
        // Only the first function's path becomes the menu link; when the DAO returns null or an
        // empty list the link stays unset. Its elements must be Auth, or the cast throws
        // ClassCastException.
        if (funcList != null && funcList.size() > 0) {
            Auth auth = (Auth) funcList.get(0);
            menu.setAuthUrl(auth.getFunctionPath());
        }
        return menu;
    }


   /**
     * params--ldapEntryList
     * return--List<Apply>
     * ldapEntryList 转 applyList
     */
    public static List conversionApplyList(List ldapEntryList) {
        List applyList = new ArrayList();
        if (ldapEntryList != null && ldapEntryList.size() > 0) {
            for (int i = 0, n = ldapEntryList.size(); i < n; i++) {
                // No null filter: conversionApply dereferences its argument without a check, so a
                // null element throws NullPointerException.
                LdapEntry ldapEntry = (LdapEntry) ldapEntryList.get(i);
                Apply apply = conversionApply(ldapEntry);
                applyList.add(apply);
            }
            return applyList;
        } else {
            return applyList;
        }
    }

    /**
     * params--ldapEntry
     * return--Apply
     * ldapEntry 转 apply
     */
    public static Apply conversionApply(LdapEntry ldapEntry) {
        Apply apply = new Apply();

        LdapAttribute[] ldapAttributeRow = ldapEntry.getAttributeSet().getAttributes();
        for (int j = 0, size = ldapAttributeRow.length; j < size; j++) {
            String attrName = ldapAttributeRow[j].getName();
            String attrValue = ldapAttributeRow[j].getValue();
            // Names are compared with case-sensitive equals; the last six, such as
            // "JSGLLeftTarget", are written in mixed case and match only when the directory
            // returns exactly that casing, while the others must arrive all lowercase.
            if (attrName.equals("jsglappcode")) {
                apply.setApplyCode(attrValue);
            } else if (attrName.equals("jsglappname")) {
                apply.setApplyName(attrValue);
            }  else if (attrName.equals("jsglaccessurl")) {
                apply.setApplyUrl(attrValue);
            } else if (attrName.equals("jsglunitdn")) {
                // The unit DN is stored unchanged, not resolved to a code.
                apply.setApplyOfUnit(attrValue);
            } else if (attrName.equals("jsglsortnum")) {
                // new Integer(String) parses the same way as Integer.valueOf and throws
                // NumberFormatException for empty or non-numeric text.
                apply.setOrderCode(new Integer(attrValue));
            } else if (attrName.equals("jsglappcategorycode")) {
                apply.setApplyCategoryCode(attrValue);
            }
            else if (attrName.equals("JSGLLeftTarget")) {
                apply.setLeftTarget(attrValue);
            }
            else if (attrName.equals("JSGLLeftURL")) {
               apply.setLeftURL(attrValue);
            }
            else if (attrName.equals("JSGLRightTarget")) {
               apply.setRightTarget(attrValue);
            }
            else if (attrName.equals("JSGLRightURL")) {
               apply.setRightURL(attrValue);
            }
            else if (attrName.equals("JSGLPortalet")) {
               apply.setPortalet(attrValue);
            }
            else if(attrName.equals("JSGLAppTarget")){
            	apply.setAppTarget(attrValue);
            }
        }
        return apply;
    }


}
