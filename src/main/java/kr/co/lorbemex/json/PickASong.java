package kr.co.lorbemex.json;

import java.util.ArrayList;

/**
 "result":{
 "everingsing":[
 {
 "music_seq":"67",
 "title":"The Way You Are",
 "album_name":"",
 "artist_name":"Steven Skies",
 "album_cover_url":"...",
 "music_url":"..."
 },
 {
 "music_seq":"68",
 "title":"Yukon Blonde",
 "album_name":"",
 "artist_name":"Fair",
 "album_cover_url":"...",
 "music_url":"..."
 }
 ],
 "featured":[
 {
 "music_seq":"68",
 "title":"Yukon Blonde",
 "album_name":"",
 "artist_name":"Fair",
 "album_cover_url":"...",
 "music_url":"..."
 },
 {
 "music_seq":"67",
 "title":"The Way You Are",
 "album_name":"",
 "artist_name":"Steven Skies",
 "album_cover_url":"...",
 "music_url":"..."
 }
 ]
 }
 */


public class PickASong{

    /**
     * Key names must match the JSON exactly, including "everingsing". Both lists start empty.
     */
    public ArrayList<Music> everingsing = new ArrayList<Music>();
    public ArrayList<Music> featured = new ArrayList<Music>();

}
