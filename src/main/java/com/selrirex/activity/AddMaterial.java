/*
 * Editor for a list of ingredient rows (name and amount) that arrives and leaves as the
 * serializable "list" extra. The footer row adds entries to the shared list and refreshes the
 * adapter. The confirm icon also keeps a fully filled footer entry that was not yet added, then
 * returns the list with result code 200.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.selrirex.adapter.AddMaterialAdapter;
import com.selrirex.bean.AddMaterialBean;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * 添加用料
 *
 */
public class AddMaterial extends BaseAactivity implements View.OnClickListener{

	private ArrayList<AddMaterialBean> materials;
	private AddMaterialAdapter adapter;
	private ListView materialList;
	private ImageView rightIcon;
	private View footerView;
	private EditText footerNameInput,footerNumInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addmaterial);
		this.getWindow().setBackgroundDrawable(null);
		initBackTitle("用料");
		context = this;
		footerView = LayoutInflater.from(context).inflate(R.layout.addmaterial_footer, null);
		footerNameInput = (EditText) footerView.findViewById(R.id.addmaterial_footer_name);
		footerNumInput = (EditText) footerView.findViewById(R.id.addmaterial_footer_num);
		footerView.findViewById(R.id.addmaterial_footer_add).setOnClickListener(this);
		materialList = (ListView) findViewById(R.id.addmaterial_listview);
		rightIcon = (ImageView) findViewById(R.id.layout_back_title_right);
		rightIcon.setImageResource(R.drawable.icon_ok);
		materialList.addFooterView(footerView);
		materials = new ArrayList<AddMaterialBean>();
		// The caller's "list" extra replaces the empty list created just above, so the caller must
		// supply it. The adapter and the returned result use this same object, so rows added later
		// appear in both.
		materials = (ArrayList<AddMaterialBean>) getIntent().getSerializableExtra("list");
		adapter = new AddMaterialAdapter(context, materials);
		materialList.setAdapter(adapter);
		rightIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v){
		AddMaterialBean data;
		switch (v.getId()) {
		case R.id.addmaterial_footer_add:
			// Name and amount are both required; after an add, the inputs are cleared and focus
			// returns to the name field for the next row.
			if(footerNameInput.getText().toString().equals("")){
				Toast_Show(context, "您这么萌，怎么可以不填材料名字");
			}else if(footerNumInput.getText().toString().equals("")){
				Toast_Show(context, "您这么萌，怎么可以不填材料份量");
			}else{
				data = new AddMaterialBean();
				data.setName(footerNameInput.getText().toString());
				data.setNum(footerNumInput.getText().toString());
				materials.add(data);
				adapter.notifyDataSetChanged();
				materialList.setSelection(materialList.getBottom());
				
				footerNumInput.setText("");
				footerNameInput.setText("");
				footerNameInput.requestFocus();
			}
			break;
		case R.id.layout_back_title_right:
			// A half-filled footer is dropped without notice; it is saved as a final row only when
			// both fields have text.
			if(!footerNameInput.getText().toString().equals("") && !footerNumInput.getText().toString().equals("")){
				data = new AddMaterialBean();
				data.setName(footerNameInput.getText().toString());
				data.setNum(footerNumInput.getText().toString());
				materials.add(data);
			}
			
			Intent intent = new Intent();
			Bundle b = new Bundle();
			b .putSerializable("list", materials); 
			intent.putExtras(b);
	    	setResult(200, intent);
	    	finish();
			closeActivityAnim();
			break;
		default:
			break;
		}
	}

}
