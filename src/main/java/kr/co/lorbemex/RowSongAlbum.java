/*
 * Fills one row of three song cells from a group of songs held in ResourceManager.pickASongItem;
 * cell i shows song cPosition*3+i of group gPosition. init inflates row_songalbum and binds each
 * cell's views once, and setData fills or hides the cells. Taps become EventBus events
 * (MoveToRecord, PlayMusic or StopMusic) that carry the group and song index read back from view
 * tags. The cell whose song matches APickASong's static positions shows a pause button.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrerio.everyshot.androidapp.R;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.Events;

public class RowSongAlbum extends RelativeLayout {

    static void log(String pLog) {
        JMLog.e("RowSongAlbum] " + pLog);
    }

    public RowSongAlbum(Context context) {
        super(context);
        manager = ResourceManager.getInstance(context);
        init();
    }

    View v;


    /**
     * setData uses a literal 3 in its index arithmetic, and that number must match this length.
     */
    OneBlock[] items = new OneBlock[3];

    class OneBlock {
        public View v;
        public ImageView ivThumb;
        public TextView tvTitle;
        public TextView tvSinger;
        public Button btPlay;
    }

    ImageLoader imageLoader = ImageLoader.getInstance();

    int gPosition = 0;
    int cPosition = 0;

    ResourceManager manager;

    private void init() {

        v = inflate(getContext(), R.layout.row_songalbum, this);

        log("ljh30633x init items.length="+items.length);
        for (int i = 0; i < items.length; i++) {

            items[i] = new OneBlock();
            // Cell views are found by resource name, Songalbumrow_item0 to Songalbumrow_item2, so
            // the layout must define those ids.
            items[i].v = v.findViewById(getResources().getIdentifier("Songalbumrow_item" + i, "id", getContext().getPackageName()));
            items[i].ivThumb = (ImageView)items[i].v.findViewById(R.id.Songalbumcell_iv_thumb);
            items[i].tvTitle = (TextView)items[i].v.findViewById(R.id.Songalbumcell_tx_title);
            items[i].tvSinger = (TextView)items[i].v.findViewById(R.id.Songalbumcell_tx_singer);
            items[i].btPlay = (Button)items[i].v.findViewById(R.id.Songalbumcell_bt_play);

        }
    }

    /**
     * Example: cPosition 2 with a group of 7 songs gives indices 6, 7 and 8. Only index 6 exists,
     * so cell 0 is filled and cells 1 and 2 are set to GONE. Each call resets every cell's
     * visibility, tags and listeners, so the row can be bound again to other data.
     */
    public void setData(int gPosition, int cPosition) {
        this.gPosition = gPosition;
        this.cPosition = cPosition;

        for (int i = 0; i < items.length; i++) {

            if(cPosition * 3 + i < manager.pickASongItem.get(gPosition).size()) {
                items[i].v.setVisibility(View.VISIBLE);
                imageLoader.displayImage(manager.pickASongItem.get(gPosition).get(cPosition * 3 + i).album_cover_url, items[i].ivThumb, ResourceManager.imgoptions);
                items[i].tvTitle.setText(manager.pickASongItem.get(gPosition).get(cPosition * 3 + i).title);
                items[i].tvSinger.setText(manager.pickASongItem.get(gPosition).get(cPosition * 3 + i).artist_name);

                // Each tag pair holds the group and the absolute song index. The listeners read
                // them from the clicked view when it is tapped.
                items[i].btPlay.setTag(R.string.pickasong_tag0, gPosition);
                items[i].btPlay.setTag(R.string.pickasong_tag1, cPosition * 3 + i);

                items[i].ivThumb.setTag(R.string.pickasong_tag0, gPosition);
                items[i].ivThumb.setTag(R.string.pickasong_tag1, cPosition * 3 + i);
                items[i].ivThumb.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int gPosition = (Integer) v.getTag(R.string.pickasong_tag0);
                        int cPosition = (Integer) v.getTag(R.string.pickasong_tag1);
                        Events.MoveToRecord event = new Events.MoveToRecord();
                        event.setParam("gidx", gPosition);
                        event.setParam("cidx", cPosition);
                        EventBus.getDefault().post(event);
                    }
                });

                // the currently playing song shows a pause button
                if(cPosition * 3 + i ==APickASong.cPosition && gPosition== APickASong.gPosition){
                    items[i].btPlay.setBackgroundResource(R.drawable.songalbumrow_pause_btn);

                    // Pause posts StopMusic with no indices. The pause icon stays until setData
                    // runs again.
                    items[i].btPlay.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Events.StopMusic event = new Events.StopMusic();
                            EventBus.getDefault().post(event);
                        }
                    });



                }else {
                    items[i].btPlay.setBackgroundResource(R.drawable.songalbumrow_play_btn);
                    items[i].btPlay.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int gPosition = (Integer) v.getTag(R.string.pickasong_tag0);
                            int cPosition = (Integer) v.getTag(R.string.pickasong_tag1);
                            // PlayMusic carries the group as gidx and the absolute song index as
                            // cidx, the same keys the MoveToRecord event uses.
                            Events.PlayMusic event = new Events.PlayMusic();
                            event.setParam("gidx", gPosition);
                            event.setParam("cidx", cPosition);

                            EventBus.getDefault().post(event);
                        }
                    });
                }
            }else {
                items[i].v.setVisibility(View.GONE);
            }
        }
    }
}
