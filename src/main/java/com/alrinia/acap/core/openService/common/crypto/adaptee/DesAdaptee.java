/*
 * Adapts DesCrypto to the adaptee contract. Both methods require exactly three key strings in
 * args. They pass these keys, in order, as the first, second and third key, together with the
 * data. The single DesCrypto instance is static and shared by every adaptee instance and every
 * calling thread.
 */
package com.alrinia.acap.core.openService.common.crypto.adaptee;

import com.alrinia.acap.core.core.exception.BusinessException;
import com.alrinia.acap.core.core.util.crypto.DesCrypto;
import com.alrinia.acap.core.openService.common.crypto.CryptoAdaptee;

/**
 * DesAdaptee<br>
 * <b>功能：</b>Des加解密实现的适配器<br>
 */
public class DesAdaptee implements CryptoAdaptee {
    
    private static DesCrypto crypto = new DesCrypto();

    @Override
    public String strEnc(String data, String... args) {
        // Any count other than three, including none, is rejected before DesCrypto is called.
        // CryptoFilter passes key1, key2 and then a session or login key, so a three-key adaptee
        // fits it.
        if (args.length != 3) {
            throw new BusinessException("DesCrypto 算法需要传入三个参数，firstKey, secondKey, thirdKey");
        }
        
        String firstKey = args[0];
        String secondKey = args[1];
        String thirdKey = args[2];
        return crypto.strEnc(data, firstKey, secondKey, thirdKey);
    }

    @Override
    public String strDec(String data, String... args) {
        if (args.length != 3) {
            throw new BusinessException("DesCrypto 算法需要传入三个参数，firstKey, secondKey, thirdKey");
        }
        
        String firstKey = args[0];
        String secondKey = args[1];
        String thirdKey = args[2];
        return crypto.strDec(data, firstKey, secondKey, thirdKey);
    }

}
