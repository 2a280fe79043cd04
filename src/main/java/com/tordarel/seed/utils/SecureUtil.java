/*
 * Cryptographic helpers: MD5 hex digests, RSA signing, verifying and encrypting with Base64 keys
 * through the "BC" provider, AES/CBC encryption carried as upper-case hex, and AES key derivation
 * from a seed. Each RSA method decodes a Base64 key, wraps it in a PKCS#8 spec for private keys or
 * an X.509 spec for public keys, and builds the key through a KeyFactory. The encrypt and decrypt
 * overloads without key arguments share the KEY and VI arrays, so their output only opens with
 * each other. toHex and toByte form the matching hex codec.
 */
package com.tordarel.seed.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureUtil
{
  public static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
  public static final String KEY_ALGORITHM = "RSA";
  public static final String SIGNATURE_ALGORITHM = "MD5withRSA";
  private static final String ALGORITHM_SHA256WITHRSA = "SHA256withRSA";
  private static final String ALGORITHM_MD5WITHRSA = "MD5withRSA";
  private static final String GENERAL_PUB_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCg4eSRhN+7viLTHc/QVBlV2oEt\nc6pY/YQR9W12qzZuW8W/GJoO7wQ9yFQf9Ge6kdMMGoS+4e60Ije17goai7clfAxa\nkew0qhktnyHa6i6rft0QmfRW78JjfVFdjMeBNUJrC9Vmx1AQ3UxiEilmQd44Aaew\nucrsgvc5ifV173Jt7wIDAQAB";
  public static final String KEY_PROVIDER = "BC";
  private static final String HEX = "0123456789ABCDEF";
  // placeholder AES key (32 bytes) and IV (16 bytes)
  private static final byte[] KEY = new byte[32];
  private static final byte[] VI = new byte[16];
  
  public static String getMD5(String str)
  {
    String md5 = "";
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(str.getBytes());
      byte[] b = md.digest();
      for (int i = 0; i < b.length; i++)
      {
        // Masking with 0xFF turns a signed byte into 0 to 255, and values up to 15 get a leading
        // zero. So byte 0x0A becomes "0a", and the digest is always 32 lower-case hex characters.
        int temp = b[i] & 0xFF;
        if (temp <= 15) {
          md5 = md5 + "0";
        }
        md5 = md5 + Integer.toHexString(temp);
      }
      System.out.println(md5);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return md5;
  }
  

  public static String RSASignByMD5(byte[] data, String privateKey)
    throws Exception
  {
    byte[] keyBytes = decryptBASE64(privateKey);
    
    PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
    
    // A security provider registered as "BC" must be installed, otherwise NoSuchProviderException
    // reaches the caller.
    KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");
    
    PrivateKey priKey = keyFactory.generatePrivate(pkcs8KeySpec);
    
    Signature si = Signature.getInstance("MD5withRSA", "BC");
    si.initSign(priKey);

    si.update(data);

    // The raw signature bytes are returned as Base64 text.
    return encryptBASE64(si.sign());
  }
  


  public static boolean RSAVerifyBySHA256(byte[] data, String publicKey, String sign)
    throws Exception
  {
    byte[] keyBytes = decryptBASE64(publicKey);
    
    X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);

    KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");
    
    PublicKey pubKey = keyFactory.generatePublic(x509KeySpec);
    
    Signature si = Signature.getInstance("SHA256withRSA", "BC");
    si.initVerify(pubKey);

    si.update(data);

    // sign must be Base64 text. A signature that does not match gives false, while a malformed key
    // or malformed Base64 throws.
    return si.verify(decryptBASE64(sign));
  }
  

  public static boolean RSAVerifyBySHA256(File file, String publicKey, String sign)
    throws Exception
  {
    byte[] data = getByteFromFile(file);
    
    return RSAVerifyBySHA256(data, publicKey, sign);
  }
  
  private static byte[] getByteFromFile(File file) throws Exception { byte[] buffer = null;
    if (file != null) {
      FileInputStream fis = new FileInputStream(file);
      try {
      long s = file.length();
      // A file too large for one array yields null, and a null file also yields null.
      if (s > Integer.MAX_VALUE) {
        return null;
      }
      int size = (int)s;
      buffer = new byte[size];
      
      int offset = 0;
      int numRead = 0;
      // read may return fewer bytes than requested, so the loop runs until the buffer is full or
      // read returns -1. If the file ended early, offset falls short and null is returned.
      while ((offset < buffer.length) && ((numRead = fis.read(buffer, offset, buffer.length - offset)) >= 0))
      {
        offset += numRead;
      }
      if (offset < buffer.length) {
        return null;
      }
      } finally {
        // The stream is closed on every path, including the early null returns.
        fis.close();
      }
    }
    return buffer;
  }
  
  public static byte[] decryptBASE64(String key)
    throws Exception
  {
    // The basic decoder throws IllegalArgumentException on any character outside the Base64
    // alphabet, line breaks included.
    return Base64.getDecoder().decode(key);
  }
  
  public static String encryptBASE64(byte[] key)
    throws Exception
  {
    return Base64.getEncoder().encodeToString(key);
  }
  
  public static byte[] encryptByPublicKey(byte[] data, String publicKey)
    throws Exception
  {
    byte[] keyBytes = decryptBASE64(publicKey);
    X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
    KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");
    PublicKey publicK = keyFactory.generatePublic(x509KeySpec);
    // PKCS#1 v1.5 padding limits input to the modulus length minus 11 bytes, and longer data makes
    // doFinal throw.
    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "BC");
    cipher.init(Cipher.ENCRYPT_MODE, publicK);

    return cipher.doFinal(data);
  }
  
  public static boolean isPublicKeyValid(String publicKey)
    throws Exception
  {
    byte[] keyBytes = decryptBASE64(publicKey);
    
    X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
    
    KeyFactory keyFactory = KeyFactory.getInstance("RSA", "BC");
    try
    {
      keyFactory.generatePublic(x509KeySpec);
      return true;
    } catch (InvalidKeySpecException ex) {}
    return false;
  }
  
  public static String encrypt(String value)
    throws Exception
  {
    SecretKeySpec skeySpec = new SecretKeySpec(KEY, "AES");
    // getBytes here and new String in decrypt both use the platform default charset, so both sides
    // need the same default.
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(VI));
    byte[] encrypted = cipher.doFinal(value.getBytes());
    // PKCS5 padding rounds the ciphertext up to whole 16-byte blocks, so "abc" gives 16 bytes,
    // which become 32 hex characters.
    return toHex(encrypted);
  }
  
  public static String encrypt(String value, byte[] key, byte[] vi) throws Exception
  {
    // AES needs a key of 16, 24 or 32 bytes and CBC needs a 16-byte vi, otherwise the constructor
    // or init throws.
    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(vi));
    byte[] encrypted = cipher.doFinal(value.getBytes());
    return toHex(encrypted);
  }
  
  public static String decrypt(String value)
    throws Exception
  {
    if (value == null) {
      return null;
    }
    // toByte accepts hex in either case, so the output of toHex round-trips.
    byte[] encrypted = toByte(value);
    SecretKeySpec skeySpec = new SecretKeySpec(KEY, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(VI));
    byte[] original = cipher.doFinal(encrypted);
    return new String(original);
  }
  
  public static String decrypt(String value, byte[] key, byte[] vi) throws Exception
  {
    byte[] encrypted = toByte(value);
    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(vi));
    byte[] original = cipher.doFinal(encrypted);
    return new String(original);
  }
  
  public static String toHex(String txt) {
    return toHex(txt.getBytes());
  }
  
  public static byte[] toByte(String hexString) {
    int len = hexString.length() / 2;
    byte[] result = new byte[len];
    for (int i = 0; i < len; i++)
      result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
    return result;
  }
  
  public static String toHex(byte[] buf) {
    if (buf == null)
      return "";
    StringBuffer result = new StringBuffer(2 * buf.length);
    for (int i = 0; i < buf.length; i++) {
      appendHex(result, buf[i]);
    }
    return result.toString();
  }
  
  private static void appendHex(StringBuffer sb, byte b) {
    // b >> 4 sign-extends negative bytes, but the 0xF mask keeps only the nibble, so byte -1 gives
    // "FF".
    sb.append("0123456789ABCDEF".charAt(b >> 4 & 0xF)).append("0123456789ABCDEF".charAt(b & 0xF));
  }
  
  // derives a 256-bit AES key deterministically from the seed
  public static byte[] getRawKey(byte[] seed)
    throws Exception
  {
    // The returned key is 32 bytes, a length the key-taking encrypt and decrypt accept.
    KeyGenerator kgen = KeyGenerator.getInstance("AES");
    SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
    // Seeding before the generator draws any bytes keeps this SHA1PRNG instance from mixing in
    // system entropy.
    sr.setSeed(seed);
    kgen.init(256, sr);
    SecretKey skey = kgen.generateKey();
    return skey.getEncoded();
  }
  
  public static String getGeneralPubKey()
  {
    // Returns the same literal as GENERAL_PUB_KEY, line breaks included.
    return "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCg4eSRhN+7viLTHc/QVBlV2oEt\nc6pY/YQR9W12qzZuW8W/GJoO7wQ9yFQf9Ge6kdMMGoS+4e60Ije17goai7clfAxa\nkew0qhktnyHa6i6rft0QmfRW78JjfVFdjMeBNUJrC9Vmx1AQ3UxiEilmQd44Aaew\nucrsgvc5ifV173Jt7wIDAQAB";
  }
}
