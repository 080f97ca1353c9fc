/*
 * Defines event types that carry their data in an Android Bundle. BaseEvent owns one Bundle,
 * offers typed setParam overloads that write into it, and has a getter that returns that same
 * Bundle. Every other nested class is an empty subclass, so events differ only by their class and
 * by the keys a sender puts in. A receiver reads values back through getParams with the same keys
 * and types the sender used.
 */
package kr.co.lorbemex.compo;

import android.os.Bundle;

public class Events {
	static public class BaseEvent {
		/**
		 * The Bundle is created together with the event, so getParams returns a non-null Bundle
		 * even when setParam was never called.
		 */
		private Bundle params = new Bundle();

		/**
		 * Each overload first recreates the Bundle if the field is null, then writes one entry.
		 * Writing an existing key replaces its earlier value whatever its type: setParam("k", 1)
		 * followed by setParam("k", "a") leaves only the String.
		 */
		public void setParam(String k, Bundle v) {
			if(params == null) {
				params = new Bundle();
			}
			params.putBundle(k, v);
		}
		public void setParam(String k, String v) {
			if(params == null) {
				params = new Bundle();
			}
			params.putString(k, v);
		}
		public void setParam(String k, boolean v) {
			if(params == null) {
				params = new Bundle();
			}
			params.putBoolean(k, v);
		}
		public void setParam(String k, int v) {
			if(params == null) {
				params = new Bundle();
			}
			params.putInt(k, v);
		}
		public void setParam(String k, long v) {
			if(params == null) {
				params = new Bundle();
			}
			params.putLong(k, v);
		}

		/**
		 * This returns the live Bundle, not a copy, so anything a receiver changes through it is
		 * visible to every other holder of the same event.
		 */
		public Bundle getParams() {
			return params;
		}
	}

	/**
	 * These subclasses add no fields or behavior. All payload lives in the inherited Bundle, and
	 * the class alone tells events apart.
	 */
	public static class LeaveAfterMoveTab extends Events.BaseEvent {
	}

	public static class ShowCommentEmptyView extends BaseEvent {
	}
	public static class ShowLikeEmptyView extends BaseEvent {
	}

	public static class downloadMyVideo extends Events.BaseEvent {
	}
	public static class deletedMyVideo extends Events.BaseEvent {
	}
	public static class MyVideoWrite extends Events.BaseEvent {
	}
	public static class VideoUploaded extends Events.BaseEvent {
	}

	public static class ClickMyChannelFeed extends Events.BaseEvent {
	}

	/**
	 * Class names here follow no single case convention, so they must be referenced exactly as
	 * declared.
	 */
	public static class isLogined extends Events.BaseEvent {
	}
	public static class UpdateGMB extends Events.BaseEvent {
	}
	public static class UpdateViewCount_MyChannel extends Events.BaseEvent {
	}
	public static class UpdateViewCount extends Events.BaseEvent {
	}
	public static class ClickFeed extends Events.BaseEvent {
	}
	public static class ClickProfile extends Events.BaseEvent {
	}
	public static class ReloadProfile extends Events.BaseEvent {
	}

	public static class MoveToRecordR extends Events.BaseEvent {
	}

	public static class MoveToRecord extends Events.BaseEvent {
	}
	public static class MoveToshowRecordedVideo extends Events.BaseEvent {
	}

	public static class StopMusic extends Events.BaseEvent {
	}

	public static class FPickASongRCheckChanged extends Events.BaseEvent {
	}

	public static class PlayMusic extends Events.BaseEvent {
	}

	public static class MakeFragChangeAndClear extends BaseEvent {
	}

	public static class DisagreeTerm extends BaseEvent {
	}

	public static class CloseMenu extends BaseEvent {
	}
	public static class ShowMenu extends BaseEvent {
	}
	public static class OpenSideMenu extends BaseEvent {
	}
	public static class CloseSideMenu extends BaseEvent {
	}

	public static class ProfilePageChanged extends BaseEvent {
	}
	public static class MyVideoFeedPageChanged extends BaseEvent {
	}

	public static class ShowGMB extends BaseEvent {
	}
	public static class RestartMainFeed extends BaseEvent {
	}
	public static class DestoryPushFeedTexture extends BaseEvent {
	}

	public static class DestoryMyChGroupMainFeedTexture extends BaseEvent {
	}
	public static class DestoryMyChMainFeedTexture extends BaseEvent {
	}

	public static class moveMyGroupChannel extends BaseEvent {
	}
	public static class DestoryMainFeedTexture extends BaseEvent {
	}

	public static class MoveToMyChannelFeed extends BaseEvent {
	}


	/**
	 * The two dialog classes are siblings. An instanceof test for one never matches the other;
	 * only BaseEvent covers both.
	 */
	public static class FMainCommentShowDialog_Other extends BaseEvent {
	}

	public static class FMainCommentShowDialog_My extends BaseEvent {
	}

	public static class FMainPostingTranslate_MyChannel extends BaseEvent {
	}
	public static class FMainCommentTranslate_MyChannel extends BaseEvent {
	}
	public static class FMainPostingTranslate extends BaseEvent {
	}

	public static class FMainCommentTranslate extends BaseEvent {
	}
	public static class FMainLikeRefreshComplete extends BaseEvent {
	}

	public static class FMainCommentRefreshComplete extends BaseEvent {
	}
	public static class FMainLikeMoreUpdate extends BaseEvent {
	}

	public static class FMainCommentMoreUpdate extends BaseEvent {
	}
	public static class FMainCommentUpdateLikeState extends BaseEvent {
	}

	public static class FMainCommentTapPageChanged extends BaseEvent {
	}

	public static class MyChannelTapPageChanged extends BaseEvent {
	}

	public static class MyChannelGroupTapPageChanged extends BaseEvent {
	}

	public static class MainFeedMyChannelPageChanged extends BaseEvent {
	}

	public static class MainFeedMyVideoAdapterChanged extends BaseEvent {
	}

	public static class MainFeedMyVideoSwipeUpdateView extends BaseEvent {
	}

	public static class MainFeedMyChannelSwipeUpdateView extends BaseEvent {
	}

	public static class MainFeedSwipeUpdateView extends BaseEvent {
	}

	public static class UploadPrepare extends BaseEvent {
	}

	public static class MusicVolSetting extends BaseEvent {
	}

	public static class MainFeedCloseDialog extends BaseEvent {
	}

	public static class IntroPagePaused extends BaseEvent {
	}

	public static class IntroPageChanged extends BaseEvent {
	}

	public static class FeedVolumeChanged extends BaseEvent {
	}

	public static class PushMainFeedPageChanged extends BaseEvent {
	}

	public static class MainFeedPageDownLoadCancel extends BaseEvent {
	}

	public static class MainFeedPageChanged extends BaseEvent {
	}

	
	public static class IntroFeedPageChanged extends BaseEvent {
	}

	public static class Push extends BaseEvent {
	}

	public static class setTabStyle extends BaseEvent {
	}

	public static class MoveTab extends BaseEvent {
	}

	/**
	 * The four crop-result classes are siblings, not subtypes of one another. An instanceof check
	 * for CropResult_Signup does not match CropResult_SignupsSub; only a BaseEvent check matches
	 * all four.
	 */
	public static class CropResult_MofidyChannel extends BaseEvent {
	}

	public static class CropResult_Mofidy extends BaseEvent {
	}

	public static class CropResult_SignupsSub extends BaseEvent {
	}

	public static class CropResult_Signup extends BaseEvent {
	}

	public static class ReloadMyData extends BaseEvent {
	}

	public static class ShareResult extends BaseEvent {
	}

	public static class SharePost extends BaseEvent {
	}

	public static class LoginCancel extends BaseEvent {
	}

	public static class SNSSignUp extends BaseEvent {
	}

	public static class MakeFragChange_SNSSignUp extends BaseEvent {
	}

	public static class IsInactive extends BaseEvent {
	}

	/**
	 * A new event type needs only another empty subclass of BaseEvent, and the existing types are
	 * unaffected.
	 */
	public static class MakeActivityChange_FeedMain extends BaseEvent{
	}
	
	
}
