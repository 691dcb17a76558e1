/*
 * Holds one deal row's child views so TuanListAdapter can rebind a recycled row without searching
 * its layout again.
 */
package com.velnovex.android;

import android.widget.ImageView;
import android.widget.TextView;

final class TuanItemViewHolder {
	  ImageView badge;
	  TextView address;
	  ImageView thumbnail;
	  TextView price;
	  TextView distance;
	  TextView subtitle;
	  TextView title;
}
