/*
 * Runs the screen where a user builds a recipe: its name, description, tips, number of people,
 * finished-dish picture, ingredient list and numbered steps with optional pictures. Each edit is
 * written through MenuDbUtils and the LitePal tables at once, so onCreate can rebuild an
 * unfinished recipe from storage. Saving a draft or publishing first checks and joins the fields
 * with "<>" separators, then uploads the finished picture through uploadService. continueStep then
 * walks stepImagePaths one upload at a time, and at the end sends everything through pushMenu or
 * pushDraftMenu. Server replies come back through HttpSucceed or HttpFail, sorted by the request
 * index.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.adapter.AddMaterialAdapter2;
import com.selrirex.adapter.AddMenuAdapter;
import com.selrirex.bean.AddMaterialBean;
import com.selrirex.bean.AddMenuBean;
import com.selrirex.bean.KitchenUtilsBean;
import com.selrirex.callback.HttpCallback;
import com.selrirex.db.MenuDbUtils;
import com.selrirex.db.MenuMaterialDb;
import com.selrirex.db.MenuStepDb;
import com.selrirex.dialog.CityPickerDialog2;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.ImagePickDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.net.HttpHelper;
import com.selrirex.net.MenuApi;
import com.selrirex.utils.BitmapUtils;
import com.selrirex.utils.FileUtils2;
import com.selrirex.utils.ListViewUnfold;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UploadService;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Every clickable head and footer view routes into onClick. HttpSucceed switches on the request
 * index: 1 is the cooker list, 2 is the appliance list, and case 0 handles the publish reply.
 */
public class AddMenu extends BaseAactivity implements View.OnClickListener, HttpCallback {
	/**
	 * Entry i holds step number i+1. The adjust and delete flags of entry 0 act as the mode for
	 * the whole list, and addList and onClick read them from there.
	 */
	ArrayList<AddMenuBean> menuSteps = new ArrayList<>();//步骤
	private ListView stepListView;//步骤列表
	private View headView;//头部
	private View footerView;
	private AddMenuAdapter stepAdapter;//适配器
	private ListViewUnfold materialListView;//用料列表
	private TextView menuNameView;//菜名
	private TextView menuStateView;//简介
	private TextView menuDataView;//用料
	private TextView menuTipsView;//小贴士
	private TextView timeView;
	private Intent inputIntent;
	private ImageView menuImageView;
	private ArrayList<AddMaterialBean> materials = new ArrayList<AddMaterialBean>();
	private AddMaterialAdapter2 materialAdapter;
	private ImageView peopleIcon1,peopleIcon2,peopleIcon3,peopleIcon4,peopleIcon5,peopleIcon6;
	private String menuPicPath;
	/**
	 * Used when nothing is stored under "menuPeopleNum". It is sent as the people count in both
	 * the draft and the published request.
	 */
	private String peopleNum = "5";
	/**
	 * Stays null until the save or publish button sets it. continueStep and HttpSucceed call
	 * equals on it, so they rely on one of those clicks having run first.
	 */
	private String isDraft;//0正式，1草稿
	
	/**
	 * materialNames and materialWeights are parallel "<>"-joined strings. Both package methods
	 * reset them to null and rebuild them.
	 */
	private String materialNames;//用料名
	private String materialWeights;//用料重量
	/**
	 * continueStep writes an empty slot here for each step that has no picture: "" for the first
	 * step and a "<>" separator for any later one.
	 */
	String stepPics;//步骤图
	private String stepStates;//步骤说明
	String accomplishPic;//菜谱完成图
	Button cookerButton,applianceButton;//灶具和厨具
	/**
	 * Each brand and its item are added to the request only when the brand is non-null.
	 */
	String cooker,cookerBrand,appliance,applianceBrand;
	/**
	 * Holds one entry per packaged step, in step order: the local image path, or "0" when the step
	 * has no picture. This keeps each list index equal to the step position that getStepFileName
	 * puts into the upload name.
	 */
	private ArrayList<String> stepImagePaths = new ArrayList<>();//暂存步骤图本地路径的表
	/**
	 * Only continueStep moves this pointer forward, one entry per call. packagePushData and
	 * packageDraftData set it back to 0.
	 */
	int stepIndex = 0;//待上传图片位置的指针
	/**
	 * Handed to UploadService in initHead. onPause clears any messages still queued on it.
	 */
	Handler uiHandler = new AddMenuHandler(this);
	private String photoPath;
	public static final int UPLOAD_SUCCESS = 0x123;
	public static final int UPLOAD_FAIL = 0x124;
	private UploadService uploadService;

	/**
	 * initHead must run before initView, because initView attaches the inflated headView and
	 * footerView and uses context. After that, every stored field is restored from MenuDbUtils and
	 * the two LitePal tables.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addmenu);
		initHead();//初始化头标
		initView();
		initBackTitle("创建菜谱");
		//菜和步骤保存显示
	    String menuNameString = MenuDbUtils.getData("menuName");
	    if(menuNameString != null) menuNameView.setText(menuNameString);
	    String menuStateString = MenuDbUtils.getData("menuState");
	    if(menuStateString !=null)menuStateView.setText(menuStateString);
	    String menuTipString = MenuDbUtils.getData("menuTips");
	    if(menuTipString != null) menuTipsView.setText(menuTipString);
	    String peopleNumString = MenuDbUtils.getData("menuPeopleNum");
	    // A stored people count is replayed as a click on its icon, so highlighting and saving go
	    // through a single path. For example, "3" matches p = 2 and calls onClick(peopleIcon3),
	    // which also saves "3" again. A value outside "1" to "6" still sets peopleNum but lights
	    // no icon.
	    if(peopleNumString != null) {
	    	peopleNum = peopleNumString;
	    	ImageView[] peopleIcons = {peopleIcon1,peopleIcon2,peopleIcon3,peopleIcon4,peopleIcon5,peopleIcon6};
	    	for (int p = 0; p < peopleIcons.length; p++) {
	    		if (peopleNumString.equals(String.valueOf(p + 1))) onClick(peopleIcons[p]);
	    	}
	    }
	    menuPicPath = MenuDbUtils.getData("menuPic");
	    if(menuPicPath != null) showMenuImage(menuPicPath);
	    //用料显示
	    ArrayList<MenuMaterialDb> dbMaterials = (ArrayList<MenuMaterialDb>)DataSupport.findAll(MenuMaterialDb.class);
	    if (dbMaterials == null || dbMaterials.size() == 0) {
		   }else {
			   materialListView.setVisibility(View.VISIBLE);
			   for(MenuMaterialDb mm : dbMaterials) {
				   AddMaterialBean beansTeps = new AddMaterialBean();
				   beansTeps.setName(mm.getMaterialName());
				   beansTeps.setNum(mm.getMaterialWeight());
				   materials.add(beansTeps);
			   }
				 materialAdapter = new AddMaterialAdapter2(context, materials);
				 materialListView.setAdapter(materialAdapter);
		   }
	    //步骤显示
	    ArrayList<MenuStepDb> dbSteps = (ArrayList<MenuStepDb>)DataSupport.findAll(MenuStepDb.class);
	    int i = 0;
	    // A fresh recipe starts with two steps. "步骤1" is added by hand, then addList(2) adds
	    // "步骤2". The first entry has to exist before that call, because addList reads
	    // menuSteps.get(0). The addStep calls with 0 and then 1 keep the stored rows aligned with
	    // the list.
	    if(dbSteps == null || dbSteps.size() == 0) {
	    	AddMenuBean bb = new AddMenuBean();
			bb.setIsadjust(false);
			bb.setIsdelete(false);
			bb.setState("步骤1");
			menuSteps.add(bb);
			MenuDbUtils.addStep(0);
			addList(2);
	    }else {
	    	// i counts from 1, so a step with no stored text gets the placeholder "步骤n".
	    	// packagePushData later treats that placeholder as an unfilled step.
	    	for(MenuStepDb msb : dbSteps) {
	    		i++;
	    		AddMenuBean b = new AddMenuBean();
	  			b.setMinute(msb.getStepMinute());
	  			b.setSecond(msb.getStepSecond());
	  			b.setAllSecond(msb.getStepTime());
	  			b.setImage_address(msb.getStepPic());
	  			if(msb.getStepState() == null) {
	  				b.setState("步骤"+i);
	  			}else{
	  			b.setState(msb.getStepState());}
	  			// If the stored picture cannot be decoded, its address is cleared, so packaging
	  			// records the step as "0" and no upload is tried.
	  			try {
	  				b.setBitmap(BitmapUtils.decodeSampledBitmap(msb.getStepPic(),260.0F));
	  			}catch(Exception e) {
					b.setImage_address(null);
				}
	  			menuSteps.add(b);
	    	}
	    }
	    stepAdapter = new AddMenuAdapter(context, menuSteps);
	    stepListView.setAdapter(stepAdapter);
		stepListView.setOnItemClickListener(new StepItemClickListener2(this));
	}
	
	//初始化头标
	public void initHead() {
		// context is assigned first because both inflations use it. Everything created here,
		// including uploadService bound to uiHandler, is used by the later setup in onCreate.
		context = this;
	  	headView = LayoutInflater.from(context).inflate(R.layout.addmenu_head, null);
		footerView = LayoutInflater.from(context).inflate(R.layout.addmenu_footer, null);
		materialListView = headView.findViewById(R.id.addmenu_head_listview);//用料
		menuImageView = headView.findViewById(R.id.addmenu_img);//完成图
		timeView = footerView.findViewById(R.id.addmenu_time);
		//菜谱名称
		menuNameView = headView.findViewById(R.id.addmenu_menuname);
		//菜谱简介
		menuStateView = headView.findViewById(R.id.addmenu_menustate);
		//用料
		menuDataView = headView.findViewById(R.id.addmenu_menudata);
		peopleIcon1= headView.findViewById(R.id.addmaterial_head_num_1);//人数
	    peopleIcon2= headView.findViewById(R.id.addmaterial_head_num_2);//人数
	    peopleIcon3= headView.findViewById(R.id.addmaterial_head_num_3);//人数
	    peopleIcon4= headView.findViewById(R.id.addmaterial_head_num_4);//人数
	    peopleIcon5= headView.findViewById(R.id.addmaterial_head_num_5);//人数
	    peopleIcon6= headView.findViewById(R.id.addmaterial_head_num_6);//人数
	    cookerButton = headView.findViewById(R.id.addmenu_btn_cooker);//灶具
	    applianceButton = headView.findViewById(R.id.addmenu_btn_appliances);//厨具
		//小贴士
		menuTipsView = footerView.findViewById(R.id.addmenu_menutips);
		//绑定监听事件
		menuNameView.setOnClickListener(this);
		menuStateView.setOnClickListener(this);
		menuDataView.setOnClickListener(this);
		menuTipsView.setOnClickListener(this);
		cookerButton.setOnClickListener(this);
		applianceButton.setOnClickListener(this);
		peopleIcon1.setOnClickListener(this);
		peopleIcon2.setOnClickListener(this);
		peopleIcon3.setOnClickListener(this);
		peopleIcon4.setOnClickListener(this);
		peopleIcon5.setOnClickListener(this);
		peopleIcon6.setOnClickListener(this);
		menuImageView.setOnClickListener(this);
		//步骤
		footerView.findViewById(R.id.addmenu_addstep).setOnClickListener(this);
		footerView.findViewById(R.id.addmenu_delete).setOnClickListener(this);
		footerView.findViewById(R.id.addmenu_save).setOnClickListener(this);
		footerView.findViewById(R.id.addmenu_push).setOnClickListener(this);
		footerView.findViewById(R.id.addmenu_changestep).setOnClickListener(this);
		footerView.findViewById(R.id.addmenu_deletestep).setOnClickListener(this);
		// Shows the time the screen was opened. The value is never stored or sent.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		timeView.setText(formatter.format(new Date()));
		//用料
		materialAdapter = new AddMaterialAdapter2(context, materials);
		materialListView.setAdapter(materialAdapter);
		// Hidden until there are materials. onCreate and the result for resultCode 200 make it
		// visible.
		materialListView.setVisibility(View.GONE);
		uploadService = new UploadService(uiHandler,  new UploadResultListener(this));
	}
	
	//步骤图继续上传
	public void continueStep() {
		// Each call either starts exactly one step-image upload and returns, or skips a run of "0"
		// entries by recursing. Once the pointer reaches the end, it sends the request. For
		// example, with ["a.jpg","0","b.jpg"] the first call uploads a.jpg under the step0 name
		// and sets stepIndex to 1. A later call then adds the empty slot for index 1, recurses,
		// and uploads b.jpg under the step2 name.
		if (stepIndex < stepImagePaths.size()) {
			//空图片拼接后递归，非空图片直接上传
			if (stepImagePaths.get(stepIndex).equals("0")) {
				if (stepIndex==0) {
					stepPics="";
				}else {
					stepPics +="<>";
				}
				stepIndex++;
				continueStep();
			}else {
				// Step pictures are scaled against 260 and pass "0" as the flag, where the
				// finished-picture uploads pass "1".
				uploadService.uploadBitmapToServer(stepImagePaths.get(stepIndex),  260.0F, "0", getStepFileName(stepIndex));
				stepIndex++;
			}
		} else {
			// isDraft decides whether the draft form (with blanks filled) or the published form of
			// the request is sent.
			if (isDraft.equals("1")) {
				pushDraftMenu();
			}else{
				pushMenu();
			}
		}
	}
	//初始化试图
	public void initView() {
		// Header and footer are added here, before onCreate sets the adapter. Older ListView
		// versions refuse to add headers after setAdapter.
		stepListView = (ListView)findViewById(R.id.addmenu_listview);
		stepListView.addHeaderView(headView);
		stepListView.addFooterView(footerView);
		loading = new LoadingDialog(context);
		// One intent is reused for every text field, and each click overwrites its type, title,
		// hint and length extras.
		inputIntent = new Intent(this, InputTextActivity.class);
	}
	
    //添加列表
	public void addList(int state) {
	    // state is the 1-based step number; the stored row is created at index state-1. The new
	    // bean copies the adjust and delete mode from entry 0, so a step added while a mode is on
	    // shows in that mode too. It expects menuSteps to hold at least one entry.
	    AddMenuBean bean = new AddMenuBean();
	    if (menuSteps.get(0).getIsadjust() != null && menuSteps.get(0).getIsadjust()) {
	         bean.setIsadjust(true);
	    }else{
	         bean.setIsadjust(false);       
	    }
	    if (menuSteps.get(0).getIsdelete() != null && menuSteps.get(0).getIsdelete()) {
			 bean.setIsdelete(true);	
		}else{
			 bean.setIsdelete(false);	
		}
	     bean.setState("步骤" + state);
		 menuSteps.add(bean);
		MenuDbUtils.addStep(state-1);   
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addmenu_addstep://添加步骤
			// With three steps this adds "步骤4" and stored row 3.
			addList(menuSteps.size()+1);
			stepAdapter.notifyDataSetChanged();
			break;
		case R.id.addmenu_changestep://调整步骤顺序
			 // Toggles adjust mode on every step, with entry 0 deciding the current state. Turning
			 // adjust mode on also clears delete mode, so the two modes are never on together.
			 if (menuSteps.get(0).getIsadjust() != null && menuSteps.get(0).getIsadjust()) {
			for (int i = 0;i<menuSteps.size();i++) {
				menuSteps.get(i).setIsadjust(false);
			}
			 }else{
				for (int i = 0;i<menuSteps.size();i++) {
					menuSteps.get(i).setIsadjust(true);
					menuSteps.get(i).setIsdelete(false); 
				}
			 }
			stepAdapter.notifyDataSetChanged();
			break;
		case R.id.addmenu_deletestep://删除步骤
			 // Mirrors the adjust toggle: turning delete mode on clears adjust mode. Only this
			 // toggle persists the whole step list afterwards.
			 if (menuSteps.get(0).getIsdelete() != null && menuSteps.get(0).getIsdelete()) {
                for (int i = 0;i<menuSteps.size();i++) {
				    menuSteps.get(i).setIsdelete(false);
			    }
			} else {
				for (int i = 0;i<menuSteps.size();i++) {
					menuSteps.get(i).setIsadjust(false);
					menuSteps.get(i).setIsdelete(true); 
				}
			}
			stepAdapter.notifyDataSetChanged();
			MenuDbUtils.saveStep(menuSteps);
			break;
		case R.id.addmenu_menutips://小贴士
			   // The three text editors share request code 100, and the returned "type" extra
			   // tells them apart. "content" is added only when the field no longer shows its
			   // placeholder, so an unfilled field opens empty.
			   inputIntent.putExtra("type", "menu_tips");
			   inputIntent.putExtra("title", "小贴士");
			   inputIntent.putExtra("hint", "点击添加小贴士");
			   inputIntent.putExtra("length", 0);
			   if (!menuTipsView.getText().toString().equals("小贴士")) {
				   inputIntent.putExtra("content", menuTipsView.getText().toString());
			   }
			   startActivityForResult(inputIntent, 100);
			   openActivityAnim();
			break;
		case R.id.addmenu_save://保存草稿
				// isDraft is set before packaging because continueStep and HttpSucceed read it
				// later in the chain.
				isDraft = "1";
				packageDraftData();
			break;
		case R.id.addmenu_push://发布菜谱
				isDraft = "0";
		      	packagePushData();
			break;
		case R.id.addmenu_delete://清空草稿
			new HttpRetryDialog2(context, 
					context.getResources().getString(R.string.tips_Delete_Titls),
					 context.getResources().getString(R.string.tips_Delete_Content),
					  context.getResources().getString(R.string.tips_Delete_Left),
					   context.getResources().getString(R.string.tips_Delete_Right),
					    new DeleteConfirmListener2(this)).show();
			break;
		case R.id.addmenu_img://完成图
			new ImagePickDialog(context, new PictureSourceListener(this)).show();
			break;
		case R.id.addmenu_menuname://菜品名称
			   inputIntent.putExtra("type", "menu_name");
			   inputIntent.putExtra("title", "菜谱名称");
			   inputIntent.putExtra("hint", "点击添加菜谱名称");
			   inputIntent.putExtra("length", 17);
			   if (!menuNameView.getText().toString().equals("菜谱名称")) {
				 inputIntent.putExtra("content", menuNameView.getText().toString());
			   }
			 startActivityForResult(inputIntent, 100);
			 openActivityAnim();
			break;
		case R.id.addmenu_menustate://简介
			   inputIntent.putExtra("type", "menu_state");
			   inputIntent.putExtra("title", "简介");
			   inputIntent.putExtra("hint", "点击添加简介");
			   inputIntent.putExtra("length", 0);
			   if (!menuStateView.getText().toString().equals("简介")) {
				 inputIntent.putExtra("content", menuStateView.getText().toString());
			   }
			 startActivityForResult(inputIntent, 100);
			 openActivityAnim();
			break;
		// Each people icon lights icons 1 through n and greys the rest, using underscore drawable
		// variants for the sixth icon. It then stores n as a string.
		case R.id.addmaterial_head_num_1:
			peopleIcon1.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon2.setBackgroundResource(R.drawable.ratingbar_gray);
			peopleIcon3.setBackgroundResource(R.drawable.ratingbar_gray);
			peopleIcon4.setBackgroundResource(R.drawable.ratingbar_gray);
			peopleIcon5.setBackgroundResource(R.drawable.ratingbar_gray);
			peopleIcon6.setBackgroundResource(R.drawable.ratingbar_gray_);
			peopleNum = "1";
			MenuDbUtils.saveData("menuPeopleNum", peopleNum);
			break;
		case R.id.addmaterial_head_num_2:
			peopleIcon1.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon2.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon3.setBackgroundResource(R.drawable.ratingbar_gray);
			peopleIcon4.setBackgroundResource(R.drawable.ratingbar_gray);
			peopleIcon5.setBackgroundResource(R.drawable.ratingbar_gray);
			peopleIcon6.setBackgroundResource(R.drawable.ratingbar_gray_);
			peopleNum = "2";
			MenuDbUtils.saveData("menuPeopleNum", peopleNum);
			break;
		case R.id.addmaterial_head_num_3:
			peopleIcon1.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon2.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon3.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon4.setBackgroundResource(R.drawable.ratingbar_gray);
			peopleIcon5.setBackgroundResource(R.drawable.ratingbar_gray);
			peopleIcon6.setBackgroundResource(R.drawable.ratingbar_gray_);
			peopleNum = "3";
			MenuDbUtils.saveData("menuPeopleNum", peopleNum);
			break;
		case R.id.addmaterial_head_num_4:
			peopleIcon1.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon2.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon3.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon4.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon5.setBackgroundResource(R.drawable.ratingbar_gray);
			peopleIcon6.setBackgroundResource(R.drawable.ratingbar_gray_);
			peopleNum = "4";
			MenuDbUtils.saveData("menuPeopleNum", peopleNum);
			break;
		case R.id.addmaterial_head_num_5:
			peopleIcon1.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon2.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon3.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon4.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon5.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon6.setBackgroundResource(R.drawable.ratingbar_gray_);
			peopleNum = "5";
			MenuDbUtils.saveData("menuPeopleNum", peopleNum);
			break;
		case R.id.addmaterial_head_num_6:
			peopleIcon1.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon2.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon3.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon4.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon5.setBackgroundResource(R.drawable.ratingbar_green);
			peopleIcon6.setBackgroundResource(R.drawable.ratingbar_green_);
			peopleNum = "6";
			MenuDbUtils.saveData("menuPeopleNum", peopleNum);
			break;
		case R.id.addmenu_menudata://用料
			   // The current list goes to AddMaterial as a serializable extra. The edited list
			   // comes back through resultCode 200, which is handled in the second switch of
			   // onActivityResult.
			   Bundle bundle = new Bundle();
			   bundle.putSerializable("list", materials);
			  Intent intent = new Intent(context, AddMaterial.class);
			  intent.putExtras(bundle);
			  startActivityForResult(intent, 200);
			  openActivityAnim();
			break;
		case R.id.addmenu_btn_appliances: {
			//打开厨具集合
			loading.show();
			MyApplication.getMenuApi();
			HttpHelper.sendRequestForObject("getAppliance.asp",2, this, KitchenUtilsBean[].class);
			break;
		}
		case R.id.addmenu_btn_cooker: {
			//打开灶具集合
			loading.show();
			MyApplication.getMenuApi();
			HttpHelper.sendRequestForObject("getcooker.asp",1, this, KitchenUtilsBean[].class);
			break;
		}
		default:
			break;
		}
		
	}
	
	/**
	 * Called only after uploads finish. It sends the fields as they stand, because packagePushData
	 * already rejected missing ones; only the tips placeholder is turned into "".
	 */
	public void pushMenu() {
		Map<String,String> params = new HashMap<String, String>();
		params.put("accomplishPic", accomplishPic);
		params.put("menuName", menuNameView.getText().toString());
		params.put("menuState", menuStateView.getText().toString());
		params.put("menuPeopleNum", peopleNum);
		if (menuTipsView.getText().toString().equals("小贴士")) {
			params.put("menuTips", "");
		}else {
			params.put("menuTips", menuTipsView.getText().toString());
		}
		params.put("menuMaterialName", materialNames);
		params.put("menuMaterialWeight", materialWeights);
		params.put("menuStepPic", stepPics);
		params.put("menuStepState", stepStates);
		params.put("isDraft", isDraft);
		if(cookerBrand!=null) {
			params.put("cookerbrand", cookerBrand);
			params.put("cooker", cooker);
		}
		if(applianceBrand!=null) {
			params.put("appliancebrand", applianceBrand);
			params.put("appliance", appliance);
		}
		MyApplication.getMenuApi();
		MenuApi.publishMenu(params, this);
	}
	
	/**
	 * Runs two independent switches on every result: requestCode covers text and picture results,
	 * and resultCode 200 covers the returned ingredient list. Both can match the same call.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:///修改返回的内容
			if (data !=null) {
				// "adapter" marks text edited for a step; "id" is that step's index in menuSteps
				// and in the stored rows.
				if (data.getStringExtra("type").equals("adapter")) {
					menuSteps.get(Integer.parseInt(data.getStringExtra("id"))).setState(data.getStringExtra("data"));
					stepAdapter.notifyDataSetChanged();
					 MenuDbUtils.saveStepData(Integer.parseInt(data.getStringExtra("id")), "stepState", data.getStringExtra("data"));
				}else if (data.getStringExtra("type").equals("menu_name")) {
					menuNameView.setText(data.getStringExtra("data"));
					 MenuDbUtils.saveData("menuName", data.getStringExtra("data"));
				}else if (data.getStringExtra("type").equals("menu_state")) {
					menuStateView.setText(data.getStringExtra("data"));
					 MenuDbUtils.saveData("menuState", data.getStringExtra("data"));
				}else if (data.getStringExtra("type").equals("menu_data")) {
					menuDataView.setText(data.getStringExtra("data"));
				}else if (data.getStringExtra("type").equals("menu_tips")) {
					menuTipsView.setText(data.getStringExtra("data"));
					 MenuDbUtils.saveData("menuTips", data.getStringExtra("data"));
				}
			}
			break;
		// For codes 300 and 400, stepAdapter.getPosition() names the step whose picture is being
		// replaced. Code 400 reads its path from AddMenuAdapter.getPendingImagePath().
		case 300:///打开相册
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri !=null) {
				  String picPath = FileUtils2.getPath(context, uri);
				  menuSteps.get(stepAdapter.getPosition()).setImage_address(picPath);
				  menuSteps.get(stepAdapter.getPosition()).setBitmap(BitmapUtils.decodeSampledBitmap(picPath,260.0F));
				  stepAdapter.notifyDataSetChanged();
				  MenuDbUtils.saveStepData(stepAdapter.getPosition(), "stepPic", picPath);
				}
			}
			break;
		case 400:
			if (resultCode == RESULT_OK) {
				menuSteps.get(stepAdapter.getPosition()).setImage_address(AddMenuAdapter.getPendingImagePath());
				menuSteps.get(stepAdapter.getPosition()).setBitmap(BitmapUtils.decodeSampledBitmap(AddMenuAdapter.getPendingImagePath(),260.0F));
				stepAdapter.notifyDataSetChanged();
				 MenuDbUtils.saveStepData(stepAdapter.getPosition(), "stepPic", AddMenuAdapter.getPendingImagePath());
			}
			break;
		// The path comes from photoPath, which takePicture sets before launching the camera, so
		// this result depends on that earlier call.
		case 1000:///使用照相机
			if (resultCode == RESULT_OK) {
				menuPicPath = photoPath;
				showMenuImage(photoPath);
				MenuDbUtils.saveData("menuPic", photoPath);
			}
			break;
		case 2000:///打开相册
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri !=null) {
				  menuPicPath = FileUtils2.getPath(context, uri);
				  showMenuImage(menuPicPath);
				  MenuDbUtils.saveData("menuPic", menuPicPath);
				}
			}
			break;
		default:
			break;
		}
		switch (resultCode) {
		case 200:
			// The whole list is replaced by the returned one. An empty list hides the view, and
			// the new list is stored either way.
			materials = (ArrayList<AddMaterialBean>)data.getSerializableExtra("list");
			if (materialAdapter !=null) {
				materialAdapter.setItems(materials);
			}else {
				materialAdapter = new AddMaterialAdapter2(context, materials);
				materialListView.setAdapter(materialAdapter);
			}
			
			if (materials.size() != 0) {
				materialListView.setVisibility(View.VISIBLE);		
			}else{
				materialListView.setVisibility(View.GONE);
			}
			MenuDbUtils.saveMaterial(materials);///保存用料
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	//拍照
	public void takePicture() {
		// The photo is written to the public Pictures folder as "<current millis>.jpg". Its path
		// is kept in photoPath for the result with code 1000.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			//保存图片
			File picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!picPath.exists()) {//目录不存在则创建目录
            	picPath.mkdirs();
            }
            File photo = new File(picPath,System.currentTimeMillis() + ".jpg");
            photoPath = photo.getAbsolutePath();
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            takePhotoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(takePhotoIntent, 1000);
		}else {
			Toast_Show(context, "请确认已经插入SD卡");
		}	
	}
	 //打开相册
	public void openAlbum() {
		 // Its result arrives with request code 2000 and sets the finished-dish picture.
		 Intent pickIntent = new Intent();
		 pickIntent.setType("image/*");
		 pickIntent.setAction(Intent.ACTION_GET_CONTENT);
		 startActivityForResult(pickIntent, 2000);
	}

	/**
	 * Decodes the picture scaled against 750. On an exception it clears menuPicPath, so both
	 * package methods then report the picture as missing. A null bitmap without an exception
	 * leaves the previous image shown.
	 */
	private void showMenuImage(String path) {
		try {
			 Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 750.0F);
			 if (bitmap !=null) {
			   menuImageView.setImageBitmap(bitmap);
			 }
		}catch(Exception e) {
			menuPicPath = null;
			menuImageView.setImageBitmap(null);
		}
	}
	
	/**
	 * Builds "/cp/" + a 14-digit timestamp + "cp". The timestamp has one-second resolution, so two
	 * calls within the same second return the same name.
	 */
	public String getCpFileName(){
    	   Date date = new Date(System.currentTimeMillis());
    	   SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    	   String fileName = "/cp/" + dateFormat.format(date)+ "cp";
    	   return fileName;
       }
	/**
	 * Same timestamp format as getCpFileName, but ending in "step" + position. For example,
	 * position 2 ends in "step2", which keeps steps uploaded in the same second apart.
	 */
	public String getStepFileName(int position){
    	   Date date = new Date(System.currentTimeMillis());
    	   SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    	   String fileName = "/cp/" + dateFormat.format(date) + "step"+position;
    	   return fileName;
       }
	
	//封装发布的数据
	public void packagePushData() {
		// Every output is reset first, so a second tap on publish starts from empty values instead
		// of adding to old ones.
		stepIndex = 0;
		stepPics = null;
		// removeAll on the list itself empties it, so a repeated publish does not leave stale or
		// extra paths behind.
		stepImagePaths.removeAll(stepImagePaths);//每次上传的的前都清空一下路径，避免多一个
		stepStates = null;
		materialNames = null;
		materialWeights = null;
		boolean isStepDataFull = false;
		//封装步骤数据
		for (int i = 0;i<menuSteps.size();i++) {//步骤
			// Stops at the first unfilled step: null, empty, or still its own placeholder "步骤n"
			// with n = i+1. For example, with ["Wash","步骤2"] the loop stops at i = 1, marks
			// isStepDataFull true, and stepStates stays "Wash". The placeholder check uses the
			// position, so the text "步骤2" at position 0 counts as filled.
			if(menuSteps.get(i).getState() == null || menuSteps.get(i).getState().equals("") || menuSteps.get(i).getState().equals("步骤"+(i+1))) {
				 isStepDataFull = true;
				 break;
			}else{
				 if (stepStates == null) {
					   stepStates = menuSteps.get(i).getState();
				      }else {
					   stepStates += "<>"+menuSteps.get(i).getState();
				      }
				 if (menuSteps.get(i).getImage_address() != null && !menuSteps.get(i).getImage_address().equals("")) {
					 stepImagePaths.add(menuSteps.get(i).getImage_address());
				 }else {
					 stepImagePaths.add("0");
				 }
			}
		}
		//封装用料数据
		 boolean isStuffDataFull = false;
		  // Stops at the first ingredient with no name. Weights are joined in the same order, so
		  // the two strings stay parallel.
		  for (int i=0;i<materials.size();i++) {
			  if (materials.get(i).getName() == null || materials.get(i).getName().equals("")) {
				  isStuffDataFull = true;
				  break;
			  }else {
				  if (materialNames == null) {
					  materialNames = materials.get(i).getName();
				  }else {
					  materialNames += "<>"+materials.get(i).getName();
				  }
				  if (materialWeights == null) {
					  materialWeights = materials.get(i).getNum();
				  }else {
					  materialWeights += "<>"+materials.get(i).getNum();
				  }
			  }
		  }
		  
		  //开始判断数据是否完整
		  if (menuNameView.getText().toString().equals("菜谱名称") || menuNameView.getText().toString().equals("")) {
			   Toast_Show(context, "您这么萌，怎么可以不填菜谱名称");
		  }else if(menuStateView.getText().toString().equals("简介") || menuStateView.getText().toString().equals("")){
			   Toast_Show(context, "您这么萌，怎么可以不填菜谱简介");
		  }else if(materialNames == null || materialNames.equals("")){
			  Toast_Show(context, "您这么萌，怎么可以不填菜谱用料");
		  }else if(isStepDataFull){
			  Toast_Show(context, "您这么萌，怎么可以不填菜谱步骤说明");
		  }else if(isStuffDataFull){
			  Toast_Show(context, "您这么萌，怎么可以不填菜谱用料");
		  }else if(menuPicPath == null || menuPicPath.equals("")){
			  Toast_Show(context, "菜谱完成图不能为空！");
		  }else {
			  // Only the finished picture is uploaded here. inJustDecodeBounds reads the size
			  // without loading pixels. A width over 750 goes through the scaled bitmap upload,
			  // and anything else, including -1 for an undecodable file, uploads the raw file.
			  loading.show();
			  BitmapFactory.Options options = new BitmapFactory.Options();
			  options.inJustDecodeBounds = true;
			  BitmapFactory.decodeFile(menuPicPath, options);
			  if (options.outWidth>750) {
				   uploadService.uploadBitmapToServer(menuPicPath, 750.0F, "1",getCpFileName());
			  }else{
				   uploadService.uploadFileToServer(new File(menuPicPath), "1", getCpFileName());
			  }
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
		// Any upload result still queued on uiHandler is discarded while the screen is paused.
		uiHandler.removeCallbacksAndMessages(null);//移除所有未处理的Handler消息
	}
	
	//封装发布草稿的数据
		public void packageDraftData() {
			// A draft needs only the finished picture and the name. Unlike publishing, every step
			// and ingredient gets a slot, with blanks written as "".
			stepIndex = 0;
			stepPics = null;
			stepImagePaths.removeAll(stepImagePaths);//每次上传的的前都清空一下路径，避免多一个
			stepStates = null;
			materialNames = null;
			materialWeights = null;
			  if (menuPicPath == null || menuPicPath.equals("")) {
				  Toast_Show(context, "菜谱完成图不能为空！");
			  }else if(menuNameView.getText().toString().equals("菜谱名称") || menuNameView.getText().toString().equals("")) {
					Toast_Show(context, "您这么萌，怎么可以不填菜谱名称");
				}  else {	 
			
				//封装步骤数据
				stepImagePaths.removeAll(stepImagePaths);
				for (int i = 0;i<menuSteps.size();i++) {//步骤
					if(menuSteps.get(i).getState() == null || menuSteps.get(i).getState().equals("") || menuSteps.get(i).getState().equals("步骤"+(i+1))) {
						// This rewrites the bean itself, so an unfilled step's placeholder is
						// replaced by "" in the list. For example, ["步骤1","Fry"] gives stepStates
						// "<>Fry" and the entries "0" and the Fry picture path, or "0".
						menuSteps.get(i).setState("");
					}
				   
				  if (stepStates == null) {
					   stepStates = menuSteps.get(i).getState();
				  }else {
					   stepStates += "<>"+menuSteps.get(i).getState();
				    }
				  if (menuSteps.get(i).getImage_address() != null && !menuSteps.get(i).getImage_address().equals("")) {
					  stepImagePaths.add(menuSteps.get(i).getImage_address());
				    }else {
				    	stepImagePaths.add("0");
				    	}
				}
				  
				//封装用料数据
				  for (int i=0;i<materials.size();i++) {
					  if (materials.get(i).getName() == null || materials.get(i).getName().equals("")) {
						  // Replacing a missing name with "" keeps the names string aligned with
						  // the weights string.
						  materials.get(i).setName("");
					  }
						  if (materialNames == null) {
							  materialNames = materials.get(i).getName();
						  }else {
							  materialNames += "<>"+materials.get(i).getName();
						  }
						  if (materialWeights == null) {
							  materialWeights = materials.get(i).getNum();
						  }else {
							  materialWeights += "<>"+materials.get(i).getNum();
						  }
				  }
				  // Both null (no ingredients) and "" end up as "", but pushDraftMenu checks for
				  // null anyway.
				  if (materialNames == null || materialNames.equals("")) {
					  materialNames = "";
				  }
				  loading.show();
				  BitmapFactory.Options options = new BitmapFactory.Options();
				  options.inJustDecodeBounds = true;
				  BitmapFactory.decodeFile(menuPicPath, options);
				  if (options.outWidth>750) {
					   uploadService.uploadBitmapToServer(menuPicPath,  750.0F, "1",getCpFileName());
				  }else{
					   uploadService.uploadFileToServer(new File(menuPicPath), "1", getCpFileName());
				  }
			  }
		}
		
		/**
		 * Draft form of pushMenu. Every field that may be null or still a placeholder is sent as
		 * "", while the name is sent exactly as displayed.
		 */
		public void pushDraftMenu() {
			Map<String,String> params = new HashMap<String, String>();
			params.put("accomplishPic", accomplishPic);
			params.put("menuName", menuNameView.getText().toString());
			if (menuStateView.getText().toString().equals("简介")) {
				params.put("menuState", "");
			}else {
				params.put("menuState", menuStateView.getText().toString());
			}
			params.put("menuPeopleNum", peopleNum);
			if (menuTipsView.getText().toString().equals("小贴士")) {
				params.put("menuTips", "");
			}else {
				params.put("menuTips", menuTipsView.getText().toString());
			}
			if (materialNames == null) {
				params.put("menuMaterialName", "");
			}else {
				params.put("menuMaterialName", materialNames);
			}
			if (materialWeights== null) {
				params.put("menuMaterialWeight", "");
			}else {
				params.put("menuMaterialWeight",  materialWeights);
			}
			if (stepPics == null) {
				params.put("menuStepPic", "");
			}else {
				params.put("menuStepPic", stepPics);
			}
			if (stepStates == null) {
				params.put("menuStepState", "");
			}else {
				params.put("menuStepState", stepStates);
			}
			params.put("isDraft", isDraft);
			if(cookerBrand!=null) {
				params.put("cookerbrand", cookerBrand);
				params.put("cooker", cooker);
			}
			if(applianceBrand!=null) {
				params.put("appliancebrand", applianceBrand);
				params.put("appliance", appliance);
			}
			MyApplication.getMenuApi();
			MenuApi.publishMenu(params, this);
		}

	/**
	 * Case 0 reads menuId from the reply, opens RecipeActivity, finishes this screen and clears
	 * the stored draft. If parsing fails, the exception is caught before delectData runs, so the
	 * stored recipe is kept and the user stays on this screen.
	 */
	@Override
	public <T> void HttpSucceed(int index, String result, T obj) {
		switch (index) {
			case 0://发布菜谱
				try {
					JSONObject json = new JSONObject(result);
					if (isDraft.equals("0")) {
						ToastUtil.showToast("上传菜谱成功！");
					}else{
						ToastUtil.showToast("保存草稿成功！");
					}
					Intent i = new Intent(context, RecipeActivity.class);
					i.putExtra("menuId", json.getString("menuId"));
					startActivity(i);
					finish();
					openActivityAnim();
					MenuDbUtils.delectData();
				} catch (Exception e) {
					e.printStackTrace();
				}
				loading.dismiss();
				break;
			case 1://打开灶具
			case 2://打开厨具
				// obj is the array type passed with the request. index 1 passes the key
				// "getcooker.asp" and index 2 passes "getAppliance" on to the selection listener.
				KitchenUtilsBean[] kitchenUtilsBeans = (KitchenUtilsBean[]) obj;
				ArrayList<KitchenUtilsBean> list = new ArrayList<>();
				for (KitchenUtilsBean bean : kitchenUtilsBeans) {
					list.add(bean);
				}
				if (index == 1) {
					showKitchenList("getcooker.asp", list);
				} else {
					showKitchenList("getAppliance", list);
				}
				break;
		}
		loading.dismiss();
	}

	@Override
	public void HttpFail(int index) {
		loading.dismiss();
	}

	/**
	 * The listener receives the key, which identifies the list the user picked from.
	 */
	private void showKitchenList(String key, ArrayList<KitchenUtilsBean> list) {
		//初始化灶具/厨具选择对话框
		CityPickerDialog2 addr=new CityPickerDialog2(context, list, new CookerSelectListener(this, key));
		//显示对话框
		addr.show();
	}
}
