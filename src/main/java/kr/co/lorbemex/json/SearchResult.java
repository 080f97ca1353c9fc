/*
 * Response model for music search: ResultBase's return code, message and function name, plus a
 * result list of Music entries that starts empty rather than null.
 */
package kr.co.lorbemex.json;

import java.util.ArrayList;

public class SearchResult extends ResultBase{

    /**
                {
                    "music_seq":"67",
                    "title":"Rivers and Roads",
                    "album_name":"",
                    "artist_name":"Headwaters",
                    "album_cover_url":"...",
                    "music_url":"..."
                },

     */

    public ArrayList<Music> result = new ArrayList<Music>();

}
