/*
 * Sets up the LDAP connection pool once and hands out connections from it: initInstance registers
 * ldap-config.xml, found in the directory of LdapDAO.class, with LdapConnectionManager, and
 * getConnection asks that manager for the connection named LdapBase.CONNECTION_NAME without
 * calling initInstance itself.
 */
package com.evlatro.remote.util.ldap;

import com.sense.works.ldap.LdapConnection;
import com.sense.works.ldap.LdapConnectionManager;
import com.sense.works.toolkit.OSTk;
import com.sense.works.toolkit.PathTk;

/**
 * <p>Title: LDAP初始化连接池处理类 </p>
 *
 * <p>Description: 基本的ldap操作</p>
 *
 */
public class LdapInitPoolDAO {

    /**
     * 是否已经初始化连接池标志(防止重复初始化连接池,true:已初始化;false:未初始化)
     */
    private static boolean initFlag = false;

    /**
     * <p>Title: 对LDAP连接池进行初始化 </p>
     * <p>Description: 对LDAP连接池进行初始化 </p>
     */
    public static void initInstance() {
      if (initFlag){ 
        return;
      }
      try {
          System.out.println("init LdapInitPoolDAO...");
    	    StringBuffer path = new StringBuffer();
    	    path.append(OSTk.formatPath(PathTk.getFullPathRelateClass("", LdapDAO.class)));
    	    path.append(OSTk.getPathSeparator());
    	    path.append("ldap-config.xml");
    	    LdapConnectionManager.register(path.toString());
          // Set only after register returns, so a failed registration leaves the flag false and
          // the next call tries again.
          initFlag = true;
      }catch (Exception e) {
          e.printStackTrace();
      }
    }

    /**
     * <p>Title: 获取LdapConnection连接 </p>
     * <p>Description: 获取LdapConnection连接</p>
     * @return conn LdapConnection连接
     */
    public static LdapConnection getConnection() throws Exception {
    	LdapConnection conn = LdapConnectionManager.getConnection(LdapBase.CONNECTION_NAME);
        return conn;
    }
}
