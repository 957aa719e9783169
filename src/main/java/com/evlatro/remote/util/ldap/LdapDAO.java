/*
 * Base for the LDAP DAOs: subclasses set the base DN and key attribute, then call getConnection,
 * which borrows a connection from LdapInitPoolDAO and keeps it in the conn field so closeConnect
 * can later disconnect that same one. ldapStatus checks availability by taking and releasing a
 * connection, and main prints where ldap-config.xml sits beside this class.
 */
package com.evlatro.remote.util.ldap;

import com.sense.works.ldap.LdapConnection;
import com.sense.works.toolkit.OSTk;
import com.sense.works.toolkit.PathTk;

public class LdapDAO {

    /**
     * base dn
     */
    private String baseDn;

    /**
     * 关键字属性---取值时获取
     */
    private String keyAttribute;

    /**
     * LDAP连接池名称
     */
    private String connectionName;

    /**
     * ldap连接类
     */
    private LdapConnection conn = null;

    public String getBaseDn() {
        return baseDn;
    }

    public void setBaseDn(String baseDn) {
        this.baseDn = baseDn;
    }

    public String getKeyAttribute() {
        return keyAttribute;
    }

    public void setKeyAttribute(String keyAttribute) {
        this.keyAttribute = keyAttribute;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public LdapDAO() throws Exception {
    }

    /**
     * @return LdapConnection，获取失败时返回null
     */
    public LdapConnection getConnection() {
        // Any exception from the pool is caught after a console message, so callers see only null
        // and must check for it, as the subclasses do; on failure conn keeps its earlier value.
        try {
            conn = LdapInitPoolDAO.getConnection();
            return conn;
        } catch (Exception e) {

            System.out.println("ldap\u93c8\u5d85\u59df\u9363\u3128\u7e5b\u93ba\u30e4\u7b09\u6d93\ufffd..");
            return null;
        }
    }

    /**
     * @throws Exception
     */
    public void closeConnect() throws Exception {
        // conn holds only the connection from the most recent successful getConnection call, and
        // stays null if none was ever taken.
        if (conn != null) {
            conn.disconnect();
        }
    }

    /**
     * @return boolean
     */
    public boolean ldapStatus() {
        boolean result = true;
        try {
            // Reports true only when the pool hands out a non-null connection, which is then
            // disconnected again.
            if (getConnection() == null) {
                result = false;
            } else {
                result = true;
                closeConnect();
            }
        } catch (Exception e) {
            // A failure while disconnecting also makes the status false.
            result = false;
        }
        return result;
    }

    /**
     * 打印ldap-config配置文件的路径(该文件在LdapDAO.class的同目录下)
     * @param args
     */

    public static void main(String[] args) throws Exception {
        StringBuffer path = new StringBuffer();
        // Same path as LdapInitPoolDAO.initInstance builds for registration, relative to the
        // directory of LdapDAO.class.
        path.append(OSTk.formatPath(PathTk.getFullPathRelateClass("", LdapDAO.class)));
        path.append(OSTk.getPathSeparator());
        path.append("ldap-config.xml");
        System.out.println("-------" + path);
    }
}
