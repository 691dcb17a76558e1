package com.lorrelia.android.api;

import com.ralrano.bean.RecordTwelve;

import java.util.Comparator;

/**
 * Orders RecordTwelve items by getSortKey via compareTo; a null sort key on the first item throws.
 */
final class ByKeyComparator implements Comparator {

	@Override
	public final int compare(Object o1, Object o2) {
		RecordTwelve r1 = (RecordTwelve)o1;
		RecordTwelve r2 = (RecordTwelve)o2;
		return r1.getSortKey().compareTo(((RecordTwelve)r2).getSortKey());
	}

}
