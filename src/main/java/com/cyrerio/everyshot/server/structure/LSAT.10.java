package com.cyrerio.everyshot.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// The nested Record class holds the localized popup titles, messages and labels
// used by the recording, saving and uploading screens.
public class LSAT
{
	/**
	 * Each field here is a public static, non-final JMString, so any code can replace an entry at
	 * run time. Each entry is built once, when Record is first loaded.
	 */
	public static class Record
	{
		/**
		 * The double braces make an anonymous subclass of JMString. Its instance initializer calls
		 * str once per language, so each field is its own class with the texts already filled in.
		 * A new entry should follow the same pattern, with one str call per language it supports.
		 */
		public static JMString SelectAtLeastOnePopupTitle = new JMString()
		{{
			str(JMLanguage.English, "Select at least one between\nMy Channel and My Device.");
			str(JMLanguage.Korean, "My Channel과 My Device 중\n적어도 하나를 선택해 주세요.");
		}};
		
		/**
		 * This is the body shown under SelectAtLeastOnePopupTitle. The two are meant to be shown
		 * together, so a change to one should be checked against the other.
		 */
		public static JMString SelectAtLeastOnePopupMessage = new JMString()
		{{
			str(JMLanguage.English, "If you proceed without selecting upload or save, recorded video will be deleted.");
			str(JMLanguage.Korean, "업로드 또는 저장을 선택하지 않고 진행 하시면, 촬영하신 동영상이 삭제됩니다.");
		}};
		
		public static JMString SlowModeOnlyBackCamera = new JMString()
		{{
			str(JMLanguage.English, "In Slow mode,\nonly back camara can be used.");
			str(JMLanguage.Korean, "Slow 모드에서는\n후면 카메라만 이용 가능합니다.");
		}};

		public static JMString FastModeOnlyBackCamera = new JMString()
		{{
			str(JMLanguage.English, "In Fast mode,\nonly back camara can be used.");
			str(JMLanguage.Korean, "Fast 모드에서는\n후면 카메라만 이용 가능합니다.");
		}};
	
		public static JMString WillYouRecordAgain = new JMString()
		{{
			str(JMLanguage.English, "Do you wish to end recording?");
			str(JMLanguage.Korean, "촬영을 종료하시겠습니까?");
		}};
	
		/**
		 * This is one of the few entries with a Chinese text. Most entries only register English
		 * and Korean, so adding a language means adding a str call to each entry that should have
		 * it.
		 */
		public static JMString IfYouReturnToPreviousPage = new JMString()
		{{
			// The "\n" marks a line break inside the popup text. The English and Korean texts
			// break at different places, so each language's layout has to be checked separately.
			str(JMLanguage.English, "If you return to previous page, \n recorded video will be deleted.");
			str(JMLanguage.Korean, "이전 화면으로 돌아가면, 지금 촬영하신 동영상이 삭제됩니다.");
			str(JMLanguage.Chinese, "回到前一个页面，录像的内容将会被删除");
		}};
		/**
		 * This is the photo variant of the entry above. The same pattern applies to the
		 * RecordUploadCancelPopupMessage pair, so wording changes usually need to be made to both
		 * members of a pair.
		 */
		public static JMString IfYouReturnToPreviousPagePhoto = new JMString()
		{{
			str(JMLanguage.English, "If you return to previous page, \n this picture will be deleted.");
			str(JMLanguage.Korean, "이전 화면으로 돌아가면, 지금 촬영하신 사진이 삭제됩니다.");
		}};
	
		public static JMString RecordUploadCancelPopupMessage = new JMString()
		{{
			str(JMLanguage.English, "If you click [Delete], recorded video will be deleted.");
			str(JMLanguage.Korean, "[삭제]를 클릭하시면, 지금 촬영하신 동영상이 삭제됩니다.");
		}};
		public static JMString RecordUploadCancelPopupMessagePhoto = new JMString()
		{{
			str(JMLanguage.English, "If you click [Delete], this picture will be deleted.");
			str(JMLanguage.Korean, "[삭제]를 클릭하시면, 지금 촬영하신 사진이 삭제됩니다.");
		}};
	
		public static JMString WhenRecordedInNormalMode = new JMString()
		{{
			str(JMLanguage.English, "When recorded in Normal mode,\n audio recording is also possible.");
			str(JMLanguage.Korean, "Normal 모드로 촬영 시,\n녹음이 가능합니다.");
		}};
	
		public static JMString NotBeRecordedSlowFast = new JMString()
		{{
			str(JMLanguage.English, "Audio will not be recorded \nin Slow & Fast mode.");
			str(JMLanguage.Korean, "Slow 모드와 Fast 모드에서는\n영상만 저장됩니다.");
		}};
	
		public static JMString NotBeRecordedMusicFirst = new JMString()
		{{
			str(JMLanguage.English, "Only video will be saved\n if picked BGM first.");
			str(JMLanguage.Korean, "배경음악을 먼저 선택한 경우, \n영상만 저장됩니다.");
		}};
	
	
		/**
		 * The 3 seconds appears only as text here. Editing this number does not change any
		 * duration check in this class.
		 */
		public static JMString WhenRecordedInNormalMode2 = new JMString()
		{{
			str(JMLanguage.English, "If record over 3 seconds,\n you can proceed to editing page.");
			str(JMLanguage.Korean, "3초 이상 촬영 시\n편집 단계로 넘어갈 수 있습니다.");
		}};
	
		public static JMString RecordingCompleteBGMInfomation = new JMString()
		{{
			str(JMLanguage.English, "Recording complete.\nIf you wish to add BGM \nclick the note below.");
			str(JMLanguage.Korean, "촬영이 완료 되었습니다.\nBGM 추가를 원하시면\n아래의 음표를 클릭 해 주세요.");
		}};
	
		public static JMString CantUseBGMInYourNation = new JMString()
		{{
			str(JMLanguage.English, "Selected BGM is not supported in your resided country.");
			str(JMLanguage.Korean, "선택하신 배경음악은 현재 위치하신 국가에서 아직 서비스 되지 않는 음악입니다.");
		}};

		public static JMString PickASong = new JMString()
		{{
			str(JMLanguage.English, "Pick a song");
			str(JMLanguage.Korean, "배경음악선택");
		}};

		public static JMString MusicLibrary = new JMString()
		{{
			str(JMLanguage.English, "My Music Library");
			str(JMLanguage.Korean, "음악 라이브러리");
		}};

		public static JMString NoSongList = new JMString()
		{{
			str(JMLanguage.English, "Sing with 'Smart Karaoke, everysing.'\nYou can use songs you sang in everysing as BGM");
			str(JMLanguage.Korean, "‘스마트 노래방 에브리싱’ 에서 노래를 불러보세요.\n에브리싱에서 부르신 곡을 BGM으로 사용할 수 있습니다.");
		}};	
		
		public static JMString VideoAndBGMIsBeingMixed = new JMString()
		{{
			str(JMLanguage.English, "Video and BGM is being mixed.");
			str(JMLanguage.Korean, "현재 영상과 배경음악을 Mixing 하는 중입니다.");
		}};	

		public static JMString ScheduledToService = new JMString()
		{{
			str(JMLanguage.English, "Scheduled to service.");
			str(JMLanguage.Korean, "서비스 제공 예정입니다.");
			str(JMLanguage.Chinese, "将会提供服务。");
		}};	
	
		/**
		 * The letter count and the three-line limit in these texts are written out per language.
		 * The Chinese text does not state them at all.
		 */
		public static JMString InputDtailsOfYourPosting = new JMString()
		{{
			str(JMLanguage.English, "Input details of your posting.\nDetails can be up to 95 letters \n3 lines will be exposed.");
			str(JMLanguage.Korean, "입력하신 설명은 약 45자까지 입력 가능하며, 3줄까지 노출됩니다.");
			str(JMLanguage.Chinese, "说明一下录像内容");
		}};	

		public static JMString InputContents = new JMString()
		{{
			str(JMLanguage.English, "Input contents");
			str(JMLanguage.Korean, "내용 입력");
			str(JMLanguage.Chinese, "输入内容");
		}};	

		public static JMString UploadToMyChannel = new JMString()
		{{
			str(JMLanguage.English, "Upload to My Channel");
			str(JMLanguage.Korean, "My Channel에 업로드");
			str(JMLanguage.Chinese, "上传到我的频道");
		}};	

		public static JMString AvailialbleShare = new JMString()
		{{
			str(JMLanguage.English, "URL share is available when you upload");
			str(JMLanguage.Korean, "My Channel에 동영상을 업로드하시면, 친구들에게 공유하실 수 있습니다.");
			str(JMLanguage.Chinese, "上传，边可以用URL分享");
		}};	

		public static JMString SaveToMyVideo = new JMString()
		{{
			str(JMLanguage.English, "Save to My Device");
			str(JMLanguage.Korean, "My Device에 저장");
		}};	

		public static JMString ItWillBeSavedInEveryshotMyVideo = new JMString()
		{{
			str(JMLanguage.English, "It will be saved in everyshot My Device, and will be able to upload.");
			str(JMLanguage.Korean, "에브리샷의 My Device 메뉴에 저장되며, 추후 업로드 가능합니다.");
		}};	

		public static JMString WillDeleteSavedVideo = new JMString()
		{{
			str(JMLanguage.English, "Removal of app will delete saved Video.");
			str(JMLanguage.Korean, "앱 삭제 시 저장 된 동영상이 삭제 됩니다.");
		}};	
	
		public static JMString DeletingCacheWillDeleteSavedVideo = new JMString()
		{{
			str(JMLanguage.English, "Deleting cache will delete saved Video.");
			str(JMLanguage.Korean, "캐싱 삭제 시 저장 된 동영상이 삭제 됩니다.");
			str(JMLanguage.Chinese, "删除高速缓存内容，存下的Video也会删除。");
		}};	
	
		/**
		 * The 30-letter limit exists here only as display text. Any input limit applied elsewhere
		 * has to be changed to match it.
		 */
		public static JMString CanInputUpToletters = new JMString()
		{{
			str(JMLanguage.English, "Can input up to 30 letters.");
			str(JMLanguage.Korean, "30자까지 입력이 가능합니다.");
			str(JMLanguage.Chinese, "可以输入30字以内");
		}};	
	
		public static JMString PostingUploadHasBeenCompleted = new JMString()
		{{
			str(JMLanguage.English, "Posting upload has been completed.");
			str(JMLanguage.Korean, "업로드가 완료되었습니다.");
			str(JMLanguage.Chinese, "帖子上传成功");
		}};	
	
		public static JMString PostingSaveHasBeenCompleted = new JMString()
		{{
			str(JMLanguage.English, "Posting save has been completed.");
			str(JMLanguage.Korean, "저장이 완료되었습니다.");
			str(JMLanguage.Chinese, "帖子保存成功");
		}};	
	
		public static JMString PhotoUploadCompleted = new JMString()
		{{
			str(JMLanguage.English, "Photo upload completed.");
			str(JMLanguage.Korean, "사진 업로드가 완료되었습니다.");
		}};	

		public static JMString PhotoHasBeenSaved = new JMString()
		{{
			str(JMLanguage.English, "Photo has been saved.");
			str(JMLanguage.Korean, "사진 저장이 완료되었습니다.");
		}};	
	
		public static JMString FailedSaveVideo = new JMString()
		{{
			str(JMLanguage.English, "Video failed to be saved\n due to a temporary error.");
			str(JMLanguage.Korean, "일시적인 오류로 동영상 저장에 실패하였습니다.");
		}};	

		public static JMString FailedSavePhoto = new JMString()
		{{
			str(JMLanguage.English, "Photo failed to be saved\n due to a temporary error.");
			str(JMLanguage.Korean, "일시적인 오류로 사진 저장에 실패하였습니다.");
		}};	
	
		public static JMString PostingUploadSaveHasBeenCompleted = new JMString()
		{{
			str(JMLanguage.English, "Posting upload&save \n has been completed.");
			str(JMLanguage.Korean, "업로드와 저장이\n완료되었습니다.");
			str(JMLanguage.Chinese, "帖子 上传/保存成功");
		}};	
	
		public static JMString SelectPart = new JMString()
		{{
			str(JMLanguage.English, "Select Part");
			str(JMLanguage.Korean, "구간선택");
		}};
		
		public static JMString ControlVolume = new JMString()
		{{
			str(JMLanguage.English, "Control Volume");
			str(JMLanguage.Korean, "볼륨조절");
		}};

		/**
		 * The Korean text is the same English word as the English text. The same holds for
		 * YourAudio, so both languages show identical labels.
		 */
		public static JMString Music = new JMString()
		{{
			str(JMLanguage.English, "Music");
			str(JMLanguage.Korean, "Music");
		}};

		public static JMString YourAudio = new JMString()
		{{
			str(JMLanguage.English, "Your Audio");
			str(JMLanguage.Korean, "Your Audio");
		}};

		public static JMString ControlVolumeInstruction = new JMString()
		{{
			str(JMLanguage.English, "Control Volume' feature instruction");
			str(JMLanguage.Korean, "볼륨조절' 기능 안내");
		}};

		public static JMString ControlVolumeInstruction_BGM = new JMString()
		{{
			str(JMLanguage.English, "- You can select BGM\nto use 'Control Volume' feature.");
			str(JMLanguage.Korean, "배경음악을 선택하시면,\n볼륨조절 기능을 사용할 수 있습니다.");
		}};
		
		public static JMString ControlVolumeInstruction_SlowMode = new JMString()
		{{
			str(JMLanguage.English, "- Video recorded in SLOW mode \ncannot use 'Control Volume' feature.");
			str(JMLanguage.Korean, "- SLOW 모드로 촬영된 영상은 볼륨조절 기능을 사용 할 수 없습니다.");
		}};
	
		public static JMString CantChangeBGM = new JMString()
		{{
			str(JMLanguage.English, "If selected BGM first, you cannot use change BGM function.");
			str(JMLanguage.Korean, "배경음악을 먼저 선택한 경우, 배경음악 변경 기능을 사용할 수 없습니다.");
		}};

		public static JMString ApplyPictureFilterMsg = new JMString()
		{{
			str(JMLanguage.English, "Applying filter to photo.");
			str(JMLanguage.Korean, "촬영된 사진에 필터를 적용 중입니다.");
		}};
		
		public static JMString ProcessingVideoAndBGMMsg = new JMString()
		{{
			str(JMLanguage.English, "Processing video and BGM.\n Please wait a moment.");
			str(JMLanguage.Korean, "촬영된 영상과 배경음악을 처리 중입니다.\n잠시만 기다려주세요.");
		}};
	}
}
