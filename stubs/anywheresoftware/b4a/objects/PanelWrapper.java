// Stand-in for the BASIC-for-Android runtime's PanelWrapper: a view group that loads layouts.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	/**
	 * Inflates res/layout/NAME.xml into this panel. Each view with an id N is handed to the
	 * activity's field _N, and a tap on it raises the sub N_click where there is one.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		// B4A loads a designer .bal layout, but this stub inflates Android XML instead.
		int layout = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		if (layout == 0)
			throw new IllegalArgumentException("Layout not found: " + name);
		int first = view.getChildCount();
		LayoutInflater.from(ba.context).inflate(layout, view, true);
		for (int i = first; i < view.getChildCount(); i++)
			bind(view.getChildAt(i), ba);
	}

	private static void bind(View v, final BA ba) throws Exception {
		if (v.getId() != View.NO_ID) {
			final String id = v.getResources().getResourceEntryName(v.getId());
			try {
				Field field = ba.activity.getClass().getField("_" + id);
				ViewWrapper<?> wrapper = (ViewWrapper<?>) field.get(Modifier.isStatic(field.getModifiers()) ? null : ba.activity);
				if (wrapper != null)
					wrapper.setObject(v);
			} catch (NoSuchFieldException e) {
				// a view that the code only taps, never names
			}
			if (ba.subExists(id + "_click"))
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View clicked) {
						ba.raiseEvent(clicked, id + "_click");
					}
				});
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba);
	}
}
