/*
 * Binds each AdapterItem section to a row of the info_list layout, showing its title and text. It
 * also lets one visible row's text be replaced without rebinding the list. setListView must be
 * called before update.
 */
package com.example.pphelper.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.pphelper.R;

public class Adapter extends BaseAdapter
{
	private Context	mContext;
	private LayoutInflater	mInflater;
	private AdapterItem ai;
	private ListView mListView;
	public Adapter(Context context,AdapterItem ai ){
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.ai = ai;
		  
	}
	@Override
	public int getCount() {
		return ai.getCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
        // A recycled row already carries its ViewHolder as a tag, so the two TextView lookups run
        // only once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.info_list, null);
            holder.tv_title = convertView.findViewById(R.id.txtListTitle);
            holder.tv_content = convertView.findViewById(R.id.txtListContent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        holder.tv_title.setText(ai.getTitle(position));
        holder.tv_content.setText(ai.getContent(position));
        return convertView;
    }
	 /**
	  * Only the on-screen TextView changes, and the next getView rebinds from AdapterItem, so its
	  * data should hold the same text. Rows off screen return early. Children count from the first
	  * visible row, so first=3 and itemIndex=5 changes child 2.
	  */
	 public void update(int itemIndex ,String content) {
		 	
			 	int first=mListView.getFirstVisiblePosition();
				int last=mListView.getLastVisiblePosition();
			    if(itemIndex<first||itemIndex>last)return;
			    int indextoUpdate=itemIndex-first;
			    View view=mListView.getChildAt(indextoUpdate);
			    ViewHolder holder = (ViewHolder) view.getTag();
		        holder.tv_content.setText(content);  
		 }
	 public final class ViewHolder {  
	        TextView tv_content;  
	        TextView tv_title;  
	        
	    }  
	 public void setListView(ListView mListView) {
		 this.mListView=mListView;
	 }
}
