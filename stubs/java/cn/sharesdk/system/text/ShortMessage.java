// Stands in for ShareSDK's ShortMessage platform class (an outside service no registry here serves):
// only its NAME, the key that ShareSDK.getPlatform takes.
package cn.sharesdk.system.text;

public class ShortMessage {

    public static final String NAME = "ShortMessage";
}
