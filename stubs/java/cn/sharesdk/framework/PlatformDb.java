// Stands in for ShareSDK's cn.sharesdk.framework.PlatformDb (QQ/Weibo sign-in, an outside service
// no registry here serves): the signed-in user of one platform. A run or test signs a user in
// with putUser; Platform.removeAccount clears it.
package cn.sharesdk.framework;

public class PlatformDb {

    private final String platformName;
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public synchronized void putUser(String id, String name, String icon, String gender) {
        userId = id;
        userName = name;
        userIcon = icon;
        userGender = gender;
    }

    synchronized void removeAccount() {
        putUser(null, null, null, null);
    }

    public String getPlatformNname() {
        return platformName;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized String getUserName() {
        return userName;
    }

    public synchronized String getUserIcon() {
        return userIcon;
    }

    public synchronized String getUserGender() {
        return userGender;
    }
}
