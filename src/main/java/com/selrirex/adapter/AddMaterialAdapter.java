/*
 * Lists AddMaterialBean entries in a ListView, inflating an addmaterial_item row only when no
 * recycled row is offered and caching its views in a holder stored as the row's tag. Each bind
 * writes the bean's name and number and attaches a new RemoveItemClickListener built from this
 * adapter and the row position. The adapter keeps the caller's list reference rather than a copy,
 * so changes the caller makes show after notifyDataSetChanged.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.AddMaterialBean;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class AddMaterialAdapter extends BaseAdapter {
	private Context context;
    /**
     * Package-private and indexed directly by position, so every position handed to a row listener
     * refers into this same list.
     */
    ArrayList<AddMaterialBean> materials;
    
    public AddMaterialAdapter(Context context, ArrayList<AddMaterialBean> materials) {
      super();
      this.context = context;
      this.materials = materials;
    }

	@Override
	public int getCount() {
		return materials.size();
	}

	@Override
	public Object getItem(int position) {
		return materials.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes whenever items before it are
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		MaterialViewHolder holder;
        // The holder is stored in the tag so findViewById runs once per row view, not on every
        // scroll.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.addmaterial_item, null);
            holder = new MaterialViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MaterialViewHolder) convertView.getTag();
        }
        
        // A null name or number is written as empty text instead of being skipped.
        if(materials.get(position).getName() != null){
        	holder.nameText.setText(materials.get(position).getName());
        }else{
        	holder.nameText.setText("");
        }
        
        if(materials.get(position).getNum() != null){
        	holder.numText.setText(materials.get(position).getNum());
        }else{
        	holder.numText.setText("");
        }
        
        holder.nameText.setText(materials.get(position).getName());
        holder.numText.setText(materials.get(position).getNum());
        
        // The listener is replaced on every bind because a recycled row may now stand for a
        // different position.
        holder.deleteButton.setOnClickListener(new RemoveItemClickListener(this, position));
        
		return convertView;
	}
	
	final class MaterialViewHolder{
		
		private TextView nameText;  
		private TextView numText;
		private RelativeLayout deleteButton;
		
		public MaterialViewHolder(View itemView) {
			deleteButton = (RelativeLayout) itemView.findViewById(R.id.addmaterial_item_delete);
			nameText = (TextView) itemView.findViewById(R.id.addmaterial_item_name);
			numText = (TextView) itemView.findViewById(R.id.addmaterial_item_num);
		}
	}
}
