/*
 * Loads an existing recipe for editing and lets the user change its cover photo, name, intro,
 * tips, ingredients, tools, difficulty and steps, then save it as a draft or publish it. getData
 * requests the recipe when the screen opens. The save and publish buttons run packageDraftData or
 * packagePushData, which check the fields and flatten steps and materials into "<>"-joined
 * strings. Images then go through uploadService one at a time, cover first, and continueStep walks
 * stepImages by stepIndex before sending the final request. saveMode, stepIndex and the joined
 * strings are shared fields, and each packaging run resets them.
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
import com.selrirex.adapter.CachedAddMenuAdapter;
import com.selrirex.bean.AddMaterialBean;
import com.selrirex.bean.AddMenuBean;
import com.selrirex.bean.KitchenUtilsBean;
import com.selrirex.bean.RecipeBean;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.ImagePickDialog;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.utils.BitmapUtils;
import com.selrirex.utils.FileUtils2;
import com.selrirex.utils.ListViewUnfold;
import com.selrirex.utils.ToastUtil;
import com.selrirex.utils.UploadService;
import com.selrirex.utils.UrlsConfig;
import com.umeng.analytics.MobclickAgent;
import com.yufan.selrirex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class EditMenu extends BaseAactivity implements View.OnClickListener{

    /**
     * Cover camera output path, set in takePicture and read back when request 1000 returns; it is
     * static, so it is shared by every instance of this activity.
     */
    private static String photoPath;
	
	private UploadService uploadService;
	/**
	 * Public codes kept beside the upload service; this file never reads them itself.
	 */
	public static final int UPLOAD_SUCCESS = 291;
	public static final int UPLOAD_FAIL = 292;
	
	
	/*views*/
	private ListView listView;
	/**
	 * Ingredient list inside the header view, driven by materialAdapter; it stays hidden while
	 * materials is empty.
	 */
	ListViewUnfold headListView;
	private View headView;
	private View footerView;
	ImageView menuImageView;
	TextView menuNameView,menuStateView,menuTipsView;
	private TextView menuDataView,timeView;
	CachedAddMenuAdapter stepAdapter;
	Button cookerButton,appliancesButton;
	private Intent inputIntent;
	AddMaterialAdapter2 materialAdapter;
	
	/*datas*/
	ArrayList<AddMenuBean> steps = new ArrayList<AddMenuBean>();
	ArrayList<AddMaterialBean> materials = new ArrayList<AddMaterialBean>();
	/**
	 * Kept parallel to steps during packaging: one entry per step, holding its image address, or
	 * the marker "0" when the step has no image.
	 */
	private ArrayList<String> stepImages = new ArrayList<String>();
	/**
	 * Request payload pieces built by packaging and continueStep; multi-value ones are joined with
	 * "<>", and draftImagePath counts as an existing cover when no new photo was picked.
	 */
	String draftImagePath,stepContents,stepStates,materialNames,materialNums,cooker,cookerBrand,appliance,applianceBrand;
	/**
	 * Difficulty sent when the user never taps a rating icon; taps set it to "1" through "6".
	 */
	String difficulty = "5";
	/**
	 * Cursor into stepImages for continueStep; packaging resets it to 0 before each run.
	 */
	int stepIndex = 0;
	KitchenUtilsBean[] kitchenUtils;
	ArrayList<KitchenUtilsBean> kitchenUtilList;
	RecipeBean recipe = new RecipeBean();
	private String photoFilePath;
	/**
	 * saveMode is "1" for draft and "0" for publish, set by the clicked button before packaging;
	 * menuId comes from the launching intent's "menuId" extra.
	 */
	String saveMode,menuId;
	/**
	 * Created during field initialisation with this activity, and handed to uploadService in
	 * initHead.
	 */
	Handler handler = new EditMenuHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initHead must run before initView, because initView adds headView and footerView to the
		// list and uses the context that initHead sets. getData must run after initView, which
		// creates the loading dialog it shows.
		setContentView(R.layout.activity_addmenu);
		getWindow().setBackgroundDrawable(null);
		initHead();
		initView();
		initBackTitle("编辑菜谱");
		getData();
	}
	
	public void getKitchenUtils(String api_name){
		loading.show();
		// Volley method 1 is POST. api_name goes to the listener, so one listener type serves both
		// the cooker and the appliance lists.
		com.android.volley.toolbox.StringRequest keReq = new com.android.volley.toolbox.StringRequest(1, UrlsConfig.URL_PUBLIC(api_name),
				new KitchenUtilsResponseListener(this, api_name), new KitchenUtilsErrorListener(this));
		MyApplication.getRequestQueue().add(keReq);
	}
	
	public void pushMenu(){
		PublishMenuRequest req = new PublishMenuRequest(this, UrlsConfig.URL_PUBLIC("publishEditMenu.asp"), new PublishMenuResponse(this), 
				new PushErrorListener(this));
		MyApplication.getRequestQueue().add(req);
	}
	
	
	/**
	 * Walks stepImages recursively from stepIndex. Entries with no image add an empty slot, and
	 * images already on a step with no local bitmap are appended as they are. A step with a local
	 * bitmap is uploaded and the method returns without recursing, so the walk resumes only when
	 * continueStep is called again. Example: ["0", "/a.jpg" without bitmap, "/b.jpg" with bitmap]
	 * gives stepContents "" and then "<>/a.jpg", starts the upload for index 2 and leaves
	 * stepIndex at 3.
	 */
	public void continueStep() {
		if (stepIndex < stepImages.size()) {
			if (stepImages.get(stepIndex).equals("0")) {
				if (stepIndex == 0) {
					stepContents = "";
				} else {
					stepContents += "<>";
				}
				stepIndex++;
				continueStep();
			} else {
				if(steps.get(stepIndex).getBitmap()==null){
					if (stepIndex == 0) {
						stepContents = stepImages.get(stepIndex);
					} else {
						stepContents += "<>" + stepImages.get(stepIndex);
					}
					stepIndex++;
					continueStep();
					
				}else{
					// Steps are uploaded scaled to 260 with flag "0", named after their index; the
					// cover uses 750 and flag "1".
					uploadService.uploadBitmapToServer(stepImages.get(stepIndex), 260.0F, "0", getStepFileName(stepIndex));
					stepIndex++;
				}
			}
		} else {
			// Reached once every step image has been handled; saveMode chooses the draft or the
			// publish request.
			if (saveMode.equals("1")) {
				pushDraftMenu();
			} else {
				pushMenu();
			}
		}
	}

	public void initView(){
		listView = (ListView)findViewById(R.id.addmenu_listview);
		// Header and footer are added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headView);
		listView.addFooterView(footerView);
		stepAdapter = new CachedAddMenuAdapter(context, steps);
		listView.setAdapter(stepAdapter);
		// The loading dialog is created here, so any call to loading.show() must come after
		// initView.
		loading = new LoadingDialog(context);
		inputIntent = new Intent(context,InputTextActivity.class);
		listView.setOnItemClickListener(new StepItemClickListener(this));
	}


	/**
	 * Copies the adjust and delete mode flags from step 0 so the new row matches the current mode,
	 * and labels it with the default "步骤" plus num. Requires steps to be non-empty; on an empty
	 * list steps.get(0) throws IndexOutOfBoundsException.
	 */
	public void addList(int num){
		AddMenuBean mb = new AddMenuBean();
		if(steps.get(0).getIsadjust()){
			mb.setIsadjust(true);
		}else{
			mb.setIsadjust(false);
		}
		if(steps.get(0).getIsdelete()){
			mb.setIsdelete(true);
		}else{
			mb.setIsdelete(false);
		}
		mb.setState("步骤"+num);
		steps.add(mb);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addmenu_btn_cooker:
			getKitchenUtils("getcooker.asp");
			break;
		case R.id.addmenu_btn_appliances:
			getKitchenUtils("getAppliance.asp");
			break;
		case R.id.addmenu_addstep:
			addList(steps.size()+1);
			stepAdapter.notifyDataSetChanged();
			break;
		case R.id.addmenu_changestep:
			// Step 0 holds the current mode. Entering adjust mode clears delete mode on every
			// step, and the delete case below does the reverse, so the two are never on together.
			if(steps.get(0).getIsadjust()){
				for(int i=0;i<steps.size();i++){
					steps.get(i).setIsadjust(false);
				}
			}else{
				for(int i=0;i<steps.size();i++){
					steps.get(i).setIsadjust(true);
					steps.get(i).setIsdelete(false);
				}
			}
			stepAdapter.notifyDataSetChanged();
			break;
		case R.id.addmenu_deletestep:
			if(steps.get(0).getIsdelete()){
				for(int i=0;i<steps.size();i++){
					steps.get(i).setIsdelete(false);
					}
			}else{
				for(int i=0;i<steps.size();i++){
					steps.get(i).setIsadjust(false);
					steps.get(i).setIsdelete(true);
				}
			}
			stepAdapter.notifyDataSetChanged();
			break;
		case R.id.addmenu_menutips:
			inputIntent.putExtra("type", "menu_tips");
			inputIntent.putExtra("title", "小贴士");
			inputIntent.putExtra("hint", "点击添加小贴士");
			// When the field still shows its placeholder, no content extra is put and the input
			// screen opens with only the hint.
			if(!menuTipsView.getText().toString().equals("小贴士")){
				inputIntent.putExtra("content", menuTipsView.getText().toString());
			}
			startActivityForResult(inputIntent,100);
			openActivityAnim();
			break;
		case R.id.addmenu_save:
			// saveMode must be set before packaging, because continueStep reads it at the end of
			// the upload chain.
			saveMode = "1";
			packageDraftData();
			break;
		case R.id.addmenu_push:
			saveMode = "0";
			packagePushData();
			break;
		case R.id.addmenu_delete:
			new HttpRetryDialog2(context,R.string.tips_Delete_Titls, R.string.tips_Delete_Content,
					R.string.tips_Delete_Left, R.string.tips_Delete_Right, new DeleteConfirmListener(this)).show();
			break;

		case R.id.addmenu_img:
			new ImagePickDialog(context, new PhotoSourceListener(this)).show();
			break;
		case R.id.addmenu_menuname:
			inputIntent.putExtra("type", "menu_name");
			inputIntent.putExtra("title", "菜谱名称");
			inputIntent.putExtra("hint", "点击添加菜谱名称");
			if(!menuNameView.getText().toString().equals("菜谱名称")){
				inputIntent.putExtra("content", menuNameView.getText().toString());
			}
			startActivityForResult(inputIntent,100);
			openActivityAnim();
			break;
		case R.id.addmenu_menustate:
			inputIntent.putExtra("type", "menu_state");
			inputIntent.putExtra("title", "简介");
			inputIntent.putExtra("hint", "点击添加简介");
			if(!menuStateView.getText().toString().equals("简介")){
				inputIntent.putExtra("content", menuStateView.getText().toString());
			}
			startActivityForResult(inputIntent,100);
			openActivityAnim();
			break;
		case R.id.addmaterial_head_num_1:
			// Rating icons: tapping icon n colours icons 0 to n-1 green and the rest gray, with
			// index 5 using its own drawable variant. Example: tapping the third icon gives icons
			// 0–2 green, 3–4 ratingbar_gray, 5 ratingbar_gray_, and difficulty "3".
			for(int i=0;i<headNumIds.length;i++){
				if(i==0){
					headNumViews[i].setBackgroundResource(R.drawable.ratingbar_green);
				}else if(i==5){
					headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray_);
				}else{
					headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray);
				}
			}
			difficulty = "1";
			break;
		case R.id.addmaterial_head_num_2:
            for (int i = 0; i < headNumIds.length; i++) {
                if (i <= 1) {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_green);
                } else if (i == 5) {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray_);
                } else {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray);
                }
            }
			difficulty = "2";
			break;
		case R.id.addmaterial_head_num_3:
            for (int i = 0; i < headNumIds.length; i++) {
                if (i <= 2) {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_green);
                } else if (i == 5) {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray_);
                } else {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray);
                }
            }
			difficulty = "3";
			break;
		case R.id.addmaterial_head_num_4:
            for (int i = 0; i < headNumIds.length; i++) {
                if (i <= 3) {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_green);
                } else if (i == 5) {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray_);
                } else {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray);
                }
            }
			difficulty = "4";
			break;
		case R.id.addmaterial_head_num_5:
            for (int i = 0; i < headNumIds.length; i++) {
                if (i <= 4) {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_green);
                } else if (i == 5) {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray_);
                } else {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_gray);
                }
            }
			difficulty = "5";
			break;
		case R.id.addmaterial_head_num_6:
            // Top rating: every icon is green, and index 5 takes the ratingbar_green_ variant.
            for (int i = 0; i < headNumIds.length; i++) {
                if (i == 5) {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_green_);
                } else {
                    headNumViews[i].setBackgroundResource(R.drawable.ratingbar_green);
                }
            }
			difficulty = "6";
			break;
		case R.id.addmenu_menudata:
			Bundle bundle=new Bundle();
			// The current materials list goes to AddMaterial, which returns the edited list with
			// result code 200, handled at the end of onActivityResult.
			bundle.putSerializable("list", materials);
			Intent intent = new Intent(context,AddMaterial.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, 200);
			openActivityAnim();
			break;
		default:
			break;
		}
	}

	/**
	 * Order matches difficulty 1 to 6, and index i lines up with headNumViews[i].
	 */
	private int[] headNumIds = { R.id.addmaterial_head_num_1,
			R.id.addmaterial_head_num_2, R.id.addmaterial_head_num_3,
			R.id.addmaterial_head_num_4, R.id.addmaterial_head_num_5,
			R.id.addmaterial_head_num_6 };

	/**
	 * Field initialisers run in textual order, so headNumIds must be declared before this line or
	 * reading its length would throw NullPointerException.
	 */
	ImageView[] headNumViews = new ImageView[headNumIds.length];

	public void initHead() {
		// context is set here first, because every inflate and constructor below uses it.
		context = this;
		headView = LayoutInflater.from(context).inflate(R.layout.addmenu_head,
				null);
		footerView = LayoutInflater.from(context).inflate(
				R.layout.addmenu_footer, null);
		headListView = (ListViewUnfold) headView
				.findViewById(R.id.addmenu_head_listview);
		menuImageView = (ImageView) headView.findViewById(R.id.addmenu_img);
		timeView = (TextView) footerView.findViewById(R.id.addmenu_time);

		menuNameView = (TextView) headView.findViewById(R.id.addmenu_menuname);
		menuStateView = (TextView) headView
				.findViewById(R.id.addmenu_menustate);
		menuDataView = (TextView) headView.findViewById(R.id.addmenu_menudata);

		cookerButton = (Button) headView.findViewById(R.id.addmenu_btn_cooker);
		appliancesButton = (Button) headView.findViewById(R.id.addmenu_btn_appliances);

		for (int i = 0; i < headNumIds.length; i++) {
			headNumViews[i] = (ImageView) headView.findViewById(headNumIds[i]);
			headNumViews[i].setOnClickListener(this);
		}

		menuTipsView = (TextView) footerView
				.findViewById(R.id.addmenu_menutips);

		menuNameView.setOnClickListener(this);
		menuStateView.setOnClickListener(this);
		menuDataView.setOnClickListener(this);
		menuTipsView.setOnClickListener(this);
		cookerButton.setOnClickListener(this);
		appliancesButton.setOnClickListener(this);
		menuImageView.setOnClickListener(this);

		footerView.findViewById(R.id.addmenu_addstep).setOnClickListener(this);
		footerView.findViewById(R.id.addmenu_delete).setOnClickListener(this);
		footerView.findViewById(R.id.addmenu_save).setOnClickListener(this);
		footerView.findViewById(R.id.addmenu_push).setOnClickListener(this);
		footerView.findViewById(R.id.addmenu_changestep).setOnClickListener(
				this);
		footerView.findViewById(R.id.addmenu_deletestep).setOnClickListener(
				this);
		// The footer shows the time the screen was opened, to the second.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		String str = formatter.format(curDate);
		timeView.setText(str);
		materialAdapter = new AddMaterialAdapter2(context, materials);
		headListView.setAdapter(materialAdapter);
		headListView.setVisibility(View.GONE);
		// uploadService gets the activity's handler and a callback bound to this activity.
		uploadService = new UploadService(handler, new EditMenuUploadCallback(this));
		menuId = getIntent().getStringExtra("menuId");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			if (data != null) {
				// Request 100 is shared by every text input, and the returned "type" extra says
				// which field to fill. For "adapter", the "id" extra is parsed as an index into
				// steps.
				if (data.getStringExtra("type").equals("adapter")) {
					steps.get(Integer.parseInt(data.getStringExtra("id")))
							.setState(data.getStringExtra("data"));
					stepAdapter.notifyDataSetChanged();
				} else if (data.getStringExtra("type").equals("menu_name")) {
					menuNameView.setText(data.getStringExtra("data"));
				} else if (data.getStringExtra("type").equals("menu_state")) {
					menuStateView.setText(data.getStringExtra("data"));
				} else if (data.getStringExtra("type").equals("menu_data")) {
					menuDataView.setText(data.getStringExtra("data"));
				} else if (data.getStringExtra("type").equals("menu_tips")) {
					menuTipsView.setText(data.getStringExtra("data"));
				}
			}
			break;
		case 300:
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					String path = FileUtils2.getPathFromUri(context, uri);
                    // The step adapter's current position is the step whose gallery pick started
                    // this request; its path and a bitmap sampled to 260 are stored on that step.
                    steps.get(stepAdapter.getPosition()).setImage_address(path);
					 steps.get(stepAdapter.getPosition()).setBitmap(BitmapUtils.decodeSampledBitmap(path, 260.0F));
					stepAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 400:
			if (resultCode == RESULT_OK) {
				// Camera results come back without data. The image is at the path the step adapter
				// stored when it launched the camera.
				steps.get(stepAdapter.getPosition()).setImage_address(CachedAddMenuAdapter.getPendingImagePath());
				steps.get(stepAdapter.getPosition()).setBitmap(
						BitmapUtils.decodeSampledBitmap(CachedAddMenuAdapter.getPendingImagePath(), 260.0F));
				stepAdapter.notifyDataSetChanged();
			}
			break;
		case 1000:
			if (resultCode == RESULT_OK) {
				// The camera returns no data for the cover, so the path saved in photoPath before
				// launch becomes the cover path.
				photoFilePath = photoPath;
				showMenuImage(photoPath);
			}
			break;
		case 2000:
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				if (uri != null) {
					photoFilePath = FileUtils2.getPathFromUri(context, uri);
					showMenuImage(photoFilePath);
				}
			}
			break;
		default:
			break;
		}
		// Checked for every request code: result code 200 carries the edited material list. The
		// old list is cleared, the field then points at the returned list, and the header list is
		// shown only if that list is non-empty.
		if (resultCode == 200) {
			materials.removeAll(materials);
			materials = (ArrayList<AddMaterialBean>)data.getSerializableExtra("list");
			materialAdapter.setItems(materials);
			if(materials.size() != 0){
				headListView.setVisibility(View.VISIBLE);
			}else{
				headListView.setVisibility(View.GONE);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void showMenuImage(String path) {
		// Sampled to 750, the same width used for the cover upload. A null bitmap leaves the
		// current image in place.
		Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 750.0F);
		if (bitmap != null) {
			menuImageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * 
	 * 
	 * 调用系统相机的方法
	 * 
	 * 
	 * */
	public void takePicture() {
		// The camera is launched only when external storage is mounted; otherwise a toast asks for
		// an SD card.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// 指定照片保存路径（SD卡）
			File root = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			// Creates the public Pictures directory when it is absent, so the camera has somewhere
			// to write.
			if (!root.exists()) {
				root.mkdirs();
			}
			// Timestamped name, so each capture gets its own file. photoPath is read again when
			// request 1000 returns.
			File fileUri = new File(root, System.currentTimeMillis() + ".jpg");
			photoPath = fileUri.getAbsolutePath();

			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileUri)); // Save the image in the uri
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
			startActivityForResult(intent, 1000);
		} else {
			ToastUtil.showToast("请确认已经插入SD卡");
		}
	}

	/**
	 * 打开相册
	 */
	public void openAlbum() {
		Intent intent = new Intent();
		/* 开启Pictures画面Type设定为image */
		intent.setType("image/*");
		/* 使用Intent.ACTION_GET_CONTENT这个Action */
		intent.setAction(Intent.ACTION_GET_CONTENT);
		/* 取得相片后返回本画面 */
		startActivityForResult(intent, 2000);
	}
	
	/**
	 * Builds "/cp/" plus a yyyyMMddHHmmss timestamp plus "cp". Two calls within the same second
	 * return the same name.
	 */
	public String getCpFileName() {
		Date curDate = new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String str = formatter.format(curDate);
		str = "/cp/" + str + "cp";
		return str;
	}

	/**
	 * Same pattern as the cover name, with "step" and the index appended, e.g. index 2 gives
	 * "/cp/<timestamp>step2".
	 */
	public String getStepFileName(int number) {
		Date curDate = new Date(System.currentTimeMillis());
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String str = formatter.format(curDate);
		str = "/cp/" + str + "step" + number;
		return str;
	}
	
	public void packagePushData() {
		// isOver marks a step with no real text, and isButtons marks a material with no name.
		boolean isOver = false, isButtons = false;

		// The accumulators are reset because they are fields and would otherwise keep the joins
		// from an earlier save or publish.
		stepIndex = 0;
		stepContents = null;
		stepImages.removeAll(stepImages);
		stepStates = null;
		materialNames = null;
		materialNums = null;

		// Stops at the first step that is null, empty, or still shows its default label; e.g. step
		// 2 still reading "步骤2" counts as unfilled. Steps before it are still joined, but
		// validation below rejects the run.
		for (int j = 0; j < steps.size(); j++) {
			if (steps.get(j).getState() == null
					|| steps.get(j).getState().equals("")
					|| steps.get(j).getState().equals("步骤" + (j + 1))) {
				isOver = true;
				break;
			} else {
				if (stepStates == null) {
					stepStates = steps.get(j).getState();
				} else {
					stepStates = stepStates + "<>" + steps.get(j).getState();
				}
				if (steps.get(j).getImage_address() == null
						|| steps.get(j).getImage_address().equals("")) {
					stepImages.add("0");
				} else {
					stepImages.add(steps.get(j).getImage_address());
				}
			}
		}
		// Stops at the first nameless material. With no materials at all, materialNames stays null
		// and the ingredient message is shown.
		for (int k = 0; k < materials.size(); k++) {
			if (materials.get(k).getName() == null
					|| materials.get(k).getName().equals("")) {
				isButtons = true;
				break;
			} else {
				if (materialNames == null) {
					materialNames = materials.get(k).getName();
				} else {
					materialNames = materialNames + "<>"
							+ materials.get(k).getName();
				}
				if (materialNums == null) {
					materialNums = materials.get(k).getNum();
				} else {
					materialNums = materialNums + "<>"
							+ materials.get(k).getNum();
				}
			}
		}

		// Checks run in a fixed order and only the first failure is toasted: name, intro,
		// materials, step text, material names, then the cover, which may be a new photo or the
		// draft image.
		if (menuNameView.getText().toString().equals("菜谱名称")
				|| menuNameView.getText().toString().equals("")) {
			Toast_Show(context, "您这么萌，怎么可以不填菜谱名称");
		} else if (menuStateView.getText().toString().equals("简介")
				|| menuStateView.getText().toString().equals("")) {
			Toast_Show(context, "您这么萌，怎么可以不填菜谱简介");
		} else if (materialNames == null || materialNames.equals("")) {
			Toast_Show(context, "您这么萌，怎么可以不填菜谱用料");
		} else if (isOver) {
			Toast_Show(context, "您这么萌，怎么可以不填菜谱步骤说明");
		} else if (isButtons) {
			Toast_Show(context, "您这么萌，怎么可以不填菜谱用料");
		} else if ((photoFilePath == null || photoFilePath.equals("")) && draftImagePath == null) {
			Toast_Show(context, "菜谱完成图不能为空！");
		} else {
			loading.show();
			if (photoFilePath != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// inJustDecodeBounds reads only the dimensions, without allocating pixels, to
				// choose between a scaled and a raw upload.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(photoFilePath, options);
				// Wider than 750: the image is scaled down to 750 before upload. Otherwise the
				// file is sent unchanged.
				if (options.outWidth > 750) {
					uploadService.uploadBitmapToServer(photoFilePath, 750.0F, "1", getCpFileName());
				} else {
					uploadService.uploadFileToServer(new File(photoFilePath), "1", getCpFileName());
				}
			} else {
				// No new cover is picked, so the draft image stands and the chain goes straight to
				// the step images.
				continueStep();
			}
		}
	}
	
	public void getData() {
		loading.show();
		LoadMenuRequest loadMenuRequest = new LoadMenuRequest(this, UrlsConfig.URL_PUBLIC("getEditMenu.asp"), new LoadMenuResponse(this),
				new LoadMenuErrorListener(this));
		MyApplication.getRequestQueue().add(loadMenuRequest);
	}
	
	
	public void pushDeleteMenu() {
		loading.show();
		DeleteMenuRequest deleteMenuRequest = new DeleteMenuRequest(this, UrlsConfig.URL_PUBLIC("delMenu.asp"),new DeleteMenuResponse(this),
				new DeleteMenuErrorListener(this));
		MyApplication.getRequestQueue().add(deleteMenuRequest);
	}
	
    @Override
    public void onResume() {
        super.onResume();
        // 打开页面（或者是activity）埋点方法
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 关闭页面（或者是activity）埋点方法
        MobclickAgent.onPause(this);
		// Drops any messages or callbacks already queued on the handler when the screen pauses,
		// such as an upload result not yet handled.
		handler.removeCallbacksAndMessages(null);
    }
    
	/**
	 * Draft saving needs only a cover and a name. Blank or default-labelled steps and nameless
	 * materials are saved as empty strings, so every position stays aligned with stepImages.
	 */
	public void packageDraftData() {
		stepIndex = 0;
		stepContents = null;
		stepImages.removeAll(stepImages);
		stepStates = null;
		materialNames = null;
		materialNums = null;
		// The cover is checked before the name, so a draft missing both shows only the cover
		// message.
		if ((photoFilePath != null && !photoFilePath.equals("")) || draftImagePath != null) {
			if (!menuNameView.getText().toString().equals("菜谱名称")
					&& !menuNameView.getText().toString().equals("")) {
				stepImages.removeAll(stepImages);
				for (int j = 0; j < steps.size(); j++) {
					if (steps.get(j).getState() == null
							|| steps.get(j).getState().equals("")
							|| steps.get(j).getState().equals("步骤" + (j + 1))) {
						// This sets the step bean itself, so a default label like "步骤2" is also
						// cleared in the on-screen list. Example: steps "Chop" and "步骤2" give
						// stepStates "Chop<>".
						steps.get(j).setState("");
					}
					if (stepStates == null) {
						stepStates = steps.get(j).getState();
					} else {
						stepStates = stepStates + "<>" + steps.get(j).getState();
					}
					if (steps.get(j).getImage_address() == null
							|| steps.get(j).getImage_address().equals("")) {
						stepImages.add("0");
					} else {
						stepImages.add(steps.get(j).getImage_address());
					}
				}

				for (int k = 0; k < materials.size(); k++) {
					if (materials.get(k).getName() == null
							|| materials.get(k).getName().equals("")) {
						materials.get(k).setName("");
					}
					if (materialNames == null) {
						materialNames = materials.get(k).getName();
					} else {
						materialNames = materialNames + "<>"
								+ materials.get(k).getName();
					}
					if (materialNums == null) {
						materialNums = materials.get(k).getNum();
					} else {
						materialNums = materialNums + "<>"
								+ materials.get(k).getNum();
					}
				}

				// An empty material list leaves materialNames null, which is turned into an empty
				// string before sending.
				if (materialNames == null || materialNames.equals("")) {
					materialNames = "";
				}
				if (photoFilePath != null) {
					loading.show();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(photoFilePath, options);
					if (options.outWidth > 750) {
						uploadService.uploadBitmapToServer(photoFilePath, 750.0F, "1", getCpFileName());
					} else {
						uploadService.uploadFileToServer(new File(photoFilePath), "1", getCpFileName());
					}
				} else {
					continueStep();
				}
			} else {
				Toast_Show(context, "您这么萌，怎么可以不填菜谱名称");
			}
		} else {
			Toast_Show(context, "菜谱完成图不能为空！");
		}
	}
	
	/**
	 * Uses the same endpoint as pushMenu; only the request, response and error listener types
	 * differ.
	 */
	public void pushDraftMenu() {
		SaveMenuRequest saveMenuRequest = new SaveMenuRequest(this, UrlsConfig.URL_PUBLIC("publishEditMenu.asp"), 
				new SaveMenuResponse(this), new DraftErrorListener(this));
		MyApplication.getRequestQueue().add(saveMenuRequest);
	}
}
