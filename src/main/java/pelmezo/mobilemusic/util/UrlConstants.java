package pelmezo.mobilemusic.util;

/**
 * 描述： URL常量。
 */
public class UrlConstants {
	/*
	 * 按类型获取描述
	 * */
	public static String descByTypePath = "/MIGUM2.0/v1.0/get-desc-by-type";
	/*
	 * DIY视频彩铃
	 * */
	public static String diyVrbtPath = "/MIGUM2.0/v1.0/rbt/diy-vrbt";

}
