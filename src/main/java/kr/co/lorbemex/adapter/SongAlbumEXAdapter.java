package kr.co.lorbemex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.RowSongAlbum;
import kr.co.lorbemex.RowSongAlbumR;
import kr.co.lorbemex.RowSongHeader;
import kr.co.lorbemex.RowSongHeader_Expanded;

/**
 * The song picker's albums: one group per source list in pickASongItem, three songs a row. Mode
 * 0 (APickASong, groups always open) uses plain headers and RowSongAlbum, whose button follows
 * APickASong's playing song. Mode 1 (FPickASongR, the recorder's picker) uses RowSongHeader,
 * whose first group folds to a preview of three songs, and RowSongAlbumR, whose checkbox follows
 * each song's isChecked.
 */
public class SongAlbumEXAdapter extends BaseExpandableListAdapter {

	protected static final int MODE_RECORDER = 1;

	protected final Context mContext;
	protected final ResourceManager mManager;
	protected final int mMode;

	public SongAlbumEXAdapter(Context pContext, ResourceManager pManager) {
		this(pContext, pManager, 0);
	}

	public SongAlbumEXAdapter(Context pContext, ResourceManager pManager, int pMode) {
		mContext = pContext;
		mManager = pManager;
		mMode = pMode;
	}

	@Override
	public int getGroupCount() {
		return mManager.pickASongItem.size();
	}

	/** Rows of three, the last one partly filled: 7 songs give 3 rows. */
	@Override
	public int getChildrenCount(int pGroup) {
		return (mManager.pickASongItem.get(pGroup).size() + 2) / 3;
	}

	@Override
	public Object getGroup(int pGroup) {
		return mManager.pickASongItem.get(pGroup);
	}

	/** The first song of the row. */
	@Override
	public Object getChild(int pGroup, int pChild) {
		return mManager.pickASongItem.get(pGroup).get(pChild * 3);
	}

	@Override
	public long getGroupId(int pGroup) {
		return pGroup;
	}

	@Override
	public long getChildId(int pGroup, int pChild) {
		return pChild;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int pGroup, int pChild) {
		return true;
	}

	@Override
	public View getGroupView(int pGroup, boolean pIsExpanded, View pConvertView, ViewGroup pParent) {
		if (mMode == MODE_RECORDER) {
			RowSongHeader lRow = pConvertView instanceof RowSongHeader ? (RowSongHeader) pConvertView : new RowSongHeader(mContext);
			lRow.setData(pGroup, pIsExpanded);
			return lRow;
		}
		RowSongHeader_Expanded lRow = pConvertView instanceof RowSongHeader_Expanded ? (RowSongHeader_Expanded) pConvertView : new RowSongHeader_Expanded(mContext);
		lRow.setData(pGroup, pIsExpanded);
		return lRow;
	}

	@Override
	public View getChildView(int pGroup, int pChild, boolean pIsLastChild, View pConvertView, ViewGroup pParent) {
		if (mMode == MODE_RECORDER) {
			RowSongAlbumR lRow = pConvertView instanceof RowSongAlbumR ? (RowSongAlbumR) pConvertView : new RowSongAlbumR(mContext);
			lRow.setData(pGroup, pChild);
			return lRow;
		}
		RowSongAlbum lRow = pConvertView instanceof RowSongAlbum ? (RowSongAlbum) pConvertView : new RowSongAlbum(mContext);
		lRow.setData(pGroup, pChild);
		return lRow;
	}
}
