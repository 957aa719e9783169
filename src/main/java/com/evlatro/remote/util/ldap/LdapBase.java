package com.evlatro.remote.util.ldap;

/**
 * ldap相关常量定义
 */
public class LdapBase{

  /**
   * 变更有效标志
   */
  public final static String VALID_STATUS = "1";

  /**
   * 变更数据作废标志
   */
  public final static String INVALID_STATUS = "0";

  /**
   * 关联对象未删除
   */
  public final static Integer RELATIONDEL_NO = new Integer(0);

  /**
   * 关联对象已删除
   */
  public final static Integer RELATIONDEL_YES = new Integer(1);

  /**
   * ldap属性常量定义---单位
   */
  public final static String[] UNIT_ATTRIBUTES
      = {"ou","jsglunitcode","jsglunitfullname"
  	,"jsglunitfullname2","jsglunitfullname3"
  	,"jsglunitshortname","jsglunitshortname2"
  	,"jsglunitshortname3","jsglunitenglishname"
  	,"jsglunittype","jsglsortnum","jsglshortcode"
  	,"jsglparentunitdn","jsglunitcontact","jsglunitcorporation"
  	,"jsglunitphone","jsglunitpostalcode","jsglunitaddress"
  	,"jsglunitfax","jsglunitwebsite","jsglunitmail"
  	,"jsglunitstatus","jsglcreatetime","jsgllastmodifytime"
  	,"jsglcreateuserdn","jsgllastmodifyuserdn","jsglremark"
  	,"jsglallpath"};

  /**
   * ldap属性常量定义---部门
   */
  public final static String[] DEPT_ATTRIBUTES
      = {"ou","jsgldeptcode","jsgldeptname","jsgldeptshortname"
  	,"jsglshortcode","jsgldeptleader","jsglownerunitdn"
  	,"jsglsortnum","jsgldeptstatus","jsglcreatetime"
  	,"jsgllastmodifytime","jsglcreateuserdn","jsgllastmodifyuserdn"};


  /**
   * ldap属性常量定义---用户
   */
  public final static String[] USER_ATTRIBUTES
      = {"uid","jsglusercode","cn"
  	,"sn","jsglusersex","userpassword"
  	,"jsglshortcode","mobile","jsglposition"
  	,"telephone","jsglfax","mail"
  	,"jsglunitperside","jsgldeptperside","jsglusertype"
  	,"usercertificate","jsglcreatetime","jsgllastmodifytime"
  	,"jsglcreateuserdn","jsgllastmodifyuserdn","jsgluserstatus"
  	,"jsglremark","jsglsortnum","jsglcheckauth"
  	,"jsglrelationldel"};

  /**
   * ldap属性常量定义---应用组织关联
   */
  public final static String[] APPORGS_ATTRIBUTES
      = {"jsglnodedn","jsglparentnodedn","jsglappdn"
  	,"jsglnodename","jsglnodetype","cn"};

  /**
   * ldap属性常量定义---组
   */
  public final static String[] GROUP_ATTRIBUTES
      = {"cn","jsglgroupname","jsglgroupdescription"
  	,"jsglunitdn","jsglsortnum","jsglcreatetime"
  	,"jsgllastmodifytime","jsglgroupstatus","jsglcreateuserdn"
  	,"jsgllastmodifyuserdn","jsglremark"};

  /**
   * ldap属性常量定义---角色
   */
  public final static String[] ROLE_ATTRIBUTES
      = {"jsglrolecode","cn","jsglrolename"
  	,"jsglrolepath","jsglroletype","jsglshortcode"
  	,"jsglroledescription","jsglsortnum","jsglunitdn"
  	,"jsglrolestatus","jsglcreatetime","jsgllastmodifytime"
  	,"jsglcreateuserdn","jsgllastmodifyuserdn","jsglremark"};

  /**
   * ldap属性常量定义---功能对象
   */
  public final static String[] FUNC_ATTRIBUTES
      = {"jsglfunccode","cn","jsglfunctype"
  	,"jsglfuncname","jsglaccessurl","jsglshortcode"
  	,"jsglsortnum","jsglparentfuncdn","jsglfuncpath"
  	,"jsglappdn","jsglunitdn","jsglfuncdescription"
  	,"jsglfuncstatus","jsglcreatetime","jsgllastmodifytime"
  	,"jsglcreateuserdn","jsgllastmodifyuserdn","jsglremark"};

  /**
   * ldap属性常量定义---菜单对象
   */
  public final static String[] MENU_ATTRIBUTES
      = {"jsglmenucode","cn","jsglmenuname"
  	,"jsglmenupath","jsglsortnum","jsglmenudescription"
  	,"jsglparetmenudn","jsglappdn","jsglunitdn"
  	,"jsglmenusatus","jsglcreatetime","jsgllastmodifytime"
  	,"jsglcreateuserdn","jsgllastmodifyuserdn","jsglremark"
  	,"jsglmenutype"};

  /**
   * ldap属性常量定义---应用类型
   */
  public final static String[] APPTYPES_ATTRIBUTES
      = {"cn","jsglappcode","jsglappname"
  	,"jsglappdescription","jsgllogintype","jsglaccessurl"
  	,"jsglshortcode","jsgldevelopunit","jsgldeveloptime"
  	,"jsgldevelopunitcontact","jsgldevelopunitphone","jsglsortnum"
  	,"jsglunitdn","jsglinterfacetransfertype","jsgldbconnectstring"
  	,"jsgldbusername","jsgldbpassword","jsglappstatus"
  	,"jsglcreatetime","jsgllastmodifytime","jsglcreateuserdn"
  	,"jsgllastmodifyuserdn","jsglremark","jsgldyngrpflag"
  	,"jsglappcategorycode","jsglappcategorycode","JSGLLeftTarget"
  	,"JSGLRightURL","JSGLRightTarget","JSGLPortalet"
  	,"JSGLAppTarget","JSGLLeftURL"};

  /**
   * ldap属性常量定义---扩展属性定义
   */
  public final static String[] EXTDEF_ATTRIBUTES
      = {"cn","JSGLExtendDefType","JSGLExtendDefName","JSGLExtendDefCode"};

  /**
   * ldap属性常量定义---扩展属性信息
   */
  public final static String[] EXTINFO_ATTRIBUTES
      = {"cn","JSGLExtendValue","JSGLExtendOwnerDN","JSGLExtendInfoID","JSGLExtendDefDN"};

  /**
   * ldap连接池名称
   */
  public final static String CONNECTION_NAME = "JSGLLDAP";

  /**
   * 统一后缀名
   */
  public final static String SUFFIX_BASE_DN = ",DC=JSGL,DC=COM";

  /**
   * 单位（短BaseDN）
   */
  public final static String SHORT_UNITS_BASE_DN = "cn=units,cn=org,cn=employees";

  /**
   * 单位（长BaseDN）
   */
  public final static String LONG_UNITS_BASE_DN = "cn=units,cn=org,cn=employees" + SUFFIX_BASE_DN;

  /**
   * 部门（短BaseDN）
   */
  public final static String SHORT_DEPTS_BASE_DN = "cn=depts,cn=org,cn=employees";

  /**
   * 部门（长BaseDN）
   */
  public final static String LONG_DEPTS_BASE_DN = "cn=depts,cn=org,cn=employees" + SUFFIX_BASE_DN;

  /**
   * 用户（短BaseDN）
   */
  public final static String SHORT_USERS_BASE_DN = "cn=users,cn=employees";

  /**
   * 用户（长BaseDN）
   */
  public final static String LONG_USERS_BASE_DN = "cn=users,cn=employees" + SUFFIX_BASE_DN;

  /**
   * 用户部门关联（短BaseDN）
   */
  public final static String SHORT_UMAPD_BASE_DN = "cn=UMapD,cn=usermap,cn=employees";

  /**
   * 用户部门关联（长BaseDN）
   */
  public final static String LONG_UMAPD_BASE_DN = "cn=UMapD,cn=usermap,cn=employees" + SUFFIX_BASE_DN;

  /**
   * 管理关联（短BaseDN）
   */
  public final static String SHORT_APPORGS_BASE_DN = "cn=apporgs,cn=apps";

  /**
   * 管理关联（长BaseDN）
   */
  public final static String LONG_APPORGS_BASE_DN = "cn=apporgs,cn=apps" + SUFFIX_BASE_DN;

  /**
   * 组（短BaseDN）
   */
  public final static String SHORT_GROUPS_BASE_DN = "cn=groups,cn=employees";

  /**
   * 组（长BaseDN）
   */
  public final static String LONG_GROUPS_BASE_DN = "cn=groups,cn=employees" + SUFFIX_BASE_DN;

  /**
   * 人员组关联（短BaseDN）
   */
  public final static String SHORT_UMAPG_BASE_DN = "cn=UMapG,cn=usermap,cn=employees";

  /**
   * 人员组关联（长BaseDN）
   */
  public final static String LONG_UMAPG_BASE_DN = "cn=UMapG,cn=usermap,cn=employees" + SUFFIX_BASE_DN;

  /**
   * 角色关联（短BaseDN）
   */
  public final static String SHORT_UMAPRS_BASE_DN = "cn=UMapRs,cn=aclmaps,cn=acls";

  /**
   * 角色关联（长BaseDN）
   */
  public final static String LONG_UMAPRS_BASE_DN = "cn=UMapRs,cn=aclmaps,cn=acls" + SUFFIX_BASE_DN;

  /**
   * 角色功能关联（短BaseDN）
   */
  public final static String SHORT_RMAPFS_BASE_DN = "cn=RMapFs,cn=aclmaps,cn=acls";

  /**
   * 角色功能关联（长BaseDN）
   */
  public final static String LONG_RMAPFS_BASE_DN = "cn=RMapFs,cn=aclmaps,cn=acls" + SUFFIX_BASE_DN;

  /**
   * 功能对象（短BaseDN）
   */
  public final static String SHORT_FUNCS_BASE_DN = "cn=funcs,cn=acltypes,cn=acls";

  /**
   * 功能对象（长BaseDN）
   */
  public final static String LONG_FUNCS_BASE_DN = "cn=funcs,cn=acltypes,cn=acls" + SUFFIX_BASE_DN;

  /**
   * 应用类型（短BaseDN）
   */
  public final static String SHORT_APPTYPES_BASE_DN = "cn=apptypes,cn=apps";

  /**
   * 应用类型（长BaseDN）
   */
  public final static String LONG_APPTYPES_BASE_DN = "cn=apptypes,cn=apps" + SUFFIX_BASE_DN;

  /**
   * 角色（短BaseDN）
   */
  public final static String SHORT_ROLES_BASE_DN = "cn=roles,cn=acltypes,cn=acls";

  /**
   * 角色（长BaseDN）
   */
  public final static String LONG_ROLES_BASE_DN = "cn=roles,cn=acltypes,cn=acls" + SUFFIX_BASE_DN;

  /**
   * 功能菜单关联（短BaseDN）
   */
  public final static String SHORT_FMAPMS_BASE_DN = "cn=FMapMs,cn=aclmaps,cn=acls";

  /**
   * 功能菜单关联（长BaseDN）
   */
  public final static String LONG_FMAPMS_BASE_DN = "cn=FMapMs,cn=aclmaps,cn=acls" + SUFFIX_BASE_DN;

  /**
   * 菜单对象（短BaseDN）
   */
  public final static String SHORT_MENUS_BASE_DN = "cn=menus,cn=acltypes,cn=acls";

  /**
   * 菜单对象（长BaseDN）
   */
  public final static String LONG_MENUS_BASE_DN = "cn=menus,cn=acltypes,cn=acls" + SUFFIX_BASE_DN;

  /**
   * 扩展属性定义（短BaseDN）
   */
  public final static String SHORT_EXTDEF_BASE_DN = "cn=extattridef,cn=extattri";

  /**
   * 扩展属性定义（长BaseDN）
   */
  public final static String LONG_EXTDEF_BASE_DN = "cn=extattridef,cn=extattri" + SUFFIX_BASE_DN;

  /**
   * 扩展属性信息（短BaseDN）
   */
  public final static String SHORT_EXTINFO_BASE_DN = "cn=extattriinfo,cn=extattri";

  /**
   * 扩展属性信息（长BaseDN）
   */
  public final static String LONG_EXTINFO_BASE_DN = "cn=extattriinfo,cn=extattri" + SUFFIX_BASE_DN;

}
