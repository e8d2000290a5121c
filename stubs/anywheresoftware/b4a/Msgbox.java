// Stand-in for the BASIC-for-Android runtime's Msgbox. This app opens no dialogs, so there is
// never one to close.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean addToWaitingList) {
	}
}
