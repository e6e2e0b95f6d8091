// Stands in for ShareSDK's Wechat platform class (an outside service no registry here serves):
// only its NAME, the key that ShareSDK.getPlatform takes.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
