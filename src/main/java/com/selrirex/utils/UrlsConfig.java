/*
 * Holds request constants and builds server URLs. UploadService sends the app type and version
 * with every upload. The URL builders prepend MyApplication.getIpAddress() as read at call time.
 */
package com.selrirex.utils;

import com.selrirex.activity.MyApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class UrlsConfig {


    /**
     * 当前 APP的名称
     */
    public static final String URL_APPNAME = "味他";
    /**
     * 当前Android端是值为1
     */
    public static final String URL_APPTYPE = "1";
    /**
     * App当前版本号
     */
    public static final String URL_VERSION = "2.1.1";
    public static final String pageSize = "10";
    public static final String URL_SHARE = "http://www.app.example";
    public static final String WELCOMETYPE = "2";

    public static final String URL_INSIDECODE = "10012";

    /**
     * 生成邀请链接地址
     */
    public static String Get_InviteCodeUrl(String inviteCode) {
        // The code is appended as is, without URL encoding.
        return "http://wap.app.example/invite/?code=" + inviteCode;
    }


    //    URL_LOGO 网站的logo图片
    public static String Get_LogoImageUrl() {
        return MyApplication.getIpAddress() + "/images/new_img/logo.png";
    }


    /**
     * @return URL_PUBLIC 全路径地址
     */
    public static String URL_PUBLIC(String string) {
        // URL_PUBLIC("x") gives the base address followed by /appapi/x.
        return MyApplication.getIpAddress() + "/appapi/" + string;
    }


    /**
     * 根据域名返回IP地址
     */
    public static String GetInetAddress(String HostName) {
        // Resolves the host name with a blocking DNS lookup. For an unknown host it returns a
        // fixed host name rather than an IP address.
        InetAddress IPAddress;
        try {
            IPAddress = InetAddress.getByName(HostName);
            return IPAddress.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return "www.app.example";
    }


    public static String getProdctuImageDetails(String productid) {
        StringBuffer s = new StringBuffer(MyApplication.getIpAddress());
        s.append("/appdata/getproductcontent.asp?productid=");
        // The product id is appended unencoded as the productid query value.
        s.append(productid);
        return s.toString();
    }


}
