package com.solrivia.ratrocket.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/**
 * Decrypts a file written by FileEncryptor into a temporary plain copy, which the caller deletes.
 */
public class FileDecryptor {

	public static File Decrypt(String path) throws Exception {
		Cipher cipher = Cipher.getInstance(FileEncryptor.ALGORITHM);
		cipher.init(Cipher.DECRYPT_MODE, FileEncryptor.KEY);
		// createTempFile picks a fresh name in the temp folder each time, so two calls never share
		// a file.
		File plain = File.createTempFile("userlevel", ".xml");
		// copy closes both streams once the input is used up.
		FileEncryptor.copy(new CipherInputStream(new FileInputStream(path), cipher), new FileOutputStream(plain));
		return plain;
	}
}
