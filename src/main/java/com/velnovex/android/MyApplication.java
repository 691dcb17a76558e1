/*
 * Keeps one shared object that records each activity passed to addActivity, so that exitApp can
 * finish them all and then end the process. getInstance creates the object lazily under the class
 * lock, and this class never removes entries from the list.
 */
package com.velnovex.android;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyApplication extends Application {
	  private List activities = new ArrayList();
	  private static MyApplication instance;
	 
	  private MyApplication()
	  {
	  }
	 
	  /**
	   * Synchronized so two threads calling at once cannot create two instances.
	   */
	  public static synchronized MyApplication getInstance()
	  {
	    if (null == instance) {
	      instance = new MyApplication();
	    }
	    return instance;
	  }
	 
	  public final void addActivity(Activity activity)
	  {
	    this.activities.add(activity);
	  }
	 
	  // Finishes every registered activity and then ends the process
	  public final void exitApp()
	  {
	    new StringBuilder().append("exit activityList size:").append(this.activities.size()).toString();
	    try {
	      Iterator iterator = this.activities.iterator();
	      while (iterator.hasNext()) {
	        Activity activity = (Activity)iterator.next();
	        // Null entries are skipped rather than failing the loop.
	        if (activity != null)
	          activity.finish();
	      }
	    }
	    catch(Exception e)
	    {
	      e.printStackTrace();
	    }
	    finally {
	      // Inside finally, so the process exits with status 0 even if finishing an activity
	      // throws.
	      System.exit(0);
	    }
	  }
}
