/*
 * Shows the user's locally saved recordings in a list and keeps that list in the shared resource
 * manager's mRecorded vector. Once the activity exists, it builds a title bar, a header, a footer
 * and the adapter. On each resume, the list either reloads from disk, if needReload is set, or
 * just redraws. A reload empties mRecorded, reads every recorded JSON in an AsyncTask, sorts it
 * newest first and swaps it in on the main thread. EventBus events either delete a recording's
 * files and reload, or copy a recording to a public save location behind a progress dialog and
 * then media-scan it.
 */
package kr.co.lorbemex;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.IJMComparator;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserPosting_ContentType;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUserRecorded;
import com.ssomai.android.scalablelayout.ScalableLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

import kr.co.lorbemex.adapter.MyVideoAdapter;
import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Analytics;
import kr.co.lorbemex.lib.manager.Manager_File;
import kr.co.lorbemex.lib.manager.Manager_MyRecord;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.dialog.specific.EveryShotProgress;
import kr.co.lorbemex.ui.view.CMTitleBar;
import kr.co.lorbemex.util.MediaScanning;

public class FMyVideo extends BaseFrag{

    static void log(String pLog)
    { JMLog.e("FMyVideo] " + pLog);	}
	
	private ScrollView mSV_Main = null;
	private MyVideoAdapter mVideoAdapter;
    private BaseActivity mAmain;

	private ListView mMyVideoList;
	
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState 
			) {
        log("devtag1 FMyVideo onCreateView");

        // Unregisters first so that the register call in onActivityCreated never finds this
        // fragment already subscribed when the view is rebuilt.
        EventBus.getDefault().unregister(this);
        // The layout id is assigned before the base call so that call sees it.
        layout = R.layout.f_myvideo;
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log("devtag1 FMyVideo onActivityCreated");

        // Registers before init so the onEventMainThread handlers below receive delete and
        // download events while the fragment lives.
        EventBus.getDefault().register(this);
		super.onActivityCreated(savedInstanceState);
		init();
	}
	
	@Override
	public void updateData(Bundle args) {}
	
	private void init()
	{
		log("devtag1 FMyVideo init");

		mAmain = (BaseActivity)getActivity();
		// 큰 틀의 프레임
		RelativeLayout mRL_Main = (RelativeLayout)findViewById(R.id.myvideo_contentblock);
		mRL_Main.setBackgroundColor(Color.WHITE);
        addTitleBar();
		mMyVideoList = (ListView)findViewById(R.id.myvideo_list);

        // Sizes are in the layout's own 1242 by 284 units. The text view fills the whole area,
        // with text size 46, so the hint is centred in the header.
        ScalableLayout mTop = new ScalableLayout(getActivity(), 1242, 284);
        mTop.setBackgroundColor(Color.WHITE);

        TextView lTV_MyVideo = mTop.addNewTextView(
                LSAT.My.ShareFunctionIsAvailableIfYouUploadMyVideoToMyChannel.get(),
                46, 0, 0, 1242, 284
        );
        lTV_MyVideo.setTextColor(Clrs.Text_Login_GrayDark.getARGB());
        lTV_MyVideo.setGravity(Gravity.CENTER);
        // Header and footer are added before setAdapter, which older ListView versions require.
        mMyVideoList.addHeaderView(mTop);

        // Blank white footer, 348 units tall, that leaves space under the last row.
        ScalableLayout mBottom = new ScalableLayout(getActivity(), 1242, 348);
        mBottom.setBackgroundColor(Color.WHITE);
        mMyVideoList.addFooterView(mBottom);

		// The adapter gets the same resource manager this fragment fills, so notifyDataSetChanged
		// is what shows each new mRecorded.
		mVideoAdapter = new MyVideoAdapter(getActivity(), getResManager());
		mMyVideoList.setAdapter(mVideoAdapter);		

	}

    private void addTitleBar()
    {
        FrameLayout lSL_TitleBar = (FrameLayout)findViewById(R.id.myvideo_titlebar);
        // 타이틀바 Ui.
        CMTitleBar lTitleBar = new CMTitleBar(getActivity(), LSAT.My.MenuMyVideo.get(), false);
        FrameLayout.LayoutParams params_TitleBar = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.MATCH_PARENT);
        lSL_TitleBar.addView(lTitleBar, params_TitleBar);
    }

	@Override
	public void onResume()
	{
		super.onResume();

        // The session starts only under this flag, and onPause ends it under the same flag, so
        // start and end stay paired while the flag is unchanged.
        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.startSession(getApplicationContext());
        }

		log("devtag1 FMyVideo onResume");
        refresh();
        // Tells other subscribers to select tab index 3 whenever this screen resumes.
        Events.MoveTab e = new Events.MoveTab();
        e.setParam("MOVE_TAB_INDEX", 3);
        EventBus.getDefault().post(e);
        Manager_Analytics.sendView("/my/recorded");
        IgawAdbrix.retention("my_recorded");

    }
	
	@Override
	public void onPause() {
        log("devtag1 FMyVideo onPause");
		super.onPause();

        if (Manager_Pref.CZZ_IGAWork_Enable.get()) {
            IgawCommon.endSession();
        }

	}

	@Override
	public void onDestroy() {
        log("devtag1 FMyVideo onPause");

        // Pairs with the register in onActivityCreated.
        EventBus.getDefault().unregister(this);
		super.onDestroy();

	}
	
	public void refresh()
	{
		log("devtag1 refresh needReload=" + getResManager().needReload);
		// The flag is cleared before loading, so one request causes one reload.
		if(getResManager().needReload == true)
		{
			getResManager().needReload = false;
			getUserRecodedInfo();
		}
		else
		{
            if(getResManager().mRecorded != null)
                log("getResManager().mRecorded size=" + getResManager().mRecorded.size());
			mVideoAdapter.notifyDataSetChanged();
		}
	}
	
	@SuppressWarnings("unused")
	public void onEventMainThread(Events.deletedMyVideo e)
	{
		Bundle 		 lBund = e.getParams();
		int    		 position = lBund.getInt("deletePos");
		log("devtag1 FMyVideo onEventMainThread position="+position);
        // All three files, the mp4, the thumbnail and the JSON, come from the same mRecordFileName
        // of the entry at position. They must be deleted before the reload below, which rebuilds
        // the list from whatever JSON files remain.
        Manager_File.delete(Manager_MyRecord.getFile_Recorded_Video_mp4(getResManager().mRecorded.get(position).mRecordFileName));
        Manager_File.delete(Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(getResManager().mRecorded.get(position).mRecordFileName));
        Manager_File.delete(Manager_MyRecord.getFile_Recorded_JSON(getResManager().mRecorded.get(position).mRecordFileName));
        Tool_App.toast(LSAT.MyVideo.VideoHasBeenDeleted.get());
        getUserRecodedInfo();
    }
	
	private EveryShotProgress mPostingDownloadDlg;
	@SuppressWarnings("unused")
	public void onEventMainThread(Events.downloadMyVideo e)
	{
		// Non-cancelable. copyFile and copyImageFile dismiss it themselves before copying.
		mPostingDownloadDlg = new EveryShotProgress(getActivity());
		mPostingDownloadDlg.setCancelable(false);
		mPostingDownloadDlg.show();
		Bundle 		 lBund = e.getParams();
		int    		 position = lBund.getInt("downloadPos");
		log("devtag2 FMyVideo onEventMainThread downloadMyVideo position="+position);
        // Image posts keep their picture in the thumbnail jpg, so that file is saved. Every other
        // type saves the mp4.
        if(getResManager().mRecorded.get(position).mUserPosting_ContentType == E_UserPosting_ContentType.Image)
        {
            copyImageFile(Manager_MyRecord.getFile_Recorded_Video_Thumnail_jpg(getResManager().mRecorded.get(position).mRecordFileName));
        }else
            copyFile(Manager_MyRecord.getFile_Recorded_Video_mp4(getResManager().mRecorded.get(position).mRecordFileName));
	}
    public void copyFile(File pFile) {
        log("devtag2 copyFile");
        log("devtag2 copyFile");
        log("devtag2 copyFile pFile.getName(): " + pFile.getName());
        log("devtag2 copyFile pFile.getAbsolutePath(): " + pFile.getAbsolutePath());

        String lFileName;
        // Names starting with "19" get a name from the current time instead. Fields are zero
        // padded and include seconds and milliseconds.
        if(pFile.getName().startsWith("19"))
        {
            log("devtag2 copyFile 1");
            JMDate d = new JMDate(JMDate.getCurrentTime());
            String tDate = d.format("yyyyMMdd");
            String tTime = d.format("HHmmssSSS");
            lFileName = tDate+"_"+tTime;
        }else
        {
            log("devtag2 copyFile 2");
            lFileName =  pFile.getName().replace(".mp4","");
        }
        // For a source named "clip.mp4", lFileName is "clip". A name starting with "19" becomes 8
        // date digits, "_", then 9 time digits.
        File lFile = Manager_File.getFile_DownLoadVideo_mp4(lFileName);
        String pTempFilePath = lFile.getPath();
        log("devtag2 copyFile pTempFilePath: " + pTempFilePath);
        // Dismissed before the copy, so a copy failure can't leave the dialog showing.
        if (mPostingDownloadDlg != null) {
            mPostingDownloadDlg.dismiss();
            mPostingDownloadDlg = null;
        }
        try {
            Manager_File.copyFile(pFile.getAbsolutePath(), pTempFilePath);
            Tool_App.toast(LSAT.Posting.PostingAndroidSave.get());
            log("============ lFile: " + pTempFilePath);
            // Scans the new file so it shows up in the media store.
            new MediaScanning(getApplicationContext(), lFile);
        } catch (IOException e) {
            // Maps the exception text to a message: a null message gives an unknown error, "No
            // space" gives the storage-full error, and "unexpected end of stream" gives the
            // network error. Any other text falls through to the generic save error below.
            String msg = null;
            if (e instanceof IOException) {
                if (e.getMessage() == null) {
                    msg = LSAT.Error.UnknownError.get();
                } else if (e.getMessage().contains("No space")) {
                    msg = LSAT.Error.NotEnoughSpaceOnPrivateStorage.get();
                } else if (e.getMessage().contains("unexpected end of stream")) {
                    msg = LSAT.Error.ServiceIsTemporarilyUnavailableInThisNetwork.get();
                }
            }
            if (msg == null) {
                msg = LSAT.Posting.PostingSaveError.get();
            }
            Tool_App.toastL(msg);
        }

    }
    /**
     * The saved image is always named from the current time with ".jpg". A failed copy is only
     * logged, with no toast.
     */
    public void copyImageFile(File pFile) {
        // The same save directory is used for every image, and the time-based name keeps each copy
        // separate to the millisecond.
        File saveDir = Manager_File.getDir_SaveFilterImage();
        JMDate d = new JMDate(JMDate.getCurrentTime());
        String tDate = d.format("yyyyMMdd");
        String tTime = d.format("HHmmssSSS");
        String name = tDate+"_"+tTime;
        String filename = name+".jpg";
        File saveFile = new File(saveDir,filename);

        if (mPostingDownloadDlg != null) {
            mPostingDownloadDlg.dismiss();
            mPostingDownloadDlg = null;
        }
        try {
            Manager_File.copyFile(pFile,saveFile);
            Tool_App.toast(LSAT.Posting.PostingAndroidSave.get());
            new MediaScanning(getApplicationContext(), saveFile);
        } catch (IOException e) {
            log("devtag2 Err: " + e);
        }

    }

	private void getUserRecodedInfo()
	{
		log("devtag1 getUserRecodedInfo etResManager().mRecorded="+getResManager().mRecorded);
		// First call: creates an empty vector. Later calls: clear the list and redraw, so stale
		// rows vanish until the background load finishes.
		if(getResManager().mRecorded == null) {
			getResManager().mRecorded = new JMVector<>(SNUserRecorded.class);
        } else {
			getResManager().mRecorded.clear();
			mVideoAdapter.notifyDataSetChanged();
		}
        // Other screens that show these recordings are told the list changed, here once when
        // emptied and again when it is refilled.
        EventBus.getDefault().post(new Events.MainFeedMyVideoAdapterChanged());
		// AsyncTask.execute must be called on the main thread. Handlers and lifecycle calls reach
		// here on that thread.
		new AsyncRecordedInfo().execute();
	}
	
    public class AsyncRecordedInfo extends AsyncTask<Void, Void, Void> 
    {
        /**
         * Rows are gathered in a private vector, so the background thread never touches the shared
         * mRecorded.
         */
        private JMVector<SNUserRecorded> mTmpRecorded;
        @Override
        protected void onPreExecute() 
        {
            super.onPreExecute();
            mTmpRecorded = new JMVector<>(SNUserRecorded.class);
        }
        
		@Override
		protected Void doInBackground(Void... params) 
		{
			SNUserRecorded tag;
			JMVector<String> files = Manager_MyRecord.getFiles_Recorded();
			log("devtag1 files="+files.size());
			for(int i=0; i < files.size(); i++)
			{
				// A JSON file that fails to read is only logged, and the remaining files still
				// load.
				try 
				{
					tag = Manager_MyRecord.read_UserRecorded_JSON(files.get(i));
					log("devtag1 tag info mRecordFileName="+tag.mRecordFileName);

                    mTmpRecorded.add(tag);
				} 
				catch (IOException e) { e.printStackTrace();}
			}
			
	        // 최근 녹화 순으로 정렬
	        mTmpRecorded.sort(new IJMComparator<SNUserRecorded>(){
	            @Override
	            public int compare(SNUserRecorded pItem1, SNUserRecorded pItem2) 
	            {
	                // Descending by recorded time. If pItem1 is at 100 and pItem2 at 200, it
	                // returns 1, so the 200 item comes first.
	                return (pItem1.mDateTime_Recorded.getTime() < pItem2.mDateTime_Recorded.getTime() ? 1
	                        : (pItem1.mDateTime_Recorded.getTime() > pItem2.mDateTime_Recorded.getTime() ? -1
	                                : 0));
	            }
	        });
	        
			return null;
		}
		
        @Override
        protected void onPostExecute(Void result)
        {
        	// Runs on the main thread and replaces the whole vector at once, so the adapter never
        	// sees a half-filled list.
        	getResManager().mRecorded = mTmpRecorded;
        	mVideoAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new Events.MainFeedMyVideoAdapterChanged());
		}
    }


	
}
