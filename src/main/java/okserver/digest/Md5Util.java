package okserver.digest;

import java.security.MessageDigest;

public class Md5Util {
	/** Lowercase hex MD5 of the UTF-8 bytes of s, or an empty string on failure. */
	public static String md5Hex(String s) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// A null s throws here and is caught, also yielding an empty string.
			md.update(s.getBytes("UTF-8"));
			byte[] bytes = md.digest();
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Two digits per byte, so 0x0A gives "0A" and -1 gives "FF", always 32 characters.
				sb.append(String.format("%02X", b));
			}
			return sb.toString().toLowerCase();
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return "";
	}
}
