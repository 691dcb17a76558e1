/*
 * Click handler shared by all rows of a SingleChoiceAdapter: it turns the clicked row's tag into
 * the selection and tells the adapter's listener.
 */
package com.ralrano.android.adapter;

import android.view.View;

final class ChoiceClickListener implements View.OnClickListener {
	final SingleChoiceAdapter owner;
	
	ChoiceClickListener(SingleChoiceAdapter owner) {
		super();
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		// The tag must be the Integer position set in getView. It is stored even if out of range,
		// because selectItem would skip it, and the listener is still called.
		this.owner.selectedIndex = (Integer) v.getTag();
		this.owner.selectItem(this.owner.selectedIndex);
		if (this.owner.selectionListener != null) {
			this.owner.selectionListener.onItemSelected(this.owner.selectedIndex);
		}
	}
}
