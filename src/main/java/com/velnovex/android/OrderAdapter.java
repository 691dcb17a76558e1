/*
 * Binds each order row from the activity's listItems: cover image, subject, order id, quantity,
 * total and status text. It also sets an action button whose role depends on listType. Rows are
 * recycled but their child views are looked up on every bind. Taps open the detail screen, and
 * long presses on the info area start the delete flow.
 */
package com.velnovex.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrano.android.helpers.BitmapUtil;
import com.ralrano.image.ImageDownloader;

public final class OrderAdapter extends BaseAdapter {

	final OrderListActivity activity;
	BitmapUtil helper = new BitmapUtil();
	
	public OrderAdapter(OrderListActivity activity) {
		this.activity = activity;
	}
	
	public int getCount() {
		// A null list is treated as empty.
		return activity.listItems == null ? 0 : activity.listItems.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {

		if(convertView == null) {
			convertView = activity.inflater.inflate(R.layout.xy_order_item, null);
		} 
		
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.tempr);
		// A null cover path becomes the text "null" here, so the tag and the download URL are
		// never null.
		String imgUrl = activity.listItems.get(position).getCoverPath()+"";
		// The tag ties this view to the URL so OrderImageCallback can find it when the download
		// finishes.
		thumbnail.setTag(imgUrl);
		if(activity.imageLoader==null){
			activity.imageLoader = new ImageDownloader();
		}
		// The placeholder replaces any image left from the row's previous order until the new one
		// arrives.
		thumbnail.setImageResource(R.drawable.icon);
		activity.imageLoader.display(imgUrl, thumbnail, "cache/zdtImg", activity, new OrderImageCallback(this));

		TextView titleView = (TextView) convertView.findViewById(R.id.teContent);
		TextView numberView = (TextView) convertView.findViewById(R.id.TContent);
		TextView maxNumberView = (TextView) convertView.findViewById(R.id.teNameT);
		TextView priceView = (TextView)convertView.findViewById(R.id.ContentFour);
		TextView payState = (TextView)convertView.findViewById(R.id.paystate);
		Button myBtn = (Button)convertView.findViewById(R.id.payBtn);
		titleView.setText(activity.listItems.get(position).getSubject());
		numberView.setText(activity.listItems.get(position).getOrderId());
		maxNumberView.setText(activity.listItems.get(position).getBuyNum());
		priceView.setText(activity.listItems.get(position).getTotalMoney());
		payState.setText(OrderListActivity.getStatusText(activity.listItems.get(position).getShowStatus()));
		// For "nopay" the button starts payment for this row. For "ok" it is shown as a rating
		// button only when isComment is "1". Other list types leave the button untouched.
		if(activity.listType.equals("nopay")){
			myBtn.setVisibility(Button.VISIBLE);
			myBtn.setOnClickListener(new PayClickListener(this, position));
		}else if(activity.listType.equals("ok")){
			if(activity.listItems.get(position).getIsComment().equals("1")){
				myBtn.setText("评价");
				myBtn.setVisibility(Button.VISIBLE);
				myBtn.setOnClickListener(new OrderRateClickListener(this, position));
			}else{
				myBtn.setVisibility(Button.GONE);
				// The hidden button still gets a fresh listener, replacing the one a recycled row
				// may carry.
				myBtn.setOnClickListener(new EmptyClickListener(this));
			}
		}
		
		convertView.setOnClickListener(new OrderItemClickListener(this, position));
		// The long-press listener is set on the info area only, not on the whole row.
		convertView.findViewById(R.id.infoarea).setOnLongClickListener(new OrderLongClickListener(this, position));
		return convertView;
	}

	
}
