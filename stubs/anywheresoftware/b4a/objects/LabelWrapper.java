// Stand-in for the BASIC-for-Android runtime's LabelWrapper: a text view.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void setText(Object text) {
		view.setText(String.valueOf(text));
	}
}
