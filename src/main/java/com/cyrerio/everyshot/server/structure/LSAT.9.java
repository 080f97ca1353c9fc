package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized text constants, grouped by screen. Each field is an anonymous JMString subclass whose
 * instance initializer registers one string per language, so every entry is built once when the
 * class initializes. The fields are public, static and not final, so any caller can replace an
 * entry at runtime.
 */
public class LSAT {
	/**
	 * Text for posting screens: replies, reports, saving and downloading, clips, Editor's Pick,
	 * and push messages.
	 */
	public static class Posting {
		public static JMString CopyReplyCompleted = new JMString(){{
			str(JMLanguage.English,"Reply has been copied.");
			str(JMLanguage.Korean,"댓글이 복사되었습니다.");
			// Chinese text in this group is registered under JMLanguage.Chinese. Later entries use
			// JMLanguage.Chinese_Taiwan, which is a separate constant. Check which key the
			// surrounding entries use before adding a translation.
			str(JMLanguage.Chinese,"复制成功");
		}};
		public static JMString ReportReplyCompleted = new JMString(){{
			str(JMLanguage.English,"Reply has been reported.");
			str(JMLanguage.Korean,"댓글 신고가 완료되었습니다.");
			str(JMLanguage.Chinese,"举报成功");
		}};
		public static JMString ReportCompleted = new JMString(){{
			str(JMLanguage.English,"Posting report has been completed.");
			str(JMLanguage.Korean,"포스팅 신고가 완료되었습니다.");
			
		}};
		public static JMString ReasonOfReport = new JMString(){{
			str(JMLanguage.English,"What is the reason of report?");
			str(JMLanguage.Korean,"어떤 이유로 신고를 하시나요?");
			str(JMLanguage.Chinese,"举报的理由是什么？");
			
		}};
		public static JMString EditReply = new JMString(){{
			str(JMLanguage.English,"Edit reply");
			str(JMLanguage.Korean,"댓글 편집");
			str(JMLanguage.Chinese,"修改留言");
			
		}};
		public static JMString DeleteReply = new JMString(){{
			str(JMLanguage.English,"Delete reply");
			str(JMLanguage.Korean,"댓글 삭제");
			str(JMLanguage.Chinese,"删除留言");
			
		}};
		public static JMString EditReplyCompleted = new JMString(){{
			str(JMLanguage.English,"Reply has been edited.");
			str(JMLanguage.Korean,"댓글이 편집되었습니다.");
			str(JMLanguage.Chinese,"修改留言成功");
			
		}};
		public static JMString DeleteReplyCompleted = new JMString(){{
			str(JMLanguage.English,"Reply has been deleted.");
			str(JMLanguage.Korean,"댓글이 삭제되었습니다.");
			str(JMLanguage.Chinese,"删除留言成功");
			
		}};
		public static JMString Visitor = new JMString() {{
			str(JMLanguage.English,"Visitor");
			str(JMLanguage.Korean,"방문자");
		}};	
		
		public static JMString Posting = new JMString() {{ 
			str(JMLanguage.English,"Posting");
			str(JMLanguage.Korean,"포스팅");
		}};
		public static JMString SBSTitle = new JMString() {{ 
			str(JMLanguage.Korean,"SBS 조회수 배틀 월드리그 18초");
		}};
		
		public static JMString SBSBanner = new JMString() {{
			// This value is markup, not plain text. The Korean sentence is split across font tags
			// with id attributes, so any rewording has to keep the tags, their ids and the text
			// inside each tag together.
			str(JMLanguage.Korean,"<font id=\"font-sbs1\">SBS 신개념</font> <font id=\"font-sbs2\">SNS 영상대첩</font>의 영상을 <font id=\"font-sbs3\">에브리샷</font>에서도 확인해보세요.");
		}};
		
		public static JMString SaveCameraRollCompleted = new JMString() {{
			str(JMLanguage.English,"Save in camera roll has been completed.");
			str(JMLanguage.Korean,"카메라 롤에 저장이 완료되었습니다.");
		}};
		public static JMString SaveCameraRollProcessedPlay = new JMString() {{
			str(JMLanguage.English,"Save can only be processed in play mode.");
			str(JMLanguage.Korean,"저장은 재생 중에만 가능합니다.");
		}};
		public static JMString SaveCameraRollFailed = new JMString() {{
			str(JMLanguage.English,"Save in camera roll has been failed.");
			str(JMLanguage.Korean,"카메라 롤 저장에 실패하였습니다.");
		}};
		public static JMString PostDownload = new JMString() {{
			str(JMLanguage.English,"Download post");
			str(JMLanguage.Korean,"포스팅 다운로드");
			str(JMLanguage.Chinese_Taiwan,"下载post");
		}};
		public static JMString PostDownloading = new JMString() {{
			// The \n forces a line break in the displayed message. The English version keeps a
			// space on each side of it, so the two lines start and end with a space.
			str(JMLanguage.English,"Saving video in device. \n Please wait.");
			str(JMLanguage.Korean,"동영상을 디바이스에 저장하고 있습니다.\n잠시만 기다려 주세요.");
			str(JMLanguage.Chinese_Taiwan,"下载中post。");
		}};
		public static JMString PostingIosSave = new JMString() {{
			str(JMLanguage.English,"Post saved in album.");
			str(JMLanguage.Korean,"포스팅을 앨범에 저장했습니다.");
			str(JMLanguage.Chinese_Taiwan,"post保存在相册。");
		}};
		public static JMString PostingAndroidSave = new JMString() {{
			str(JMLanguage.English,"Post saved in gallery.");
			str(JMLanguage.Korean,"포스팅을 갤러리에 저장했습니다.");
			str(JMLanguage.Chinese_Taiwan,"post保存在gallery。");
		}};
		public static JMString PostingSaveError = new JMString() {{
			str(JMLanguage.English,"Download posting have failed due to temporary error.");
			str(JMLanguage.Korean,"일시적인 오류로 포스팅 다운로드에 실패하였습니다.");
			str(JMLanguage.Chinese_Taiwan,"短暂的系统问题导致下载失败。");
		}};
		
		public static JMString PostingSaveErrorNetworkStorage = new JMString() {{
			// The \n splits the message into two lines, putting the storage hint on its own line.
			str(JMLanguage.English,"Fail to download post. Please check\nnetwork or device's Storage status.");
			str(JMLanguage.Korean,"포스팅 다운로드에 실패하였습니다.\n네트워크 상태 또는 기기의 여유 공간을 확인해주세요.");
		}};
		
		public static JMString PostingLoadError = new JMString() {{
			str(JMLanguage.English,"Now loading video.\nPlease try again later.");
			str(JMLanguage.Korean,"현재 영상을 불러오는 중입니다.\n잠시 후 다시 시도해주세요.");
		}};
		
		public static JMString DontWriteTooManyUserPostingComment = new JMString(){{
			str(JMLanguage.English,"Cannot write too many replies at once.");
			str(JMLanguage.Korean,"짧은 시간 안에 너무 많은 댓글을 작성하실 수 없습니다.");
			str(JMLanguage.Chinese_Taiwan,"短时间内，不能发布过多的留言。");
		}};
		public static JMString DontWriteSameUserPostingComment = new JMString(){{
			str(JMLanguage.English,"Cannot send same comment repeatedly.");
			str(JMLanguage.Korean,"똑같은 댓글을 반복하여 입력하실수 없습니다.");
			str(JMLanguage.Chinese_Taiwan,"不能重复发布同样内容的评论。（或不能重复发布一致的评论。）");
		}};	

		public static JMString PressLikeIfLoveThisPost = new JMString() {{ 
			str(JMLanguage.English,"If you like this posting, \nbe the first to leave 'reply'.");
			str(JMLanguage.Korean,"이 포스팅이 마음에 든다면\n첫 번째 '댓글'을 남겨주세요");
			str(JMLanguage.Chinese_Taiwan,"看上此post，就按'喜欢'。");
		}};	
		
		public static JMString FirstCommentIfYouLikeThisPost = new JMString() {{ 
			str(JMLanguage.English,"If you like this posting, \nbe the first to leave 'like'.");
			str(JMLanguage.Korean,"이 포스팅이 마음에 든다면\n첫 번째 '좋아요'를 눌러주세요");
			str(JMLanguage.Chinese_Taiwan,"看上此post 写下第一个'评论'");
		}};	
			
			
		public static JMString WriteDescription = new JMString() {{ 
			str(JMLanguage.English,"Write description of post");
			str(JMLanguage.Korean,"포스팅의 내용을 입력해 주세요.");
			str(JMLanguage.Chinese_Taiwan,"请描述一下post内容");
		}};
		public static JMString WriteComment = new JMString() {{ 
			str(JMLanguage.English,"Leave a comment");
			str(JMLanguage.Korean,"댓글을 남겨주세요.");
			str(JMLanguage.Chinese_Taiwan,"请发布评论。");
		}};
		
		public static JMString CommentManage = new JMString() {{ 
			str(JMLanguage.English,"Manage Reply");
			str(JMLanguage.Korean,"댓글 관리");
		}}; 
		
		public static JMString ConsistsinappropriateWord = new JMString() {{ 
			str(JMLanguage.English,"Consists inappropriate word");
			str(JMLanguage.Korean,"이용할 수 없는 단어가 포함되어 있습니다.");
		}};
		
		public static JMString ShareWithOthers = new JMString() {{ 
			str(JMLanguage.English,"Share M/V you have created with others.");
			str(JMLanguage.Korean,"여러분이 만든 뮤직비디오를 공유해주세요.");
		}};
		public static JMString EveryshotWillPickYourVideo = new JMString() {{ 
			str(JMLanguage.English,"everyshot editor will pick your video to share with others around the globe.");
			str(JMLanguage.Korean,"에디터가 직접 선별하여 더 많은 친구들이 볼 수 있도록 pick 해드립니다.");
		}};
		public static JMString CommentPost = new JMString() {{ 
			str(JMLanguage.English,"Post");
			str(JMLanguage.Korean,"게시");
		}};
		public static JMString Translate = new JMString() {{ 
			str(JMLanguage.English,"Translate");
			str(JMLanguage.Korean,"번역");
		}};
		public static JMString CommentCategoryAll = new JMString(){{
			str(JMLanguage.English,"All");
			str(JMLanguage.Korean,"All");
		}};
		public static JMString CommentCategoryBest = new JMString(){{
			str(JMLanguage.English,"Best");
			str(JMLanguage.Korean,"Best");
		}};
		public static JMString AddPostingClip = new JMString(){{
			str(JMLanguage.English,"Add Posting Clip");
			str(JMLanguage.Korean,"포스팅 Clip 추가");
		}};
		public static JMString CancelPostingClip = new JMString(){{
			str(JMLanguage.English,"Cancel Posting Clip");
			str(JMLanguage.Korean,"포스팅 Clip 해제");
		}};
		public static JMString MyClip = new JMString(){{
			str(JMLanguage.English,"My Clip");
			str(JMLanguage.Korean,"My Clip");
		}};
		public static JMString CancelClip = new JMString(){{
			str(JMLanguage.English,"Cancel Clip");
			str(JMLanguage.Korean,"Clip 해제");
		}};
		public static JMString AgreeToEditorsPick = new JMString(){{
			str(JMLanguage.English,"Agree to Editor's Pick");
			str(JMLanguage.Korean,"Editor's Pick 동의");
		}};
		public static JMString IfYouAgreeToEditorsPick = new JMString(){{
			str(JMLanguage.English,"If you agree to Editor's Pick\n your posting can be picked in Feed.");
			str(JMLanguage.Korean,"Editor's Pick 동의하시면\nFeed에 포스팅이 게시될 수 있습니다.");
		}};
		public static JMString CancelEditorsPick = new JMString(){{
			str(JMLanguage.English,"Cancel Editor's Pick");
			str(JMLanguage.Korean,"Editor's Pick 해제");
		}};
		public static JMString CancellationOfEditorsPickCompleted = new JMString(){{
			str(JMLanguage.English,"Cancellation of Editor's Pick\n has been completed.");
			str(JMLanguage.Korean,"Editor's Pick 해지가\n완료되었습니다.");
		}};
		public static JMString YouAgreeToEditorsPick = new JMString(){{
			
		}};
		public static JMString DoYouWishToDeleteThisComment = new JMString(){{
			str(JMLanguage.English,"Will you delete reply?");
			str(JMLanguage.Korean,"댓글을 삭제하시겠습니까?");
		}};
		
		public static JMString ConfirmCelebrity = new JMString(){{
			str(JMLanguage.English,"Check celebrity's daily life with everyshot.");
			str(JMLanguage.Korean,"에브리샷에서 셀러브리티의 일상을 확인해보세요.");
		}};
		public static JMString CheckCelebrityMV = new JMString(){{
			str(JMLanguage.English,"You can check celebrity's self-created M/V.");
			str(JMLanguage.Korean,"셀러브리티가 직접 제작한 뮤직비디오를 확인할 수 있습니다.");
		}};
		public static JMString PushComment = new JMString(){{
			str(JMLanguage.English,"%s has left reply.\u00a0\"%s\" Check out now.");
			str(JMLanguage.Korean,"%s님이 댓글을 입력하였습니다. \"%s\" 지금 확인해보세요.");
		}};
		public static JMString PushLike = new JMString(){{
			// Three %s placeholders, in the same order in both languages: the owner's name, the
			// like count, then the posting text. A translation that drops or reorders a
			// placeholder puts the wrong value in each slot. In Korean the third value has no
			// quotation marks around it; in English it does.
			str(JMLanguage.English,"People who like %s posting has been over %s.\u00a0 \"%s\" Check now.");
			str(JMLanguage.Korean,"%s님의 포스팅을 좋아하는 사람이 %s 명을 넘었습니다. %s 지금 확인해보세요.");
		}};
		public static JMString PushNewPosting = new JMString(){{
			// A single %s holds the poster's name. Both languages expect exactly one argument.
			str(JMLanguage.English,"Check out %s's New Video in everyshot!");
			str(JMLanguage.Korean,"%s님의 새로운 영상이 업로드되었습니다. 지금 바로 확인해보세요!");
		}};
		public static JMString ShareCopy = new JMString(){{
			str(JMLanguage.English,"URL has been copied");
			str(JMLanguage.Korean,"URL이 복사되었습니다.");
		}};
		public static JMString SharedPhotoComingSoon = new JMString(){{
			str(JMLanguage.English,"We will update to upload photo you have been shared by friends in the web soon.");
			str(JMLanguage.Korean,"친구가 공유한 사진을 웹에서도 확인할 수 있도록 빠른 시일 내에 준비하겠습니다.");
		}};
		
	}
}
