// Stand-in for the BASIC-for-Android runtime's ImageViewWrapper: an image view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	public void setBitmap(Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
}
