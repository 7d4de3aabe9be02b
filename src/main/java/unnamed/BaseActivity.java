package unnamed;

import android.app.Activity;

/**
 * Base of the splash and ad screens.
 */
public class BaseActivity extends Activity {
}
