package com.alrinia.acap.core.openService.common.crypto;

/**
 * 适配器的实现接口<br>
 * <b>功能：</b> 由各个加密算法具体实现加密算法<br>
 */
public interface CryptoAdaptee {
    
    /**
     * 字符串加密
     * @param source 明文
     * @param args 参数集合
     * @return 密文
     */
    public String strEnc(String source, String... args);
    
    /**
     * 字符串解密
     * @param source 密文
     * @param args 参数集合
     * @return 明文
     */
    public String strDec(String source, String... args);
}
