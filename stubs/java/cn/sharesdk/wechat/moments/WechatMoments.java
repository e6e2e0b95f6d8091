// Stands in for ShareSDK's WechatMoments platform class (an outside service no registry here serves):
// only its NAME, the key that ShareSDK.getPlatform takes.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
