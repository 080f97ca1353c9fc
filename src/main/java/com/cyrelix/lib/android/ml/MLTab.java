/*
 * Manages one tab's stack of MLContent screens inside the content layout of a parent MLTabContent.
 * startContent pauses the current top, then creates, loads and pushes a new content and calls
 * refreshContent with Front; back either runs the Back transition or passes navigation to the
 * parent's container once the stack is empty. refreshContent swaps views immediately, or plays
 * enter and exit animations parsed from animation XML and defers the swap to the end of the enter
 * animation, with mIsAnimating blocking other refreshes meanwhile. Only the top content is resumed
 * and shown, and only while the parent reports this tab as showing.
 */
package com.cyrelix.lib.android.ml;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent.E_OnShowDirection;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MLTab implements IMLContentContainer {
	
	/**
	 * Owns the layout that holds every content view of this tab, and supplies the activity and the
	 * showing state.
	 */
	private MLTabContent<?>														mParentTabContent;
	/**
	 * The last element is the visible top; index size - 2 is the content revealed by going back.
	 */
	private JMVector<MLContent>				mContentStack													= new JMVector<MLContent>();
	/**
	 * These flags switch the Back and Front branches of refreshContent to animation; the resource
	 * ids keep their -1 default until a setter runs, and they are only read when the matching flag
	 * is set.
	 */
	private boolean																				mSet_Back_Animation										= false;
	private int																						mBack_Animation_Enter_ResId								= -1;
	private int																						mBack_Animation_Exit_ResId								= -1;
	private boolean																				mSet_Front_Animation            = false;
  private int																						mFront_Enter_ResId												= -1;
  private int																						mFront_Exit_ResId                 = -1;
  /**
   * While true, refreshContent returns at once; only the enter animation's end callback clears it.
   */
  private boolean																				mIsAnimating                      = false;
	/**
	 * Makes sure the parent tab content is told about deployment only once.
	 */
	private boolean																				mIsTabDeployed                    = false;
	
	
	
	/*
	 * constructor.
	 */
	
	public MLTab(MLTabContent<?> pTabContent, MLContent pContent) {
		// Unlike startContent, the first content is pushed before startLoad, and neither on2Start
		// nor refreshContent is called here.
		try {
			this.mParentTabContent = pTabContent;
			MLContent lContent = MLContent.createContent(this, pContent);
			this.mContentStack.add(lContent);
			lContent.startLoad();
		} catch(Throwable e) {
			// A failure while creating or loading the first content finishes the whole activity
			// after logging and shows an error toast.
			JMLog.ex(e);
			this.getMLActivity().finish();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}
	
	public JMVector<MLContent> getContentStack() {
		return this.mContentStack;
	}
	
	/*
	 * private methods.
	 */
	
	/**
	 * create animation by resource id.
	 * @param pResId animation resource id.
	 * @throws Resources.NotFoundException
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private Animation createAnimation(int pResId) throws Resources.NotFoundException, XmlPullParserException, IOException {
		// Loads the animation XML through the activity's resources and parses it by hand with
		// createAnimationFromXml.
		return this.createAnimationFromXml(this.getMLActivity(), this.getMLActivity().getResources().getAnimation(pResId));
	}
	
	/**
	 * create animation by xml parsing.
	 * @param c android context.
	 * @param parser xml parser.
	 * @return animation.
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private Animation createAnimationFromXml(Context c, XmlPullParser parser) throws XmlPullParserException, IOException {
		// Starts at the parser's current depth with no parent set; every node reads from this same
		// AttributeSet, which reflects whichever tag the parser is on.
		return createAnimationFromXml(c, parser, null, Xml.asAttributeSet(parser));
		}
	
	/**
	 * create animation by xml parsing.
	 * @param c android context.
	 * @param parser xml parser.
	 * @param parent parent animation set.
	 * @param attrs xml attributes.
	 * @return animation.
	 * @throws XmlPullParserException
	 * @throws IOException
	 */
	private Animation createAnimationFromXml(Context c, XmlPullParser parser, AnimationSet parent, AttributeSet attrs) throws XmlPullParserException, IOException {
		Animation anim = null;
		int type;
		int depth = parser.getDepth();
		// Runs until the END_TAG that closes the starting depth, or the end of the document;
		// deeper tags are visited along the way, and only START_TAGs create animations.
		while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
			if (type != XmlPullParser.START_TAG) {
				continue;
				}
			String name = parser.getName();
			if (name.equals("set")) {
				// The set is built from attrs while the parser is on the set tag, then the
				// recursion consumes its children with the set as their parent before this loop
				// continues.
				anim = new AnimationSet(c, attrs);
				createAnimationFromXml(c, parser, (AnimationSet) anim, attrs);
			} else if (name.equals("alpha")) {
				anim = new AlphaAnimation(c, attrs);
			} else if (name.equals("scale")) {
				anim = new ScaleAnimation(c, attrs);
			} else if (name.equals("rotate")) {
				anim = new RotateAnimation(c, attrs);
			} else if (name.equals("translate")) {
				anim = new TranslateAnimation(c, attrs);
			} else {
				// Any other tag aborts parsing; inside refreshContent this lands in the catch that
				// swaps views without animation.
				throw new RuntimeException("Unknown animation name: " + parser.getName());
			}
			// Children are added to their enclosing set; at top level nothing is added, and the
			// root element's animation is what gets returned.
			if (parent != null) {
				parent.addAnimation(anim);
			}
		}
		// Null when no start tag was found.
		return anim;
	}
	
	/*
	 * public methods.
	 */
	
	/**
	 * set animation used when going back to the previous content.
	 * @param pEnterResId enter animation.
	 * @param pExitResId exit animation.
	 */
	public void setStartActivityAnimation(int pEnterResId, int pExitResId) {
		// Stores the ids used by the Back branch of refreshContent and enables that branch; the
		// XML is parsed again on each transition.
		this.mBack_Animation_Enter_ResId = pEnterResId;
		this.mBack_Animation_Exit_ResId = pExitResId;
		this.mSet_Back_Animation = true;
	}
	
	/**
	 * set animation used when a new content is started.
	 * @param pEnterResId enter animation.
	 * @param pExitResId exit animation.
	 */
	public void setFinishActivityAnimation(int pEnterResId, int pExitResId) {
		// Stores the ids used by the Front branch of refreshContent, which runs after startContent
		// pushes a content.
		this.mFront_Enter_ResId = pEnterResId;
		this.mFront_Exit_ResId = pExitResId;
		this.mSet_Front_Animation = true;
	}
	
	/**
	 * content stack 에 fragment 가 존재할시 이를 제거합니다.
	 */
	private void content_Back() {
		// Needs a non-empty stack; it detaches the top view, then pops and destroys that content.
		this.mParentTabContent.getContentLayout().removeView(mContentStack.get(mContentStack.size() - 1).getRootContainer());
		this.removeLastContent();
		// On the animated path the revealed view was already added before the animation started,
		// so the parent check keeps it from being added twice.
		if(this.mContentStack.size() > 0 && this.mContentStack.lastElement().getRootContainer().getParent() == null) {
			this.mParentTabContent.getContentLayout().addView(this.mContentStack.lastElement().getRootContainer(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		// The revealed content is resumed and shown only while the parent reports this tab as
		// showing.
		if(this.isShowing() && this.mContentStack.size() > 0) {
			this.mContentStack.lastElement().on3Resume();
			this.mContentStack.lastElement().onShow(E_OnShowDirection.Down, new JMVector<String>());
		}
	}
	
	/**
	 * leaves only the view of the top content in the layout and shows the top content.
	 */
	private void content_Front() {
		// Clearing first leaves only the top view attached, which also drops the previous view
		// once its exit animation is over.
		this.mParentTabContent.getContentLayout().removeAllViews();
		this.mParentTabContent.getContentLayout().addView(this.mContentStack.lastElement().getRootContainer(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if(this.isShowing() && this.mContentStack.size() > 0) {
			this.mContentStack.lastElement().on3Resume();
			this.mContentStack.lastElement().onShow(E_OnShowDirection.Down, new JMVector<String>());
		}
	}
	
	/**
	 * 해당 Content의 rootContainer가 Tab 하위에 위치되거나 destroy 됩니다.
	 * @param pDirection
	 */
	void refreshContent(final MLContentDirection pDirection) {
		if(this.mIsAnimating == false) {
			switch(pDirection) {
			case New:
				// New rebuilds the layout from the stack with no animation, and pauses or destroys
				// nothing.
				this.mParentTabContent.getContentLayout().removeAllViews();
				if(this.mContentStack.size() > 0) {
					this.mParentTabContent.getContentLayout().addView(this.mContentStack.lastElement().getRootContainer(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					if(this.isShowing()) {
						this.mContentStack.lastElement().on3Resume();
						this.mContentStack.lastElement().onShow(E_OnShowDirection.Down, new JMVector<String>());
					}
				}
				break;
			case Back:
				try {
					if(this.mSet_Back_Animation == true) {
						// Set before parsing so that further refreshes are dropped until the enter
						// animation ends.
						this.mIsAnimating = true;
						
						/*
						 * 현재 content 는 한단계 아래로 이동한다.
						 */
						Animation lBackEnter_Anim = this.createAnimation(this.mBack_Animation_Enter_ResId);
						// Popping and destroying the top content waits for the end of the enter
						// animation, which also clears mIsAnimating.
						lBackEnter_Anim.setAnimationListener(new AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								MLTab.this.content_Back();
								MLTab.this.mIsAnimating = false;
							}
							
						});
						Animation lBackExit_Anim = this.createAnimation(this.mBack_Animation_Exit_ResId);
						
						// Back assumes at least two contents: the one below the top is the view
						// being revealed.
						FrameLayout lBackEnter_View = this.mContentStack.get(this.mContentStack.size() - 2).getRootContainer();
						// addView fails on a view that already has a parent, so the view is
						// detached first and then added last, which draws it above the views
						// already in the layout.
						if(lBackEnter_View.getParent() != null) {
							this.mParentTabContent.getContentLayout().removeView(lBackEnter_View);
						}
						this.mParentTabContent.getContentLayout().addView(lBackEnter_View, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
						lBackEnter_View.startAnimation(lBackEnter_Anim);
						
						FrameLayout lBackExit_View = this.mContentStack.get(this.mContentStack.size() - 1).getRootContainer();
						// The exit animation has no listener; all cleanup hangs on the enter
						// animation ending.
						lBackExit_View.startAnimation(lBackExit_Anim);
					} else {
						/*
						 * 애니메이션이 없을시에는 관련된 로직이 즉시 처리 됩니다.
						 */
						this.content_Back();
					}
				} catch(Throwable e) {
					// On any failure the top content is popped and destroyed at once and the
					// layout is rebuilt from the new top without animation.
					JMLog.ex(e);
					this.removeLastContent();
					this.mParentTabContent.getContentLayout().removeAllViews();
					if(this.mContentStack.size() > 0) {
						this.mParentTabContent.getContentLayout().addView(this.mContentStack.lastElement().getRootContainer(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
						if(this.isShowing()) {
							this.mContentStack.lastElement().on3Resume();
							this.mContentStack.lastElement().onShow(E_OnShowDirection.Down, new JMVector<String>());
						}
					}
				}
				break;
			case Front:
				try {
					// Front assumes the new content was already pushed, so the top is the entering
					// view and size - 2 is the one leaving.
					if(this.mSet_Front_Animation == true) {
						this.mIsAnimating = true;
						
						/*
						 * 실질적으로 구현된 에니메이션으로 한다.
						 */
						Animation lFrontEnter_Anim = this.createAnimation(this.mFront_Enter_ResId);
						lFrontEnter_Anim.setAnimationListener(new AnimationListener() {
							
							@Override
							public void onAnimationStart(Animation animation) {
							}
							
							@Override
							public void onAnimationRepeat(Animation animation) {
							}
							
							@Override
							public void onAnimationEnd(Animation animation) {
								MLTab.this.content_Front();
								MLTab.this.mIsAnimating = false;
							}
							
						});
						Animation lFrontkExit_Anim = this.createAnimation(this.mFront_Exit_ResId);
						
						/*
						 * 앞으로 나올 Activity의 View를 Activity Class의 뷰로 지정하고,
						 * 에니메이션을 세팅에 따라 지정한다.
						 */
						FrameLayout lFrontEnter_View = this.mContentStack.get(this.mContentStack.size() - 1).getRootContainer();
						// The new top view is added last so it draws above the previous view while
						// both animate.
						this.mParentTabContent.getContentLayout().addView(lFrontEnter_View, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
						lFrontEnter_View.startAnimation(lFrontEnter_Anim);
						
						/*
						 * 뒤로 사라질 Activity 의 뷰에 에니메이션 Exit 를 지정한다.
						 */
						FrameLayout lFrontExit_View = this.mContentStack.get(this.mContentStack.size() - 2).getRootContainer();
						// The previous view stays attached during its exit animation and is
						// removed by content_Front's removeAllViews when the enter animation ends.
						lFrontExit_View.startAnimation(lFrontkExit_Anim);
					} else {
						/*
						 * 애니메이션이 없을경우는 즉시 관련된 로직이 처리 됩니다.
						 */
						this.content_Front();
					}
				} catch(Throwable e) {
					// A failure here leaves the stack unchanged and simply shows the top content
					// without animation.
					JMLog.ex(e);
					this.mParentTabContent.getContentLayout().removeAllViews();
					if(this.mContentStack.size() > 0) {
						this.mParentTabContent.getContentLayout().addView(this.mContentStack.lastElement().getRootContainer(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
						if(this.isShowing()) {
							this.mContentStack.lastElement().on3Resume();
							this.mContentStack.lastElement().onShow(E_OnShowDirection.Down, new JMVector<String>());
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	/*
	 * @Override method.
	 */
	
	@Override
	public void startContent(MLContent pContent) {
		try {
			if(this.mContentStack.size() > 0) {
				if(this.mContentStack.lastElement() != null) {
					// The current top is paused before the new content is created; a null top is
					// skipped.
					this.mContentStack.lastElement().on7Pause();
				}
			}
			MLContent lContent = MLContent.createContent(this, pContent);
			// Loading happens before the push, so an exception in startLoad leaves the stack as it
			// was before the activity is finished; on2Start runs before refreshContent attaches
			// the view.
			lContent.startLoad();
			this.mContentStack.add(lContent);
			lContent.on2Start();
			this.refreshContent(MLContentDirection.Front);
		} catch(Throwable e) {
			JMLog.ex(e);
			this.getMLActivity().finish();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}
	
	@Override
	public MLActivity getMLActivity() {
		return this.mParentTabContent.getMLActivity();
	}
	
	@Override
	public MLContent getParentMLContent() {
		return this.mParentTabContent;
	}
	
	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		// Every content in the stack receives the refresh, not only the visible top.
		for(MLContent lContent : this.mContentStack) {
			lContent.onRefreshContents(pRefreshContent, pVargs);
		}
	}
	
	@Override
	public void onChildContentDeployed(MLContent pChildContent) {
		/*
		 * the parent tab content is notified only once, on the first child deployment.
		 */
		if(this.mIsTabDeployed == false) {
			this.mParentTabContent.onChildTabDeployed(this);
			this.mIsTabDeployed = true;
		}
	}
	
	/**
	 * Destroys the popped content after removing it; an empty stack makes this a no-op.
	 */
	void removeLastContent() {
		if(this.mContentStack.size() > 0) {
			MLContent lContent = this.mContentStack.remove(this.mContentStack.size() - 1);
			lContent.on9Destroy();
		}
	}
	
	@Override
	public void back() {
		// The layout is cleared before deciding: an empty stack passes navigation to the parent
		// tab content's container, otherwise the Back transition runs.
		this.mParentTabContent.getContentLayout().removeAllViews();
		if(this.mContentStack.size() <= 0) {
			this.removeLastContent();
			this.mParentTabContent.getParentContainer().back();
		} else {
			this.refreshContent(MLContentDirection.Back);
		}
	}
	
	@Override
	public boolean isShowing(MLContent pJMContent) {
		// True only for the top content, and only while this tab is the one being shown and the
		// stack is non-empty.
		return this.isShowing() && this.mContentStack.size() > 0 ? this.mContentStack.lastElement().equals(pJMContent) : false;
	}
	
	private boolean isShowing() {
		// The parent decides which of its tabs counts as showing.
		return this.mParentTabContent.isShowingTab(this);
	}
	
	@Override
	public void onShow(E_OnShowDirection pDirection, JMVector<String> pSettled) {
		// Down passes the event to the top content only; Up forwards it to the parent tab content.
		switch(pDirection) {
		case Down:
			if(this.mContentStack.size() > 0) {
				this.mContentStack.lastElement().onShow(pDirection, pSettled);
			}
			break;
		case Up:
			this.mParentTabContent.onShow(pDirection, pSettled);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void setTitleBar(MLTitleBar pTitleBar) {
		// Contents in this tab set the title bar on the container that holds the parent tab
		// content, not on the tab itself.
		this.mParentTabContent.getParentContainer().setTitleBar(pTitleBar);
	}
	
	/**
	 * The transition refreshContent performs: New rebuilds the layout without animation, Back
	 * reveals the content below the top, and Front shows a freshly pushed content.
	 */
	public enum MLContentDirection {
		
		New,
		Back,
		Front
		
	}
	
}
