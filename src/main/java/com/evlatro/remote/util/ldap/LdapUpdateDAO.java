/*
 * Writes one LDAP entry: updateData converts a list of attName/attValue maps into an attribute
 * set, builds the entry's relative name from the item matching the inherited key attribute, and
 * passes the entry under the inherited base DN to the connection's updateEntry. It follows
 * LdapDeleteDAO.deleteData step for step except for that final call; a null or empty list returns
 * without touching LDAP.
 */
package com.evlatro.remote.util.ldap;

import com.sense.works.ldap.LdapAttribute;
import com.sense.works.ldap.LdapAttributeSet;
import com.sense.works.ldap.LdapConnection;
import com.sense.works.ldap.LdapEntry;
import com.sense.works.log.AppLog;
import com.sense.works.log.AppLogFactory;
import com.sense.works.process.ProcessException;

import java.util.List;
import java.util.Map;

/**
 * <p>Title: LDAP数据更新 </p>
 *
 * <p>Description: LDAP数据更新 </p>
 *
 */
public class LdapUpdateDAO extends LdapDAO {

    /**
     * 日志处理
     */
    private static AppLog log = AppLogFactory.getLog(LdapUpdateDAO.class);


    /**
     * 构造方法
     * @throws Exception
     */
    public LdapUpdateDAO() throws Exception {
        super();
    }

    /**
     * 更新数据到LDAP服务器
     * @param ldapList 属性列表，每项为含attName和attValue的Map
     * @throws Exception
     */
    public void updateData(List ldapList) throws Exception {
        //如果更新的属性列表为空或者为空记录，则返回
        if (ldapList == null || ldapList.size() == 0) {
            return;
        }
        LdapConnection conn = getConnection();
        if (conn == null) {
            log.error("execute error: invalid ldap connection");
            throw new ProcessException("execute error: invalid ldap connection");
        }

        //属性名称
        String attName = "";

        //属性值列表
        List attValueList;

        //属性值个数
        int valueSize = 0;

        //保存变更数据的关键字属性值
        String keyValue = "";

        LdapAttributeSet ldapAttributeSet = new LdapAttributeSet();
        int ldapSize = ldapList.size();
        for (int i = 0; i < ldapSize; i++) {
            Map ldapMap = (Map) ldapList.get(i);
            attName = (String) ldapMap.get("attName");
            attValueList = (List) ldapMap.get("attValue");
            // Any item with a null or empty value list aborts the call before anything is sent,
            // whether or not it is the key attribute.
            if (attValueList == null || attValueList.size() == 0) {
                throw new ProcessException("ldap\u9428\u52eb\ufffd\u6d93\u5d85\u5391\u7481\u9550\u8d1fnull");
            }
            // Only the first value of the key item forms the relative name, and a later item with
            // the same name replaces it.
            if (attName.equals(getKeyAttribute())) {
                keyValue = (String) attValueList.get(0);
            }
            LdapAttribute ldapAttribute = new LdapAttribute(attName);
            valueSize = attValueList.size();
            //设置属性值
            for (int j = 0; j < valueSize; j++) {
              ldapAttribute.addValue((String) attValueList.get(j));
            }
            ldapAttributeSet.addAttribute(ldapAttribute);
        }

        // Example: key attribute cn with values [admin, root] yields cn=admin, so the entry is
        // addressed as cn=admin under a base DN such as LdapBase.LONG_ROLES_BASE_DN.
        String keyName = getKeyAttribute() + "=" + keyValue;
        LdapEntry ldapEntry = new LdapEntry(keyName, this.getBaseDn(),ldapAttributeSet);
        //更新LDAP数据
        conn.updateEntry(ldapEntry);
    }
}
