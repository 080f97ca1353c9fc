/*
 * Response model whose result holds the everingsing and featured Music lists.
 */
package kr.co.lorbemex.json;

public class PickASongResult extends ResultBase{

    public PickASong result;

}
