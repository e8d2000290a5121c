// Stand-in for the BASIC-for-Android runtime's Common keywords: the members main.java calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Random;

import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1;
	public static final Files File = new Files();
	public static final Clock DateTime = new Clock();
	private static final Random random = new Random();
	private static final ArrayDeque<Runnable> openDoEvents = new ArrayDeque<Runnable>();
	private static final Method nextMessage;

	static {
		try {
			nextMessage = MessageQueue.class.getDeclaredMethod("next");
			nextMessage.setAccessible(true);
		} catch (NoSuchMethodException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static class Files {
		public String getDirAssets() {
			return "AssetsDir";
		}

		/** Opens a file of the given folder; the assets folder is read from the package's assets. */
		public InputStream OpenInput(String dir, String fileName) throws IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}
	}

	public static class Clock {
		public long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class BitmapWrapper {
		private final Bitmap bitmap;

		BitmapWrapper(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		try (InputStream in = File.OpenInput(dir, fileName)) {
			return new BitmapWrapper(BitmapFactory.decodeStream(in));
		}
	}

	/**
	 * Runs the main thread's messages that are already due: a marker posted now comes after them
	 * in the queue, and the loop ends when it is reached. A marker reached inside a deeper
	 * DoEvents call goes to the back of the queue until its own call is the innermost.
	 */
	public static void DoEvents() throws Exception {
		Runnable marker = new Runnable() {
			public void run() {
				if (openDoEvents.peek() != this && openDoEvents.contains(this))
					BA.handler.post(this);
			}
		};
		openDoEvents.push(marker);
		BA.handler.post(marker);
		MessageQueue queue = Looper.getMainLooper().getQueue();
		try {
			Message message;
			do {
				message = (Message) nextMessage.invoke(queue);
				if (message == null)
					return;
				message.getTarget().dispatchMessage(message);
			} while (message.getCallback() != marker);
		} finally {
			openDoEvents.pop();
		}
	}

	/** A random integer from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}
}
