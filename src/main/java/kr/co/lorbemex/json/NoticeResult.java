package kr.co.lorbemex.json;

import java.util.ArrayList;

/**
 * result wraps the total activity count and the current page of activities. Both sit under the
 * JSON object "result".
 */
public class NoticeResult extends ResultBase {

    /**
                     "result":{
                    "total_count":"3",					// 전체 활동 목록수
                    "activities":[
                        {
                        "account_seq":"3",					// 이 액티비티를 발생시킨 계정 번호
                        "created_at":"2015-10-13 13:14:51.0",	// 이 액티비티가 생성된 일시
                        "target_seq":"1500056",				// 이 액티비티의 이벤트가 발생되어진 포스트 번호
                        "target_account_info":{ 				// 이 액티비티를 발생시킨 계정 정보
                        "account_seq":"3",
                        "email":"...",
                        "nickname":"...",
                        "profile_image":"..."
                    },
                        "target_post_info":{ 				// 이 액티비티를 발생시킨 관련한 포스트 정보 (발생시킨 대상이 포스트가 아닐경우는 타겟 포스트 목록을 참조할 수 없으므로 target_post_info 자체가 존재하지 않는다.)
                        "post_seq":"1500058",			// 타겟 포스트의 번호
                        "snap_image_url":"..." // 타겟 포스트의 섬네일 이미지 주소
                    },
                        "contents":"like your post.",		// 이 액티비티를 세부 설명하는 텍스트
                        "activity_type":"1",				// 액티비티 유형, 1. 좋아요, 4. 팔로우
                        "activity_seq":"36",				// 이 액티비티의 유니커 번호
                        "target_type":"1",					// 이 액티비티를 발생시킨 대상 유형, 1. 포스트, 2. 코멘트
                        "target_seq":"1500058"				// 유니크 대상 번호, 포스트면 포스트 번호, 코멘트면 코멘트 번호
                    }
                    ]
                }
     */


    public class Noti {

        /**
         * Counts all activities, not just the ones in activities for this page.
         */
        public int total_count;
        public ArrayList<Notice> activities = new ArrayList<Notice>();
    }

    public Noti result;

}
