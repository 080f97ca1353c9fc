package kr.co.lorbemex.json;

import com.cyrerio.everyshot.server.structure.SNS3Key;

/**
 * Fields above isChecked map to server JSON. isChecked, mSongUUID and the two S3 keys are not in
 * the sample and keep their defaults unless app code sets them.
 */
public class Music {
    /*
                "music_seq":"67",
                "title":"The Way You Are",
                "album_name":"",
                "artist_name":"Steven Skies",
                "album_cover_url":"...",
                "music_url":"..."
    */

    public int music_seq;
    public String title;
    public String album_name;
    public String artist_name;
    public String album_cover_url;
    public String music_url;

    // 뮤직이 사용자의 업로드 비디오, 음악에서 선택되었는지 여부 선언 (편집화면에서 재생가능하도록  초기 셋팅)
    public boolean isChecked;

    // 이전 UUID 호환 관련
    public long mSongUUID = 0;

    public SNS3Key mS3Key_SongImage = new SNS3Key();
    public SNS3Key mS3Key_Song = new SNS3Key();
}
