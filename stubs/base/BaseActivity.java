// Stand-in for AppCompat's activity base class.
package base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
