/*
 * Runs a ten-question picture quiz inside one full-screen Android activity. The lifecycle
 * callbacks create a process-wide BA. Once the first layout pass gives the root view a size, they
 * also create a per-activity BA, which raises the named events that the static underscore methods
 * handle. Those handlers share static state: the shuffled order in _qnumbers, the question and
 * answer tables loaded from a CSV asset, the position counters and the score. Taps on start,
 * answer and done drive the cycle start, ten questions, result, next ten, and the order is
 * reshuffled once all forty questions are used. Pauses go through _wait, which pumps UI messages,
 * so handlers can run in the middle of one another.
 */
package com.miriDex;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The static quiz handlers reach views only through mostCurrent, which onCreate and onResume set
 * and onPause clears.
 */
public class main extends android.app.Activity implements B4AActivity{
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width; each onCreate resets it so
	 * the new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. It selects the process setup
	 * branch in onCreate and the splash sequence in _activity_create.
	 */
	static boolean isFirst = true;
    /**
     * Guards _process_globals so that it runs once per process, however many times the activity is
     * recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so that a later onCreate can finish it
     * if it is still alive.
     */
    public static WeakReference<Activity> previousOne;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			// The process BA is built only on the first creation. loadHtSubs records this class's
			// handler methods, which subExists and raiseEvent later look up by name.
			processBA = new BA(this.getApplicationContext(), null, null, "com.miriDex", "com.miriDex.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes the older instance so that only one copy of this screen stays alive; a
			// reference to itself is skipped.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Window features must be requested before content is attached, so this call has to
        // precede setContentView.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the old activity BA reference until afterFirstLayout builds a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Starts polling every 5 ms for the first measured size; the activity BA and every event
		// wait for it.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. It stops without action if the
	 * layout is already handled or no instance is current, for example after a pause that came
	 * before layout.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the size measured on the first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, then raises globals, activity_create and activity_resume
	 * in that order, and finally asks for the menu to be rebuilt.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout poll was pending; in that case
        // this stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.miriDex", "com.miriDex.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.miriDex.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process, but the globals event runs on every creation and
        // resets the static quiz counters before activity_create reads them.
        initializeProcessGlobals();        
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can run for seconds, because its _wait calls pump messages. If the
		// activity was paused during that time, mostCurrent no longer points here and the resume
		// step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items are added inside activity_create, possibly after the system built the menu.
        // invalidateOptionsMenu is looked up by reflection because it exists only from API 11, and
        // it makes onCreateOptionsMenu run again with the new items.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

    }
    /**
     * The list is created lazily on the first item; duplicate items are kept and each one appears
     * in the menu.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false shows no menu when nothing was added.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Called through reflection for the same API-level reason as above.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased, so an item added with event "Help" raises help_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}    
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender; _help_click compares it with "About" and
			// "Exit".
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Null until the first key press, after which the result of subExists is cached.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled after a post, and the press is reported
			// as consumed at once. The handler's result then only decides whether the activity
			// finishes.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler synchronously; a false result falls through to the
				// default key handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from the handler consumes the key. False on the back key finishes
		 * the activity, and false on any other key leaves it unconsumed.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Uses the same rule as key down: null or true consumes the key. Here no key finishes
			// the activity.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the intent so that getIntent returns the newest one; no event is raised.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no pause event to raise.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the handler's userclosed argument.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on the first run, as on create will take care
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume after onResume returns, but only if the instance it was posted for is
     * still the current one when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// Results from started activities are handed to the process BA to dispatch.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals, which allocates fresh wrappers and resets the quiz
		// state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * True exactly when an instance is current, that is, created or resumed and not yet paused.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (mostCurrent != null);
        return vis;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public giuseppe.salvi.icos.library.ICOSFadeAnimation _f = null;
public anywheresoftware.b4a.objects.AnimationWrapper _an1 = null;
public anywheresoftware.b4a.objects.AnimationWrapper _an2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _oooapple = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _pic1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _pic2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _pic3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _frame1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _frame2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _frame3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _frame1i = null;
public anywheresoftware.b4a.objects.LabelWrapper _frame2i = null;
public anywheresoftware.b4a.objects.LabelWrapper _frame3i = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _anbut1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _anbut2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _anbut3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblactualquestion = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblquestion1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblscore = null;
public anywheresoftware.b4a.objects.LabelWrapper _startlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _resultlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _verlbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _thepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _questionpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _aboutpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _startpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _donepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _splashpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _startbut = null;
public anywheresoftware.b4a.objects.ButtonWrapper _donebut = null;
public anywheresoftware.b4a.objects.ButtonWrapper _aboutbut = null;
public anywheresoftware.b4a.objects.LabelWrapper _donelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _aboutlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _abouttitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _abouttitle2 = null;
public anywheresoftware.b4a.phone.Phone.PhoneIntents _ph = null;
public anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _pictureholder = null;
/**
 * Loop counter shared by _randomizequestions and _swapanswers.
 */
public static int _i = 0;
/**
 * Three slots that _swapanswers fills with 1, 2, 3 and shuffles into a new answer order.
 */
public static int[] _answers = null;
/**
 * 1 for the start view, 2 for the question view, 3 for the result view. _help_click and
 * _aboutbut_click use it to hide and restore the right panel.
 */
public static int _curview = 0;
/**
 * 1-based question index into _tquest, _answer and _canswer, taken from _qnumbers.
 */
public static int _thequestion = 0;
/**
 * Position within the current round, from 1 to 10; reaching 11 ends the round.
 */
public static int _questionnumber = 0;
/**
 * 1-based position in _qnumbers that carries across rounds; once it passes _noq, _donebut_click
 * reshuffles.
 */
public static int _questionpos = 0;
public static int _thescore = 0;
public static String _thescoret = "";
/**
 * Sized 41 and filled from index 1, so slot 0 stays empty.
 */
public static String[] _tquest = null;
public static String _imp1 = "";
public static String _imp2 = "";
public static String _imp3 = "";
public static String _starttxt = "";
/**
 * Rows 1 to 3 hold the three answer values for each question index; row 0 stays empty.
 */
public static String[][] _answer = null;
/**
 * The button number, 1 to 3, of the correct answer. Each _swapanswers call rewrites it together
 * with the answer rows.
 */
public static int[] _canswer = null;
public static int _aq = 0;
/**
 * A shuffled permutation of 1.._noq that fixes the order in which questions are asked.
 */
public static int[] _qnumbers = null;
/**
 * Set to 40 in activity_create after _globals zeroed it; _pt becomes the number of full rounds
 * that fit.
 */
public static int _noq = 0;
public static int _pt = 0;
/**
 * True during the pause after an answer; the answer handlers ignore taps while it is set.
 */
public static boolean _checking = false;
public static String _versionstring = "";
/**
 * In the question view, the restore calls _getquestion, which reshuffles the current question's
 * answers and replays the cover fades. The score and position do not change.
 */
public static String  _aboutbut_click() throws Exception{
mostCurrent._aboutpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// restore the view that was hidden when the about panel was shown
switch (_curview) {
case 1:
mostCurrent._thepanel.LoadLayout("startp",mostCurrent.activityBA);
mostCurrent._startlabel.setText((Object)(_starttxt));
mostCurrent._startpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
case 2:
mostCurrent._thepanel.LoadLayout("questionp",mostCurrent.activityBA);
mostCurrent._questionpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_getquestion();
mostCurrent._lblquestion1.setText((Object)("Question "+BA.NumberToString(_questionnumber)+" of 10"));
mostCurrent._lblscore.setText((Object)("Score : "+BA.NumberToString(_thescore)+" out of 10"));
 break;
case 3:
mostCurrent._thepanel.LoadLayout("donep",mostCurrent.activityBA);
mostCurrent._donepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_donebit();
 break;
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_noq = (int) (40);
// Whole rounds before a repeat: 40 / 10.0 = 4.0, so 4.
_pt = (int) (_noq/(double)10);
// Only the first creation shows the splash: a fade-in of 4000 ms, a 5000 ms wait so it can finish
// and hold, then a fade-out of 1800 ms.
if (_firsttime) { 
mostCurrent._activity.LoadLayout("MainSplash",mostCurrent.activityBA);
mostCurrent._thepanel.LoadLayout("splashpanel",mostCurrent.activityBA);
mostCurrent._splashpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._f.FadeIn(mostCurrent.activityBA,"a",(long) (4000));
mostCurrent._f.StartAnim((android.view.View)(mostCurrent._oooapple.getObject()));
_wait((int) (5000));
mostCurrent._f.FadeOut(mostCurrent.activityBA,"a",(long) (1800));
mostCurrent._f.StartAnim((android.view.View)(mostCurrent._oooapple.getObject()));
};
// This 1800 ms wait runs on every creation. After the splash it covers the fade-out.
_wait((int) (1800));
if (_firsttime) { 
mostCurrent._splashpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._thepanel.LoadLayout("startp",mostCurrent.activityBA);
// The start button stays hidden until the intro text has slid in and the 900 ms wait below has
// passed.
mostCurrent._startbut.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Grows the picture from zero to full size around its centre over 500 ms.
mostCurrent._an1.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(mostCurrent._pictureholder.getObject()));
mostCurrent._an1.setDuration((long) (500));
mostCurrent._an1.Start((android.view.View)(mostCurrent._pictureholder.getObject()));
_versionstring = mostCurrent._pm.GetVersionName("com.miriDex");
mostCurrent._verlbl.setText((Object)("Version "+_versionstring));
// Built from _noq and _pt, so with 40 questions it mentions 40 and 4. It is kept in _starttxt so
// that _aboutbut_click can restore it.
_starttxt = "Click on the picture which answers the question. There are "+BA.NumberToString(_noq)+" questions in total, which are randomised, then ten questions are picked. Than means you can play "+BA.NumberToString(_pt)+" times before you get a question repeated in a single session.";
mostCurrent._startlabel.setText((Object)(_starttxt));
mostCurrent._startpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Sets up the first round: start view, question 1 at position 1, score 0.
_curview = (int) (1);
_questionnumber = (int) (1);
_aq = _questionnumber;
_questionpos = _questionnumber;
_thescore = (int) (0);
// Both items use the event name "Help", so both raise help_click, told apart by title.
mostCurrent._activity.AddMenuItem("About","Help");
mostCurrent._activity.AddMenuItem("Exit","Help");
// Slides the start text up from 300 dip below its place to its final position over 500 ms.
mostCurrent._an2.InitializeTranslate(mostCurrent.activityBA,"startlabel",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._an2.setDuration((long) (500));
mostCurrent._an2.Start((android.view.View)(mostCurrent._startlabel.getObject()));
_wait((int) (900));
mostCurrent._startbut.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * No work on pause or resume; the quiz state lives in static fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Button 1 scores when the current question's correct position, after _swapanswers, is 1. It shows
 * a tick or cross image, then _checkq moves on.
 */
public static String  _anbut1_click() throws Exception{
// a tap while the last answer is held does nothing
if (_checking) { return "";};
if (_canswer[_thequestion]==1) { 
mostCurrent._anbut1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"correct.png").getObject()));
// The score rises only on a correct tap, so it never exceeds the number of answered questions.
_thescore = (int) (_thescore+1);
 }else {
mostCurrent._anbut1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wrong.png").getObject()));
 };
_checkq();
return "";
}
public static String  _anbut2_click() throws Exception{
if (_checking) { return "";};
if (_canswer[_thequestion]==2) { 
mostCurrent._anbut2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"correct.png").getObject()));
_thescore = (int) (_thescore+1);
 }else {
mostCurrent._anbut2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wrong.png").getObject()));
 };
_checkq();
return "";
}
public static String  _anbut3_click() throws Exception{
if (_checking) { return "";};
if (_canswer[_thequestion]==3) { 
mostCurrent._anbut3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"correct.png").getObject()));
_thescore = (int) (_thescore+1);
 }else {
mostCurrent._anbut3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wrong.png").getObject()));
 };
_checkq();
return "";
}
/**
 * Updates the score and holds for 2.5 s, then advances. After the tenth answer, _questionnumber
 * becomes 11, which shows the result view and skips loading another question.
 */
public static String  _checkq() throws Exception{
mostCurrent._lblscore.setText((Object)("Score : "+BA.NumberToString(_thescore)+" out of 10"));
// _wait pumps messages, so without this flag a tap during the pause could score the same question
// again.
_checking = anywheresoftware.b4a.keywords.Common.True;
_wait((int) (2500));
_checking = anywheresoftware.b4a.keywords.Common.False;
_questionnumber = (int) (_questionnumber+1);
_questionpos = (int) (_questionpos+1);
_aq = (int) (_aq+1);
// ten questions answered: show the result screen
if (_questionnumber>10) { 
mostCurrent._thepanel.LoadLayout("donep",mostCurrent.activityBA);
mostCurrent._questionpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._donepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_curview = (int) (3);
_donebit();
 };
// Loads the next question only while positions remain and the round is unfinished. For example,
// round 2 ends with _questionpos 21, which _donebut_click then reads as _qnumbers[20].
if (_questionpos<_noq+1) { 
if (_questionnumber<11) { 
_thequestion = _qnumbers[(int) (_questionpos-1)];
_getquestion();
 };
 };
return "";
}
/**
 * Picks the result message by score and scales in the final score, then the message 200 ms later.
 */
public static String  _donebit() throws Exception{
mostCurrent._resultlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._donelabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_thescoret = "Your final score is "+BA.NumberToString(_thescore)+" out of 10";
mostCurrent._donelabel.setText((Object)(_thescoret));
mostCurrent._lblscore.setText((Object)(_thescore));
mostCurrent._resultlabel.setText((Object)("Are you sure you're on the right pills?"));
// The later checks override the earlier ones. A score of 0 gets its own text, 1 to 5 keep the
// default, 6 to 9 get the ">5" text, and 10 overrides that with the last text.
if (_thescore==0) { 
mostCurrent._resultlabel.setText((Object)("Pathetic Earthling, hurling your body out into the void."));};
if (_thescore>5) { 
mostCurrent._resultlabel.setText((Object)("You can't beat the human spirit. Go, Flash, go!"));};
if (_thescore==10) { 
mostCurrent._resultlabel.setText((Object)("Long live Flash. You've saved your Earth!"));};
mostCurrent._an1.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(mostCurrent._donelabel.getObject()));
mostCurrent._an1.setDuration((long) (500));
mostCurrent._donelabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._an1.Start((android.view.View)(mostCurrent._donelabel.getObject()));
mostCurrent._an2.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(mostCurrent._resultlabel.getObject()));
mostCurrent._an2.setDuration((long) (500));
_wait((int) (200));
mostCurrent._resultlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._an2.Start((android.view.View)(mostCurrent._resultlabel.getObject()));
return "";
}
/**
 * Starts the next round at the current position in _qnumbers with the score reset; no CSV reload
 * happens unless the order is used up.
 */
public static String  _donebut_click() throws Exception{
mostCurrent._thepanel.LoadLayout("questionp",mostCurrent.activityBA);
mostCurrent._questionpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._donepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_curview = (int) (2);
_thescore = (int) (0);
mostCurrent._lblscore.setText((Object)("Score : "+BA.NumberToString(_thescore)+" out of 10"));
_questionnumber = (int) (1);
_aq = _questionnumber;
// all questions used up: start over with a fresh shuffle
if (_questionpos>_noq) { 
_questionpos = (int) (1);
_randomizequestions();
 };
// Continues from the position where the previous round stopped, or from 1 after a reshuffle.
_thequestion = _qnumbers[(int) (_questionpos-1)];
_getquestion();
return "";
}
public static String  _endbut_click() throws Exception{
// The exit menu item in _help_click makes the same call.
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Reshuffles the answer order for _thequestion, loads three pictures named from the answer values,
 * resets the answer buttons, then fades the cover frames away one by one.
 */
public static String  _getquestion() throws Exception{
_swapanswers(_thequestion);
// The answer values are used only to build asset names, for example "picture" + value + ".jpg".
mostCurrent._imp1 = mostCurrent._answer[(int) (1)][_thequestion];
mostCurrent._imp2 = mostCurrent._answer[(int) (2)][_thequestion];
mostCurrent._imp3 = mostCurrent._answer[(int) (3)][_thequestion];
mostCurrent._lblactualquestion.setText((Object)(_tquest[_thequestion]));
// The covers are shown before the pictures change, so the new pictures are revealed by the fades.
mostCurrent._frame1i.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._frame2i.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._frame3i.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pic1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"picture"+_imp1+".jpg").getObject()));
mostCurrent._pic2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"picture"+_imp2+".jpg").getObject()));
mostCurrent._pic3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"picture"+_imp3+".jpg").getObject()));
mostCurrent._anbut1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clear.png").getObject()));
mostCurrent._anbut2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clear.png").getObject()));
mostCurrent._anbut3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"clear.png").getObject()));
mostCurrent._lblquestion1.setText((Object)("Question "+BA.NumberToString(_questionnumber)+" of 10"));
// fade out the cover frames one after another to reveal the pictures
mostCurrent._f.FadeOut(mostCurrent.activityBA,"a",(long) (400));
mostCurrent._f.StartAnim((android.view.View)(mostCurrent._frame1i.getObject()));
_wait((int) (400));
mostCurrent._frame1i.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._f.FadeOut(mostCurrent.activityBA,"a",(long) (400));
mostCurrent._f.StartAnim((android.view.View)(mostCurrent._frame2i.getObject()));
_wait((int) (400));
mostCurrent._frame2i.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._f.FadeOut(mostCurrent.activityBA,"a",(long) (400));
mostCurrent._f.StartAnim((android.view.View)(mostCurrent._frame3i.getObject()));
_wait((int) (400));
mostCurrent._frame3i.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Runs _process_globals at most once per process.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            _process_globals();
        } catch (Exception e) {
            // Wraps checked exceptions so the caller needs no throws clause.
            throw new RuntimeException(e);
        }
    }
}
/**
 * Allocates a fresh wrapper for each view field and resets the counters and tables. This runs on
 * every activity creation.
 */
public static String  _globals() throws Exception{
mostCurrent._f = new giuseppe.salvi.icos.library.ICOSFadeAnimation();
mostCurrent._an1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._an2 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._oooapple = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pic1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pic2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pic3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_i = 0;
mostCurrent._frame1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._frame2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._frame3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._frame1i = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._frame2i = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._frame3i = new anywheresoftware.b4a.objects.LabelWrapper();
_answers = new int[(int) (3)];
;
_curview = 0;
mostCurrent._anbut1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._anbut2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._anbut3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_thequestion = 0;
_questionnumber = 0;
_questionpos = 0;
_thescore = 0;
mostCurrent._thescoret = "";
mostCurrent._lblactualquestion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblquestion1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblscore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._startlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._resultlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._verlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._thepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._questionpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._aboutpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._startpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._donepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._splashpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._startbut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._donebut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._aboutbut = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._donelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._aboutlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abouttitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abouttitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
// Size 41 lets question indices 1 to 40 be used directly.
mostCurrent._tquest = new String[(int) (41)];
java.util.Arrays.fill(mostCurrent._tquest,"");
mostCurrent._imp1 = "";
mostCurrent._imp2 = "";
mostCurrent._imp3 = "";
mostCurrent._starttxt = "";
// Four rows so that answer positions 1 to 3 can index them directly.
mostCurrent._answer = new String[(int) (4)][];
{
int d0 = mostCurrent._answer.length;
int d1 = (int) (41);
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._answer[i0] = new String[d1];
java.util.Arrays.fill(mostCurrent._answer[i0],"");
}
}
;
_canswer = new int[(int) (41)];
;
_aq = 0;
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// One slot for each of the 40 questions, holding question indices 1 to 40 once filled.
_qnumbers = new int[(int) (40)];
;
_noq = 0;
_pt = 0;
mostCurrent._pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
mostCurrent._versionstring = "";
mostCurrent._pictureholder = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public static String  _help_click() throws Exception{
// switchObjectToInt gives 0 for "About", 1 for "Exit", and -1 for any other sender, which matches
// no case and does nothing.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA),(Object)("About"),(Object)("Exit"))) {
case 0:
mostCurrent._thepanel.LoadLayout("aboutp",mostCurrent.activityBA);
_versionstring = mostCurrent._pm.GetVersionName("com.miriDex");
mostCurrent._abouttitle2.setText((Object)("Version "+_versionstring));
// Hides the panel of the current view so that _aboutbut_click can bring it back.
switch (_curview) {
case 1:
mostCurrent._startpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2:
mostCurrent._questionpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 3:
mostCurrent._donepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
mostCurrent._aboutpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
case 1:
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break;
}
;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Rebuilds the shuffled order, reloads all questions from the CSV asset, then shows the first
 * question. The reload also undoes any earlier answer reshuffles.
 */
public static String  _randomizequestions() throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.collections.List _csv = null;
String[] _record = null;
int _j = 0;
int _k = 0;
mostCurrent._lblquestion1.setText((Object)("Question "+BA.NumberToString(_questionnumber)+" of 10"));
mostCurrent._lblscore.setText((Object)("Score : "+BA.NumberToString(_thescore)+" out of 10"));
{
final int step2 = 1;
final int limit2 = (int) (_noq-1);
_i = (int) (0) ;
// Fills positions 0.._noq-1 with question indices 1.._noq before shuffling.
for (;_i <= limit2 ;_i = _i + step2 ) {
_qnumbers[_i] = (int) (_i+1);
 }
};
_shufflearray(_qnumbers);
_thequestion = _qnumbers[(int) (0)];
_su = new anywheresoftware.b4a.objects.StringUtils();
_csv = new anywheresoftware.b4a.objects.collections.List();
_csv.Initialize();
// each record: question | answer 1 | answer 2 | answer 3 | correct answer index
_csv = _su.LoadCSV(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flashdata.csv",BA.ObjectToChar("|"));
_j = 0;
// Starting at 1 puts CSV row i at question index i + 1, matching the 1-based _qnumbers.
_j = (int) (1);
{
final int step36 = 1;
final int limit36 = (int) (_csv.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit36 ;_i = _i + step36 ) {
_record = new String[(int) (0)];
java.util.Arrays.fill(_record,"");
_record = (String[])(_csv.Get(_i));
{
final int step39 = 1;
final int limit39 = (int) (_record.length-1);
_k = (int) (0) ;
for (;_k <= limit39 ;_k = _k + step39 ) {
switch (_k) {
case 0:
// A "~" in the file becomes a double quote in the question text.
mostCurrent._tquest[_j] = _record[_k].replace("~","\"");
 break;
case 1:
mostCurrent._answer[(int) (1)][_j] = _record[_k];
 break;
case 2:
mostCurrent._answer[(int) (2)][_j] = _record[_k];
 break;
case 3:
mostCurrent._answer[(int) (3)][_j] = _record[_k];
 break;
case 4:
// Parsed as a double and truncated, so "2" and "2.0" both give 2. Text that is not a number throws
// NumberFormatException.
_canswer[_j] = (int) ((double)(Double.parseDouble(_record[_k])));
 break;
}
;
 }
};
_j = (int) (_j+1);
 }
};
_getquestion();
return "";
}
public static String  _shufflearray(int[] _intarray) throws Exception{
int _i = 0;
int _j = 0;
int _temp = 0;
_i = 0;
_j = 0;
_temp = 0;
// Fisher-Yates shuffle in place
{
final int step3 = -1;
final int limit3 = (int) (0);
_i = (int) ((_intarray.length)-1) ;
for (;_i >= limit3 ;_i = _i + step3 ) {
// Rnd with an upper bound of i + 1 gives an index from 0 to i, so every position can stay or swap;
// at i = 0 the element swaps with itself.
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_i+1));
_temp = _intarray[_j];
_intarray[_j] = _intarray[_i];
_intarray[_i] = _temp;
 }
};
return "";
}
/**
 * Shows the question view and builds a fresh order, which also loads and shows the first question.
 */
public static String  _startbut_click() throws Exception{
mostCurrent._thepanel.LoadLayout("questionp",mostCurrent.activityBA);
mostCurrent._startpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._questionpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_curview = (int) (2);
_randomizequestions();
return "";
}
/**
 * The parameter hides the static _questionnumber, so every index here uses the question index that
 * was passed in.
 */
public static String  _swapanswers(int _questionnumber) throws Exception{
String _temp1 = "";
String _temp2 = "";
String _temp3 = "";
_temp1 = "";
_temp2 = "";
_temp3 = "";
{
final int step2 = 1;
final int limit2 = (int) (2);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_answers[_i] = (int) (_i+1);
 }
};
// For example, if the shuffle gives {3,1,2} and the correct answer was 1, it now sits at position
// 2, so _canswer becomes 2. Row 1 takes old row 3, row 2 takes old row 1, and row 3 takes old row
// 2.
_shufflearray(_answers);
// remap the correct answer index to its new shuffled position
int _correct = 0;
_correct = _canswer[_questionnumber];
if (_correct==_answers[(int) (0)]) { 
_canswer[_questionnumber] = (int) (1);};
if (_correct==_answers[(int) (1)]) { 
_canswer[_questionnumber] = (int) (2);};
if (_correct==_answers[(int) (2)]) { 
_canswer[_questionnumber] = (int) (3);};
// The values are copied out first, because writing the rows in place would overwrite answers not
// yet moved.
_temp1 = mostCurrent._answer[_answers[(int) (0)]][_questionnumber];
_temp2 = mostCurrent._answer[_answers[(int) (1)]][_questionnumber];
_temp3 = mostCurrent._answer[_answers[(int) (2)]][_questionnumber];
mostCurrent._answer[(int) (1)][_questionnumber] = _temp1;
mostCurrent._answer[(int) (2)][_questionnumber] = _temp2;
mostCurrent._answer[(int) (3)][_questionnumber] = _temp3;
return "";
}
/**
 * Callers that must not be re-entered during the pause guard themselves, as _checkq does with
 * _checking.
 */
public static String  _wait(int _milliseconds) throws Exception{
long _now = 0L;
_now = 0L;
// busy-wait for the given milliseconds while keeping the UI responsive
_now = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_milliseconds);
// The loop spins until the deadline while DoEvents handles pending UI messages. During the wait,
// taps can start other event handlers in the middle of this code.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_now) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
public static String  _webbut_click() throws Exception{
// Starts an activity from the browser intent built by PhoneIntents for the given address.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._ph.OpenBrowser("http://www.quizvendor.example/android")));
return "";
}
}
