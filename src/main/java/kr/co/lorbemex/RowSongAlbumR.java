/*
 * Builds the same three-cell song row as the plain album row from the same row_songalbum layout,
 * but the play control is a CheckBox. The box's checked state mirrors each song's isChecked flag
 * in ResourceManager.pickASongItem. setData picks songs cPosition*3+i of group gPosition, fills or
 * hides each cell, and stores the group and the absolute song index in view tags. Tapping a
 * thumbnail posts MoveToRecord. Tapping the checkbox posts StopMusic or PlayMusic, depending on
 * the song's flag.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrerio.everyshot.androidapp.R;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.Events;

public class RowSongAlbumR extends RelativeLayout {

    static void log(String pLog) {
        JMLog.e("RowSongAlbumR] " + pLog);
    }

    public RowSongAlbumR(Context context) {
        super(context);
        manager = ResourceManager.getInstance(context);
        init();
    }

    View v;


    OneBlock[] items = new OneBlock[3];

    class OneBlock {
        public View v;
        public ImageView ivThumb;
        public TextView tvTitle;
        public TextView tvSinger;
        /**
         * The plain row looks up this same id as a Button, so the cast here needs that view to be
         * a CheckBox.
         */
        public CheckBox btPlay;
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
            items[i].btPlay = (CheckBox)items[i].v.findViewById(R.id.Songalbumcell_bt_play);
            // Each cell starts unchecked, and setData then overwrites the state from the song's
            // flag.
            items[i].btPlay.setChecked(false);

        }
    }

    public void setData(int gPosition, int cPosition) {
        this.gPosition = gPosition;
        this.cPosition = cPosition;
        log("ljh30633x setData gPosition="+gPosition);
        log("ljh30633x setData cPosition="+cPosition);

        for (int i = 0; i < items.length; i++) {

            // Example: cPosition 1 with a group of 5 songs gives indices 3, 4 and 5. Cells 0 and 1
            // show songs 3 and 4, and cell 2 is hidden.
            if(cPosition * 3 + i < manager.pickASongItem.get(gPosition).size()) {
                items[i].v.setVisibility(View.VISIBLE);
                imageLoader.displayImage(manager.pickASongItem.get(gPosition).get(cPosition * 3 + i).album_cover_url, items[i].ivThumb, ResourceManager.imgoptions);
                items[i].tvTitle.setText(manager.pickASongItem.get(gPosition).get(cPosition * 3 + i).title);
                items[i].tvSinger.setText(manager.pickASongItem.get(gPosition).get(cPosition * 3 + i).artist_name);

                items[i].btPlay.setTag(R.string.pickasong_tag0, gPosition);
                items[i].btPlay.setTag(R.string.pickasong_tag1, cPosition * 3 + i);
                // The check state is copied from the data model on every bind, so a row bound
                // again to other songs does not keep the earlier check marks.
                items[i].btPlay.setChecked(manager.pickASongItem.get(gPosition).get(cPosition * 3 + i).isChecked);
                items[i].ivThumb.setTag(R.string.pickasong_tag0, gPosition);
                items[i].ivThumb.setTag(R.string.pickasong_tag1, cPosition * 3 + i);
                // The thumbnail listener reads the indices from tags, so it posts MoveToRecord for
                // the song the cell holds at tap time.
                items[i].ivThumb.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int gPosition = (Integer) v.getTag(R.string.pickasong_tag0);
                        int cPosition = (Integer) v.getTag(R.string.pickasong_tag1);
                        log("ljh30633x album click gPosition="+gPosition);
                        log("ljh30633x album click cPosition="+cPosition);
                        Events.MoveToRecord event = new Events.MoveToRecord();
                        event.setParam("gidx", gPosition);
                        event.setParam("cidx", cPosition);
                        EventBus.getDefault().post(event);
                    }
                });

                log("ljh30633x setData gPosition="+gPosition);
                log("ljh30633x setData cPosition="+cPosition);
                log("ljh30633x setData isChecked="+items[i].btPlay.isChecked());
                // The decision below reads the flag from the model, not from the CheckBox, whose
                // own checked state flips when it is clicked.
                items[i].btPlay.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int gPosition = (Integer) view.getTag(R.string.pickasong_tag0);
                        int cPosition = (Integer) view.getTag(R.string.pickasong_tag1);

                        log("ljh30633x play btn clicked gPosition="+gPosition);
                        log("ljh30633x play btn clicked cPosition="+cPosition);

                        // toggle: a checked item stops the music, an unchecked one starts it
                        if(manager.pickASongItem.get(gPosition).get(cPosition).isChecked){
                            manager.pickASongItem.get(gPosition).get(cPosition).isChecked = false;
                            Events.StopMusic event = new Events.StopMusic();
                            EventBus.getDefault().post(event);
                        }else {
                            // PlayMusic carries the group as gidx and the absolute song index as
                            // cidx, the same keys as MoveToRecord.
                            Events.PlayMusic event = new Events.PlayMusic();
                            event.setParam("gidx", gPosition);
                            event.setParam("cidx", cPosition);
                            EventBus.getDefault().post(event);
                        }
                    }
                });
            }else {
                items[i].v.setVisibility(View.GONE);
            }
        }
    }
}
