/*
 * Wraps a CryptoAdaptee and forwards string encryption and decryption to it. The adaptee is either
 * passed in or created by reflection from the encrypted.class_name setting. The args are forwarded
 * unchanged, so their count and meaning depend on the adaptee.
 */
package com.alrinia.acap.core.openService.common.crypto;

import com.alrinia.acap.core.core.exception.BusinessException;
import com.alrinia.acap.core.core.exception.SystemException;
import com.alrinia.acap.core.openService.common.OpenServiceConfig;

/**
 * 适配器的接口调用<br>
 * <b>功能：</b> 通过适配器模式统一不同加解密算法的接口<br>
 */
public class CryptoProcessor {
    
    /**
     * 引用具体加解密算法类
     */
    public CryptoAdaptee crypto = null;
    
    /**
     * 构造方法通过传入具体算法工具类进行实例化
     */
    public CryptoProcessor(CryptoAdaptee crypto) {
        this.crypto = crypto;
    }
    
    /**
     * 构造方法通过配置的类名反射实例化具体算法工具类
     */
    public CryptoProcessor() {
        //获取加解密工具类名称
        String cryptoClassName = OpenServiceConfig.getCryptoClassName();

        // newInstance needs a public no-argument constructor. Any failure, such as a missing class
        // or one that is not a CryptoAdaptee, is rethrown as SystemException.
        try {
            //通过反射实例化加解密工具类
            crypto = (CryptoAdaptee) Class.forName(cryptoClassName).newInstance();
        } catch (Exception e) {
            throw new SystemException("实例化加解密算法工具类出错", e);
        }
    }
    
    /**
     * 字符串加密方法调用
     * @param data 字符串明文
     * @param args 参数集合
     * @return 密文
     */
    public String strEnc(String data, String... args) {
        // crypto can be null here only if null was passed to the first constructor or the public
        // field was reset.
        if (crypto == null) {
            throw new BusinessException("具体工具类没有传入!");
        } else {
            return crypto.strEnc(data, args);
        }
    }

    /**
     * 字符串解密方法调用
     * @param data 字符串密文
     * @param args 参数集合
     * @return 明文
     */
    public String strDec(String data, String... args) {
        if (crypto == null) {
            throw new BusinessException("具体工具类没有传入!");
        } else {
            return crypto.strDec(data, args);
        }
    }
}
