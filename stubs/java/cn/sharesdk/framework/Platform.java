// Stands in for ShareSDK's cn.sharesdk.framework.Platform (share and QQ/Weibo sign-in, outside
// services no registry here serves): completes the callbacks the code registers. Sharing and
// following report success; showUser reports the user held in the platform's db, or an error
// when none is signed in there (a run or test sets it); removeAccount clears the db.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_FOLLOWING_USER = 6;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is ignored in this stub; in ShareSDK, true turns off sign-in through the platform's
     * installed app.
     */
    public void SSOSetting(boolean disable) {
    }

    public void removeAccount() {
        db.removeAccount();
    }

    public void showUser(String account) {
        if (listener == null) {
            return;
        }
        if (db.getUserId() == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + ": no signed-in user"));
            return;
        }
        HashMap<String, Object> user = new HashMap<String, Object>();
        user.put("id", db.getUserId());
        user.put("nickname", db.getUserName());
        user.put("icon", db.getUserIcon());
        user.put("gender", db.getUserGender());
        listener.onComplete(this, ACTION_USER_INFOR, user);
    }

    public void followFriend(String account) {
        if (listener != null) {
            listener.onComplete(this, ACTION_FOLLOWING_USER, new HashMap<String, Object>());
        }
    }

    /**
     * The listener runs before share returns, on the caller's thread; ShareSDK reports later from
     * another thread.
     */
    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {
        private String text;
        private String title;
        private String titleUrl;
        private String url;
        private String imageUrl;
        private int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
