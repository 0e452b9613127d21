/*
 * Entry screen that shows a first-run About dialog or starts the normal splash work. When the
 * "checker" preference is 0 or absent the dialog is shown; otherwise SplashTask runs on a new
 * background thread.
 */
package restart.sign.translator;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class SplashActivity extends Activity {
	SharedPreferences preferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState); 
	    setContentView(R.layout.fragment_splash);
	    preferences=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    
	    if (preferences.getInt("checker", 0) == 0) {
	    	final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_view);
			dialog.setTitle("About");
			// The back key and touches outside do not dismiss the dialog. The button1 listener
			// receives the dialog so it can act on it.
			dialog.setCancelable(false);
			dialog.findViewById(R.id.button1).setOnClickListener(new AboutDialogListener(this, dialog));
					dialog.show();
	    }
	   else
		   new Thread(new SplashTask(this)).start();
	  		    
	  }
}
