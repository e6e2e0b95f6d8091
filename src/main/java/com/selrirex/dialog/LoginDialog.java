/*
 * Presents a combined login and registration dialog with three ways in: account and password, QQ
 * or Sina Weibo through ShareSDK, and phone registration backed by an SMS code. onCreate
 * initialises ShareSDK and sizes the window. It also creates the loading dialog and the Timer,
 * finds every input and routes all buttons to one onClick switch. onClick checks input locally and
 * either shows a toast or shows the loading dialog and adds a Volley request to the application's
 * shared queue. The request and listener classes take this dialog as a constructor argument and
 * can reach its package-private fields and resetCountdown. The context must be an Activity.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.selrirex.activity.MyApplication;
import com.selrirex.activity.ResetPassWord;
import com.selrirex.callback.VoidCallback;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.yufan.selrirex.R;

import java.util.Timer;
import java.util.regex.Pattern;

/**
 * custom a pop message dialog
 */
public final class LoginDialog extends AlertDialog implements OnClickListener
{
    /**
     * Must be an Activity: onCreate casts it to measure the screen, and the forgot-password branch
     * casts it to set the transition.
     */
    Context                context;
    VoidCallback listener;

    public LoginDialog(Context context, VoidCallback listener)
    {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    private Window window = null;

    @SuppressWarnings("deprecation")
    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        /** 设置窗口背景 **/
        setContentView(R.layout.dialog_superlogin);
        // Initialised before any button is wired, because both third-party branches call
        // ShareSDK.getPlatform.
        ShareSDK.initSDK(context);
        /** 设置窗口大小、位置、动画 **/
        window = getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        window.setGravity(Gravity.CENTER);
        int width = ScreenUtils.getScreenWidth((Activity) context);
        // Height is four thirds of the width, with the division done first: width 1080 gives 360 *
        // 4 = 1440, width 1000 gives 333 * 4 = 1332.
        int height = (ScreenUtils.getScreenWidth((Activity) context) / 3) * 4;
        window.setLayout(width, height);
        // Every network branch of onClick and loginByPassword shows this dialog, so it has to
        // exist before the buttons are wired below.
        loadingDialog = new LoadingDialog(context);
        // Opened in private mode under the name userconfig; the field is package-private.
        preferences = context.getSharedPreferences("userconfig", Context.MODE_PRIVATE);
        /** 找组件 **/
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // With FLAG_ALT_FOCUSABLE_IM cleared just above, the EditTexts inside this AlertDialog can
        // raise the soft keyboard; STATE_HIDDEN keeps it closed when the dialog first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        sendCodeButton = (TextView) findViewById(R.id.superlogin_register_btn_sendcode);
        loginPwToggle = ((ImageView) findViewById(R.id.superlogin_login_btn_passwordShow));
        registerPwToggle = (ImageView) findViewById(R.id.superlogin_register_btn_PWShow);
        repeatPwToggle = ((ImageView) findViewById(R.id.superlogin_register_btn_repetitionPWShow));
        loginPhone = ((EditText) findViewById(R.id.superlogin_login_et_phone));
        loginPassword = ((EditText) findViewById(R.id.superlogin_login_et_password));
        registerPhone = (EditText) findViewById(R.id.superlogin_register_et_phone);
        registerCode = ((EditText) findViewById(R.id.superlogin_register_et_code));
        registerPassword = (EditText) findViewById(R.id.superlogin_register_et_password);
        repeatPassword = (EditText) findViewById(R.id.superlogin_register_et_repetitionpw);
        /** 设置监听器 **/
        sendCodeButton.setOnClickListener(this);
        loginPwToggle.setOnClickListener(this);
        registerPwToggle.setOnClickListener(this);
        repeatPwToggle.setOnClickListener(this);

        /** 创建定时器 **/
        countdownTimer = new Timer();

        // All of these share the single onClick switch below; a view ID with no case there is
        // ignored.
        findViewById(R.id.superlogin_btn_login).setOnClickListener(this);// 确定登录
        findViewById(R.id.superlogin_btn_dismiss).setOnClickListener(this);// 取消登录
        findViewById(R.id.superlogin_btn_qqLogin).setOnClickListener(this);// qq登录
        findViewById(R.id.superlogin_btn_sinaLogin).setOnClickListener(this);// 新浪微博登录
        findViewById(R.id.superlogin_changebtn_login).setOnClickListener(this);// 触摸切换登录界面
        findViewById(R.id.superlogin_changebtn_register).setOnClickListener(this);// 触摸切换注册界面
        findViewById(R.id.superlogin_register_btn_register).setOnClickListener(this);// 注册
        findViewById(R.id.superlogin_btn_forgetPassword).setOnClickListener(this);// 忘记密码
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.superlogin_btn_dismiss:// 取消按钮
                dismiss();
                break;
            // Switching panes only flips the visibility of the two layouts, so anything typed in
            // either one is kept.
            case R.id.superlogin_changebtn_login:// 切换登录界面
                findViewById(R.id.superlogin_layout_login).setVisibility(View.VISIBLE);
                findViewById(R.id.superlogin_layout_register).setVisibility(View.GONE);
                break;
            case R.id.superlogin_changebtn_register:// 切换注册界面
                findViewById(R.id.superlogin_layout_login).setVisibility(View.GONE);
                findViewById(R.id.superlogin_layout_register).setVisibility(View.VISIBLE);
                break;
            case R.id.superlogin_btn_forgetPassword:
                // overridePendingTransition has to follow startActivity to apply to that
                // transition; this dialog is closed afterwards.
                context.startActivity(new Intent(context, ResetPassWord.class));
                ((Activity) context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
                dismiss();
                break;
            case R.id.superlogin_login_btn_passwordShow:// 切换登录密码显示
                // Visibility follows the counter's parity: odd shows the password, even masks it;
                // starting from 0, the first tap makes it 1 and shows.
                loginPwToggleCount++;
                if (loginPwToggleCount % 2 != 0)
                {
                    loginPwToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwshow));
                    loginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                else
                {
                    loginPwToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwnoshow));
                    loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.superlogin_btn_login:// 确定登录按钮
            {
                if (loginPhone.getText().toString().length() < 6 || (!(loginPhone.getText().toString().contains("@") && loginPhone.getText().toString().contains(
                        ".")) && !Pattern.compile("[0-9]*").matcher(loginPhone.getText().toString()).matches()))
                {
                    showToast(context, "请输入正确的帐号~");
                }
                else if (this.loginPassword.getText().toString().length() < 6)
                {
                    showToast(context, "密码长度不能小于6~");
                    break;
                }
                else
                {

                    // Only this branch of the login button reaches the network; each failed check
                    // above just shows a toast.
                    loginByPassword(this.loginPhone.getText().toString(), this.loginPassword.getText().toString());

                }

                break;
            }
            case R.id.superlogin_btn_qqLogin:// QQ登录按钮
            {
                // Authorisation completes asynchronously through the ThirdPartyLoginListener that
                // authorizePlatform registers.
                loadingDialog.show();
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // Clears stored web cookies when authorising and sets a 20000 ms connection
                // timeout before authorisation starts.
                ShareSDK.removeCookieOnAuthorize(true);
                ShareSDK.setConnTimeout(20000);
                // An exception thrown while starting authorisation shows an error toast and closes
                // the login dialog.
                try
                {
                    authorizePlatform(qq);
                }
                catch (Exception e)
                {
                    showToast(context, "出错了~");
                    dismiss();
                }
                break;
            }
            case R.id.superlogin_btn_sinaLogin:// 新浪微博登录按钮
            {

                loadingDialog.show();
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                ShareSDK.removeCookieOnAuthorize(true);
                ShareSDK.setConnTimeout(20000);
                try
                {
                    authorizePlatform(weibo);
                }
                catch (Exception e)
                {
                    showToast(context, "出错了~");
                    dismiss();
                }

                break;
            }

            case R.id.superlogin_register_btn_sendcode:// 发送验证码
            {
                // Only the length is checked: exactly 11 characters, with no test that they are
                // digits.
                if (registerPhone.getText().toString().length() != 11)
                {
                    showToast(context, "请输入正确的手机号~");
                    break;
                }
                else
                {
                    String phone = registerPhone.getText().toString();
                    loadingDialog.show();
                    // The phone number goes to sms.asp; VerifyCodeResponseListener handles the
                    // reply and DismissOnHttpErrorListener handles failures.
                    Request request = new SendCodeRequest(this, UrlsConfig.URL_PUBLIC("sms.asp"), new VerifyCodeResponseListener(this),
                            new DismissOnHttpErrorListener(this), phone);
                    // 设置访问它的时间
                    request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1f));
                    // The retry policy set just above gives a 20000 ms timeout and one retry; with
                    // multiplier 1 the retry waits 20000 + 20000 * 1 = 40000 ms. getInstance's
                    // result is unused, since getRequestQueue is static.
                    MyApplication.getInstance();
                    MyApplication.getRequestQueue().add(request);
                }
                break;
            }

            case R.id.superlogin_register_btn_PWShow:
            {
                // This counter starts at 1, so the first tap makes it 2, which is even and selects
                // the masked password type.
                registerPwToggleCount++;
                if (registerPwToggleCount % 2 != 0)
                {
                    registerPwToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwshow));
                    registerPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                else
                {
                    registerPwToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwnoshow));
                    registerPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            }
            case R.id.superlogin_register_btn_repetitionPWShow:
            {
                // Starts at 0 like the login toggle, so the first tap shows the text.
                repeatPwToggleCount++;
                if (repeatPwToggleCount % 2 != 0)
                {
                    repeatPwToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwshow));
                    repeatPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                else
                {
                    repeatPwToggle.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pwnoshow));
                    repeatPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            }
            case R.id.superlogin_register_btn_register:
            {

                // The checks run in order and stop at the first failure: code present, both
                // passwords equal, then at least 6 characters; "abc" typed twice passes equality
                // but fails length.
                if (registerCode.getText().toString().length() == 0)
                {
                    showToast(context, "您这么萌，怎么可以不填验证码。");
                    break;
                }
                else if (!registerPassword.getText().toString().equals(repeatPassword.getText().toString()))
                {
                    showToast(context, "两次密码不一致！");
                    break;
                }
                else if (registerPassword.getText().toString().length() < 6)
                {
                    showToast(context, "密码长度不能小于6！");
                    break;
                }
                else
                {
                    String code = registerCode.getText().toString();
                    loadingDialog.show();
                    // The request carries only the code; registerPhone and registerPassword are
                    // package-private, so other classes in the package can read them.
                    VerifyCodeRequest request = new VerifyCodeRequest(this, UrlsConfig.URL_PUBLIC("verifyPhone.asp"), new RegisterCheckResponseListener(this),
                            new ErrorDismissToastListener(this), code);
                    MyApplication.getInstance();
                    MyApplication.getRequestQueue().add(request);

                }
                break;
            }

        }
    }

    /**
     * 通过账号密码进行登录请求
     */
    public final void loginByPassword(String name, final String password)
    {
        // The guard avoids calling show on a loading dialog that is already showing.
        if (!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
        // LoginCheckListener is given the name and password as well as the response.
        Request request = new PasswordLoginRequest(this, UrlsConfig.URL_PUBLIC("agentLogin.asp"), new LoginCheckListener(this, name, password),
                new HttpErrorToastListener(this), name, password);
        MyApplication.getInstance();
        MyApplication.getRequestQueue().add(request);
    }

    @Override
    public final void dismiss()
    {
        // Any exception from the framework is swallowed, e.g. IllegalArgumentException when the
        // view is no longer attached to the window manager.
        try
        {
            super.dismiss();
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public final void show()
    {
        // Likewise swallows failures such as WindowManager.BadTokenException when the Activity's
        // window is no longer valid.
        try
        {
            super.show();
        }
        catch (Exception e)
        {
        }
    }

    private void authorizePlatform(Platform plat)
    {
        // A null platform shows a toast and returns before any listener is registered.
        if (plat == null)
        {

            showToast(context, "登录出错了...");
            return;

        }
        // The listener is registered before showUser starts the request, so its callbacks can
        // receive the result; showUser(null) asks for the current user's own profile.
        plat.setPlatformActionListener(new ThirdPartyLoginListener(this));
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * Created when the dialog is constructed, before onCreate runs.
     */
    Handler            handler      = new LoginHandler(this); // 处理各种消息
    /**
     * Not assigned in this class; they are package-private, so other classes in the package can
     * set and read them.
     */
    String             thirdPartyUserName, thirdPartyGender, thirdPartyIcon, thirdPartyUserId, thirdPartyType;
    private EditText   loginPhone;               // 登录手机
    private EditText   loginPassword;            // 登录密码
    EditText           registerPhone;            // 注册电话
    private EditText   registerCode;             // 验证码
    EditText           registerPassword;         // 注册密码
    private EditText   repeatPassword;           // 重复密码
    TextView           sendCodeButton;           // 发送验证码
    /**
     * Replaced by resetCountdown rather than reused, because a cancelled Timer cannot accept new
     * tasks.
     */
    Timer              countdownTimer;
    LoadingDialog      loadingDialog;
    /**
     * Seconds left on the resend countdown; resetCountdown puts it back to 120.
     */
    int                countdown    = 120;
    SharedPreferences  preferences;
    private ImageView  loginPwToggle;            // 密码显示开关
    private ImageView  registerPwToggle;         // 密码显示按钮
    private ImageView  repeatPwToggle;           // 重复密码显示开关
    /**
     * The three toggle counters are read only by parity in onClick: odd shows the password, even
     * masks it.
     */
    private int        loginPwToggleCount    = 0;
    private int        registerPwToggleCount = 1;
    private int        repeatPwToggleCount   = 0;

    public final void loginByAccount(String name, final String type)
    {
        // Sends the type and name to the same agentLogin.asp endpoint as password login, but
        // without showing the loading dialog; LoginResponseListener also receives name and type.
        Request request = new UserTypeRequest(this, UrlsConfig.URL_PUBLIC("agentLogin.asp"), new LoginResponseListener(this, name, type),
                new ErrorToastListener(this), type, name);
        MyApplication.getInstance();
        MyApplication.getRequestQueue().add(request);
    }

    /**
     * Starts the resend countdown over: a cancelled Timer cannot be scheduled again, so it is
     * replaced.
     */
    final void resetCountdown()
    {
        countdownTimer.cancel();
        countdownTimer = new Timer();
        // Matches the initial value of countdown, so each restart begins at 120.
        countdown = 120;
    }

    /**
     * Static and short-duration; every validation message in onClick goes through it.
     */
    public static void showToast(Context context, String text)
    {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
