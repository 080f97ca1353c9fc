package kr.co.lorbemex.json;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request parameter map for each server call. Keys must match the server names exactly,
 * including the "longtitude" spelling. Values are Strings, boxed numbers or Files, and HashMap
 * keeps null values under their keys.
 */
public class ParameterBuilder {

    /**
     * platform is always 2 (Android in the note above). phone_number is added only when it is
     * non-null and non-empty, so an empty number sends no key at all.
     */
    public static Map<String,Object> CreateDevice(String device_id, String model_name, String os_ver, String phone_number){

        /**
         Method Name :CreateDevice
         요구 파라미터
         device_id : 영숫자 38 이하 기기 구분자
         model_name : 영숫자 40 이하 모델명
         os_ver : 영숫자 5 이하 OS 버전
         platform : 숫자 1. iOS, 2. Android

         리턴 값 		auth_token

         */
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("device_id", device_id);
        params.put("model_name", model_name);
        params.put("os_ver", os_ver);
        params.put("platform", 2);

        //디바이스 정보에 전화번호칸 추가
        if(phone_number != null && phone_number.length() > 0){
            params.put("phone_number", phone_number);
        }

        return params;
    }

    /**
     * All values are put as given, nulls included. profile_image is added only when photo is
     * non-null.
     */
    public static Map<String,Object> Signup(String email, String nickname, String password, String location_code, String language_code,
                                            double latitude, double longtitude, File photo, String auth){

        /**
         Method Name :Signup

         요구 파라미터
         email : 영숫자 100 이하 이메일
         nickname : 영숫자 100 이하 닉네임
         password : 영숫자 100 이하 비밀번호
         location_code : 영숫자 2 이하 위치코드 (대한민국은 KR)
         language_code : 영숫자 2 이하 언어코드 (대한민국은 KO)
         latitude : 기기 위도
         longtitude : 기기 경도
         profile_image : 프로필 이미지 데이터
         auth_token : 영숫자 32   로그인된 사용자의 토큰 값

         리턴 값  auth_token 값
         */
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("email", email);
        params.put("nickname", nickname);
        params.put("password", password);
        params.put("location_code", location_code);
        params.put("language_code", language_code);
        params.put("latitude", latitude);
        params.put("longtitude", longtitude);
        params.put("auth_token", auth);

        //프로필 이미지 전송을 위한
        if(photo != null){
            params.put("profile_image",photo);
        }

        return params;
    }

    /**
     * auth_token is the device token from CreateDevice, sent alongside the credentials.
     */
    public static Map<String,Object> Signin(String email, String password, String auth_token){

        /*
         Method Name :Signin

         요구 파라미터
         email : 영숫자 100 이하 이메일
         password : 영숫자 100 이하 비밀번호
         auth_token : 영숫자 32   로그인된 사용자의 토큰 값
         */
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("email", email);
        params.put("password", password);
        params.put("auth_token", auth_token);

        return params;
    }

    /**
     * auth_key is optional for the server but is always put, null included.
     */
    public static Map<String,Object> UpdateAccount(String auth_token, String user_key, String auth_key){

        /**
         Method Name :UpdateAccount

         요구 파라미터
         auth_token : 영숫자 32   로그인된 사용자의 토큰 값
         user_key	: 영숫자	소셜 계정에 대한 고유 키값
         auth_key	: 영숫자	소셜 계정과 연동을 위한 접근 키 값	(필요할 경우)
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("user_key", user_key);
        params.put("auth_key", auth_key);

        return params;
    }

    /**
     * Same as the two-argument version, but leaves page_offset out of the map entirely.
     */
    public static Map<String,Object> ActivityIndex(String auth_token){

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);

        return params;
    }

    /**
     * page_offset 0 asks for the newest page. A positive value asks for activities from the newest
     * down to that activity seq.
     */
    public static Map<String,Object> ActivityIndex(String auth_token, int page_offset){

        /**
         Method Name :ActivityIndex / GetNotice

         요구 파라미터
         auth_token : 영숫자 32   로그인된 사용자의 토큰 값
         page_offset : 숫자	이 값이 0이면 최신 활동부터 현재 페이지의 크기만큼 데이터를 불러옵니다. 0보다 큰값이면 최신 활동부터 이 값을 가지고 있는 고유 번호의 활동까지 데이터를 불러옵니다.
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("page_offset", page_offset);

        return params;
    }

    /**
     * account_seq is always sent as a number.
     */
    public static Map<String,Object> GetInfo(String auth,int account_seq){

        /**
         Method Name :GetInfo

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         account_seq : 숫자	요청 대상 계정번호 (NULL 일경우 자신의 계정번호)

         리턴 값
         ABaseAuthenticationResultException 공통 결과값,
         account_seq 요구 계정번호
         email : 계정 사용자 이메일
         nickname : 계정 사용자 닉네임
         following_count : 팔로잉 총수
         follower_count : 팔로워 총수
         activity_count : 포스트와 관련한 액티비티 총수
         profile_image : 계정 사용자 프로필 이미지
         is_following : 계정1이 계정2를 팔로우 하고 있는지의 여부
         is_follower : 계정1이 계정2에게 팔로우 받고 있는지의 여부
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth);
        params.put("account_seq", account_seq);

        return params;
    }

    public static Map<String,Object> GetPostInfo(String auth,int post_seq){

        /**
         Method Name :GetPostInfo

         요구 파라미터

         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         post_seq : 숫자 요청 대상 포스트 번호
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth);
        params.put("post_seq", post_seq);

        return params;
    }

    /**
     * platform is always 2. snap_shot_image and video are put as File objects.
     */
    public static Map<String,Object> Upload(String auth_token, File snap_shot_image, File video, String caption, int music_seq){

        /**
         Method Name :Upload

         요구 파라미터
         auth_token : 영숫자 32		로그인된 사용자의 토큰 값
         snap_shot_image : 파일	포스팅할 스냅사진
         video : mp4, 파일		포스팅할 비디오 클립
         caption : 문자		포스팅의 문자 내용
         music_seq : 숫자		음원 DB 번호값
         platform:	숫자	1. iOS, 2:Android
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("snap_shot_image",snap_shot_image);
        params.put("video",video);
        params.put("caption",caption);
        params.put("music_seq",music_seq);
        params.put("platform",2);

        return params;
    }

    /**
     * page_offset_seq -1 means no offset key. Any other value, 0 included, is sent under the key
     * "page_offset". page_direction is always 0 and page_count always 30. Example: TimeLineMy(t,
     * -1) gives {auth_token, page_direction=0, page_count=30}; TimeLineMy(t, 1500) adds
     * page_offset=1500.
     */
    public static Map<String,Object> TimeLineMy(String auth_token,int page_offset_seq){

        /**
         Method Name :TimeLineMine

         요구 파라미터
         auth_token : 영숫자 32		로그인된 사용자의 토큰 값
         page_offset_seq : 숫자	이 값이 0이면 최신 포스팅부터 현재 페이지의 크기만큼 데이터를 불러옵니다. 0보다 큰값이면 최신 포스팅부터 이 값을 가지고 있는 고유 번호의 활동까지 데이터를 불러옵니다.
         page_direction :	불러오는 페이지 기준선 방향 값
         page_count : 숫자	한번에 불러올 내용의 총수
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        if (page_offset_seq != -1){
            params.put("page_offset", page_offset_seq);
        }
        params.put("page_direction", 0);
        params.put("page_count", 30);

        return params;
    }


    /**
     * facebook_user_ids is one comma-separated string such as "a,b,c", passed unchanged.
     */
    public static Map<String,Object> RecommendedByFacebook(String auth_token, String facebook_user_ids){

        /**
         Method Name :RecommendedByFacebook

         요구 파라미터

         auth_token : 영숫자 32		로그인된 사용자의 토큰 값
         facebook_user_ids : 문자열				사용자 아이디를 ,를 구분자로 하여 분리하여 전송
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("facebook_user_ids",facebook_user_ids);

        return params;
    }
    /**
     * twitter_user_ids is one comma-separated string, passed unchanged.
     */
    public static Map<String,Object> RecommendedByTwitter(String auth_token, String twitter_user_ids){

        /**
         Method Name :RecommendedByTwitter

         요구 파라미터

         auth_token : 영숫자 32		로그인된 사용자의 토큰 값
         twitter_user_ids : 문자열				사용자 아이디를 ,를 구분자로 하여 분리하여 전송
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("twitter_user_ids",twitter_user_ids);

        return params;
    }
    /**
     * googleplus_user_ids is one comma-separated string, passed unchanged.
     */
    public static Map<String,Object> RecommendedByGoogleplus(String auth_token, String googleplus_user_ids){

        /**
         Method Name :RecommendedByGoogleplus

         요구 파라미터

         auth_token : 영숫자 32		로그인된 사용자의 토큰 값
         googleplus_user_ids : 문자열				사용자 아이디를 ,를 구분자로 하여 분리하여 전송
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("googleplus_user_ids",googleplus_user_ids);

        return params;
    }

    /**
     * Same paging rule as TimeLineMy: -1 omits page_offset, and 30 items are asked for with
     * direction 0.
     */
    public static Map<String,Object> TimeLineMain(String auth_token,int page_offset_seq){

        /**
         Method Name :TimeLineMain

         요구 파라미터
         auth_token : 영숫자 32		로그인된 사용자의 토큰 값
         page_offset_seq : 숫자	이 값이 0이면 최신 포스팅부터 현재 페이지의 크기만큼 데이터를 불러옵니다. 0보다 큰값이면 최신 포스팅부터 이 값을 가지고 있는 고유 번호의 활동까지 데이터를 불러옵니다.
         page_direction :	불러오는 페이지 기준선 방향 값
         page_count : 숫자	한번에 불러올 내용의 총수
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        if (page_offset_seq != -1){
            params.put("page_offset", page_offset_seq);
        }
        params.put("page_direction", 0);
        params.put("page_count", 30);

        return params;
    }

    /**
     * Same paging rule as TimeLineMy, plus the account_seq whose posts are listed.
     */
    public static Map<String,Object> TimeLineUser(String auth_token,int account_seq, int page_offset_seq){

        /**
         Method Name :TimeLineUser

         요구 파라미터
         auth_token : 영숫자 32		로그인된 사용자의 토큰 값
         account_seq : 숫자		요청 사용자의 번호
         page_offset_seq : 숫자	이 값이 0이면 최신 포스팅부터 현재 페이지의 크기만큼 데이터를 불러옵니다. 0보다 큰값이면 최신 포스팅부터 이 값을 가지고 있는 고유 번호의 활동까지 데이터를 불러옵니다.
         page_direction :	불러오는 페이지 기준선 방향 값
         page_count : 숫자	한번에 불러올 내용의 총수
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("account_seq",account_seq);
        if (page_offset_seq != -1){
            params.put("page_offset", page_offset_seq);
        }
        params.put("page_direction", 0);
        params.put("page_count", 30);

        return params;
    }

    /**
     * Every value is put, nulls included. Uses the same key set as SignAsGoogleplus.
     */
    public static Map<String,Object> SignAsFacebook(String auth_token, String email, String nickname, String profile_image_url, String location_code, String language_code, double latitude, double longtitude, String user_key, String auth_key){

        /**
         Method Name :SignAsFacebook

         요구 파라미터

         auth_token : 영숫자 32		로그인된 사용자의 토큰 값
         email : 영숫자 100 이하		Facebook 계정에 등록되어 있는 이메일
         nickname : 영숫자 100 이하		페이스북에 입력되어 있는 사용자 이름
         profile_image_url : 영숫자 100 이하		페이스북 프로필 이미지 URL 주소
         location_code :	영숫자 2 이하	사용자 국가 위치코드 (대한민국은 KR)
         language_code :	영숫자 2 이하	사용자 언어코드 (대한민국은 KO)
         latitude :		사용자 위치 위도
         longtitude :		사용자 위치 경도
         user_key :	영숫자	소셜 계정에 대한 고유 키값
         auth_key :	영숫자	소셜 계정과 연동을 위한 접근 키 값	(필요할 경우)

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         is_new_account 액티비티 유형, true : 새 계정
         profile_image : 계정 사용자 프로필 이미지
         nickname : 계정 사용자 닉네임
         following_count : 팔로잉 총수
         follower_count : 팔로워 총수
         activity_count : 포스트와 관련한 액티비티 총수
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("email",email);
        params.put("nickname",nickname);
        params.put("profile_image_url",profile_image_url);
        params.put("location_code",location_code);
        params.put("language_code",language_code);
        params.put("latitude",latitude);
        params.put("longtitude",longtitude);
        params.put("user_key",user_key);
        params.put("auth_key",auth_key);

        return params;
    }
    /**
     * Every value is put, nulls included. Uses the same key set as SignAsFacebook.
     */
    public static Map<String,Object> SignAsGoogleplus(String auth_token, String email, String nickname, String profile_image_url, String location_code, String language_code, double latitude, double longtitude, String user_key, String auth_key){

        /**
         Method Name :SignAsGoogleplus

         요구 파라미터

         auth_token : 영숫자 32		로그인된 사용자의 토큰 값
         email : 영숫자 100 이하		계정에 등록되어 있는 이메일
         nickname : 영숫자 100 이하		계정에 입력되어 있는 사용자 이름
         profile_image_url : 영숫자 100 이하		프로필 이미지 URL 주소
         location_code :	영숫자 2 이하	사용자 국가 위치코드 (대한민국은 KR)
         language_code :	영숫자 2 이하	사용자 언어코드 (대한민국은 KO)
         latitude :		사용자 위치 위도
         longtitude :		사용자 위치 경도
         user_key :	영숫자	소셜 계정에 대한 고유 키값
         auth_key :	영숫자	소셜 계정과 연동을 위한 접근 키 값	(필요할 경우)

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         is_new_account 액티비티 유형, true : 새 계정
         profile_image : 계정 사용자 프로필 이미지
         nickname : 계정 사용자 닉네임
         following_count : 팔로잉 총수
         follower_count : 팔로워 총수
         activity_count : 포스트와 관련한 액티비티 총수
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("email",email);
        params.put("nickname",nickname);
        params.put("profile_image_url",profile_image_url);
        params.put("location_code",location_code);
        params.put("language_code",language_code);
        params.put("latitude",latitude);
        params.put("longtitude",longtitude);
        params.put("user_key",user_key);
        params.put("auth_key",auth_key);

        return params;
    }



    /**
     * Follow and UnFollow send identical maps. Only the server call differs.
     */
    public static Map<String,Object> Follow(String auth_token, int account_seq){

        /**
         Method Name :Follow

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         account_seq : 숫자	요청 대상 계정번호

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         */
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("account_seq",account_seq);

        return params;
    }

    /**
     * The use_push flags are ints expected to be 0 or 1. They are sent as given, with no clamping.
     */
    public static Map<String,Object> UpdatePushInfo(String auth_token, int use_push, String push_token, int use_push_follow,
                                                    int use_push_comment, int use_push_share, int use_push_like) {
        /**
         *
         Method Name :UpdatePushInfo

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         use_push : 논리	한개의 비트 값으로 1일때만 구글로 부터 온 푸시 등록 정보를 업데이트 합니다.
         push_token	영숫자 64 이하	Google GCM 등록 ID 또는 애플 APNS의 TOKEN 값
         use_push_follow : 논리	한개의 비트 값으로 1일때만 팔로워로 부터 받습니다. 0이면 받지 않습니다.
         use_push_comment : 논리	한개의 비트 값으로 1일때만 댓글등록에 대해서 받습니다. 0이면 받지 않습니다.
         use_push_share : 논리	한개의 비트 값으로 1일때만 공유등록에 대해서 받습니다. 0이면 받지 않습니다.
         use_push_like :	논리	한개의 비트 값으로 1일때만 좋아요 등록에 대해서 받습니다. 0이면 받지 않습니다.
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("use_push", use_push);
        params.put("push_token", push_token);
        params.put("use_push_follow", use_push_follow);
        params.put("use_push_comment", use_push_comment);
        params.put("use_push_share", use_push_share);
        params.put("use_push_like", use_push_like);

        return params;
    }

    /**
     * Sends only the token, with no use_push key.
     */
    public static Map<String,Object> UpdatePushInfo(String auth_token, String push_token){

        /**
         Method Name :UpdatePushInfo

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         push_token	영숫자 64 이하	Google GCM 등록 ID 또는 애플 APNS의 TOKEN 값
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("push_token", push_token);

        return params;
    }

    /**
     * Like the token-only version, plus use_push, which the server reads as 0 or 1.
     */
    public static Map<String,Object> UpdatePushInfo(String auth_token, String push_token, int use_push){

        /**
         Method Name :UpdatePushInfo

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         push_token	영숫자 64 이하	Google GCM 등록 ID 또는 애플 APNS의 TOKEN 값
         use_push : 논리	한개의 비트 값으로 1일때만 구글로 부터 온 푸시 등록 정보를 업데이트 합니다.
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("push_token", push_token);
        params.put("use_push", use_push);

        return params;
    }

    public static Map<String,Object> UnFollow(String auth_token, int account_seq){

        /**
         Method Name :UnFollow

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         account_seq : 숫자	요청 대상 계정번호

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("account_seq",account_seq);

        return params;
    }

    /**
     * Only auth_token and account_seq go into the map.
     */
    public static Map<String,Object> FollowerList(String auth_token,int page,int account_seq, int page_offset_seq){

        /**
         Method Name :FollowerList

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         account_seq : 숫자	요청 대상 계정번호

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         account_seq : 요구 계정번호
         nickname : 계정 사용자 닉네임
         profile_image : 계정 사용자 프로필 이미지
         email : 계정 사용자 이메일
         is_following : true 일 경우 팔로잉 관계 있음
         is_follower : true 일 경우 팔로워 관계 있음
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("account_seq",account_seq);

        return params;
    }

    public static Map<String,Object> SearchFriend(String auth_token, String nickname){


        /**
         Method Name : SearchFriend

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         nickname : 이름
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("nickname", nickname);

        return params;
    }


    /**
     * Also sends page and an offset under "page_offset_seq", which is not the "page_offset" key
     * the timeline calls use.
     */
    public static Map<String,Object> FollowingList(String auth_token,int page,int account_seq, int page_offset_seq){

        /**
         Method Name :FollowingList

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         account_seq : 숫자	요청 대상 계정번호

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         account_seq : 요구 계정번호
         nickname : 계정 사용자 닉네임
         profile_image : 계정 사용자 프로필 이미지
         email : 계정 사용자 이메일
         is_following : true 일 경우 팔로잉 관계 있음
         is_follower : true 일 경우 팔로워 관계 있음
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("account_seq",account_seq);
        params.put("page",page);
        params.put("page_offset_seq",page_offset_seq);

        return params;
    }

    /**
     * scope is 1 or 2. page_offset_seq 0 pages by page alone, and a positive value pages up to
     * that music seq.
     */
    public static Map<String,Object> SearchMusic(String auth_token,String title,int scope, int page, int page_offset_seq){

        /**
         Method Name : SearchMusic

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         title : 곡명
         scope : 검색 범위 1, 2
         page : 숫자	요구 페이지 값
         page_offset_seq : 숫자	이 값이 0이면 페이지의 파라미터 값인 page 값만으로 데이터를 불러오고 0보다 큰값이면 파라미터의 page 값을 가지고 있는 고유 번호의 음원까지 데이터를 불러옵니다.

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         music_seq 음악 고유번호
         title : 곡명
         album_name : 앨범명
         artist_name : 가수명
         album_cover_url : 음원 이미지
         music_url : 음원 URL
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("title", title);
        params.put("scope", scope);
        params.put("page",page);
        params.put("page_offset_seq",page_offset_seq);
        return params;
    }

    /**
     * scope selects the list: 1 or 2 as in the note above.
     */
    public static Map<String,Object> PickASong(String auth_token,int scope){

        /**
         Method Name : PickASong

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         scope : 숫자	검색 대상 번호 1. Everingsing, 2. Featured

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         everingsing 배열
         music_seq 음악 고유번호
         title : 곡명
         album_name : 앨범명
         artist_name : 가수명
         album_cover_url : 음원 이미지
         music_url : 음원 URL
         featured 배열
         music_seq 음악 고유번호
         title : 곡명
         album_name : 앨범명
         artist_name : 가수명
         album_cover_url : 음원 이미지
         music_url : 음원 URL
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("scope", scope);

        return params;
    }

    /**
     * post_seq is a String here while Feed.post_seq is an int, so callers convert it. Like,
     * Unlike, Report, Remove and LikeList all share this key set.
     */
    public static Map<String,Object> Like(String auth_token, String post_seq){

        /**
         Method Name :Like

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         post_seq : 숫자	요청 대상 포스트 번호

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("post_seq", post_seq);

        return params;
    }

    public static Map<String,Object> Unlike(String auth_token, String post_seq){

        /**
         Method Name :Unlike

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         post_seq : 숫자	요청 대상 포스트 번호

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("post_seq", post_seq);

        return params;
    }

    public static Map<String,Object> Report(String auth_token, String post_seq){

        /**
         Method Name :Report

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         post_seq : 숫자	요청 대상 포스트 번호

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("post_seq", post_seq);

        return params;
    }

    public static Map<String,Object> Remove(String auth_token, String post_seq){
        /**
         Method Name :Remove

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         post_seq : 숫자	요청 대상 포스트 번호

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("post_seq", post_seq);

        return params;
    }

    public static Map<String,Object> LikeList(String auth_token, String post_seq){

        /**
         Method Name :LikeList

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         post_seq : 숫자	요청 포스트 번호

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         accuont_seq 계정 번호
         profile_image : 계정 프로파일 이미지 주소
         nickname : 계정 사용자 닉네임
         email : 계정 이메일
         is_following : 계정1이 계정2를 팔로우 하고 있는지의 여부
         is_follower : 계정1이 계정2에게 팔로우 받고 있는지의 여부
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("post_seq", post_seq);

        return params;
    }

    /**
     * profile_image is put as a File object.
     */
    public static Map<String,Object> ProfileImage(String auth_token, File profile_image){

        /**
         Method Name : ProfileImage

         요구 파라미터
         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         profile_image : 파일	업로드 하고자 하는 프로파일 이미지 데이터

         리턴 값
         ProfileImage : 프로파일 이미지 주소값
         ABaseAuthenticationResultException 공통 결과값
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token",auth_token);
        params.put("profile_image", profile_image);

        return params;
    }

    /**
     * Both the new and the old password are sent, under change_password and original_password.
     */
    public static Map<String,Object> UpdatePassword(String auth_token, String change_password, String original_password){
        /**
         Method Name : UpdatePassword

         요구 파라미터

         auth_token : 영숫자 32	로그인된 사용자의 토큰 값
         change_password : 영숫자 32		변경할 사용자의 비밀번호
         original_password : 영숫자 32		기존 사용자의 비밀번호

         리턴 값
         ABaseAuthenticationResultException 공통 결과값
         */

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("auth_token", auth_token);
        params.put("change_password", change_password);
        params.put("original_password", original_password);

        return params;
    }
}
