package kr.co.lorbemex.compo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The vertical feed of one's own recorded videos (FMyVideoSub): the same pager, pull-to-refresh
 * and page handling as FeedViewer_MyChannel, with its own OnRefresh name.
 */
public class FeedViewer_MyVideo extends FeedViewer_MyChannel {

	public interface OnRefresh extends FeedViewer_MyChannel.OnRefresh {
	}

	public FeedViewer_MyVideo(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
