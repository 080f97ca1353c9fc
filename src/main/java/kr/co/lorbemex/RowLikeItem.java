/*
 * Renders one user row of a likes list: a circular profile picture, a nickname and a star marker.
 * The constructor caches the ResourceManager singleton and inflates row_like_item, and setData
 * fills the row from that manager's mFollowList entry at the given position.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserType;
import com.cyrerio.everyshot.server.structure.SNUserFollow;

import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_Direct;

public class RowLikeItem extends RelativeLayout {

    private View mView;
    private Context mContext;
    private ImageView mIV_Profile;
    private ImageView mIV_Favorite;
    private TextView mTV_NickName;
    private ResourceManager mManager;

    public RowLikeItem(Context pContext) {
        super(pContext);
        mContext = pContext;
        mManager = ResourceManager.getInstance(pContext);
        init();
    }

    private void init() {
        mView = inflate(getContext(), R.layout.row_like_item, this);
        mIV_Profile = (ImageView) mView.findViewById(R.id.iv_profile);
        mIV_Favorite = (ImageView) mView.findViewById(R.id.iv_favorite);
        mTV_NickName = (TextView) mView.findViewById(R.id.tv_nickname);
    }

    /**
     * position indexes the shared mFollowList, so it must lie within that list's current size. The
     * profile drawable uses the default signup image as its default bitmap and is cropped by
     * RDOption_Circle.
     */
    public void setData(int position) {
        SNUserFollow data = mManager.mFollowList.get(position);

        mIV_Profile.setImageDrawable(new RD_S3_Direct(data.mUser).setDefaultBitmapResource(R.drawable.zz_signup_profile_default).addOption(new RDOption_Circle()));
        mTV_NickName.setText(data.mUser.mNickName);
        // Both visibilities are set on each call, so a reused row never keeps the previous user's
        // marker; INVISIBLE keeps the marker's space in the layout.
        if(data.mUser.mUserType == E_UserType.star) {
            mIV_Favorite.setVisibility(View.VISIBLE);
        }else {
            mIV_Favorite.setVisibility(View.INVISIBLE);
        }
    }
}
