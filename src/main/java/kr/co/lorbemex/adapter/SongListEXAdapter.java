/*
 * Serves mManager.pickASongItem, one inner list per group, as each group's children. Each row is
 * built for the adapter's mode and given positions rather than the song.
 */
package kr.co.lorbemex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowSongList;
import kr.co.lorbemex.RowSongListR;

/**
 * The song picker's list: the same groups and headers as SongAlbumEXAdapter, one song a row
 * (RowSongList, or RowSongListR in mode 1).
 */
public class SongListEXAdapter extends SongAlbumEXAdapter {

	public SongListEXAdapter(Context pContext, ResourceManager pManager) {
		super(pContext, pManager);
	}

	public SongListEXAdapter(Context pContext, ResourceManager pManager, int pMode) {
		super(pContext, pManager, pMode);
	}

	@Override
	public int getChildrenCount(int pGroup) {
		return mManager.pickASongItem.get(pGroup).size();
	}

	@Override
	public Object getChild(int pGroup, int pChild) {
		return mManager.pickASongItem.get(pGroup).get(pChild);
	}

	@Override
	public View getChildView(int pGroup, int pChild, boolean pIsLastChild, View pConvertView, ViewGroup pParent) {
		if (mMode == MODE_RECORDER) {
			// A recycled view is reused only if it already has the row class the mode needs. A
			// RowSongList handed back in recorder mode, or the reverse, is dropped and a new row
			// built, so the cast never fails.
			RowSongListR lRow = pConvertView instanceof RowSongListR ? (RowSongListR) pConvertView : new RowSongListR(mContext);
			lRow.setData(pGroup, pChild);
			return lRow;
		}
		RowSongList lRow = pConvertView instanceof RowSongList ? (RowSongList) pConvertView : new RowSongList(mContext);
		lRow.setData(pGroup, pChild);
		return lRow;
	}
}
