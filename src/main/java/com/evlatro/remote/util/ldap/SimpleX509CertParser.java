/*
 * Parses one X.509 certificate from bytes and compares certificates by public key. The constructor
 * keeps the bytes as a string for getBase64String and parses them through CertificateFactory, and
 * equals compares this certificate's key with the other parser's.
 */
package com.evlatro.remote.util.ldap;

import com.sense.works.toolkit.InputStreamTk;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * <p>Title: 简单的X509证书解析器</p>
 * <p>Description:
 * 用于将X509证书相关的
 * 功能简单的归类
 * </p>
 *
 */

public class SimpleX509CertParser {

    /*
     * Base64编码的证书
     */
    private String b64Cert;

    /**
     * X509证书工厂
     */
    private CertificateFactory certFactory;

    /**
     * X509证书
     */
    private X509Certificate certX509;


    /**
     * 构造一个证书
     * @param b64Cert 字节形式的X509证书
     */
    public SimpleX509CertParser( byte[] b64Cert ) throws Exception {
        // Decoded with the platform default charset, so the string matches the input only for
        // ASCII-compatible data such as Base64 text.
        this.b64Cert = new String( b64Cert );

        InputStream is = InputStreamTk.toInputStream( b64Cert );
        BufferedInputStream bis = new BufferedInputStream( is );
        certFactory = CertificateFactory.getInstance( "X.509" );
        certX509 = (X509Certificate) certFactory.generateCertificate( bis );
       
    }
    
    /**
     * 将公钥以对象的形式返回
     * @return PublicKey
     */
    private PublicKey getPublicKey() throws Exception{    	
    	
    	return certX509.getPublicKey();
    }
    
    /**
     * 通过公钥进行证书对比
     * @param cert
     * @return
     */
    public boolean equals(SimpleX509CertParser cert) throws Exception{
		    // Overloads rather than overrides Object.equals, so collections do not use it; two
		    // certificates sharing a public key compare equal whatever their other fields.
		    return (certX509.getPublicKey().equals(cert.getPublicKey()));
    }
    
    /**
     * 返回字符串形式的证书
     * @return String 字符串形式的证书
     */
    public String getBase64String(){
    	return b64Cert;
    }

}
