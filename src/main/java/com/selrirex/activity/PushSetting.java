/*
 * Shows and toggles one comment-notification switch, stored as "pushSet" in the "userconfig"
 * preferences. The stored string "null" means off; any other value, including the default "100"
 * when the key is missing, means on. The field pushSetting mirrors the stored value, so each tap
 * flips from the current state.
 */
package com.selrirex.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

public class PushSetting extends BaseAactivity implements View.OnClickListener {
    private ImageView commentSwitch;
    private SharedPreferences prefs;
    private String pushSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushsetting);
        context = this;
        commentSwitch = (ImageView) findViewById(R.id.pushsetting_img_comment);
        findViewById(R.id.pushsetting_comment).setOnClickListener(PushSetting.this);
        prefs = getSharedPreferences("userconfig",MODE_PRIVATE);
        pushSetting = prefs.getString("pushSet", "100");
        if(pushSetting.equals("null")){
        	commentSwitch.setBackgroundResource(R.drawable.switch_btn_off);
        }else{
        	commentSwitch.setBackgroundResource(R.drawable.switch_btn_on);
        }
        initBackTitle("新消息通知");
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pushsetting_comment:
			SharedPreferences.Editor editor = prefs.edit();
			// The icon, the stored value and the cached field change together, and commit writes
			// synchronously before the tap returns.
			if(pushSetting.equals("null")){
				commentSwitch.setBackgroundResource(R.drawable.switch_btn_on);
				editor.putString("pushSet", "100");
				pushSetting="100";
			}else{
				commentSwitch.setBackgroundResource(R.drawable.switch_btn_off);
				editor.putString("pushSet", "null");
				pushSetting="null";
			}
			editor.commit();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
