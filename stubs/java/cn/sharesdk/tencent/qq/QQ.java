// Stands in for ShareSDK's QQ platform class (an outside service no registry here serves):
// only its NAME, the key that ShareSDK.getPlatform takes.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
