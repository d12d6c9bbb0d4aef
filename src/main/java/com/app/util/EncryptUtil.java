/*
 * Computes an HMAC-SHA1 of a string and returns it as uppercase hex, and also declares a native
 * secret generator that is implemented outside Java.
 */
package com.app.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
	public static String hmacSha1(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException {
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(data.getBytes());
        return toHex(rawHmac);
    }
	
	public static String toHex(byte[] byteArray){
		StringBuilder result = new StringBuilder();
		for (int i = 0; byteArray != null && i < byteArray.length; i++) {
			// Masking with 0xFF stops negative bytes from sign-extending, and a single digit gets
			// a leading 0, so byte 0x0A becomes "0a" and then "0A".
			String hex = Integer.toHexString(0xFF & byteArray[i]);
			if (hex.length() == 1) {
				result.append('0');
			}
			result.append(hex);
		}
		
		return result.toString().toUpperCase();
	}
	
	public static native long generateSecret(long timestamp);
}
