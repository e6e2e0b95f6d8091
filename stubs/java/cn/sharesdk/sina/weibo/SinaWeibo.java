// Stands in for ShareSDK's SinaWeibo platform class (an outside service no registry here serves):
// only its NAME, the key that ShareSDK.getPlatform takes.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
