/*
 * Three upload kinds; reordering them changes their ordinal() values.
 */
package kr.co.lorbemex.compo;

public enum E_UploadType
{
    RecordVideo,
    MyVideoAndUpload,
    RecordedVideo,
}
