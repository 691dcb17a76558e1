/*
 * Groups the text and image views of one list row into plain fields.
 */
package com.velnovex.android;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
	TextView countText;
	TextView titleText;
	TextView statusText;
	TextView priceText;
	TextView dateText;
	ImageView thumbImage;
	ImageView checkImage;
}
