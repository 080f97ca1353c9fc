/*
 * Response model whose result is a list of Feed posts.
 */
package kr.co.lorbemex.json;

import java.util.ArrayList;

public class FeedResult extends ResultBase{


	public ArrayList<Feed> result = new ArrayList<Feed>();

}
