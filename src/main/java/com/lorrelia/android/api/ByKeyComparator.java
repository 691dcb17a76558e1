package com.lorrelia.android.api;

import com.ralrano.bean.Deal;

import java.util.Comparator;

/**
 * Orders Deal items by getSortKey via compareTo; a null sort key on the first item throws.
 */
final class ByKeyComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		Deal r1 = (Deal)o1;
		Deal r2 = (Deal)o2;
		return r1.getSortKey().compareTo(r2.getSortKey());
	}

}
