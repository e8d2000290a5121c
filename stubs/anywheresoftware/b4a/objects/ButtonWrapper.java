// Stand-in for the BASIC-for-Android runtime's ButtonWrapper: a button.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
}
