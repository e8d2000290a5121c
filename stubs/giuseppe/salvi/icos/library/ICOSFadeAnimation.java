// Stand-in for the ICOS fade library: alpha animations that fade a view in or out; the view
// keeps its own visibility, which the caller sets. Written for this app from what main.java calls.
package giuseppe.salvi.icos.library;

import android.view.View;
import android.view.animation.AlphaAnimation;

import anywheresoftware.b4a.BA;

public class ICOSFadeAnimation {
	private AlphaAnimation animation;

	public void FadeIn(BA ba, String eventName, long duration) {
		fade(0, 1, duration);
	}

	public void FadeOut(BA ba, String eventName, long duration) {
		fade(1, 0, duration);
	}

	private void fade(float from, float to, long duration) {
		animation = new AlphaAnimation(from, to);
		animation.setDuration(duration);
	}

	public void StartAnim(View view) {
		view.startAnimation(animation);
	}
}
