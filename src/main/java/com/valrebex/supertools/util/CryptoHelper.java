/*
 * Encrypts and decrypts strings with DES and exchanges the ciphertext as Base64 text. getInstance
 * creates a shared instance lazily. Both operations reuse one Cipher, which is re-initialized in
 * the needed mode on every call, so calls on one instance must not run at the same time.
 */
package com.valrebex.supertools.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;


public class CryptoHelper {
	private static CryptoHelper instance = null;
	private SecretKey key;
	private Cipher cipher;

	private String lastResult;

	public CryptoHelper() throws InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			NoSuchPaddingException {
		String secret = "valrebex";

		DESKeySpec desSpec = new DESKeySpec(secret.getBytes());
		key = SecretKeyFactory.getInstance("DES").generateSecret(desSpec);

		cipher = Cipher.getInstance("DES");

	}

	/**
	 * Returns null when construction fails, and the next call tries again.
	 */
	public static CryptoHelper getInstance() {
		if (instance == null) {
			try {
				instance = new CryptoHelper();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	public String encrypt(String value) throws InvalidKeyException,
			BadPaddingException, IllegalBlockSizeException {

		cipher.init(Cipher.ENCRYPT_MODE, key);
		// getBytes here and new String in decrypt use the platform default charset, so both sides
		// must share it for text to round-trip.
		byte[] raw = value.getBytes();
		lastResult = Base64.encodeToString(cipher.doFinal(raw), Base64.DEFAULT);
		return lastResult;
	}

	public String decrypt(String value) throws InvalidKeyException,
			BadPaddingException, IllegalBlockSizeException {

		cipher.init(Cipher.DECRYPT_MODE, key);
		byte[] raw = Base64.decode(value, Base64.DEFAULT);

		byte[] stringBytes = cipher.doFinal(raw);

		String result = new String(stringBytes);
		lastResult = result;
		return result;
	}

}
