/*
 * Encrypts a file into another with a fixed AES key built from a constant string. The key, the
 * algorithm name and the stream copier are shared with FileDecryptor, so both directions stay in
 * step.
 */
package com.solrivia.ratrocket.data;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes an AES-encrypted copy of a file; FileDecryptor reads it back with the same key.
 */
public class FileEncryptor {
	static final String ALGORITHM = "AES";
	/**
	 * Changing this string or ALGORITHM leaves files written before unreadable to FileDecryptor.
	 */
	static final SecretKeySpec KEY = new SecretKeySpec("RatRocketSaveKey".getBytes(), ALGORITHM);

	public static void Encrypt(String inPath, String outPath) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(Cipher.ENCRYPT_MODE, KEY);
		InputStream in = new FileInputStream(inPath);
		OutputStream out = new CipherOutputStream(new FileOutputStream(outPath), cipher);
		copy(in, out);
	}

	/**
	 * Copies in 4096-byte chunks until read returns -1, then closes both streams; closing a
	 * CipherOutputStream is what writes the cipher's final block.
	 */
	static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		out.close();
	}
}
