/*
 * Both methods return their argument unchanged, so encoding and decoding leave content untouched.
 */
package com.fenroren.commonlib.view.wiget.atUser;

public class EncryptTool {

	public static String hashIdsDecode(String content) {
		return content;
	}
	
	public static String hashIdsEncode(String content) {
		return content;
	}

}
