/*
 * Runs paged LDAP searches: callers set the base DN, filter, returned attributes, start index and
 * page size, then call searchData, either with a connection borrowed through the inherited
 * getConnection or with one they pass in. Both variants read the same fields, forward them
 * unchanged to searchEntries, and throw ProcessException when the connection is null.
 */
package com.evlatro.remote.util.ldap;

import com.sense.works.ldap.LdapConnection;
import com.sense.works.ldap.LdapSearchResult;
import com.sense.works.log.AppLog;
import com.sense.works.log.AppLogFactory;
import com.sense.works.process.ProcessException;

/**
 * <p>Title: LDAP查询 </p>
 *
 * <p>Description: LDAP查询 </p>
 *
 */
public class LdapSearchDAO extends LdapDAO {
	
  private static AppLog log = AppLogFactory.getLog(LdapSearchDAO.class);
  /**
   * 检索范围
   */
  private String scope="1";
  
  /**
   * 查询结果返回的属性列表
   */
  private String[] returnAttrs;

  /**
   * LDAP查询过滤器
   */
  private String filter;

  /**
   * 查询开始记录位置
   */
  private int startIndex;

  /**
   * 查询结果页大小
   */
  private int pageSize;
  /**
   * <p>Title: 初始化处理 </p>
   * <p>Description: 构造方法</p>
   *
   */
  public LdapSearchDAO() throws Exception {
    super();
  }
  

  /**
   * <p> 查询数据 </p>
   * <p> 查询数据 </p>
   * @return LdapSearchResult
   */
  public LdapSearchResult searchData() throws Exception{
    LdapConnection conn = getConnection();
    if (conn == null) {
        log.error("execute error: invalid ldap connection");
        throw new ProcessException("execute error: invalid ldap connection");
    }
    String baseDn = getBaseDn();
    String filter = getFilter();
    String[] ra =getReturnAttrs();
    // scope has no setter, so every search uses the value 1 parsed from the string; startIndex and
    // pageSize are 0 unless set.
    LdapSearchResult result=conn.searchEntries(baseDn,filter,Integer.parseInt(scope),ra,getStartIndex(),getPageSize());
    return result;    
  }
  
  
  /**
   * <p> 查询数据 </p>
   * <p> 使用传入的连接查询数据 </p>
   * @return LdapSearchResult
   */
  public LdapSearchResult searchData(LdapConnection conn) throws Exception{
    // Unlike the no-argument variant, this one leaves obtaining and releasing the connection to
    // the caller, so several searches can share one connection.
    if (conn == null) {
        log.error("execute error: invalid ldap connection");
        throw new ProcessException("execute error: invalid ldap connection");
    }
    String baseDn = getBaseDn();
    String filter = getFilter();
    String[] ra =getReturnAttrs();
    LdapSearchResult result=conn.searchEntries(baseDn,filter,Integer.parseInt(scope),ra,getStartIndex(),getPageSize());
    return result;    
  }

  public String getFilter() {
    return filter;
  }

  public void setFilter(String filter) {
    this.filter = filter;
  }

  public int getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  /**
   * Returns the stored array itself, so a caller changing its elements changes the attributes
   * requested by later searches.
   */
  public String[] getReturnAttrs() {
    return returnAttrs;
  }
  public void setReturnAttrs(String[] returnAttrs) {
    this.returnAttrs= returnAttrs;
  }
}
