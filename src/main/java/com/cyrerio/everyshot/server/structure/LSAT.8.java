package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized UI strings, grouped by screen. Each nested class is a separate static holder, so its
 * strings are built the first time that class is touched, not when LSAT loads.
 */
public class LSAT
{

    public static class Membership
    {
        /**
         * Each entry uses double-brace initialization: an anonymous JMString subclass whose
         * instance initializer calls str once per language. Being created in a static context,
         * these subclasses hold no reference to any outer instance. The fields are not final, so
         * any caller can reassign them.
         */
        public static JMString ServiceWasNotSatisfying = new JMString()
        {{
                str(JMLanguage.English, "Service was not satisfying");
                str(JMLanguage.Korean, "서비스가 만족스럽지 못해서");
            }};

        public static JMString ToRejoin = new JMString()
        {{
                str(JMLanguage.English, "To rejoin");
                str(JMLanguage.Korean, "다시 가입하기 위해서");
            }};


        /**
         * The Korean text breaks the line at a different point than the English. Each translation
         * carries its own line breaks.
         */
        public static JMString InputPassword_withdrawal = new JMString()
        {{
                str(JMLanguage.English, "Please input password \n for member withdrawal");
                str(JMLanguage.Korean, "회원 탈퇴를 위해 로그인하신 계정의 \n비밀번호를 입력해 주세요.");
            }};



    }

    public static class My
    {
        /**
         * Korean reuses the English label for this menu and the next. Only Chinese gets a
         * translated label here.
         */
        public static JMString MenuMyChannel = new JMString()
        {{
                str(JMLanguage.English, "My Channel");
                str(JMLanguage.Korean, "My Channel");
                str(JMLanguage.Chinese, "我的视频");
            }};

        public static JMString MenuMyVideo = new JMString()
        {{
                str(JMLanguage.English, "My Device");
                str(JMLanguage.Korean, "My Device");
                str(JMLanguage.Chinese, "我的 Video");
            }};

        public static JMString MenuNews = new JMString()
        {{
                str(JMLanguage.English, "News");
                str(JMLanguage.Korean, "뉴스");
                str(JMLanguage.Chinese, "消息");
            }};

        public static JMString MenuEvent = new JMString()
        {{
                str(JMLanguage.English, "Event");
                str(JMLanguage.Korean, "이벤트");
                str(JMLanguage.Chinese, "活动");
            }};

        /**
         * This is a sort-order label. Posting.ByUpdate and Posting.ByLike are the other sort
         * options.
         */
        public static JMString ByReply = new JMString()
        {{
                str(JMLanguage.English, "By reply");
                str(JMLanguage.Korean, "댓글순");
                str(JMLanguage.Chinese, "按留言数量");
            }};

        public static JMString Uploading = new JMString()
        {{
                str(JMLanguage.English, "Uploading");
                str(JMLanguage.Korean, "업로드 중");
                str(JMLanguage.Chinese, "上转中");
            }};

        public static JMString UplodingStop = new JMString()
        {{
                str(JMLanguage.English, "Stop");
                str(JMLanguage.Korean, "정지");
                str(JMLanguage.Chinese, "暂停");
            }};

        public static JMString EncodingMoment = new JMString()
        {{
                str(JMLanguage.English, "Video encoding at this moment.");
                str(JMLanguage.Korean, "현재 동영상의 인코딩이 진행 중입니다.");
                str(JMLanguage.Chinese, "在上传中");
            }};

        public static JMString MyRecord = new JMString()
        {{
                str(JMLanguage.English, "Camera");
                str(JMLanguage.Korean, "카메라");
                str(JMLanguage.Chinese, "录像");
            }};

        public static JMString MyGallery = new JMString()
        {{
                str(JMLanguage.English, "Album");
                str(JMLanguage.Korean, "앨범");
                str(JMLanguage.Chinese, "Gallery");
            }};

        public static JMString ShareFunctionIsAvailableIfYouUploadMyVideoToMyChannel = new JMString()
        {{
                str(JMLanguage.English, "You can share if you upload \nMy Video to My Channel.");
                str(JMLanguage.Korean, "My Channel에 동영상 업로드하시면,\n친구들에게 공유하실 수 있습니다.");
                str(JMLanguage.Chinese, "把My Device上传到我的视频就可以分享");
            }};

        public static JMString CanCheckUploadedVideoInMyChannel = new JMString()
        {{
                str(JMLanguage.English, "Uploading video.\nYou can check uploaded video \nin My Channel.");
                str(JMLanguage.Korean, "동영상을 업로드하고 있습니다.\n업로드 된 동영상은\nMy Channel에서 확인하실 수 있습니다.");
                str(JMLanguage.Chinese, "Video在上传中。上传的Video可以在我的视频里查看");
            }};

        public static JMString CanCheckUploadedPhotoInMyChannel = new JMString()
        {{
                str(JMLanguage.English, "Uploading photo.\n You can check uploaded photo\n in My Channel.");
                str(JMLanguage.Korean, "사진을 업로드하고 있습니다.\n업로드 된 사진은\nMy Channel에서 확인하실 수 있습니다.");
            }};

        public static JMString YouCantUploadUserPosting = new JMString()
        {{
                // Within the English and Korean text, "\n\n" (or "\n\n\n") separates the notice
                // from the list of blocked functions. The Chinese text is a single unbroken
                // sentence.
                str(JMLanguage.English, "You are unable to use following functions \ndue to reports on your posts or comments.\n\nPosting, Comment and Report.");
                str(JMLanguage.Korean, "회원님의 포스팅 또는 댓글에 대한 신고에 의해, \n회원님은 일정 기간 다음 기능들을 이용할 수 없습니다.\n\n\n포스팅 업로딩, 댓글달기, 신고하기 등.");
                str(JMLanguage.Chinese, "由于您发布的帖子或评论被举报，您一段时间不能使用上传帖子、发布评论、举报等功能。");
                str(JMLanguage.Japanese, "あなたの投稿またはコメントに通報があったため、一定期間、次の機能をご利用になれません。\n\n\n投稿のアップロード、コメント、通報等");
            }};

        public static JMString YouCantCommentToThisPosting = new JMString()
        {{
                str(JMLanguage.English, "You can't leave\u00a0 comment on this posting for a while");
                str(JMLanguage.Korean, "당분간 이 포스팅에 \n댓글을 남길 수 없습니다.");
                str(JMLanguage.Chinese, "暂时不能在该帖子上\n发布留言。");
                str(JMLanguage.Japanese, "ただいま、コメントできません。");
            }};

        /**
         * This is a format string. Every language has exactly one %s, so a single value fills any
         * translation. Adding a second placeholder to only some languages would make their
         * argument count differ from the others.
         */
        public static JMString SomeonesChannelNoSong = new JMString()
        {{
                str(JMLanguage.English, "%s’s Channel");
                str(JMLanguage.Korean, "%s님의 채널");
                str(JMLanguage.Chinese, "%s的频道");
                str(JMLanguage.Japanese, "%sさんのチャンネル");
            }};

        public static JMString SpecialMoment = new JMString()
        {{
                str(JMLanguage.English, "Special Moment");
                str(JMLanguage.Korean, "특별한 순간");
                str(JMLanguage.Chinese, "ช่วงเวลาพิเศษ");
                // Chinese_Taiwan is set only on this entry. Other entries provide no text for it.
                str(JMLanguage.Chinese_Taiwan, "特别时刻");
                str(JMLanguage.Japanese, "新歌招請");
            }};

        public static JMString NewsTitle = new JMString()
        {{
                str(JMLanguage.English, "Check our various news of everyshot.");
                str(JMLanguage.Korean, "다양한 everyshot의 소식을 들어보세요.");
                str(JMLanguage.Chinese, "关注everyshot的各种各样的消息");
            }};

    }


    public static class MyVideo
    {
        public static JMString ManageVideo = new JMString()
        {{
                str(JMLanguage.English, "Manage video");
                str(JMLanguage.Korean, "동영상 관리");
            }};

        public static JMString DeleteVideo = new JMString()
        {{
                str(JMLanguage.English, "Delete video");
                str(JMLanguage.Korean, "동영상 삭제");
            }};

        public static JMString DoYouWishToDeleteThisVideo = new JMString()
        {{
                str(JMLanguage.English, "Are you sure you want to delete?");
                str(JMLanguage.Korean, "삭제하시겠습니까?");
            }};

        public static JMString VideoHasBeenDeleted = new JMString()
        {{
                str(JMLanguage.English, "It has been deleted");
                str(JMLanguage.Korean, "삭제되었습니다.");
            }};

        /**
         * This anonymous subclass makes no str calls, so no language has text for this entry. The
         * same holds for PhotoHasBeenDeleted.
         */
        public static JMString DeletePhoto = new JMString(){
        };

        public static JMString DoYouWishToDeleteThisPhoto = new JMString(){
            {
                str(JMLanguage.English, "Delete photo");
                str(JMLanguage.Korean, "사진 삭제");
            }
        };
        public static JMString PhotoHasBeenDeleted = new JMString(){
        };


    }

    /**
     * This class contains a field also named Posting. Inside this class, a bare "Posting" in an
     * expression resolves to that field, not the type. That is Java's rule of variables obscuring
     * types. Qualify sibling entries as LSAT.Posting.X, or use the simple name alone.
     */
    public static class Posting
    {

        public static JMString Posting = new JMString()
        {{
                str(JMLanguage.English, "Posting");
                str(JMLanguage.Korean, "포스팅");
            }};


        public static JMString ManagePosts = new JMString()
        {{
                str(JMLanguage.English, "Manage posts");
                str(JMLanguage.Korean, "포스팅 관리");
            }};

        public static JMString UploadAndSave = new JMString()
        {{
                str(JMLanguage.English, "Upload & Save");
                str(JMLanguage.Korean, "업로드 & 저장");
            }};

        public static JMString Upload = new JMString()
        {{
                str(JMLanguage.English, "Upload");
                str(JMLanguage.Korean, "업로드");
            }};


        public static JMString DontReportTooShortTime = new JMString()
        {{
                str(JMLanguage.English, "Cannot report too many in short time");
                str(JMLanguage.Korean, "짧은 시간 안에 너무 많은 신고를 하실 수 없습니다.");
                str(JMLanguage.Chinese, "在短时间内您不能多次举报");
                str(JMLanguage.Japanese, "短い時間にあまり多くの通報はできません。");
            }};

        public static JMString AlreadyReported = new JMString()
        {{
                str(JMLanguage.English, "You have already filed a report");
                str(JMLanguage.Korean, "이미 신고하셨습니다.");
                str(JMLanguage.Chinese, "已经举报。");
                str(JMLanguage.Japanese, "既に通報されています。");
            }};


        public static JMString Reported = new JMString()
        {{
                str(JMLanguage.English, "Reported.");
                str(JMLanguage.Korean, "신고되었습니다.");
                str(JMLanguage.Chinese, "举报完成。");
                str(JMLanguage.Japanese, "通報されました。");
            }};

        public static JMString Share = new JMString()
        {{
                str(JMLanguage.English, "Share");
                str(JMLanguage.Korean, "포스팅 공유");
                str(JMLanguage.Chinese, "分享内容");
            }};

        public static JMString ShareMessage = new JMString()
        {{
                str(JMLanguage.English, "Share this posting with friends.");
                str(JMLanguage.Korean, "이 포스팅을 친구들에게 공유해보세요.");
            }};

        /**
         * This is a format string with one %s per language. The English and Chinese texts start
         * with a "[everyshot]" tag followed by a line break. The Korean text keeps its tag on the
         * same line.
         */
        public static JMString ShareMessageFormat = new JMString()
        {{
                str(JMLanguage.English, "[everyshot]\nCheck %s's posting in everyshot.");
                str(JMLanguage.Korean, "[에브리샷] 에브리샷에서 %s님의 포스팅을 감상해보세요..");
                str(JMLanguage.Chinese, "[everyshot]\n在everyshot观看 %s发的团帖子！！");
            }};

        public static JMString ShareCompletion = new JMString()
        {{
                str(JMLanguage.English, "Posting has been shared.");
                str(JMLanguage.Korean, "포스팅 공유가 완료되었습니다.");
                str(JMLanguage.Chinese, "帖子分享成功");
            }};

        public static JMString ThisPostingWasDeletedOrPrivate = new JMString()
        {{
                str(JMLanguage.English, "This posting has been deleted or made private by original user.");
                str(JMLanguage.Korean, "해당 포스팅은 원작자에 의해 삭제 또는 비공개로 변경되었습니다.");
                str(JMLanguage.Chinese, "该帖子是原作者删除/改为非公开的帖子");
            }};

        /**
         * This label and the next two are the posting's action menu. Report has no Chinese text,
         * while Edit and Delete do.
         */
        public static JMString Report = new JMString()
        {{
                str(JMLanguage.English, "Report posting");
                str(JMLanguage.Korean, "포스팅 신고");
            }};

        public static JMString Edit = new JMString()
        {{
                str(JMLanguage.English, "Edit posting");
                str(JMLanguage.Korean, "포스팅 편집");
                str(JMLanguage.Chinese, "修改帖子");
            }};

        public static JMString Delete = new JMString()
        {{
                str(JMLanguage.English, "Delete posting");
                str(JMLanguage.Korean, "포스팅 삭제");
                str(JMLanguage.Chinese, "删除帖子");
            }};

        public static JMString ModifyContents = new JMString()
        {{
                str(JMLanguage.English, "Modify contents");
                str(JMLanguage.Korean, "내용 수정");
                str(JMLanguage.Chinese, "修改内容");
            }};

        /**
         * This is the confirmation shown before deletion. PostingWasDeleted below is the message
         * that follows.
         */
        public static JMString DoYouWishToDelete = new JMString()
        {{
                str(JMLanguage.English, "Do you wish to delete this posting?");
                str(JMLanguage.Korean, "포스팅을 삭제하시겠습니까?");
                str(JMLanguage.Chinese, "确认要删除帖子吗？");
            }};

        public static JMString PostingWasDeleted = new JMString()
        {{
                str(JMLanguage.English, "Posting has been deleted.");
                str(JMLanguage.Korean, "포스팅이 삭제되었습니다.");
            }};

        public static JMString ByUpdate = new JMString()
        {{
                str(JMLanguage.English, "By update");
                str(JMLanguage.Korean, "최신순");
                str(JMLanguage.Chinese, "最新");
            }};


        public static JMString ByLike = new JMString()
        {{
                str(JMLanguage.English, "By like");
                str(JMLanguage.Korean, "좋아요순");
                str(JMLanguage.Chinese, "喜欢");
            }};

        public static JMString MoreReply = new JMString()
        {{
                str(JMLanguage.English, "More reply");
                str(JMLanguage.Korean, "댓글 더보기");
                str(JMLanguage.Chinese, "展开更多留言");
            }};

        /**
         * This entry and ReportReply are actions on a single reply. MoreReply above expands the
         * reply list.
         */
        public static JMString CopyReply = new JMString()
        {{
                str(JMLanguage.English, "Copy reply");
                str(JMLanguage.Korean, "댓글 복사");
                str(JMLanguage.Chinese, "复制留言");
            }};

        public static JMString ReportReply = new JMString()
        {{
                str(JMLanguage.English, "Report reply");
                str(JMLanguage.Korean, "댓글 신고");
                str(JMLanguage.Chinese, "举报留言");
            }};


    }
}
