/*
 * Implements the adaptee contract with plain Base64 over UTF-8 bytes. It ignores args, so no key
 * is involved and the output can be reversed by anyone. Decoding reverses encoding exactly for any
 * string.
 */
package com.alrinia.acap.core.openService.common.crypto.adaptee;

import com.alrinia.acap.core.core.exception.BusinessException;
import com.alrinia.acap.core.openService.common.crypto.CryptoAdaptee;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

/**
 * Base64加解密实现的适配器<br>
 */
public class Base64Adaptee implements CryptoAdaptee {

    @Override
    public String strEnc(String data, String... args) {
        String encData = null;
        //base64无需密码秘钥 直接进行加解密

        try {
            // For example, "ab" gives the bytes 0x61 0x62, which encode to "YWI=".
            encData = Base64.encodeBase64String(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new BusinessException("strEnc 编码错误!");
        }
        
        return encData;
    }

    @Override
    public String strDec(String data, String... args) {
        String decStr = null;

        // The catch exists because the charset-named String constructor declares
        // UnsupportedEncodingException.
        try {
            decStr = new String(Base64.decodeBase64(data), "UTF-8");
        } catch (IOException e) {
            throw new BusinessException("strEnc 编码错误!");
        }

        return decStr;
    }

}
