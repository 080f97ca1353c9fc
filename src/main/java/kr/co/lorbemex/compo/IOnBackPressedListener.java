package kr.co.lorbemex.compo;

/**
 * A fragment that handles the back key itself: AMain hands back to it instead of popping it.
 */
public interface IOnBackPressedListener {
	void onBackPressed();
}
