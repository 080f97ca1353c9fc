// Hand-on (stubs/) to de.halfbit:pinned-section-listview 1.0.0, served under de.halfbit.pinnedsection: the app's com.hb.views.PinnedSectionListView.
package com.hb.views;

import android.content.Context;
import android.util.AttributeSet;

public class PinnedSectionListView extends de.halfbit.pinnedsection.PinnedSectionListView {
	public PinnedSectionListView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public PinnedSectionListView(Context pContext, AttributeSet pAttrs, int pDefStyle) {
		super(pContext, pAttrs, pDefStyle);
	}

	public interface PinnedSectionListAdapter extends de.halfbit.pinnedsection.PinnedSectionListView.PinnedSectionListAdapter {
	}
}
