/*
 * Application subclass that holds process-wide singletons behind static getters: a Jackson mapper,
 * a Volley request queue, one instance of each API class, and the login state. onCreate sets
 * instance, builds the request queue and login preferences, and configures the image loader, push
 * registration and analytics. Getters such as getRequestQueue and getLoginBean depend on instance
 * having been set. The server host is a shared static string filled in on first use.
 */
package com.selrirex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.selrirex.bean.LoginBean;
import com.selrirex.net.ActivityApi;
import com.selrirex.net.HomePageApi;
import com.selrirex.net.LabApi;
import com.selrirex.net.MenuApi;
import com.selrirex.net.MessageApi;
import com.selrirex.net.ProductApi;
import com.selrirex.net.UserApi;
import com.selrirex.utils.FileUtils;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.io.File;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.litepal.LitePalApplication;

public class MyApplication extends LitePalApplication {

	public static MyApplication instance = null;
	public static String IpAddress = null;
	private static ObjectMapper mapper = null;
	private static RequestQueue requestQueue = null;
	private static LabApi labApi;
	private static HomePageApi mainApi;
	private static MessageApi messageApi;
	private static UserApi peopleApi;
	private static ProductApi productApi;
	private static ActivityApi campaignApi;
	private static MenuApi menuApi;
	public boolean isRun, isDown;
	public static LoginBean loginBean;
	private static DisplayImageOptions displayImageOptions;
	private static SharedPreferences prefs;

	public static String getIpAddress() {
		if (IpAddress == null) {
			IpAddress = "www.app-server.example";
			new Thread(new IpAddressResolverOne()).start();
		}
		StringBuffer buffer = new StringBuffer("http://");
		buffer.append(IpAddress); 
		return buffer.toString();
	}

	/**
	 * Same as getIpAddress but returns the bare host without the scheme, and starts
	 * IpAddressResolverTwo instead.
	 */
	public static String getIpNumber() {
		if (IpAddress == null) {
			IpAddress = "www.app-server.example";
			new Thread(new IpAddressResolverTwo()).start();
		}
		return IpAddress;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * With FAIL_ON_UNKNOWN_PROPERTIES off, server JSON can carry fields the bean classes lack
	 * without deserialization failing.
	 */
	public static ObjectMapper getMapper() {
		if (mapper == null) {
			mapper = new ObjectMapper();
			mapper.getDeserializationConfig().set(
					DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,
					false);
		}
		return mapper;
	}

	/**
	 * 获得请求队列对象
	 */
	public static RequestQueue getRequestQueue() {
		// onCreate already creates the queue, so this branch matters only if it runs before that;
		// it needs instance to be set.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(MyApplication.getInstance());
		}
		return requestQueue;
	}

	public static LabApi getLabApi() {
		if (labApi == null) {
			labApi = new LabApi();
		}
		return labApi;
	}

	public static HomePageApi getMainApi() {
		if (mainApi == null) {
			mainApi = new HomePageApi();
		}
		return mainApi;
	}

	public static MessageApi getMessageApi() {
		if (messageApi == null) {
			messageApi = new MessageApi();
		}
		return messageApi;
	}

	public static UserApi getPeopleApi() {
		if (peopleApi == null) {
			peopleApi = new UserApi();
		}
		return peopleApi;
	}

	public static MenuApi getMenuApi() {
		if (menuApi == null) {
			menuApi = new MenuApi();
		}
		return menuApi;
	}

	public static ProductApi getProductApi() {
		if (productApi == null) {
			productApi = new ProductApi();
		}
		return productApi;
	}

	public static ActivityApi getCampaignApi() {
		if (campaignApi == null) {
			campaignApi = new ActivityApi();
		}
		return campaignApi;
	}

	/**
	 * Reloads every field from the "loginBean" preferences on each call, so saved login changes
	 * are seen at once; a null userID is what MainActivity treats as not logged in. The same
	 * object is returned and changed each time, so a caller holding it sees later reloads. prefs
	 * and loginBean are created here only if onCreate has not already done it.
	 */
	public static LoginBean getLoginBean() {
		if (loginBean == null || loginBean.getUserID() == null) {
			if (prefs == null)
				prefs = getInstance().getSharedPreferences("loginBean",
						Context.MODE_PRIVATE);
			if (loginBean == null)
				loginBean = new LoginBean();
		}
		loginBean.setUserID(prefs.getString("userID", null));
		loginBean.setUserName(prefs.getString("userName", null));
		loginBean.setUserImage(prefs.getString("userImage", null));
		loginBean.setLoginType(prefs.getString("loginType", null));
		loginBean.setProfessional(prefs.getString("professional", null));
		loginBean.setHome(prefs.getString("home", null));
		loginBean.setNowHome(prefs.getString("nowHome", null));
		loginBean.setQqType(prefs.getString("qqType", null));
		loginBean.setSinaType(prefs.getString("sinaType", null));
		loginBean.setSexType(prefs.getString("sexType", null));
		loginBean.setTasteValue(prefs.getString("tasteValue", null));
		loginBean.setHome0(prefs.getString("home0", null));
		loginBean.setNowHome0(prefs.getString("nowHome0", null));
		loginBean.setMobileType(prefs.getString("mobileType", null));
		loginBean.setAddressId(prefs.getString("addressId", null));
		loginBean.setBirthday(prefs.getString("birthday", null));
		return loginBean;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The first Application object to run onCreate becomes the shared instance returned by
		// getInstance.
		if (instance == null)
			instance = this;
		// 初始化组件
		requestQueue = Volley.newRequestQueue(this); // 新的网络异步加载
		loginBean = new LoginBean();
		prefs = getSharedPreferences("loginBean", Context.MODE_PRIVATE);
		// 初始化图片加载库
		UnlimitedDiskCache diskCache;
		try {
			// Images go to the FileUtils directory when external storage is reported present, and
			// otherwise to the app's private cache. Any exception while picking the external
			// folder also falls back to the cache.
			if (FileUtils.isHaveSd()) {
				diskCache = new UnlimitedDiskCache(
						FileUtils.getYufanFile("uil-images")); // 全局定义图片路径
			} else {
				diskCache = new UnlimitedDiskCache(new File(getCacheDir(),
						"uil-images"));
			}
		} catch (Exception e) {
			diskCache = new UnlimitedDiskCache(new File(getCacheDir(),
					"uil-images"));
		}
		// 添加自定义配置 
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).defaultDisplayImageOptions(
						getDisplayImageOptions())
				.memoryCacheExtraOptions(480, 800) // max width, max height
				.diskCache(diskCache)
				.diskCacheSize(300 * 1024 * 1024)
				// 设置磁盘缓存的最大值为300MB
				.diskCacheFileCount(Integer.MAX_VALUE)// 设置磁盘缓存文件名数量的最大值
				.threadPoolSize(3).threadPriority(3)
				// 设置线程的优先级为3
				.denyCacheImageMultipleSizesInMemory()
				.imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000)).build(); // 连接超时时间是5秒，读取时间是30秒
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
		// 信鸽推送设置
		XGPushManager.registerPush(getApplicationContext());
		XGPushConfig.enableDebug(getApplicationContext(), false);
		// 友盟统计加密
		AnalyticsConfig.enableEncrypt(true);
		// 统计Activity的启动和停止
		MobclickAgent.openActivityDurationTrack(true);
	}

	/**
	 * Built once and shared. The same fail drawable covers loading, empty URI and error. RGB_565
	 * uses 2 bytes per pixel, so a 480x800 bitmap takes 768,000 bytes instead of 1,536,000 with
	 * ARGB_8888.
	 */
	public static DisplayImageOptions getDisplayImageOptions() {
		if (displayImageOptions == null) {
			displayImageOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.icon_fail_img)
					.showImageForEmptyUri(R.drawable.icon_fail_img)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.showImageOnFail(R.drawable.icon_fail_img).cacheInMemory(true)
					.cacheOnDisc(true).build();
		}
		return displayImageOptions;
	}

	@Override
	public void onTerminate() {
		// Reports the process end to MobclickAgent before killing the process.
		super.onTerminate();
		MobclickAgent.onKillProcess(getApplicationContext());
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}

}
