/*
 * Renders one comment row from the comment list held by the shared ResourceManager. The
 * constructor gets the manager and inflates row_comment_item, initLayout caches the child views,
 * and only then can setData fill them. setData takes a row position, looks up the comment one
 * index lower, and draws the avatar, star badge, nickname, comment text (through convertHashTag),
 * time (through convertCommentT) and like state. User actions change no data here: long presses
 * and like taps post EventBus events that carry the comment index for a subscriber to act on.
 */
package kr.co.lorbemex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.dbstr_enum.E_UserType;
import com.cyrerio.everyshot.server.structure.LSAT;
import com.cyrerio.everyshot.server.structure.SNUser;
import com.cyrerio.everyshot.server.structure.SNUserPostingComment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.manager.Manager_Login;
import kr.co.lorbemex.lib.manager.Manager_Pref;
import kr.co.lorbemex.robustdrawable.RD_Resource;
import kr.co.lorbemex.ui.drawable.robustdrawable.RDOption_Circle;
import kr.co.lorbemex.ui.drawable.robustdrawable.RD_S3_Direct;
import kr.co.lorbemex.util.HashTag;

public class RowComment_Item extends RelativeLayout {
	View mView;
	/**
	 * Zero-based index into the shared comment list, set by setData. The long-press listeners read
	 * this field when they fire, so a row rebound to another position reports the newest value.
	 */
	int cPosition = 0;

	static void log(String pLog) {
		JMLog.e("RowMyChannel_Tab] " + pLog);
	}

	private TextView mTV_NickName;
	private TextView mTV_Comment;

	private TextView mTV_TimeTxt;
	private TextView mTV_LikeTxt;
	private ImageView mIV_LikeImg;
	private TextView mTV_LikeCnt;

	private ImageView mIV_Profile;
	private ImageView mIV_Favorite;
	private RelativeLayout mRL_Main_area;

	/**
	 * Comes from ResourceManager.getInstance; setData indexes its mCommentList.
	 */
	ResourceManager manager;

	public RowComment_Item(final Context context) {
		super(context);

		manager = ResourceManager.getInstance(context);

		init();
	}

	private void init() {
		log("dev01 init");
		// Passing this as root attaches row_comment_item to the row and returns the row itself, so
		// the lookups in initLayout search the inflated children and must run after this call.
		mView = inflate(getContext(), R.layout.row_comment_item, this);
		initLayout();
	}

	/**
	 * Sets mTV_Comment in one of three ways. If the language name is empty, or translation display
	 * is off, the hashtag-styled text is shown. If the name is present and translation is on, the
	 * HTML-built text with a trailing language icon is shown, followed by the grey language name.
	 * The hashtag spans are not carried into the HTML version.
	 */
	private void convertHashTag(SNUserPostingComment pData) {
		String commentsText;
		// The same preference picks the translated or original text here and, further down,
		// whether the language label is added.
		if (Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {
			commentsText = pData.mComment_Translation;
		} else {
			commentsText = pData.mComment;
		}
		// Each int[] from getSpans holds the start and end offsets of a '#' tag. Each range gets
		// its own HashTag span, with flags 0.
		ArrayList<int[]> hashtagSpans = Tool_App.getSpans(commentsText, '#');
		SpannableString commentsContent = new SpannableString(commentsText);

		for (int i = 0; i < hashtagSpans.size(); i++) {
			int[] span = hashtagSpans.get(i);

			int hashTagStart = span[0];
			int hashTagEnd = span[1];

			commentsContent.setSpan(new HashTag(Tool_App.getContext()), hashTagStart, hashTagEnd, 0);
		}
		log("dev01 commentsContent.toString(): " + commentsContent.toString());

		// Supplies the image for the img tag built below. Only src "icon" maps to the language
		// icon, given bounds at its intrinsic size so it has an area to draw in; any other source
		// yields null.
		Html.ImageGetter imgGetter = new Html.ImageGetter() {
			@SuppressWarnings("deprecation")
			public Drawable getDrawable(String source) {
				Drawable drawable = null;
				if (source.equals("icon")) {

					drawable = getResources().getDrawable(R.drawable.c1_comment_icon_language);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				}
				return drawable;
			}
		};

		// HTML 사이즈 조절
		Spanned htmlText = Html.fromHtml(TextUtils.htmlEncode(commentsText) + " <img src=\"icon\" width=60 height=60>", imgGetter, null);

		// htmlEncode escapes characters such as < and & in the comment, so only the appended img
		// tag is read as markup. An empty language name means plain hashtag text is shown.
		if (pData.mComment_LanguageName.length() == 0) {
			mTV_Comment.setText(commentsContent);
		} else {
			if (Manager_Pref.C1_FMainFeed_Comment_Translate.get()) {

				String lCountryName = pData.mComment_LanguageName;
				SpannableStringBuilder s_Country = new SpannableStringBuilder(lCountryName);
				// Shrinks the label to 85% of the text size and colours it grey (193,193,193) over
				// its whole length.
				s_Country.setSpan(new RelativeSizeSpan(0.85f), 0, s_Country.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				s_Country.setSpan(new ForegroundColorSpan(Color.rgb(193, 193, 193)), 0, s_Country.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				mTV_Comment.setText(htmlText);
				// append keeps the spans of both pieces, so the text reads comment, icon, then
				// language label.
				mTV_Comment.append(s_Country);
			} else {
				mTV_Comment.setText(commentsContent);
			}
		}
	}

	/**
	 * pPosition is one more than the comment's list index: position 1 reads element 0, and
	 * position 0 would ask for index -1.
	 */
	public void setData(int pPosition) {
		cPosition = pPosition - 1;
		log("dev02 setData cPosition=" + cPosition);
		final SNUserPostingComment data = manager.mCommentList.get(cPosition);

		final SNUser user = data.mUser_Commented;

		RD_S3_Direct lRD_Profile = new RD_S3_Direct(user);
		lRD_Profile.setDefaultBitmapResource(R.drawable.zz_signup_profile_default);
		lRD_Profile.addOption(new RDOption_Circle());

		mIV_Profile.setImageDrawable(lRD_Profile);
		if (user.mUserType == E_UserType.star) {
			mIV_Favorite.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the badge's space, so rows without a star keep the
			// same layout as star rows.
			mIV_Favorite.setVisibility(View.INVISIBLE);
		}
		mTV_NickName.setText(user.mNickName);

		// Tagging the comment view with the index lets code holding only that view learn which
		// comment it shows.
		mTV_Comment.setTag(R.string.fmainwrite_comment_tag0, cPosition);
		convertHashTag(data);
		// The author check decides which dialog event a long press posts; both events carry the
		// index under COMMENT_POSITION.
		if (user.mUserUUID == Manager_Login.getUserUUID()) {
			mRL_Main_area.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					log("dev01 is my posting comment mTV_Comment.getText: " + mTV_Comment.getText());
					Events.FMainCommentShowDialog_My e = new Events.FMainCommentShowDialog_My();
					e.setParam("COMMENT_POSITION", cPosition);
					EventBus.getDefault().post(e);
					// Returning false reports the long press as not consumed.
					return false;
				}
			});
		} else {
			mRL_Main_area.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					log("dev01 is Other posting comment mTV_Comment.getText: " + mTV_Comment.getText());

					Events.FMainCommentShowDialog_Other e = new Events.FMainCommentShowDialog_Other();
					e.setParam("COMMENT_POSITION", cPosition);
					EventBus.getDefault().post(e);
					return false;
				}
			});

		}

		convertCommentT(data);

		// The like click handler reads the index back from this tag rather than from the field.
		mTV_LikeTxt.setTag(R.string.fmainwrite_like_tag0, cPosition);
		if (data.mIsLiked) {
			mTV_LikeTxt.setText(LSAT.Basic.unlike.get());
			mIV_LikeImg.setImageDrawable(new RD_Resource(R.drawable.c1_comment_icon_heart_on_n));
		} else {
			mTV_LikeTxt.setText(LSAT.Basic.Like.get());
			mIV_LikeImg.setImageDrawable(new RD_Resource(R.drawable.c1_comment_icon_heart_off_n));
		}

		if (Manager_Login.isLogined()) {
			mTV_LikeTxt.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The label is disabled, then enabled again by the runnable posted with 1000
					// to Tool_App.postDelayed, so quick repeat taps cannot post several like
					// events.
					mTV_LikeTxt.setEnabled(false);
					Tool_App.postDelayed(new Runnable() {
						public void run() {
							mTV_LikeTxt.setEnabled(true);
						}
					}, 1000);

					// This local shadows the field; its value comes from the tag on the clicked
					// view.
					int cPosition = (Integer) (v.getTag(R.string.fmainwrite_like_tag0));

					Events.FMainCommentUpdateLikeState e = new Events.FMainCommentUpdateLikeState();
					e.setParam("MAINWRITE_POSITION", cPosition);
					EventBus.getDefault().post(e);
				}
			});
		} else {
			// Logged-out users get a login-required toast instead of a like event.
			mTV_LikeTxt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Tool_App.toast(LSAT.Basic.LoginRequired.get());
				}
			});
		}

		// countConvertToString turns the raw like count into the shown text.
		mTV_LikeCnt.setText(Tool_App.countConvertToString(data.mCount_Like));
	}

	private void initLayout() {
		mRL_Main_area = (RelativeLayout) mView.findViewById(R.id.Main_area);
		mIV_Profile = (ImageView) mView.findViewById(R.id.iv_profile);
		mIV_Favorite = (ImageView) mView.findViewById(R.id.iv_favorite);
		mTV_NickName = (TextView) mView.findViewById(R.id.tv_nickname);
		mTV_Comment = (TextView) mView.findViewById(R.id.tv_comment);

		mTV_TimeTxt = (TextView) mView.findViewById(R.id.time_txt);
		mTV_LikeTxt = (TextView) mView.findViewById(R.id.like_txt);
		mIV_LikeImg = (ImageView) mView.findViewById(R.id.like_img);
		mTV_LikeCnt = (TextView) mView.findViewById(R.id.like_cnt);
	}

	/**
	 * Chooses the timestamp and its format. A modified time of zero or less means the comment was
	 * never edited, so the creation time is used; otherwise the modified time is. A time older
	 * than now minus 604,800,000 (86400 × 7 × 1000, one week in milliseconds, which fits in an
	 * int) is shown as a date by toStringForDate. Anything newer is shown by formatBefore. For
	 * example, an eight-day-old comment shows a date and a two-day-old one shows the formatBefore
	 * text.
	 */
	private void convertCommentT(SNUserPostingComment pData) {

		if (pData.mDateTime_Modified.getTime() <= 0) {
			// (등록)
			if (pData.mDateTime_Created.getTime() < (JMDate.getCurrentTime() - (86400 * 7 * 1000))) {
				mTV_TimeTxt.setText(pData.mDateTime_Created.toStringForDate());
			} else {
				mTV_TimeTxt.setText(pData.mDateTime_Created.formatBefore());
			}

		} else {
			// 최신(업데이트)
			if (pData.mDateTime_Modified.getTime() < (JMDate.getCurrentTime() - (86400 * 7 * 1000))) {
				mTV_TimeTxt.setText(pData.mDateTime_Modified.toStringForDate());
			} else {
				mTV_TimeTxt.setText(pData.mDateTime_Modified.formatBefore());
			}
		}

	}
}
