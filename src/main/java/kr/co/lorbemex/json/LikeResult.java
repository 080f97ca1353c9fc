package kr.co.lorbemex.json;

import java.util.ArrayList;

/**
 * Response to LikeList: the accounts that liked a post. Each carries follow flags relative to the
 * requesting account.
 */
public class LikeResult extends ResultBase {

    /**
             "result":[
             {
             "account_seq":"1",
             "profile_image":"...",
             "nickname":"nickname",
             "email":"a@b.c",
             "is_follower":true,
             "is_following":false
             },
             {
             "account_seq":"251",
             "profile_image":"...",
             "nickname":"...",
             "email":"...",
             "is_follower":false,
             "is_following":false
             }
             ]
     */


    public ArrayList<User> result = new ArrayList<User>();

}
