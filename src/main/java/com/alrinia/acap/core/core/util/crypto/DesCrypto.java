/*
 * Encrypts and decrypts UTF-8 text with DESede under three string keys and exchanges the
 * ciphertext as Base64. strEnc and strDec only convert between text and bytes. Both call doFinal,
 * which builds one 24-byte key from the strings and runs a new Cipher in the given mode.
 */
package com.alrinia.acap.core.core.util.crypto;

import com.alrinia.acap.core.core.exception.BusinessException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DesCrypto<br>
 * <b>功能：</b>三个秘钥的DES（Triple DES）加解密，密文为Base64文本<br>
 */
public class DesCrypto {

	public String strEnc(String data, String firstKey, String secondKey, String thirdKey) {
		byte[] enc = doFinal(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), firstKey, secondKey, thirdKey);
		return Base64.getEncoder().encodeToString(enc);
	}

	public String strDec(String data, String firstKey, String secondKey, String thirdKey) {
		// Malformed Base64 makes the decoder throw IllegalArgumentException before doFinal runs.
		byte[] dec = doFinal(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(data), firstKey, secondKey, thirdKey);
		return new String(dec, StandardCharsets.UTF_8);
	}

	/**
	 * 每个秘钥取其SHA-256摘要的前8字节，三者拼成24字节的DESede秘钥，故秘钥可为任意长度，且每个字符都有效
	 */
	private byte[] doFinal(int mode, byte[] input, String... keys) {
		try {
			byte[] key = new byte[24];
			// Each key fills its own 8-byte slot: key 0 fills bytes 0 to 7, key 1 fills bytes 8 to
			// 15 and key 2 fills bytes 16 to 23. A fourth key would start at offset 24, and
			// arraycopy would throw IndexOutOfBoundsException.
			for (int i = 0; i < keys.length; i++) {
				byte[] digest = MessageDigest.getInstance("SHA-256").digest(keys[i].getBytes(StandardCharsets.UTF_8));
				System.arraycopy(digest, 0, key, i * 8, 8);
			}
			Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(key, "DESede"));
			return cipher.doFinal(input);
		} catch (GeneralSecurityException e) {
			// Checked cipher errors, such as a padding error after decrypting with different keys,
			// become an unchecked BusinessException that carries the original message.
			throw new BusinessException("DesCrypto 加解密出错: " + e.getMessage());
		}
	}
}
