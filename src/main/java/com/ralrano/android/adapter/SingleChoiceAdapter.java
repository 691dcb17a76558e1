/*
 * Single-choice adapter over either a List or a String array, depending on which constructor was
 * used. The selection is tracked both by index and by its text, and getView highlights every row
 * whose text equals the selected text. Each row gets its position as a tag plus the shared
 * ChoiceClickListener, which calls back into selectItem and the registered
 * OnChoiceSelectedListener. selectItem refreshes the list, while updateSelection only records the
 * choice for the next redraw.
 */
package com.ralrano.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velnovex.android.R;

import java.util.List;

public final class SingleChoiceAdapter extends ArrayAdapter {
	private List items;
	private String[] itemArray;
	/**
	 * Starts empty, so before any selection, rows whose entry is empty text match it and are
	 * highlighted.
	 */
	private String selectedItem = "";
	/**
	 * Static and assigned only by the List constructor; getView inflates through
	 * LayoutInflater.from instead.
	 */
	private static LayoutInflater inflater = null;
	private Context context;
	private float textSize;
	private Drawable selectedBackground;
	private int normalBackgroundRes;
	private View.OnClickListener clickListener;
	/**
	 * -1 until a position is set through selectItem, updateSelection or a row click.
	 */
	int selectedIndex = -1;
	OnChoiceSelectedListener selectionListener;

	public SingleChoiceAdapter(Context context, List items) {
		super(context, R.string.choice_item, items);
		this.context = context;
		this.items = items;
		this.selectedBackground = this.context.getResources().getDrawable(
				R.drawable.bg_holo_layer);
		this.normalBackgroundRes = R.drawable.bg_holo_inactive_layer;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initClickListener();
	}

	public SingleChoiceAdapter(Context context, String[] items) {
		super(context, R.string.choice_item, items);
		this.context = context;
		this.itemArray = items;
		this.selectedBackground = this.context.getResources().getDrawable(
				R.drawable.bg_holo_layer);
		this.normalBackgroundRes = R.drawable.bg_holo_inactive_layer;
		initClickListener();
	}

	private final void initClickListener() {
		clickListener = new ChoiceClickListener(this);
	}

	public final void setTextSizeLarge() {
		textSize = 17.0f;
	}

	public final void selectItem(int position) {
		// Only the upper bound is checked, so a negative position throws. The List is tried first.
		// An out-of-range position leaves the state unchanged and skips the refresh.
		if (items != null && position < items.size()) {
			selectedIndex = position;
			selectedItem = (String) items.get(position);
			this.notifyDataSetChanged();
		} else if (itemArray != null && position < itemArray.length) {
			selectedIndex = position;
			selectedItem = itemArray[position];
			this.notifyDataSetChanged();
		}
	}

	public final void setSelectionListener(OnChoiceSelectedListener listener) {
		this.selectionListener = listener;
	}

	public final void updateSelection(int position) {
		// The index is stored even when out of range, and selectedItem then keeps its old text.
		// Nothing triggers a redraw, so visible rows keep their old highlight until the list next
		// redraws.
		selectedIndex = position;
		if (items != null && position < items.size()) {
			selectedItem = (String) items.get(position);
		} else if (itemArray != null && position < itemArray.length) {
			selectedItem = itemArray[position];
		}
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		TextView holder;

		if (convertView == null) {
			holder = (TextView) LayoutInflater.from(context).inflate(
					R.layout.spinner_dropdown_layout, parent, false);

		} else {
			holder = (TextView) convertView;
		}
		holder.setTag(position);
		String entry = "";
		// With a List, a position past its end gives an empty entry rather than falling back to
		// the array.
		if (items != null) {
			if (position < items.size()) {
				entry = (String) items.get(position);
			}
		} else if (itemArray != null && position < itemArray.length) {
			entry = itemArray[position];
		}
		if (entry.length() == 0) {
			holder.setText("");
		} else {
			holder.setText(entry);
		}

		// Without setTextSizeLarge the row keeps the layout's own text size.
		if (textSize > 0) {
			// Sizes are in scaled pixels, so the user's font scale applies.
			holder.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		}

		// Matching is by text, so duplicates are highlighted together. Example: entries [A, B, A]
		// with index 2 selected gives selectedItem "A", which highlights rows 0 and 2.
		if (selectedItem != null && selectedItem.equals(entry)) {
			holder.setBackgroundDrawable(selectedBackground);
			holder.setPadding(15, 0, 0, 0);
		} else {
			// The normal drawable is fetched from resources on every bind, while the selected one
			// was loaded once in the constructor.
			holder.setBackgroundDrawable(context.getResources().getDrawable(
					normalBackgroundRes));
		}
		holder.setOnClickListener(clickListener);
		return holder;
	}

}
