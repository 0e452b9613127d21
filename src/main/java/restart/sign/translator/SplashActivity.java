package restart.sign.translator;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

public class SplashActivity extends Activity {
	SharedPreferences preferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState); 
	    setContentView(R.layout.fragment_splash);
	    preferences=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	    final Thread thread = new Thread(new SplashTask(this));
	    
	    // A stored "checker" of 0, including the unset default, shows the About dialog instead of
	    // starting the splash thread.
	    final int value = preferences.getInt("checker", 0);
	    if(value==0){
	    	final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_view);
			dialog.setTitle("About");
			// Not cancelable, so back presses and outside taps cannot dismiss it and the button is
			// the only way out.
			dialog.setCancelable(false);
			Button button = dialog.findViewById(R.id.button1);
			button.setOnClickListener(new AboutDialogListener(this, dialog));
					dialog.show();
	    }
	   else
		   thread.start();
	  		    
	  }
}
