package com.telnedor.litbcore.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects any edit that would make the field's integer value fall outside min..max, in whichever
 * order the bounds were given.
 */
public class InputFilterMinMax implements InputFilter {

	private final int min;
	private final int max;

	public InputFilterMinMax(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public InputFilterMinMax(String min, String max) {
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		try {
			// The new text replaces the edited range of the old text at its position;
			// text that does not parse, such as an empty field, is rejected.
			int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
					+ source.subSequence(start, end).toString()
					+ dest.subSequence(dend, dest.length()).toString());
			if (isInRange(min, max, input))
				return null;
		} catch (NumberFormatException nfe) {
		}
		return "";
	}

	private boolean isInRange(int a, int b, int c) {
		// Bounds are inclusive and may be swapped, e.g. (10, 1) accepts 1 through 10.
		return b > a ? c >= a && c <= b : c >= b && c <= a;
	}
}
