/*
 * Lets the user pick up to `MaxCount` photos from the device's image folders and returns their
 * file paths as the "uris" string-list extra with RESULT_OK. On create, a background task reads
 * every image path from MediaStore, newest first. It groups the paths by parent directory in
 * `FolderStructure` and sorts the folders by image count. The grid first shows `FolderAdapter`;
 * tapping a folder sets `mCurrentFolder` and swaps in `ImageAdapter`, and Back swaps back. Both
 * adapters read `mCurrentSelected`, the one shared list of chosen paths.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.androidapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;

import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.robustdrawable.RobustDrawable;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_LocalImage;

public class MultiPhotoSelectActivity extends MLContent
{

	public static final int MaxCount = 9;
	/**
	 * -1 means none; the limit check clamps it to 0 with Math.max.
	 */
	public int aCurrentCount = -1;			//현재 몇개를 골라놨는지 넘어온다.

	/**
	 * Holds the paths chosen in every folder. The checkbox listener keeps it free of duplicates.
	 */
	public ArrayList<String> mCurrentSelected = new ArrayList<String>();
	/**
	 * Null while the folder grid is shown; set to the tapped folder's paths while the image grid
	 * is shown.
	 */
	private ArrayList<String> mCurrentFolder;
	private FolderStructure mFolder;
	private ImageAdapter mImageAdapter;
	private FolderAdapter mFolderAdapter;
	private GridView mGridView;
	private TextView mTV_MultiSelect;
	private LinearLayout mLL_MultiSelect;

	private void log(String pLog)
	{
	}
	
	public MultiPhotoSelectActivity(int pCurrentCount)
	{
		super();
		aCurrentCount = pCurrentCount;
	}

	public MultiPhotoSelectActivity()
	{
		this(-1);
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		setContentView(R.layout.ac_image_grid);

		mTV_MultiSelect = (TextView)getRoot().findViewById(R.id.multiSelectText);
		mTV_MultiSelect.setText(String.format("%d개 선택", mCurrentSelected.size()));

		mLL_MultiSelect = (LinearLayout)getRoot().findViewById(R.id.multiSelectLinear);
		mLL_MultiSelect.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				btnChoosePhotosClick(arg0);
			}
		});

		mFolder = new FolderStructure();
		mFolderAdapter = new FolderAdapter(getMLActivity());
		mGridView = (GridView)getRoot().findViewById(R.id.gridViewMultiSelect);
		mGridView.setAdapter(mFolderAdapter);

		// MediaStore is queried off the UI thread. `mUris` is filled in the background and read
		// only in the post-execute step.
		new AsyncTask_Void()
		{
			private JMVector<String> mUris = new JMVector<String>();

			@Override
			public void task2_InBackground() throws Throwable
			{
				// -- 사진 uri 전부 추출
				String[] columns = new String[]{MediaStore.Images.Media.DATA};
				String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";
				Cursor imageCursor = getMLActivity().managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);
				for(int i = 0; i < imageCursor.getCount(); i++)
				{
					imageCursor.moveToPosition(i);
					int dataColumnIndex = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
					String uri = imageCursor.getString(dataColumnIndex);
					mUris.add(uri);
				}
			}

			@Override
			public void task9_InPostExecute(Throwable e, boolean pIsCancelled)
			{
				// After a failure it shows a toast but still adds whatever paths were read before
				// the error.
				if(e != null)
					Tool_App.toastL("사진 목록을 불러오지 못했습니다.");

				for(int i = 0; i < mUris.size(); i++)
				{
					mFolder.addUri(mUris.get(i));
				}
				mFolder.sortByImageCount();

				if(mFolderAdapter != null)
					mFolderAdapter.notifyDataSetChanged();
			}
		}.executeAsyncTask();

	}

	@Override
	public void on8Stop()
	{
		super.on8Stop();
	}

	@Override
	public void on9Destroy()
	{
		// Recycles cached drawables before the base teardown.
		RobustDrawable.recycleAll(true, false);

		super.on9Destroy();
	}

	private void btnChoosePhotosClick(View v)
	{
		Intent intent = new Intent();
		intent.putStringArrayListExtra("uris", mCurrentSelected);
		getMLActivity().setResult(Activity.RESULT_OK, intent);
		getMLActivity().finish();
	}

	/**
	 * Decodes only the bounds, not the pixels. Both sides must be at least 300 px; an unreadable
	 * file leaves negative sizes and returns false.
	 */
	private boolean checkImageBiggerThan300px(String imagePath)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(imagePath, options);

		if(options.outWidth >= 300 && options.outHeight >= 300)
		{
			return true;
		}

		return false;
	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();
	}

	/**
	 * Inside a folder, Back returns to the folder grid and consumes the event. Otherwise the
	 * default handling runs.
	 */
	@Override
	public boolean onPressed_Back()
	{
		if(mCurrentFolder != null)
		{
			mCurrentFolder = null;
			mGridView.setAdapter(mFolderAdapter);
			return true;
		}

		return super.onPressed_Back();

	}

	public class ImageAdapter extends BaseAdapter
	{
		Context mContext;
		LayoutInflater mInflater;

		public ImageAdapter(Context context)
		{
			this.mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount()
		{
			// Valid only while `mCurrentFolder` is set, which the folder click does before
			// installing this adapter.
			return mCurrentFolder.size();
		}

		@Override
		public String getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		private boolean isChecked(int buttonTag)
		{
			return (mCurrentSelected.contains(mCurrentFolder.get(buttonTag)));
		}

		CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{

				//-- 자기가 위치한 image uri 추출
				String uri = mCurrentFolder.get((Integer)buttonView.getTag());

				//선택리스트에서 해당 아이템 제거
				mCurrentSelected.remove(uri);

				//이번에 눌린 놈이 ON 한 놈이면
				if(isChecked)
					mCurrentSelected.add(uri);

				mTV_MultiSelect.setText(String.format("%d개 선택", mCurrentSelected.size()));
			}
		};

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{

			if(convertView == null)
			{
				convertView = mInflater.inflate(R.layout.row_multiphoto_item, null);
			}

			final CheckBox lCheckBox = (CheckBox)convertView.findViewById(R.id.imageSelected);
			// Not clickable, so the only way to change it is the image click below, which runs the
			// limit and size checks.
			lCheckBox.setClickable(false);
			lCheckBox.setOnCheckedChangeListener(mCheckedChangeListener);
			lCheckBox.setTag(position);
			lCheckBox.setChecked(isChecked(position));

			TextView lTV_FolderName = (TextView)convertView.findViewById(R.id.textFolderName);
			lTV_FolderName.setVisibility(View.GONE);
			
			TextView lTV_SelectedCount = (TextView) convertView.findViewById(R.id.textSelectCount);
			lTV_SelectedCount.setVisibility(View.GONE);

			ImageView imageView = (ImageView)convertView.findViewById(R.id.imageView1);
			imageView
					.setImageDrawable(new RD_LocalImage(mCurrentFolder.get(position))
							.setDefaultBitmapResource(R.drawable.aa_gray));

			imageView.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					// Toggles first, so the listener has already updated `mCurrentSelected`, then
					// undoes the toggle if the result breaks a rule. Example: with `aCurrentCount`
					// 3 and 6 selected, a seventh tap gives 7 + 3 = 10 > 9, so it is toggled back.
					lCheckBox.toggle();

					//check a number of selecting is over to limit or not
					if(mCurrentSelected.size() + Math.max(aCurrentCount, 0) > MaxCount)
					{
						Tool_App.toastL(String.format("사진은 %d개까지 선택할 수 있습니다.", MaxCount));
						lCheckBox.toggle();
					}
					else if(!(checkImageBiggerThan300px(mCurrentFolder.get(position))))
					{
						Tool_App.toastL("슬라이드쇼를 생성하기에는 이미지의 해상도가 낮습니다. 좀 더 큰 이미지를 선택해 주세요.");
						lCheckBox.toggle();
					}
				}
			});
			
			ImageView lIV_Mask = (ImageView)convertView.findViewById(R.id.imageView2);
			lIV_Mask.setImageDrawable(new RD_Resource(R.drawable.cmbox_multiselect_mask));

			return convertView;
		}
	}

	public class FolderAdapter extends BaseAdapter
	{
		Context mContext;
		LayoutInflater mInflater;

		public FolderAdapter(Context context)
		{
			this.mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount()
		{
			return mFolder.getFolderSize();
		}

		@Override
		public String getItem(int position)
		{
			return mFolder.getFolderLastestImageUri(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		/**
		 * A folder shows as checked when at least one of its images is selected.
		 */
		private boolean isChecked(int pPosition)
		{
			ArrayList<String> thisFolder = mFolder.getFolder(pPosition);

			for(String image : thisFolder)
			{
				if(mCurrentSelected.contains(image))
					return true;
			}

			return false;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			if(convertView == null)
			{
				convertView = mInflater.inflate(R.layout.row_multiphoto_item, null);
			}

			final CheckBox lCheckBox = (CheckBox)convertView.findViewById(R.id.imageSelected);
			lCheckBox.setClickable(false);
			lCheckBox.setChecked(isChecked(position));

			TextView lTV_FolderName = (TextView)convertView.findViewById(R.id.textFolderName);
			lTV_FolderName.setVisibility(View.VISIBLE);
			lTV_FolderName.setText(mFolder.getFolderName(position));
			ArrayList<String> thisFolder = mFolder.getFolder(position);
			
			TextView lTV_ImageCount = (TextView) convertView.findViewById(R.id.textSelectCount);
			lTV_ImageCount.setText(String.valueOf(thisFolder.size()));
			lTV_ImageCount.setVisibility(View.VISIBLE);

			ImageView imageView = (ImageView)convertView.findViewById(R.id.imageView1);
			imageView
					.setImageDrawable(new RD_LocalImage(getItem(position))
							.setDefaultBitmapResource(R.drawable.aa_gray));

			imageView.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					// Opens this folder by switching the grid to a new `ImageAdapter` over its
					// paths.
					mCurrentFolder = mFolder.getFolder(position);
					mImageAdapter = new ImageAdapter(getMLActivity());
					mGridView.setAdapter(mImageAdapter);
				}
			});

			ImageView lIV_Mask = (ImageView)convertView.findViewById(R.id.imageView2);
			lIV_Mask.setImageResource(R.drawable.cmbox_multiselect_mask2);

			return convertView;
		}
	}

	// 어댑터와 연결하기 위한 폴더 구조체
	private class FolderStructure
	{
		/**
		 * Keeps display order of folder keys; `mImageFolders` maps each key to its paths.
		 */
		private ArrayList<String> mFolderNames = new ArrayList<String>();
		private Hashtable<String, ArrayList<String>> mImageFolders = new Hashtable<String, ArrayList<String>>();

		public void addUri(String uri)
		{
			// The key is the parent directory's name alone. For ".../DCIM/Camera/a.jpg" the folder
			// is "Camera" and the file is "a.jpg", so same-named directories on different paths
			// are merged. A path needs at least one "/". Only .png, .jpg and .jpeg files, in any
			// case, are kept.
			String[] paths = uri.split("/");
			String folderName = paths[paths.length - 2];
			String fileName = paths[paths.length - 1];

			if(fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg"))
			{
				if(mImageFolders.containsKey(folderName) == false)
				{
					mImageFolders.put(folderName, new ArrayList<String>());
					mFolderNames.add(folderName);
				}

				ArrayList<String> images = mImageFolders.get(folderName);
				images.add(uri);
			}
		}

		public ArrayList<String> getFolder(int pPosition)
		{
			return mImageFolders.get(mFolderNames.get(pPosition));
		}

		public String getFolderName(int pPosition)
		{
			return mFolderNames.get(pPosition);
		}

		// 대표 이미지를 가져오기 위함
		public String getFolderLastestImageUri(int pPosition)
		{
			// Index 0 is the newest image, because paths arrive ordered by date taken, descending,
			// and are appended in that order.
			return getFolder(pPosition).get(0);
		}

		public int getFolderSize()
		{
			return mFolderNames.size();
		}

		public void sortByImageCount()
		{
			// 이미지 많은 폴더가 먼저 나와야 한다.
			Collections.sort(mFolderNames, new Comparator<String>()
			{
				@Override
				public int compare(String left, String right)
				{
					ArrayList<String> leftFolder = mImageFolders.get(left);
					ArrayList<String> rightFolder = mImageFolders.get(right);
					// Descending by size: for 12 versus 5 it returns 5 - 12 = -7, so the larger
					// folder comes first. Collections.sort is stable, so folders with equal counts
					// keep the order they were first seen in.
					return rightFolder.size() - leftFolder.size();
				}
			});
		}

	}
}
