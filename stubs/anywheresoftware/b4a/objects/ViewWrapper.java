// Stand-in for the BASIC-for-Android runtime's ViewWrapper: holds the view that a layout gave it.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;

	public T getObject() {
		return view;
	}

	@SuppressWarnings("unchecked")
	void setObject(View view) {
		this.view = (T) view;
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
