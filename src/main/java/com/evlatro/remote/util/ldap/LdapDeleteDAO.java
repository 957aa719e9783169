/*
 * Removes one LDAP entry: deleteData turns a list of attName/attValue maps into an attribute set,
 * takes the entry's relative name from the item whose name equals the inherited key attribute, and
 * passes the entry under the inherited base DN to the connection's deleteEntry. A null or empty
 * list returns before any connection is taken; a missing connection or an item without values
 * throws ProcessException.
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
 * <p>Title: LDAP删除 </p>
 *
 * <p>Description: LDAP删除</p>
 *
 */
public class LdapDeleteDAO extends LdapDAO {

    /**
     * 日志处理
     */
    private static AppLog log = AppLogFactory.getLog(LdapDeleteDAO.class);

    /**
     * <p>Title: LdapDeleteDao定义 </p>
     * <p>Description: 构造方法</p>
     *
     */
    public LdapDeleteDAO() throws Exception {
        super();
    }

    /**
     * 删除LDAP中的数据
     * @param ldapList 属性列表，每项为含attName和attValue的Map
     * @throws Exception
     */
    public void deleteData(List ldapList) throws Exception {
        //如果删除的属性列表为空或者为空记录，则返回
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
            // Checked before the key test, so an empty value list on any item aborts the whole
            // call, and a null attName fails at the equals call below.
            if (attValueList == null || attValueList.size() == 0) {
                throw new ProcessException("ldap\u9428\u52eb\ufffd\u6d93\u5d85\u5391\u7481\u9550\u8d1fnull");
            }
            // If several items carry the key attribute the last one wins, and only its first value
            // is used.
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
        // Example: key attribute uid and an item {attName=uid, attValue=[zhang]} give the relative
        // name uid=zhang, placed under the DAO's base DN such as LdapBase.LONG_USERS_BASE_DN.
        String keyName = getKeyAttribute() + "=" + keyValue;
        LdapEntry ldapEntry = new LdapEntry(keyName, this.getBaseDn(),ldapAttributeSet);
        //删除LDAP数据
        conn.deleteEntry(ldapEntry);
    }
}
