// A stand-in for the Baidu frontia SDK's key function: the MD5 of the bytes in hex (upper case when asked).
package com.baidu.frontia.a.e;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class e {

    public static String a(byte[] bytes, boolean upperCase) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format(upperCase ? "%02X" : "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException ex) {
            return "";
        }
    }
}
