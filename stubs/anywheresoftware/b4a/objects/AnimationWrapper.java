// Stand-in for the BASIC-for-Android runtime's AnimationWrapper: scale and move animations.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
	private Animation animation;

	/** Scales the view about its centre. */
	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
		animation = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	}

	/** Moves the view from (fromDX, fromDY) to (toDX, toDY), in pixels from its place. */
	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		animation = new TranslateAnimation(fromDX, toDX, fromDY, toDY);
	}

	public void setDuration(long duration) {
		animation.setDuration(duration);
	}

	/**
	 * Ignores eventName, so AnimationEnd is never raised, unlike B4A.
	 */
	public void Start(View view) {
		view.startAnimation(animation);
	}
}
